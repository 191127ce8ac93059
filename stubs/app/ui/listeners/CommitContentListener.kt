// Stand-in: androidx.core's InputConnectionCompat.OnCommitContentListener under the name and shrunk
// member the app's merged callback implements (commitContent = onCommitContent, the content info
// handed over as MenuFragment); it is a real OnCommitContentListener.
package app.ui.listeners

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

interface CommitContentListener : InputConnectionCompat.OnCommitContentListener {
    fun commitContent(info: MenuFragment, flags: Int, opts: Bundle?): Boolean

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        commitContent(MenuFragment(inputContentInfo), flags, opts)
}
