/*
 * Binds the three DeviceLoginViewModel outputs to the binding's url, code and status views, then
 * calls start(). Because start() runs once per view model, calling this after the view is
 * recreated only reattaches the observers. popBackStack with inclusive false keeps
 * accountsFragment and removes the sign-in screens above it.
 */
package com.dorroro.setting.views.account

import androidx.navigation.fragment.NavHostFragment
import base.BaseBindingFragment
import bindings.DeviceLoginBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.DeviceLoginViewModel

/**
 * Runs a sign-in screen: shows the code and where to enter it, or what went wrong, and goes back
 * to the accounts screen once the account is signed in.
 */
fun BaseBindingFragment<out DeviceLoginBinding>.showDeviceLogin(viewModel: DeviceLoginViewModel) {
    viewModel.code.observe(viewLifecycleOwner) {
        binding.url.text = it.verificationUrl
        binding.code.text = it.userCode
    }
    viewModel.error.observe(viewLifecycleOwner) { binding.status.text = it.message }
    viewModel.signedIn.observe(viewLifecycleOwner) {
        if (it) NavHostFragment.findNavController(this).popBackStack(R.id.accountsFragment, false)
    }
    viewModel.start()
}
