package basefragments

import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the app's preference screens. Their values are kept in the app's default preferences,
 * the file the components hand the ViewModels.
 */
abstract class BaseFragment : PreferenceFragmentCompat()
