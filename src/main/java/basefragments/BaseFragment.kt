package basefragments

import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManagerCalls

/**
 * Base of the app's preference screens. Their values are kept in the app's default preferences,
 * the file the components hand the ViewModels.
 */
abstract class BaseFragment : PreferenceFragmentCompat() {
    /** The screen's preference manager, under the shrunk name the account listeners read. */
    val c: PreferenceManagerCalls
        get() = PreferenceManagerCalls(preferenceManager)
}
