package color.space

/** A transfer function of an [Rgb] color space. */
fun interface DoubleFunction {
    fun transform(x: Double): Double
}
