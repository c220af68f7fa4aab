/*
 * Clamps a double into min..max; a NaN x passes through unchanged.
 */
package util

object CaptionKt {
    fun clamp(x: Double, min: Double, max: Double): Double = if (x < min) min else if (x > max) max else x
}
