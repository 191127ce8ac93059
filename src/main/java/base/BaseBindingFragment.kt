/*
 * Subclasses give a layout id and read binding after onCreateView. Reading it earlier throws,
 * since it is lateinit. launchVideoIO lets them run blocking work off the main thread and then
 * navigate when the work yields directions.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the fragments that show a data-binding layout: the view is [getLayoutId] inflated
 * through DataBindingUtil, and [binding] is its binding from onCreateView on.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    /**
     * Runs block on the IO dispatcher while the view lives (it is cancelled with the view); the
     * video destination it gives, if any, is then opened.
     */
    fun launchVideoIO(block: suspend CoroutineScope.() -> Any?): Job =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val video = block()
            // Navigation has to run on the main thread, hence the switch of dispatcher. A result
            // that is not NavDirections, including null or Unit, is dropped without navigating.
            if (video is NavDirections) withContext(Dispatchers.Main) { NavHostFragment.findNavController(this@BaseBindingFragment).navigate(video) }
        }
}
