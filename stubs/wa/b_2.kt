// Stand-in: Material's MaterialAlertDialogBuilder under its shrunk name, with the shrunk member the
// changelog dialog calls (l = setPositiveButton), handing on to the real builder.
package wa

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class b_2(context: Context, overrideThemeResId: Int) : MaterialAlertDialogBuilder(context, overrideThemeResId) {
    override fun setCustomTitle(customTitleView: View?): b_2 = apply { super.setCustomTitle(customTitleView) }

    override fun setView(view: View?): b_2 = apply { super.setView(view) }

    fun l(text: CharSequence, listener: (DialogInterface, Int) -> Unit): b_2 =
        apply { setPositiveButton(text) { dialog, which -> listener(dialog, which) } }
}
