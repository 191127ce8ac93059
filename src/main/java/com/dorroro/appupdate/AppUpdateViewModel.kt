/*
 * Runs the update check into release and, on request, streams the release's APK to a file while
 * publishing progress to download after every chunk. update counts itself into pendingInstalls
 * before the download and takes that count back on any failure. On success it passes the file's
 * URI to InstallApkCoroutine.
 */
package com.dorroro.appupdate

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInstaller
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.AppRelease
import app.result.Failure
import app.result.Progress
import app.result.Result
import cloud.talrolor.sstream.AppSettings
import com.domain.usecases.AppUpdateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The app-update screen's state: the check for a newer release, and its APK's download into the
 * app's storage and install. InstallApkCoroutine installs a downloaded APK through the
 * application's context, content resolver and package installer, under requestCode, and lowers
 * pendingInstalls when it is done (from any thread).
 */
class AppUpdateViewModel(
    val savedStateHandle: SavedStateHandle,
    val appUpdateUseCase: AppUpdateUseCase,
    val settings: AppSettings,
    val okHttpClient: OkHttpClient,
    val appSettings: AppSettings
) : ViewModel() {
    val context: Context
        get() = settings.context
    val contentResolver: ContentResolver
        get() = settings.contentResolver
    val packageInstaller: PackageInstaller
        get() = settings.packageInstaller
    val requestCode = 0
    val pendingInstalls = MutableStateFlow<Int?>(0)

    /** Loading, then the newer release (null when there is none), or a Failure of the check or download. */
    val release = MutableStateFlow<Result<AppRelease?>>(Progress.Loading)

    /** The download of the release's APK; null before it starts. */
    val download = MutableStateFlow<Download?>(null)

    fun check() {
        // Loaded is dropped so release keeps the Success or Failure before it; AppUpdateFragment
        // would otherwise show the checking text again.
        appUpdateUseCase.execute(AppUpdateUseCase.Params(appSettings.versionCode))
            .onEach { if (it != Progress.Loaded) release.value = it }
            .launchIn(viewModelScope)
    }

    /** Downloads the release's APK into the app's files, then installs it. */
    fun update(release: AppRelease) {
        // Counted before the coroutine starts, so the count is already up while the download is
        // still queued.
        pendingInstalls.value = (pendingInstalls.value ?: 0) + 1
        viewModelScope.launch(Dispatchers.IO) {
            // Named by version code; an older file for the same version is overwritten.
            val apk = File(context.filesDir, "app-${release.versionCode}.apk")
            try {
                // A non-2xx status throws from check, and any I/O error throws too; both land in
                // the catch below.
                okHttpClient.newCall(Request.Builder().url(release.url).build()).execute().use { response ->
                    check(response.isSuccessful) { "${release.url}: HTTP ${response.code}" }
                    val body = response.body!!
                    var read = 0L
                    // contentLength is -1 when the server sends no length; Download.percent then
                    // stays 0.
                    download.value = Download(read, body.contentLength())
                    body.byteStream().use { input ->
                        apk.outputStream().use { output ->
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            var count = input.read(buffer)
                            // Progress is published after every buffer of up to
                            // DEFAULT_BUFFER_SIZE bytes; read gives -1 only at the end of the
                            // stream.
                            while (count >= 0) {
                                output.write(buffer, 0, count)
                                read += count
                                download.value = Download(read, body.contentLength())
                                count = input.read(buffer)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Qualified because the parameter release shadows the property; the fragment shows
                // this Failure as the failed-update text.
                this@AppUpdateViewModel.release.value = Failure(e)
                pendingInstalls.value = pendingInstalls.value?.minus(1)
                return@launch
            }
            // Runs only after the use blocks have fully written and closed the file.
            InstallApkCoroutine(this@AppUpdateViewModel, Uri.fromFile(apk))()
        }
    }

    /** Bytes downloaded so far of total (-1 while the size is unknown). */
    class Download(val read: Long, val total: Long) {
        /**
         * Integer percent, rounded down: 1,536 of 2,048 bytes gives 75, and a total of 0 or -1
         * gives 0 rather than dividing by it.
         */
        val percent: Int
            get() = if (total > 0) (read * 100 / total).toInt() else 0
    }
}
