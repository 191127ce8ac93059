/*
 * Shows one credit. It reads the credit id from the arguments, sets up a horizontal
 * recommendations list, hands each view-model field to its own binder, and only then starts the
 * credit use case, whose results go to the view model's onCreditResult.
 */
package com.dorroro.detail.ui

import adapters.RecommendationAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.domain.usecases.GetCreditUseCase
import com.dorroro.detail.ui.viewmodel.CastDetailViewModel
import databinding.FragmentCreditDetailsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreditDetailFragment : CreditDetailFragmentBase<FragmentCreditDetailsBinding>() {
    private val viewModel by viewModels<CastDetailViewModel>()
    lateinit var recommendAdapter: RecommendationAdapter

    override fun getLayoutId(): Int {
        return cloud.talrolor.sstream.R.layout.fragment_credit_details
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a String under "credit_id". If the key or the arguments are
        // missing, the cast throws.
        val creditId = arguments?.get("credit_id") as String

        recommendAdapter = RecommendationAdapter()
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendAdapter
        }

        androidx.activity.k_2.O0(this, viewModel.images, CreditImagesBinder(this))
        androidx.activity.k_2.O0(this, viewModel.title, CreditTitleBinder(this))
        androidx.activity.k_2.O0(this, viewModel.shelf, CreditShelfBinder(this))
        androidx.activity.k_2.O0(this, viewModel.info, CreditInfoBinder(this))
        androidx.activity.k_2.O0(this, viewModel.details, CreditDetailsBinder(this))

        // Load the credit and feed each result into the view model.
        val model = viewModel
        // The flow is collected in viewModelScope, so it runs as long as the view model and is
        // cancelled when that is cleared, not when the view goes away.
        model.creditUseCase.execute(GetCreditUseCase.Params(creditId))
            .onEach { model.onCreditResult(it) }
            .launchIn(model.viewModelScope)
    }
}
