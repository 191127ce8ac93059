/*
 * Checks the generated data binding for fragment_app_update. Inflating through DataBindingUtil
 * goes through the mappers and yields DownloadProgressBindingImpl. Its fields are the very views
 * found by id, it sets itself as the root's tag, and it rebinds on the next main-looper pass. The
 * second test calls DataBinderMapperImpl directly. Unknown layout ids give null, and only the tag
 * "layout/fragment_app_update_0" maps back to the layout. A view without a tag, or with a tag from
 * another configuration folder, makes getDataBinder throw.
 */
package app.ui.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.R
import com.dorroro.appupdate.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DownloadProgressBindingTest {
    /**
     * Views inflated from this context get the Theme_Sstream style applied on top of the
     * application context.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_Sstream)

    @Test
    fun appUpdateLayoutInflatesIntoItsBindingThroughTheMappers() {
        // A FrameLayout parent with attachToRoot false lets the inflater size the root for that
        // parent while still returning it unattached.
        val binding = DataBindingUtil.inflate<DownloadProgressBinding>(
            LayoutInflater.from(context), R.layout.fragment_app_update, FrameLayout(context), false,
        )

        assertTrue(binding is DownloadProgressBindingImpl)
        val root = binding.root
        assertSame(root.findViewById<View>(R.id.actionButton), binding.actionButton)
        assertSame(root.findViewById<View>(R.id.loading_job), binding.loadingJob)
        assertSame(root.findViewById<View>(R.id.progress), binding.progress)
        assertSame(root.findViewById<View>(R.id.textDescription), binding.textDescription)
        assertSame(root.findViewById<View>(R.id.textPercent), binding.textPercent)
        assertSame(root.findViewById<View>(R.id.textProgressValue), binding.textProgressValue)
        // The layout tag is replaced by the binding, and the first rebind clears the dirty flag.
        assertSame(binding, root.tag)
        // Right after inflation a rebind is still pending; idling the main looper runs it, after
        // which nothing is pending.
        assertTrue(binding.hasPendingBindings())
        ShadowLooper.idleMainLooper()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun mapperLeavesOtherLayoutsAndRejectsBadTags() {
        val mapper = DataBinderMapperImpl()
        val view = View(context)
        // An id one past the layout's id is a layout the mapper does not know; getDataBinder
        // returns null for it rather than throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.fragment_app_update + 1))
        assertEquals(R.layout.fragment_app_update, mapper.getLayoutId("layout/fragment_app_update_0"))
        // Only the suffix _0 is known; "_1" gives 0, which is what getLayoutId returns for an
        // unknown tag.
        assertEquals(0, mapper.getLayoutId("layout/fragment_app_update_1"))
        assertEquals(
            "view must have a tag",
            runCatching { mapper.getDataBinder(null, view, R.layout.fragment_app_update) }.exceptionOrNull()?.message,
        )
        // The tag names the same layout under another configuration folder; it is rejected with
        // IllegalArgumentException even though the layout id matches.
        view.tag = "layout-land/fragment_app_update_0"
        assertTrue(
            runCatching { mapper.getDataBinder(null, view, R.layout.fragment_app_update) }.exceptionOrNull()
                is IllegalArgumentException,
        )
    }
}
