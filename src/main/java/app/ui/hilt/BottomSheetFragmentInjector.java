/*
 * Lets the fragment component inject fields into a BottomSheetFragment.
 */
package app.ui.hilt;

public interface BottomSheetFragmentInjector {
    void inject(BottomSheetFragment fragment);
}
