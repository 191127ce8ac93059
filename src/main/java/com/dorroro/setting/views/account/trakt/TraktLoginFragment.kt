/*
 * The activity's default factory supplies TraktLoginViewModel, and showDeviceLogin() runs the
 * flow. Once the token is stored under UserProfile.TRAKT_TOKEN, the Trakt account shows as signed
 * in.
 */
package com.dorroro.setting.views.account.trakt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import bindings.TraktLoginFragmentBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.TraktLoginViewModel
import com.dorroro.setting.views.account.showDeviceLogin

/** The Trakt sign-in screen. */
class TraktLoginFragment : BaseBindingFragment<TraktLoginFragmentBinding>() {
    private val viewModel: TraktLoginViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getLayoutId() = R.layout.trakt_login_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showDeviceLogin(viewModel)
}
