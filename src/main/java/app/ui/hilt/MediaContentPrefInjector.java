/*
 * Lets the fragment component inject fields into a MediaContentPrefFragment.
 */
package app.ui.hilt;

import com.dorroro.setting.views.MediaContentPrefFragment;

public interface MediaContentPrefInjector {
    void inject(MediaContentPrefFragment mediaContentPrefFragment);
}
