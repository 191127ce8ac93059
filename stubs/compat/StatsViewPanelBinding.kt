// Stand-in: androidx.core's ViewCompat under the shrunk name the app's merged callback calls
// (receiveContent = performReceiveContent: the view takes what it can and hands back the rest,
// null when it took all). Not the home screen's n6.StatsViewPanelBinding: the name is the shrinker's.
package compat

import android.view.View
import androidx.core.view.ViewCompat

object StatsViewPanelBinding {
    fun receiveContent(view: View, payload: ReceivedContent): ReceivedContent? =
        ViewCompat.performReceiveContent(view, payload.content)?.let(::ReceivedContent)
}
