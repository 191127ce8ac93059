// Stand-in: appcompat's AlertDialog.mAlert (its AlertController) under the shrunk name the
// changelog dialog reads, with the controller's positive button as k.
package app.settings

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog

internal val AlertDialog.f_2: AlertControllerButtons
    get() = AlertControllerButtons(getButton(DialogInterface.BUTTON_POSITIVE))

internal class AlertControllerButtons(val k: Button)
