// Stands in for the app's ad manager over the ads SDK (ad services are not rebuilt): it keeps what
// it is built from, reports no fill for every ad asked for, and so has no ad to show.
package com.dorroro.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.domain.usecases.app.HouseAdUseCase

class AdManager(val context: Context, val preferences: SharedPreferences, val houseAdUseCase: HouseAdUseCase) {
    /** Asks for an ad: onFailed gets the reason, "no fill". */
    fun load(onLoaded: () -> Unit, onFailed: (String) -> Unit) {
        onFailed("no fill")
    }

    /** Shows the loaded ad over activity; false when there is none. */
    fun show(activity: Activity): Boolean = false
}
