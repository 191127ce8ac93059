/*
 * Inflates the credit-details layout in landscape through DataBinding and then probes
 * DataBinderMapperImpl's lookups directly. The context wraps the application in the app theme used
 * for inflation. The test checks that the land qualifier yields the landscape binding class with
 * its views bound, that an untagged view yields no binder, that a layout-land tag resolves to the
 * layout id, and that a tag with an unknown suffix fails with a message naming it.
 */
package com.dorroro.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.R
import databinding.FragmentCreditDetailsBinding
import detailbinding.FragmentCreditDetailsBindingLandImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_Sstream)

    @Test
    @Config(qualifiers = "land")
    fun aLandscapeLayoutGetsItsLandscapeBindingAndBadTagsFail() {
        val binding = DataBindingUtil.inflate<FragmentCreditDetailsBinding>(
            LayoutInflater.from(context), R.layout.fragment_credit_details, FrameLayout(context), false,
        )
        assertTrue(binding is FragmentCreditDetailsBindingLandImpl)
        assertSame(binding.root.findViewById<View>(R.id.recyclerView), binding.recyclerView)

        val mapper = DataBinderMapperImpl()
        assertNull(mapper.getDataBinder(null, View(context), R.layout.fragment_app_update))
        // The layout-land/ prefix and the _0 suffix both map back to the plain layout's id.
        assertEquals(R.layout.fragment_credit_details, mapper.getLayoutId("layout-land/fragment_credit_details_0"))
        // A _1 suffix is not one the mapper accepts for this layout, so getDataBinder throws.
        val view = View(context).apply { tag = "layout/fragment_credit_details_1" }
        assertEquals(
            "The tag for fragment_credit_details is invalid. Received: layout/fragment_credit_details_1",
            runCatching { mapper.getDataBinder(null, view, R.layout.fragment_credit_details) }.exceptionOrNull()?.message,
        )
    }
}
