/*
 * Drives a manual ad check. onAttach takes the ad manager from the app's Hilt entry point, and the
 * view wires the load button. The show button gets its listener only after load has run.
 */
package com.dorroro.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.R
import dagger.hilt.EntryPoints

/**
 * The ad-testing screen: its load button asks the ad manager for an ad and its show button shows
 * the loaded one; the status line tells what happened.
 */
class AdTestingFragment : Fragment(R.layout.fragment_ad_testing) {
    lateinit var adManager: AdManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adManager = EntryPoints.get(context.applicationContext, AppComponent::class.java).adManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<View>(R.id.loadButton).setOnClickListener(AdTestingClickListener(this, 1))
    }

    private fun status(): TextView = requireView().findViewById(R.id.adStatus)

    /**
     * The status shows loading at once, and the callbacks replace it with the loaded or failure
     * text. Each call sets the show button's listener again.
     */
    fun load() {
        status().setText(R.string.ad_loading)
        adManager.load(
            onLoaded = { status().setText(R.string.ad_loaded) },
            onFailed = { status().text = getString(R.string.ad_failed, it) }
        )
        requireView().findViewById<View>(R.id.showButton).setOnClickListener(AdTestingClickListener(this, 0))
    }

    /**
     * The Boolean from adManager.show picks the text: true gives ad_shown and false gives ad_none.
     */
    fun show() {
        status().setText(if (adManager.show(requireActivity())) R.string.ad_shown else R.string.ad_none)
    }

    /**
     * Static functions that call show or load on the given fragment; the view argument is not
     * used.
     */
    companion object {
        @JvmStatic
        fun `load$lambda$4`(fragment: AdTestingFragment, view: View) = fragment.show()

        @JvmStatic
        fun `setupClickListeners$lambda$1`(fragment: AdTestingFragment, view: View) = fragment.load()
    }
}
