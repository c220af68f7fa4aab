package color.space

import util.CaptionKt

/**
 * Transfer function of an [Rgb] color space clamped to its range: with [kind] 0 the input is
 * clamped before decoding, otherwise the encoded output is clamped.
 */
class TransformFunction(val colorSpace: Rgb, val kind: Int) : (Double) -> Double {
    override fun invoke(x: Double): Double {
        return when (kind) {
            // Kind 0 clamps the input to the range before decoding. Every other kind clamps the
            // encoded output instead.
            0 -> colorSpace.rawEotf.transform(
                CaptionKt.clamp(x, colorSpace.min.toDouble(), colorSpace.max.toDouble())
            )
            else -> CaptionKt.clamp(
                colorSpace.rawOetf.transform(x), colorSpace.min.toDouble(), colorSpace.max.toDouble()
            )
        }
    }
}
