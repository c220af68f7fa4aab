// Stand-in for Compose's compiled Offset helpers: d = x, e = y of a packed Offset (x high, y low 32 bits).
package b0

object c_2 {
    fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
}
