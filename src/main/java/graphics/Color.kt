package graphics

import android.util.Half

/**
 * Components of a packed color: sRGB (id 0 in the low 6 bits) holds 8-bit ARGB in the high 32
 * bits; other spaces hold half-float red, green, blue and a 10-bit alpha.
 */
object Color {
    fun red(color: Long): Float = if (isSrgb(color)) byte(color, 48) else half(color, 48)
    fun green(color: Long): Float = if (isSrgb(color)) byte(color, 40) else half(color, 32)
    fun blue(color: Long): Float = if (isSrgb(color)) byte(color, 32) else half(color, 16)
    fun alpha(color: Long): Float =
        if (isSrgb(color)) byte(color, 56) else ((color ushr 6) and 0x3ff).toFloat() / 1023f

    private fun isSrgb(color: Long) = (color and 0x3f) == 0L
    private fun byte(color: Long, shift: Int) = ((color ushr shift) and 0xff).toFloat() / 255f
    private fun half(color: Long, shift: Int) = Half.toFloat(((color ushr shift) and 0xffff).toShort())
}
