/*
 * Gathers three roles in one class: a, which builds a q_2 for a UUID with a fallback; invoke,
 * which hands a stored event time, media item and int to a listener; and static helpers. Some
 * helpers convert fragment view state codes to and from View visibility and apply them, logging
 * only when FragmentManager verbose logging is on. Others build strings with StringBuilder or pass
 * values on to other clients. Only invoke reads the instance fields.
 */
package app.util

import app.util.a0_2
import app.util.o_2
import app.util.q_2
import app.util.v_2

import android.media.UnsupportedSchemeException
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.adcolony.sdk.j0_2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.measurement.internal.zzfr

import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID

/**
 * Implements q_2.c_2 through a and ListenerSet.Event through invoke; a never touches the fields
 * that invoke forwards.
 */
class MediaHelper() : q_2.c_2, ListenerSet.Event<Any>{

    private var source: AnalyticsListener.EventTime? = null
    private var item: MediaItem? = null
    private var value = 0

    // The event's time, item and reason are kept for invoke, which hands them to the listener.
    constructor(source: AnalyticsListener.EventTime?, item: MediaItem?, value: Int) : this() {
        this.source = source
        this.item = item
        this.value = value
    }

    /**
     * Returns v_2 built for the UUID; any Exception from it falls through to the log below, so
     * callers get an instance, while Errors still propagate.
     */
    override fun a(uuid: UUID): q_2 {
        try {
            return v_2(uuid)
        } catch (e: UnsupportedSchemeException) {
            a0_2(e, 1)
        } catch (e: Exception) {
            a0_2(e, 2)
        }
        // The failure is only logged; a placeholder instance is returned instead
        com.google.android.exoplayer2.util.Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return o_2()
    }

    /**
     * The listener must be a w7.b_2, or the cast throws ClassCastException; the stored fields are
     * passed even if still null or 0.
     */
    override fun invoke(mediaDrm: Any) {
        (mediaDrm as w7.b_2).k0(source, item, value)
    }

    companion object {
        // State codes: 1 removed, 2 visible, 3 gone, 4 invisible
        @JvmStatic
        fun applyViewState(state: Int, view: View) {
            // Zero is rejected before the switch, the same check throwIfZero makes.
            if (state == 0) {
                throw NullPointerException()
            }
            // Subtracting one maps codes 1 to 4 onto branches 0 to 3; e.g. state 3 becomes 2 and
            // sets GONE, while 5 matches no branch.
            when (state - 1) {
                0 -> {
                    // Removal leaves visibility alone and only detaches the view; a view without a
                    // parent is skipped silently.
                    val parent = view.parent as ViewGroup?
                    if (parent != null) {
                        // Log output is gated on FragmentManager's verbose level.
                        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $parent")
                        }
                        parent.removeView(view)
                    }
                }

                1 -> {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                    }
                    view.visibility = View.VISIBLE
                }

                2 -> {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                    }
                    view.visibility = View.GONE
                }

                3 -> {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                    }
                    view.visibility = View.INVISIBLE
                }
            }
        }

        @JvmStatic
        fun stateFromVisibility(visibility: Int): Int {
            // Produces only codes 2 to 4, never 1, since a visibility value cannot express
            // removal; e.g. View.GONE gives 3.
            return when (visibility) {
                View.VISIBLE -> 2
                View.INVISIBLE -> 4
                View.GONE -> 3
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }

        // A fully transparent visible view counts as invisible
        @JvmStatic
        fun stateFromView(view: View): Int {
            // Example: alpha 0 with VISIBLE gives 4, but alpha 0 with GONE still gives 3 through
            // stateFromVisibility.
            if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
                return 4
            }
            return stateFromVisibility(view.visibility)
        }

        @JvmStatic
        fun isFourOrSix(value: Int): Boolean {
            return value == 6 || value == 4
        }

        @JvmStatic
        fun combineHash(text: String, offset: Int, factor: Int): Int {
            // Int arithmetic wraps on overflow; e.g. text "a" (hash 97), offset 3, factor 2 gives
            // (97 + 3) * 2 = 200.
            return (text.hashCode() + offset) * factor
        }

        @JvmStatic
        fun concatWithFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // A null fragment or suffix is appended as the text "null"; a fragment otherwise
            // appears through its toString.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun concatenate(first: String, second: String?, third: String?, fourth: String?): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
            // Appends to the caller's builder, so it stays changed and the result includes any
            // text it already held.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendCharAndBuild(builder: StringBuilder, text: String?, end: Char): String {
            builder.append(text)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String?): String {
            // Only the first count entries of args reach the format; a count above args.size pads
            // with nulls, which %s prints as "null".
            return String.format(format, *Arrays.copyOf(args, count))
        }

        @JvmStatic
        fun newBuilderWithInt(prefix: String, value: Int, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun newBuilderWithLong(prefix: String, value: Long, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun exceptionHandlers(): Iterator<kotlinx.coroutines.CoroutineExceptionHandler> {
            try {
                // Yields exactly one handler, a new kotlinx.coroutines.android.b_2; any Throwable
                // while creating it is rethrown as ServiceConfigurationError with the original as
                // cause.
                return Arrays.asList<kotlinx.coroutines.CoroutineExceptionHandler>(kotlinx.coroutines.android.b_2()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun throwIfZero(value: Int, name: String?) {
            // Zero counts as missing; e.g. name "view" gives the message "view must not be null".
            if (value == 0) {
                throw NullPointerException("$name must not be null")
            }
        }

        @JvmStatic
        fun submitMetadata(builder: Format.Builder?, sink: TrackOutput) {
            // A null builder fails at !! with NullPointerException before the sink is touched.
            sink.format(builder!!.build())
        }

        @JvmStatic
        fun logToMeasurement(client: zzfr, message: String?) {
            client.zzay().zzj().zza(message)
        }

        @JvmStatic
        fun throwNull(value: Any?) {
            throw NullPointerException()
        }

        @JvmStatic
        fun logJoined(prefix: String, suffix: String?, tag: String?) {
            fa.q_2.f(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun appendLongBetween(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun reportAdColony(flag: Boolean, name: String?, first: Int, second: Int) {
            j0_2.d().n().d(flag, name, first, second)
        }

        @JvmStatic
        fun stateName(state: Int): String {
            // Codes match applyViewState; any other value, including 0, returns the four-letter
            // string "null", not a null reference.
            if (state == 1) {
                return "REMOVED"
            }
            if (state == 2) {
                return "VISIBLE"
            }
            if (state == 3) {
                return "GONE"
            }
            if (state == 4) {
                return "INVISIBLE"
            }
            return "null"
        }
    }
}
