/*
 * Adapts one object, target, to many callback interfaces at once. Each override casts target to
 * the one type that callback needs and forwards the event to it, so an instance works only through
 * the interface that matches the object it was built with. kind is read only in invoke and f,
 * where it chooses among several target types, and every other override ignores it. The class
 * keeps no state beyond its two constructor values, and events pass straight from the caller into
 * target or into an argument.
 */
package app.player

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import bundlecallback.BundleCallback
import bundlerelay.BundleRelay
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import cloud.talrolor.sstream.AccountSignOutListener
import cloud.talrolor.sstream.R
import com.dorroro.home.ui.home.DialogCloseListener
import com.dorroro.home.ui.home.HomeFragment
import com.dorroro.setting.views.account.openSubtitles.OpenSubtitlesPreferenceFragment
import com.dorroro.setting.views.account.openSubtitles.SignOutListener
import com.dorroro.setting.views.account.realdebrid.RealDebirdPreferenceFragment
import com.dorroro.setting.views.account.trakt.TraktPreferenceFragment
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer
import com.google.android.exoplayer2.e1_2
import com.google.android.exoplayer2.ext.av1.Gav1Decoder
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.b_2
import dialog.AlertDialogBuilder
import download.DownloadRunner
import download.ProgressiveDownloader
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import jobqueue.JobQueue
import jobs.PendingJob
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.metadata.Metadata
import app.navigation.NavigationUtils
import palette.ColorPalette
import playback.PlaybackSession
import profile.ProfileAdapter
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.text.SubtitleDecoderFactory
import com.google.android.exoplayer2.text.SubtitleExtractor
import java.util.concurrent.CountDownLatch

