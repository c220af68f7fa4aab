package color.space

import kotlin.math.abs

/** White points and column-major 3x3 matrix math for color space conversions. */
object ColorMath {
    val D50 = WhitePoint(0.34567f, 0.35850f)
    val D50_XYZ = D50.toXyz()

    fun compare(a: WhitePoint, b: WhitePoint): Boolean = abs(a.x - b.x) < 1e-3f && abs(a.y - b.y) < 1e-3f

    fun mul3x3(lhs: FloatArray, rhs: FloatArray): FloatArray = FloatArray(9) {
        val i = it % 3
        val j = it / 3 * 3
        lhs[i] * rhs[j] + lhs[i + 3] * rhs[j + 1] + lhs[i + 6] * rhs[j + 2]
    }

    fun mul3x3Float3(lhs: FloatArray, rhs: FloatArray): FloatArray =
        FloatArray(3) { lhs[it] * rhs[0] + lhs[it + 3] * rhs[1] + lhs[it + 6] * rhs[2] }

    /** diag(lhs) * rhs. */
    fun mul3x3Diag(lhs: FloatArray, rhs: FloatArray): FloatArray = FloatArray(9) { lhs[it % 3] * rhs[it] }

    fun inverse3x3(m: FloatArray): FloatArray {
        val (a, b, c) = Triple(m[0], m[1], m[2])
        val (d, e, f) = Triple(m[3], m[4], m[5])
        val (g, h, i) = Triple(m[6], m[7], m[8])
        val det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g)
        return floatArrayOf(
            e * i - f * h, c * h - b * i, b * f - c * e,
            f * g - d * i, a * i - c * g, c * d - a * f,
            d * h - e * g, b * g - a * h, a * e - b * d
        ).also { for (k in 0..8) it[k] /= det }
    }

    /** Von Kries adaptation in the cone space of [matrix] from one white (XYZ) to another. */
    fun chromaticAdaptation(matrix: FloatArray, srcWhite: FloatArray, dstWhite: FloatArray): FloatArray {
        val src = mul3x3Float3(matrix, srcWhite)
        val dst = mul3x3Float3(matrix, dstWhite)
        val lms = floatArrayOf(dst[0] / src[0], dst[1] / src[1], dst[2] / src[2])
        return mul3x3(inverse3x3(matrix), mul3x3Diag(lms, matrix))
    }
}
