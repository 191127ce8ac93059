/*
 * Gets the view model from the activity's default factory and passes it to showDeviceLogin(). That
 * function shows the code, reports errors and returns to the accounts screen once poll() has
 * stored the token.
 */
package com.dorroro.setting.views.account.premiumize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import bindings.PremiumizeLoginFragmentBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.PremiumizeLoginViewModel
import com.dorroro.setting.views.account.showDeviceLogin

/** The Premiumize sign-in screen. */
class PremiumizeLoginFragment : BaseBindingFragment<PremiumizeLoginFragmentBinding>() {
    private val viewModel: PremiumizeLoginViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getLayoutId() = R.layout.premiumize_login_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showDeviceLogin(viewModel)
}
