package com.dorroro.appupdate

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInstaller
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.usecases.AppUpdateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient

/**
 * The app-update screen's state. InstallApkCoroutine installs a downloaded APK through the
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
}
