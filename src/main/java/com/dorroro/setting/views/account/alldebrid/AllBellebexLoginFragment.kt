/*
 * Gets its view model with the fragment's own default factory, where the other sign-in screens
 * pass the activity's. It then hands the view model to showDeviceLogin(), which does all the
 * screen's work.
 */
package com.dorroro.setting.views.account.alldebrid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import bindings.AlldebridLoginFragmentBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.AllDebirdLoginViewModel
import com.dorroro.setting.views.account.showDeviceLogin

/** The AllDebrid sign-in screen. */
class AllBellebexLoginFragment : AllBellebexLoginHiltFragment<AlldebridLoginFragmentBinding>() {
    private val viewModel: AllDebirdLoginViewModel by viewModels()

    override fun getLayoutId() = R.layout.alldebird_login_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showDeviceLogin(viewModel)
}
