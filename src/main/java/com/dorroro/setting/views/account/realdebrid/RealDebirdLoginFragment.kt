/*
 * The activity's default factory supplies the view model. showDeviceLogin() then drives the
 * Real-Debrid device flow and leaves for the accounts screen once poll() has stored the access
 * token.
 */
package com.dorroro.setting.views.account.realdebrid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import bindings.RealdebridLoginFragmentBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.views.account.showDeviceLogin

/** The Real-Debrid sign-in screen. */
class RealDebirdLoginFragment : BaseBindingFragment<RealdebridLoginFragmentBinding>() {
    private val viewModel: RealDebirdLoginViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getLayoutId() = R.layout.realdebird_login_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showDeviceLogin(viewModel)
}
