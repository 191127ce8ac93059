// Stand-in: androidx.palette's Palette under the shrunk names the app's merged callbacks use,
// handing on to the real one: primarySwatch = the dominant swatch; a swatch's textColor and
// titleTextColor = its title text colour, which ensureTextColors/generateTextColors (private in
// the real swatch, whose getters call it) make ready. GenerationListener and OnGeneratedListener
// are Palette.PaletteAsyncListener, so either is handed to Palette.Builder.generate.
package palette

import androidx.palette.graphics.Palette

class ColorPalette(val palette: Palette) {
    fun primarySwatch(): Swatch? = palette.dominantSwatch?.let(::Swatch)

    class Swatch(val swatch: Palette.Swatch) {
        val rgb: Int get() = swatch.rgb
        val textColor: Int get() = swatch.titleTextColor
        val titleTextColor: Int get() = swatch.titleTextColor

        fun ensureTextColors() {
            swatch.titleTextColor
        }

        fun generateTextColors() = ensureTextColors()
    }

    interface GenerationListener : Palette.PaletteAsyncListener {
        fun onPaletteGenerated(palette: ColorPalette?)

        override fun onGenerated(palette: Palette?) = onPaletteGenerated(palette?.let(::ColorPalette))
    }

    interface OnGeneratedListener : Palette.PaletteAsyncListener {
        fun onPaletteGenerated(p: ColorPalette?)

        override fun onGenerated(palette: Palette?) = onPaletteGenerated(palette?.let(::ColorPalette))
    }
}
