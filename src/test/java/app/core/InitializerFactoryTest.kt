/*
 * Checks how InitializerFactory picks an initializer by ViewModel class.
 */
package app.core

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertSame
import org.junit.Test

class InitializerFactoryTest {
    class First : ViewModel()
    class Second : ViewModel()

    @Test
    fun lastMatchingInitializerWins() {
        val wanted = First()
        val factory = InitializerFactory(
            ViewModelInitializer(First::class.java) { First() },
            ViewModelInitializer(Second::class.java) { Second() },
            ViewModelInitializer(First::class.java) { wanted }
        )
        /**
         * Two initializers are registered for First, and the test expects the later one's
         * instance, so the last match must win over the first.
         */
        assertSame(wanted, factory.b(First::class.java, MutableExtras()))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownClassIsRefused() {
        // A class with no registered initializer is expected to raise IllegalArgumentException
        // rather than get any instance.
        InitializerFactory(ViewModelInitializer(First::class.java) { First() })
            .b(Second::class.java, MutableExtras())
    }
}
