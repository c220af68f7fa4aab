/*
 * Builds Rgb color spaces from the standard sRGB transfer pair and white point D65, then checks
 * three things. The first is conversion between two sets of primaries, the second is white-point
 * adaptation, and the third is the range check on the id argument.
 */
package color.space

import graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.pow

class ColorSpaceTest {
    /**
     * The eotf decodes to linear light and the oetf encodes. The 0.04045 and 0.0031308 thresholds
     * mark where the linear segment meets the power curve.
     */
    private val eotf = DoubleFunction { if (it >= 0.04045) ((it + 0.055) / 1.055).pow(2.4) else it / 12.92 }
    private val oetf = DoubleFunction { if (it >= 0.0031308) 1.055 * it.pow(1 / 2.4) - 0.055 else it * 12.92 }
    private val d65 = WhitePoint(0.31271f, 0.32902f)
    private val srgbPrimaries = floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f)
    private val srgb = Rgb("sRGB", srgbPrimaries, d65, oetf, eotf, 0f, 1f, 0)

    @Test
    fun displayP3ToSrgb() {
        val p3 = Rgb("Display P3", floatArrayOf(0.68f, 0.32f, 0.265f, 0.69f, 0.15f, 0.06f), d65, oetf, eotf, 0f, 1f, 7)
        // The conversion returns a packed color as a Long, so the whole result is compared as one
        // value.
        assertEquals(0xFFDB5E1F00000000uL.toLong(), p3.convert(0.8f, 0.4f, 0.2f, 1f, srgb))
    }

    @Test
    fun whiteAdaptsToWhiteAcrossWhitePoints_unlessScaledPerChannel() {
        val d50 = Rgb("sRGB D50", srgbPrimaries, ColorMath.D50, oetf, eotf, 0f, 1f, 1)
        val white = srgb.toRgb(1f, 1f, 1f)
        // Mode 0 adapts through the white points, so white stays within 2e-3 of 1 in red and blue.
        val adapted = ChromaticAdaptation(srgb, d50, 0).transform(white)
        assertEquals(1f, Color.red(adapted), 2e-3f)
        assertEquals(1f, Color.blue(adapted), 2e-3f)
        // With mode 3 the same white comes out with red below 0.99.
        assertTrue(Color.red(ChromaticAdaptation(srgb, d50, 3).transform(white)) < 0.99f)
    }

    @Test
    fun idOutsideRangeIsRefused() {
        // Id 64 is refused, while 0, 1 and 7 are accepted in the other tests.
        assertThrows(IllegalArgumentException::class.java) { Rgb("x", srgbPrimaries, d65, oetf, eotf, 0f, 1f, 64) }
    }
}
