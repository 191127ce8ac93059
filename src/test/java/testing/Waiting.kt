/*
 * Lets tests wait on work from other threads by taking turns: run the Robolectric main looper,
 * then sleep on the real clock.
 */
package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, its clock going on so that posted frames run, until check gives a value
 * other than null or false, while the app's other threads work; fails after 60 s on the wall clock.
 */
fun <T : Any> waitFor(check: () -> T?): T {
    val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // A false result counts as no result, so a Boolean check ends the wait only by returning
        // true.
        check()?.takeIf { it != false }?.let { return it }
        if (System.nanoTime() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}
