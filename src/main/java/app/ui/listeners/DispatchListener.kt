/*
 * Routes many unrelated callbacks through one class. Each interface method casts target to the
 * type its caller expects, and where several behaviours share one method, it branches on type to
 * pick one. Palette results recolour list or header labels, and committed IME content is
 * repackaged for the view's receive-content pipeline. Preference clicks clear stored account
 * credentials or navigate, player events are forwarded to listeners, and task continuations log or
 * relay outcomes. No state is kept beyond the two constructor values, so a mismatched type and
 * target shows up as a ClassCastException when the callback fires.
 */
package app.ui.listeners

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.preference.Preference
import androidx.room.t_2

import analytics.PlaybackEventListener

import codec.CodecSelector

import com.dorroro.ads.R
import com.dorroro.player.PlayerScreen
import com.dorroro.setting.views.account.alldebrid.AllBellebexPreferenceFragment
import com.dorroro.setting.views.account.premiumize.PremiumizePreferenceFragment
import com.dorroro.setting.views.account.realdebrid.RealDebirdPreferenceFragment
import com.dorroro.setting.views.account.trakt.TraktPreferenceFragment
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer
import com.google.android.exoplayer2.e1_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import compat.ReceivedContent

import crashreports.ReportResult

import guard.SectionGuard

import headers.HeaderAdapter

import lists.PosterAdapter
import lists.SearchAdapter

import app.log.logDebug

import mylistland.FragmentMylistLandBinding

import app.navigation.NavigationUtils

import palette.ColorPalette

import scheduling.Rescheduler

import sortby.FragmentMenuSortByBinding

import sync.SyncJob

import java.io.File
import java.util.Objects

/**
 * Shared callback implementation; [type] selects which behaviour runs and what [target] holds.
 */
