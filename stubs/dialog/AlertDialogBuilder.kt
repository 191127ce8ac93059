// Stand-in: appcompat's AlertDialog.Builder under its shrunk name, with the shrunk members the
// account screens' sign-out confirmation calls (params.message = P.mMessage, present = show),
// handing on to the real builder.
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId) {
    val params = Params()

    class Params {
        var message: CharSequence? = null
    }

    override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { super.setPositiveButton(textId, listener) }

    override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { super.setNegativeButton(textId, listener) }

    /**
     * Replaces any earlier setMessage text with params.message, even when that is null.
     */
    fun present(): AlertDialog = setMessage(params.message).show()
}
