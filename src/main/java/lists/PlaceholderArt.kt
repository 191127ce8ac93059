package lists

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

/**
 * The palette of an item's art: the art is a placeholder of one solid colour (as the item layouts
 * draw their posters), so its palette is that colour's.
 */
fun placeholderPalette(context: Context, @ColorRes art: Int): Palette.Builder =
    Palette.from(Bitmap.createBitmap(intArrayOf(ContextCompat.getColor(context, art)), 1, 1, Bitmap.Config.ARGB_8888))
