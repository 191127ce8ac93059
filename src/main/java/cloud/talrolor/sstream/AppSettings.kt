/*
 * Wraps the application context and reads package data from it on demand; every getter queries the
 * package manager again and keeps nothing cached.
 */
package cloud.talrolor.sstream

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInstaller
import androidx.core.content.pm.PackageInfoCompat

/**
 * The application's Context as the ViewModels are handed it (the component's appSettings()), and
 * what they read from it.
 */
class AppSettings(val context: Context) {
    val contentResolver: ContentResolver
        get() = context.contentResolver

    val packageInstaller: PackageInstaller
        get() = context.packageManager.packageInstaller

    /** The installed app's version code and name. */
    val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * Null when the installed package declares no version name. MainActivityViewModel compares
     * versionCode, not this, against a release.
     */
    val versionName: String?
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
