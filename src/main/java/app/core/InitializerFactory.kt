/*
 * Builds view models by matching the requested class against the registered initializers and
 * calling the match with the given extras. The variant without extras always throws.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.q0_2

class InitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : q0_2.b_2 {

    override fun <T : ViewModel> a(
        modelClass: Class<T>
    ): T = throw UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
    )

    // The last initializer registered for the class wins
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> b(
        modelClass: Class<T>,
        extras: MutableExtras
    ): T {
        var viewModel: ViewModel? = null
        initializers.forEach { initializer ->
            if (initializer.viewModelClass == modelClass)
                // Matching uses exact class equality, so a subclass's initializer never matches. A
                // result that is not a ViewModel sets the variable back to null.
                viewModel = initializer.initializer.invoke(extras) as? ViewModel
        }
        // Null here means no match or a non-ViewModel result, and either ends in
        // IllegalArgumentException.
        return viewModel as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }

}
