package color.space

/** Converts packed colors from one color space to another. */
abstract class Connector(
    target: ColorSpace,
    source: ColorSpace,
    destination: ColorSpace,
    transform: FloatArray?
) {
    abstract fun transform(color: Long): Long
}
