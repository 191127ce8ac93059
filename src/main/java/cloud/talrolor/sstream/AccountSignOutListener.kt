/*
 * For kind 1 it clears the Real-Debrid sign-in from the fragment's shared preferences and returns
 * to the accounts screen. Any other kind does nothing.
 */
package cloud.talrolor.sstream

import android.content.DialogInterface
import androidx.activity.k_2
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.views.account.realdebrid.RealDebirdPreferenceFragment

/**
 * The Yes of an account's sign-out confirmation; kind 1 is Real-Debrid's (target its account
 * screen): the stored account is blanked and the accounts screen shows again.
 */
class AccountSignOutListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> {
                val fragment = target as RealDebirdPreferenceFragment
                // The token and client id are set to empty strings and the expiry to 0 rather than
                // removed. commit writes them synchronously, before the back stack is popped.
                fragment.preferenceManager.sharedPreferences!!.edit().putString(RealDebirdLoginViewModel.ACCESS_TOKEN, "")
                    .putString(RealDebirdLoginViewModel.CLIENT_ID, "").putLong(RealDebirdLoginViewModel.EXPIRY, 0)
                    .commit()
                k_2.N(fragment).popBackStack(R.id.accountsFragment, false)
            }
        }
    }
}
