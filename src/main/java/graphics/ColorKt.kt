/*
 * Writes the packed Long that graphics.Color reads back. Space id 0 puts 8-bit ARGB in the high 32
 * bits and zeros below. Any other space stores three half floats, a 10-bit alpha and its id in the
 * low 6 bits.
 */
package graphics

import android.util.Half
import color.space.ColorSpace

object ColorKt {
    /** Packs a color of [colorSpace] as [Color] reads it; components are clamped to the space's range. */
    fun pack(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long {
        val r = red.coerceIn(colorSpace.getMinValue(0), colorSpace.getMaxValue(0))
        val g = green.coerceIn(colorSpace.getMinValue(1), colorSpace.getMaxValue(1))
        val b = blue.coerceIn(colorSpace.getMinValue(2), colorSpace.getMaxValue(2))
        val a = alpha.coerceIn(0f, 1f)
        if (colorSpace.id == 0) {
            val argb = (byte(a) shl 24) or (byte(r) shl 16) or (byte(g) shl 8) or byte(b)
            // A negative argb Int sign-extends in toLong, but shl 32 shifts those extra bits out.
            return argb.toLong() shl 32
        }
        // Alpha 1 becomes 1023 at bits 6 to 15, and ids above 63 lose their high bits to the mask.
        return (half(r) shl 48) or (half(g) shl 32) or (half(b) shl 16) or
            ((a * 1023f + 0.5f).toLong() shl 6) or (colorSpace.id.toLong() and 0x3f)
    }

    /**
     * Rounds to nearest: 0.5 becomes 128.
     */
    private fun byte(v: Float) = (v * 255f + 0.5f).toInt()
    private fun half(v: Float) = Half.toHalf(v).toLong() and 0xffff
}
