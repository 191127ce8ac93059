/*
 * Only inflates the media_content preference XML; the preferences defined there read and write
 * their own keys.
 */
package com.dorroro.setting.views

import android.os.Bundle
import app.ui.hilt.HiltFragment
import cloud.talrolor.sstream.R

/** Which kinds of media the library lists show: movies, shows, episodes. */
class MediaContentPrefFragment : HiltFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.media_content, rootKey)
    }
}