/**
 * Shared callback implementation; [kind] selects the behaviour where one callback
 * serves several kinds of [target].
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int
) : ExtractorsFactory, Toolbar.OnMenuItemClickListener, ColorPalette.GenerationListener, androidx.preference.e_2,
    b_2, JobQueue.Job, ListenerSet.Event<Any>,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    PlaybackSession.Listener, CacheWriter.ProgressListener,
    com.google.android.exoplayer2.source.rtsp.b_2.a_2, BundleCallback, Continuation<Any?, Any?> {

    /**
     * Both the URI and the response headers are ignored, so every source gets the same single
     * extractor from the no-argument overload.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        createExtractors()

    /** A subtitle extractor for the target format, or a placeholder when no decoder supports it. */
    override fun createExtractors(): Array<Extractor> {
        // target must be a Format, otherwise this throws ClassCastException.
        val format = target as Format
        // The choice depends on the format alone. An unsupported format still yields one
        // placeholder extractor, so the returned array always has exactly one element.
        val decoderFactory = SubtitleDecoderFactory.DEFAULT
        return arrayOf<Extractor>(
            if (decoderFactory.supportsFormat(format)) SubtitleExtractor(decoderFactory.createDecoder(format), format)
            else MediaSourceFactory.UnsupportedSubtitleExtractor(format)
        )
    }

    /**
     * The bundle is forwarded unchanged to the relay's delegate, and kind is not read.
     */
    override fun saveInstanceState(p0: Bundle) {
        val c = target as BundleRelay
        c.delegate.receive(p0)
    }

    /**
     * The task's result is never read, so the latch is counted down the same way whatever the
     * outcome, and a thread waiting on it resumes. The continuation itself yields null.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Signals the pending job's completion object and returns null, and kind is not consulted.
     */
    override fun release(): Any? {
        (target as PendingJob).completion.signal()
        return null
    }

    override fun invoke(p1: Any) {
        // Kinds 9, 10 and 12 select a listener call. Every other kind casts target to
        // PlaybackParameters and throws ClassCastException if it is not one.
        when (kind) {
            // target is the event payload and p1 is the listener. ListenerSet calls invoke once
            // per listener, so the one payload reaches every registered listener in turn.
            9 -> (target as Metadata).let { (p1 as e1_2.c_2).onMetadata(it) }
            10 -> (target as CueGroup).let { (p1 as e1_2.c_2).onCues(it) }
            12 -> (target as MediaItem).let { (p1 as e1_2.c_2).onMediaItemTransition(it, 2) }
            else -> (target as PlaybackParameters).let { (p1 as e1_2.c_2).onPlaybackParametersChanged(it) }
        }
    }

    /**
     * The released buffer goes back to the Gav1Decoder held in target after being narrowed to
     * VideoDecoderOutputBuffer. Any other buffer type throws ClassCastException.
     */
    override fun releaseOutputBuffer(p0: DecoderOutputBuffer) {
        val j = target as Gav1Decoder
        j.l(p0 as VideoDecoderOutputBuffer)
    }

    override fun f(preference: Preference) {
        // Kinds 3 and 4 ask for confirmation before signing out of OpenSubtitles or RealDebrid.
        // Every other kind treats target as the Trakt fragment and navigates instead.
        when (kind) {
            3 -> (target as OpenSubtitlesPreferenceFragment).let { fragment ->
                val builder = AlertDialogBuilder(fragment.requireContext(), 0)
                builder.setTitle(R.string.sign_out)
                builder.params.message = fragment.resources.getString(R.string.sign_out_msg)
                // Only the positive button's listener is given the fragment, so sign-out can
                // happen only through the yes button.
                builder.setPositiveButton(R.string.yes, SignOutListener(fragment))
                    .setNegativeButton(R.string.no, DialogCloseListener(1))
                    .present()
            }
            // The dialog is the same as kind 3, but the sign-out and negative-button listeners are
            // different.
            4 -> (target as RealDebirdPreferenceFragment).let { fragment ->
                val builder = AlertDialogBuilder(fragment.requireContext(), 0)
                builder.setTitle(R.string.sign_out)
                builder.params.message = fragment.resources.getString(R.string.sign_out_msg)
                builder.setPositiveButton(R.string.yes, AccountSignOutListener(fragment, 1))
                    .setNegativeButton(R.string.no, DialogCancelListener(2))
                    .present()
            }
            else -> (target as TraktPreferenceFragment).let { fragment ->
                NavigationUtils.navigateTo(
                    androidx.activity.k_2.N(fragment),
                    com.dorroro.ads.R.id.mylistFragment
                )
            }
        }
    }

    /**
     * p1 is the total length, p2 the bytes cached so far and p3 is unused. Nothing is done when
     * the downloader has no listener.
     */
    override fun onProgress(p1: Long, p2: Long, p3: Long) {
        val listener = (target as ProgressiveDownloader).progressListener
        if (listener != null) {
            // A length of -1 (unknown) or 0 gives -1 instead of dividing. For example, p1 = 2000
            // and p2 = 500 give 500 * 100 / 2000 = 25f.
            val f = if (p1 != -1L && p1 != 0L) p2 * 100f / p1 else -1f
            (listener as DownloadRunner.Task).onProgress(p1, p2, f)
        }
    }

    /**
     * Returns true only for the settings and my-list items, so any other item is reported as not
     * consumed and other handlers may process it.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        (target as HomeFragment).let { fragment ->
            when (item.itemId) {
                R.id.navigation_setting -> {
                    NavigationUtils.navigateTo(
                        androidx.activity.k_2.N(fragment),
                        com.dorroro.ads.R.id.settingsFragment
                    )
                    true
                }

                R.id.navigation_myList -> {
                    NavigationUtils.navigateTo(
                        androidx.activity.k_2.N(fragment),
                        com.dorroro.ads.R.id.mylistFragment
                    )
                    true
                }
                else -> false
            }
        }

    /**
     * Applies the colours of the palette's swatch to the item's views.
     *
     * @param palette The generated palette, or null.
     */
    override fun onPaletteGenerated(palette: ColorPalette?) {
        // When the palette is null or has no primary swatch, the views are left unchanged.
        // ensureTextColors is called before each read of textColor, and the same text colour goes
        // to all three text views.
        val holder = target as ProfileAdapter.ViewHolder
        palette?.primarySwatch()?.let { swatch ->
            val binding = holder.binding
            binding.cardLayout.setBackgroundColor(swatch.rgb)
            swatch.ensureTextColors()
            binding.titleView.setTextColor(swatch.textColor)
            swatch.ensureTextColors()
            binding.subtitleView.setTextColor(swatch.textColor)
            swatch.ensureTextColors()
            binding.captionView.setTextColor(swatch.textColor)
        }
    }
}
