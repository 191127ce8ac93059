/*
 * Checks that BitmapBytesTranscoder turns a small red bitmap into decodable JPEG bytes and
 * recycles it. It also checks how TranscoderRegistry picks a transcoder for a source and target
 * class pair: an exact match, a subclass target, the identity case and an unregistered pair.
 */
package transcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.core.SearchAnalyticsHelper
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics makes Bitmap compress and decode run real native code, so the JPEG bytes and
 * decoded pixels checked below are genuine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TranscoderRegistryTest {
    /**
     * BitmapPoolAdapter keeps nothing: any bitmap put back into it is recycled, which is what
     * makes the isRecycled check below observable.
     */
    private fun bitmapResource() = BitmapResource.obtain(
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, BitmapPoolAdapter()
    )!!

    @Test
    fun aBitmapBecomesJpegBytesAtFullQualityAndIsRecycled() {
        val resource = bitmapResource()
        val bitmap = resource.get()
        val bytes = BitmapBytesTranscoder().transcode(resource, Options()).get()

        // Bytes are signed, so "and 0xFF" maps, for example, -1 to 255 before the comparison with
        // the JPEG start marker FF D8 FF.
        assertEquals(listOf(0xFF, 0xD8, 0xFF), bytes.take(3).map { it.toInt() and 0xFF })
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(2, decoded.width)
        val pixel = decoded.getPixel(1, 1)
        // JPEG is lossy, so red is checked within a margin rather than as exact Color.RED.
        assertTrue(Color.red(pixel) > 250 && Color.green(pixel) < 5 && Color.blue(pixel) < 5)
        assertTrue(bitmap.isRecycled)
    }

    @Test
    fun theRegistryGivesTheTranscoderRegisteredForAPairOrTheUnitOne() {
        val bytes = BitmapBytesTranscoder()
        val drawable = SearchAnalyticsHelper(ApplicationProvider.getApplicationContext<Context>().resources)
        val registry = TranscoderRegistry()
        registry.transcoders.add(TranscoderRegistry.TranscoderEntry(Bitmap::class.java, ByteArray::class.java, bytes))
        registry.transcoders.add(TranscoderRegistry.TranscoderEntry(Bitmap::class.java, BitmapDrawable::class.java, drawable))

        assertSame(bytes, registry.getTranscoder(Bitmap::class.java, ByteArray::class.java))
        // No entry names Drawable, but the BitmapDrawable entry still matches because its target
        // is a subclass of the requested class.
        val toDrawable = registry.getTranscoder(Bitmap::class.java, Drawable::class.java)
        assertSame(drawable, toDrawable)
        assertTrue(toDrawable.transcode(bitmapResource(), Options()).get() is BitmapDrawable)
        assertSame(UnitTranscoder.identityTranscoder, registry.getTranscoder(Bitmap::class.java, Bitmap::class.java))
        // The listed class is the requested Drawable, not the registered BitmapDrawable.
        assertEquals(listOf(Drawable::class.java), registry.getTranscodeClasses(Bitmap::class.java, Drawable::class.java))
        assertThrows(IllegalArgumentException::class.java) { registry.getTranscoder(ByteArray::class.java, Bitmap::class.java) }
    }
}
