// Stand-in for Compose's Size helpers on a packed Long (width in the high 32 bits): d = width, b = height.
package b0

object f_2 {
    fun d(size: Long): Float = Float.fromBits((size shr 32).toInt())

    fun b(size: Long): Float = Float.fromBits(size.toInt())
}
