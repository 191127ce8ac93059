// Stands in for the analytics SDK (analytics is not rebuilt). As the SDK does, it logs a
// screen_view event for each activity the app shows and hands every event to the event receiver
// registered with it (the crash reporter's breadcrumb receiver); it uploads each event as gzip
// JSON through the app's poster (app.core.SearchAnalyticsHelper) to <ServerSettings.ANALYTICS>events,
// off the main thread.
package measurement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.core.SearchAnalyticsHelper
import cloud.talrolor.sstream.ServerSettings
import java.net.URL
import java.util.concurrent.Executors

class Analytics(private val app: Application, private val receiver: ec.b_2) {
    private val uploads = Executors.newSingleThreadExecutor { Thread(it, "analytics").apply { isDaemon = true } }

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) =
                logEvent("screen_view", Bundle().apply { putString("screen_class", activity.javaClass.name) })

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun logEvent(name: String, params: Bundle) {
        receiver.a(params, name)
        uploads.execute {
            try {
                val url = URL(ServerSettings.baseUrl(app, ServerSettings.ANALYTICS) + "events")
                SearchAnalyticsHelper(url).postCompressed(SearchAnalyticsHelper.serializeEvent(params, name))
            } catch (e: Exception) {
                Log.w("Analytics", "event $name not uploaded: $e")
            }
        }
    }
}
