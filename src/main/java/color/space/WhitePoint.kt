package color.space

/** A white point given by its CIE xy chromaticity. */
class WhitePoint(val x: Float, val y: Float) {
    /** XYZ of this white with Y = 1. */
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1f, (1f - x - y) / y)
}
