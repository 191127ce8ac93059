/*
 * CategoriesFragment builds one TabLayout tab per CategoriesViewModel.tabs entry. On each
 * selection it replaces the container with a new CategoriesTabFragment whose arguments name that
 * tab's source and type. CategoriesTabFragment observes categories and chosen and redraws its list
 * when either changes. A click calls toggle(), and the new check state arrives through chosen once
 * the database changes. Tab positions must match the indexes of tabs, because show() looks a tab
 * up by position.
 */
package com.dorroro.setting.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import bindings.FragmentCategoriesBinding
import bindings.FragmentTabCategoriesBinding
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.dorroro.setting.viewmodel.CategoriesTabViewModel
import com.dorroro.setting.viewmodel.CategoriesViewModel
import com.google.android.material.tabs.TabLayout

/** The categories settings screen: one tab per source and type, each listing its categories. */
class CategoriesFragment : BaseBindingFragment<FragmentCategoriesBinding>() {
    private val viewModel: CategoriesViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getLayoutId() = R.layout.fragment_categories

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The label joins the enum constants, for example TMDB Movie for the first tab.
        viewModel.tabs.forEach { binding.tabs.addTab(binding.tabs.newTab().setText("${it.source} ${it.type}")) }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Only a fresh start shows the first tab; after recreation the child fragment manager
        // restores the tab fragment already in the container.
        if (savedInstanceState == null) show(0)
    }

    private fun show(index: Int) {
        val tab = viewModel.tabs[index]
        childFragmentManager.beginTransaction().replace(R.id.container, CategoriesTabFragment().apply {
            arguments = bundleOf(CategoriesTabViewModel.SOURCE to tab.source.name, CategoriesTabViewModel.TYPE to tab.type.name)
        }).commit()
    }
}

/** One tab: its categories, checked when the library keeps them; a click keeps or drops one. */
class CategoriesTabFragment : BaseBindingFragment<FragmentTabCategoriesBinding>() {
    private val viewModel: CategoriesTabViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val adapter = Adapter()

    override fun getLayoutId() = R.layout.fragment_tab_categories

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Every row is redrawn because items and chosen change independently and either can alter
        // any row's check.
        viewModel.categories.observe(viewLifecycleOwner) { adapter.items = it; adapter.notifyDataSetChanged() }
        viewModel.chosen.observe(viewLifecycleOwner) { adapter.chosen = it; adapter.notifyDataSetChanged() }
        viewModel.load()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items = emptyList<CategoryEntity>()
        var chosen = emptySet<String>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as CheckedTextView).apply {
                text = item.name
                // Checking by key() lets an offered category match its stored copy even when their
                // other fields differ.
                isChecked = CategoriesTabViewModel.key(item) in chosen
                // The listener is set on every bind, so a recycled row toggles the item it now
                // shows.
                setOnClickListener { viewModel.toggle(item) }
            }
        }
    }
}
