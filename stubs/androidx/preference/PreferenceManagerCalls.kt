// Stand-in: androidx.preference's PreferenceManager under the shrunk member name the account
// listeners call on a preference screen's manager (d = getSharedPreferences), handing on to the
// real manager.
package androidx.preference

import android.content.SharedPreferences

class PreferenceManagerCalls(val manager: PreferenceManager) {
    fun d(): SharedPreferences = manager.sharedPreferences!!
}
