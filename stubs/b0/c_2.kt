// Stand-in for Compose's compiled Offset helpers on a packed Offset (x high, y low 32 bits): d = x, e = y, b = equals.
package b0

object c_2 {
    fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
    fun b(offset: Long, other: Long): Boolean = offset == other
}
