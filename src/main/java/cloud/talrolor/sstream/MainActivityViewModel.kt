/*
 * Holds the activity's dependencies and answers one question on the IO dispatcher: whether the
 * update server has a release with a higher version code than the installed app.
 */
package cloud.talrolor.sstream

import androidx.lifecycle.ViewModel
import androidx.paging.w_2
import app.network.AppRelease
import app.network.AppUpdateApi
import com.domain.nativelib.NativeLib
import com.domain.usecases.AppUpdateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main activity's ViewModel: the library and settings helper, the app-update API and the
 * native library, as the ViewModel component builds it.
 */
class MainActivityViewModel(
    val library: w_2,
    val appUpdateApi: AppUpdateApi,
    val nativeLib: NativeLib,
    val settings: AppSettings
) : ViewModel() {
    /**
     * The update server's newest release when it is newer than the installed app; null when it is
     * not, or when the server cannot be reached.
     */
    suspend fun newerRelease(): AppRelease? = withContext(Dispatchers.IO) {
        // runCatching turns any error into null, so a failed request reads the same as no update.
        // With a server release of 42 and an installed app of 41 the release is returned; at 41 or
        // 40 the result is null.
        runCatching { AppUpdateUseCase.latestRelease(appUpdateApi) }.getOrNull()
            ?.takeIf { it.versionCode > settings.versionCode }
    }
}
