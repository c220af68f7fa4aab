package color.space

import graphics.Color
import graphics.ColorKt

/**
 * Connects two [Rgb] color spaces. When their white points differ, colors are adapted to the
 * destination white point through the Bradford matrix; with [dimension] 3 the white points are
 * additionally scaled per channel.
 */
class ChromaticAdaptation(val source: Rgb, val destination: Rgb, dimension: Int) : Connector(destination, source, destination, null) {

    val adaptationMatrix: FloatArray

    init {
        val srcWhitePoint = source.whitePoint
        val dstWhitePoint = destination.whitePoint

        val srcXYZ = source.xyzMatrix
        var dstXYZ = destination.inverseXyzMatrix

        // When the white points match, no adaptation is needed. The matrix is source RGB to XYZ,
        // then XYZ to destination RGB.
        if (ColorMath.compare(srcWhitePoint, dstWhitePoint)) {
            adaptationMatrix = ColorMath.mul3x3(dstXYZ, srcXYZ)
        } else {
            val xyz1 = srcWhitePoint.toXyz()
            val xyz2 = dstWhitePoint.toXyz()

            var srcBradford = srcXYZ
            // A source not already at D50 is first adapted to D50 with Bradford, so both sides
            // meet in the same white.
            if (!ColorMath.compare(srcWhitePoint, ColorMath.D50)) {
                // Compute the adaptation matrix from source XYZ to Bradford
                val bradford = ColorMath.chromaticAdaptation(ChromaticAdaptationMatrices.bradford.transform, xyz1, ColorMath.D50_XYZ.copyOf(3))
                // Concatenate it to the source XYZ matrix
                srcBradford = ColorMath.mul3x3(bradford, srcXYZ)
            }
            // The destination matrix is likewise adapted to D50, then inverted to map from D50 XYZ
            // back to destination RGB.
            if (!ColorMath.compare(dstWhitePoint, ColorMath.D50)) {
                // Compute the adaptation matrix from destination XYZ to Bradford
                val bradford = ColorMath.chromaticAdaptation(ChromaticAdaptationMatrices.bradford.transform, xyz2, ColorMath.D50_XYZ.copyOf(3))
                // Concatenate the inverse of the destination matrix
                dstXYZ = ColorMath.inverse3x3(ColorMath.mul3x3(bradford, destination.xyzMatrix))
            }

            // For dimension 3, each channel is scaled by the ratio of the white point components,
            // for example xyz1[0] / xyz2[0].
            val adapted = if (dimension == 3) {
                val adaptation = floatArrayOf(
                    xyz1[0] / xyz2[0],
                    xyz1[1] / xyz2[1],
                    xyz1[2] / xyz2[2]
                )
                ColorMath.mul3x3Diag(adaptation, srcBradford)
            } else {
                srcBradford
            }

            this.adaptationMatrix = ColorMath.mul3x3(dstXYZ, adapted)
        }
    }

    override fun transform(color: Long): Long {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val a = Color.alpha(color)

        // Linearize
        var eotf = source.eotf
        // The matrix applies only to linear values, so each channel is decoded with the source
        // EOTF first.
        val lr = eotf.transform(r.toDouble()).toFloat()
        val lg = eotf.transform(g.toDouble()).toFloat()
        val lb = eotf.transform(b.toDouble()).toFloat()

        val m = adaptationMatrix
        // The matrix is read column-major: m[0], m[1] and m[2] form the first column.
        val r2 = lr * m[0] + lg * m[3] + lb * m[6]
        val g2 = lr * m[1] + lg * m[4] + lb * m[7]
        val b2 = lr * m[2] + lg * m[5] + lb * m[8]

        // The result is re-encoded with the destination OETF. Alpha passes through unchanged.
        eotf = destination.oetf
        return ColorKt.pack(
            eotf.transform(r2.toDouble()).toFloat(),
            eotf.transform(g2.toDouble()).toFloat(),
            eotf.transform(b2.toDouble()).toFloat(), a, destination
        )
    }
}
