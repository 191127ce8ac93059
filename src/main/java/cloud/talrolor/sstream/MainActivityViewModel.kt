package cloud.talrolor.sstream

import androidx.lifecycle.ViewModel
import androidx.paging.w_2
import app.network.AppUpdateApi
import com.domain.nativelib.NativeLib

/**
 * The main activity's ViewModel: the library and settings helper, the app-update API and the
 * native library, as the ViewModel component builds it.
 */
class MainActivityViewModel(
    val library: w_2,
    val appUpdateApi: AppUpdateApi,
    val nativeLib: NativeLib,
    val settings: AppSettings
) : ViewModel()
