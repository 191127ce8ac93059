// Stand-in: androidx.preference's Preference.OnPreferenceClickListener and a second Preference
// listener interface under the shrunk names the app's click listeners implement (written
// Preference.e_2 and Preference.d_2 in the shrunk build; a library class cannot gain nested
// types, so they stand beside it). f is onPreferenceClick, whose result the shrinker dropped: a
// click handed to f counts as handled.
package androidx.preference

interface e_2 : Preference.OnPreferenceClickListener {
    fun f(preference: Preference)

    override fun onPreferenceClick(preference: Preference): Boolean {
        f(preference)
        return true
    }
}

/** No member of it is called. */
interface d_2
