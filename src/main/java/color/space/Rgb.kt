/*
 * Derives the linear-RGB-to-XYZ matrix and its inverse from the xy primaries and the white point,
 * then uses them for luminance and conversion. Luminance weights the eotf-linearized components by
 * the matrix's Y entries m[1], m[4] and m[7]. convert packs the color in this space and passes it
 * to a ChromaticAdaptation, so the target must be an Rgb or the cast throws ClassCastException.
 */
package color.space

import graphics.ColorKt

/**
 * An RGB color space from its primaries (xy of red, green, blue) and white point; components
 * lie in [min]..[max].
 */
class Rgb(
    name: String,
    primaries: FloatArray,
    val whitePoint: WhitePoint,
    val rawOetf: DoubleFunction,
    val rawEotf: DoubleFunction,
    val min: Float,
    val max: Float,
    id: Int
) : ColorSpace(name, id, ColorModel.RGB) {

    /** Linear RGB to XYZ. */
    val xyzMatrix: FloatArray
    val inverseXyzMatrix: FloatArray
    val oetf = DoubleFunction(TransformFunction(this, 1))
    val eotf = DoubleFunction(TransformFunction(this, 0))

    init {
        // Each primary gives three entries, its XYZ with Y = 1: x = 0.64, y = 0.33 gives 1.939, 1,
        // 0.091.
        val p = FloatArray(9) {
            val x = primaries[it / 3 * 2]
            val y = primaries[it / 3 * 2 + 1]
            when (it % 3) { 0 -> x / y; 1 -> 1f; else -> (1f - x - y) / y }
        }
        val scale = ColorMath.mul3x3Float3(ColorMath.inverse3x3(p), whitePoint.toXyz())
        // Scaling each primary's three entries by the weight solved from the white point makes RGB
        // (1, 1, 1) map to the white point's XYZ.
        xyzMatrix = FloatArray(9) { p[it] * scale[it / 3] }
        inverseXyzMatrix = ColorMath.inverse3x3(xyzMatrix)
    }

    override fun getMinValue(component: Int) = min
    override fun getMaxValue(component: Int) = max
    override fun toRgb(v1: Float, v2: Float, v3: Float) = ColorKt.pack(v1, v2, v3, 1f, this)

    override fun getLuminance(r: Float, g: Float, b: Float): Float {
        val m = xyzMatrix
        return (m[1] * eotf.transform(r.toDouble()) + m[4] * eotf.transform(g.toDouble()) +
            m[7] * eotf.transform(b.toDouble())).toFloat()
    }

    override fun convert(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long =
        ChromaticAdaptation(this, colorSpace as Rgb, 0).transform(ColorKt.pack(r, g, b, a, this))
}
