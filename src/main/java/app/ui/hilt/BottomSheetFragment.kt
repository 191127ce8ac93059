/*
 * Lists the sources from MenuDetailViewModel in a bottom sheet. On a tap it hands the choice to
 * the ViewModel and moves to the stream screen. The sheet's arguments are the look-up's own
 * arguments, passed to streamFragment with SOURCE added, so the stream screen gets what the
 * look-up directions carry plus the picked source's authority.
 */
package app.ui.hilt

import adapters.DetailListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.ProviderEntity
import com.dorroro.detail.BR
import com.dorroro.detail.ui.show
import com.dorroro.detail.ui.viewmodel.MenuDetailViewModel
import com.dorroro.stream.ui.viewmodel.StreamViewModel
import databinding.FragmentDetailMenuBinding
import kotlinx.coroutines.launch

/**
 * The detail screens' source menu (fragment_detail_menu) over a movie or an episode: the sources
 * its streams can be looked up from, one menu_detail_item row each, the selected one marked.
 * Picking one selects it and opens the stream screen with the title's look-up (the arguments)
 * from that source.
 */
class BottomSheetFragment : HiltBottomSheetFragment() {
    val viewModel by viewModels<MenuDetailViewModel>()
    lateinit var binding: FragmentDetailMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog adds the returned view to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = viewModel.title
        val sources = DetailListAdapter<ProviderEntity>(R.layout.menu_detail_item, BR.menuData, { it.authority }) { _, source -> pick(source) }
        binding.recyclerView.show(sources, false)
        // The observer is bound to the view's lifecycle, so updates stop when the view is
        // destroyed and start again with a new view.
        viewModel.sources.observe(viewLifecycleOwner) { sources.submitList(it) }
    }

    /**
     * viewModel.pick is awaited before navigating, so its work finishes before the stream screen
     * opens, and the sheet is dismissed after navigation.
     */
    private fun pick(source: ProviderEntity) = lifecycleScope.launch {
        viewModel.pick(source)
        NavHostFragment.findNavController(this@BottomSheetFragment)
            .navigate(R.id.streamFragment, Bundle(requireArguments()).apply { putString(StreamViewModel.SOURCE, source.authority) })
        dismiss()
    }

    companion object {
        const val TAG = "sources"

        /** Shows the source menu of lookUp (a stream look-up) on fragmentManager. */
        fun show(fragmentManager: FragmentManager, lookUp: NavDirections) =
            BottomSheetFragment().apply { arguments = lookUp.arguments }.show(fragmentManager, TAG)
    }
}