class DispatchListener(val target: Any, val type: Int) : InputConnectionCompat.OnCommitContentListener, ColorPalette.OnGeneratedListener,
    androidx.activity.result.ActivityResultCallback<Any?>, androidx.preference.e_2, SectionGuard.Section<Any?>,
    ListenerSet.Event<Any>,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    CodecSelector.Scorer<Any?>, FragmentMenuSortByBinding.Listener<Any?>,
    Continuation<Any?, Any?> {

        /**
         * This method ignores type, so any instance registered for activity results must wrap a
         * PlayerScreen. The result is forwarded only while the screen still has a pending request;
         * otherwise it is dropped.
         */
        override fun onActivityResult(o1: Any?) {
            val screen = target as PlayerScreen
            val result = o1 as androidx.activity.result.ActivityResult?
            if (screen.pendingRequest != null) {
                screen.handleResult(result!!)
            }
        }

        /**
         * Type 1 recolours a poster label, type 2 a search label, and any other value a header. In
         * each case nothing changes when the palette or its primary swatch is null: the swatch's
         * rgb becomes the background and its titleTextColor the text colour.
         */
        override fun onPaletteGenerated(p: ColorPalette?) {
            when (type) {
                1 -> {
                    val binding = target as PosterAdapter.ViewHolder
                    p?.primarySwatch()?.let {
                        binding.binding.label.setBackgroundColor(it.rgb)
                        it.generateTextColors()
                        binding.binding.label.setTextColor(it.titleTextColor)
                    }
                }
                2 -> {
                    val bindings = target as SearchAdapter.ViewHolder
                    p?.primarySwatch()?.let {
                        bindings.binding.label.setBackgroundColor(it.rgb)
                        it.generateTextColors()
                        bindings.binding.label.setTextColor(it.titleTextColor)
                    }
                }
                else -> {
                    val header = target as HeaderAdapter.HeaderViewHolder
                    p?.primarySwatch()?.let {
                        header.binding.container.setBackgroundColor(it.rgb)
                        it.generateTextColors()
                        header.binding.title.setTextColor(it.titleTextColor)
                        it.generateTextColors()
                        header.binding.subtitle.setTextColor(it.titleTextColor)
                    }
                }
            }
        }

        /**
         * Returns true only when the view consumed every piece of content, which is when
         * performReceiveContent hands back null.
         */
        override fun onCommitContent(
            info: InputContentInfoCompat,
            flags: Int,
            opts: Bundle?
        ): Boolean {
            var opts = opts
            val view = target as View
            if (Build.VERSION.SDK_INT >= 25) {
                // The lowest bit of flags is the read-URI grant flag of InputConnectionCompat. If
                // requesting that permission throws, the commit is refused rather than passing on
                // a URI the app may not be able to read.
                if (flags and 1 != 0) {
                    try {
                        info.requestPermission()
                    } catch (e: Exception) {
                        Log.w(
                            "InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed",
                            e
                        )
                        return false
                    }
                    val inputContentInfo = info.unwrap() as InputContentInfo
                    // The caller's Bundle is copied rather than modified, and a new one is made
                    // when none was given. The platform InputContentInfo can then be attached
                    // under the extra key without altering the options the IME passed in.
                    if (opts == null) {
                        opts = Bundle()
                    } else {
                        opts = Bundle(opts)
                    }
                    opts!!.putParcelable(
                        "androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfo
                    )
                }
            }
            // The description and content URI become a single-item clip, while the link URI and
            // extras travel on the builder, so receivers see the same payload on every API level.
            val clip = android.content.ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
            val builder: ReceivedContent.Builder
            // API 31 and later use the platform builder, and earlier versions the legacy one; both
            // get the same clip and the same source value 2.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = ReceivedContent.PlatformBuilder(clip, 2)
            } else {
                builder = ReceivedContent.LegacyBuilder(clip, 2)
            }
            builder.setLinkUri(info.getLinkUri())
            builder.setExtras(opts)
            return ViewCompat.performReceiveContent(view, builder.build().content) == null
        }

        /**
         * Scores a codec for the Format held in target. It returns 1 when the codec supports the
         * format, 0 when it does not, and -1 when the support query throws DecoderQueryException.
         */
        override fun testFilter(i: Any?): Int {
            val player = target as Format
            val di = i as MediaCodecInfo
            val result: Int
            try {
                result = if (di.isFormatSupported(player)) 1 else 0
            } catch (e: MediaCodecUtil.DecoderQueryException) {
                return -1
            }
            return result
        }

        /**
         * Types 5 and 6 sign out by blanking the stored keys and zeroing the token expiry. They
         * write with commit, which is synchronous, so the values are saved before navigation
         * starts. Type 7 only navigates to R.id.realBellebexDownloadedFragment, and any other type
         * takes the launch branch.
         */
        override fun f(preference: Preference) {
            when (type) {
                5 -> {
                    val target = target as AllBellebexPreferenceFragment
                    logDebug("lgout clicked")
                    // Blank strings and a zero expiry overwrite the credentials in place instead
                    // of removing the keys.
                    target.preferenceManager.sharedPreferences!!.edit().putString("alldebrid-oauth-settings", "")
                        .putString("alldebrid.api-key", "").putLong("alldebrid.access_token_expiry", 0)
                        .commit()
                    // Pops back past the AllBellebex screen inclusively, then opens the accounts
                    // screen, so going back does not return to the signed-out page.
                    androidx.activity.k_2.N(target).popBackStack(R.id.allBellebexPreferenceFragment, true)
                    androidx.activity.k_2.N(target).navigate(R.id.accountsFragment, null, null)
                }
                6 -> {
                    val any = target as PremiumizePreferenceFragment
                    logDebug("lgout clicked")
                    any.preferenceManager.sharedPreferences!!.edit()
                        .putString("premiumize-oauth-settings", "")
                        .putString("premiumize.clientid", "")
                        .putLong("premiumize.access_token_expiry", 0)
                        .commit()
                    // This branch goes through NavigationUtils.navigateTo instead of the explicit
                    // pop-then-navigate used for type 5.
                    NavigationUtils.navigateTo(
                        androidx.activity.k_2.N(any),
                        R.id.accountsFragment
                    )
                }
                7 -> {
                    androidx.activity.k_2.N(target as RealDebirdPreferenceFragment)
                        .navigate(R.id.realBellebexDownloadedFragment, null, null)

                }
                else -> {
                    val target = target as TraktPreferenceFragment
                    // The Trakt launch happens only when preference.isEnabled is true; otherwise the
                    // click does nothing.
                    if (preference.isEnabled) {
                        target.requireContext().let { TraktPreferenceFragment.Companion.launch(it) }


                    }
                }
            }

        }

        /**
         * Hands the buffer to j on the object held in target. The cast means only
         * SimpleDecoderOutputBuffer instances can be released through this owner; any other buffer
         * type throws.
         */
        override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
            val sbuffer = target as com.google.android.exoplayer2.ext.flac.b_2
            (sbuffer).j(buffer as SimpleDecoderOutputBuffer);
        }

        /**
         * Each ListenerSet event passes one value derived from target to the listener given in p1.
         * Type 12 passes the value f0_2.u0 computes from target, 13 the metadata, 14 the device
         * info, and 15 the binding through e. Any other type ignores target and calls
         * notifyChanged on a PlaybackEventListener.
         */
        override fun invoke(p1: Any) {
            when (type) {
                12 -> {
                    val target = target as c1_2
                    val listener = p1 as e1_2.c_2
                    listener.onIsPlayingChanged(f0_2.u0(target))
                }
                13 -> {
                    val target = target as MediaMetadata
                    val listener = p1 as e1_2.c_2
                    listener.onMediaMetadataChanged(target)
                }
                14 -> {
                    val target = target as DeviceInfo
                    val listener = p1 as e1_2.c_2
                    listener.onDeviceInfoChanged(target)
                }
                15 -> {
                    val target = target as FragmentMylistLandBinding
                    val listener = p1 as e1_2.c_2
                    listener.e(target)
                }
                else -> {
                    val listener = p1 as PlaybackEventListener
                    listener.notifyChanged()
                }
            }

        }

        /**
         * Type 9 returns whatever the SyncJob section produces. Otherwise every entry loaded from
         * the Rescheduler's store is scheduled again with argument 1 and null is returned; an
         * empty store schedules nothing.
         */
        override fun call(): Any? {
            when (type) {
                9 -> return (target as SyncJob).runSection()
                else -> {
                    val req = target as Rescheduler
                    val e = req.store.loadAll()
                    for (ex in e) {
                        req.scheduler.schedule(ex, 1)
                    }
                    return null
                }
            }

        }

        /**
         * Type 20 logs and returns false when the report task failed. On success it logs the
         * report id, deletes the report file and returns true, even when the delete fails; that
         * case is only logged.
         */
        override fun then(task: Task<Any?>): Any? {
            when (type) {
                20 -> {
                    if (!task.isSuccessful()) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.getException()
                        )
                        return false
                    }
                    val reportInfo: ReportResult? = task.result as ReportResult?
                    t_2.a.q1("Crashlytics report successfully enqueued to DataTransport: " + reportInfo!!.reportId())
                    val reportFile: File = reportInfo.reportFile()
                    if (reportFile.delete()) {
                        t_2.a.q1("Deleted report file: " + reportFile.path)
                    } else {
                        t_2.a.C2(
                            "Crashlytics could not delete report file: " + reportFile.path,
                            null
                        )
                    }
                    return true
                }
                else -> {
                    // Any other type relays the finished task into the TaskCompletionSource: the
                    // result on success, the exception on failure. The try variants return false
                    // instead of throwing when the source is already complete, so relaying into a
                    // completed source is harmless.
                    val target = target as TaskCompletionSource<Any?>
                    if (task.isSuccessful()) {
                        target.trySetResult(task.result)
                    } else {
                        // requireNonNull throws NullPointerException if a failed task reports no
                        // exception.
                        target.trySetException(Objects.requireNonNull<Exception>(task.exception))
                    }
                    return null
                }
            }

        }


    }
