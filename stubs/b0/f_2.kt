// Stand-in for Compose's boxed Size: a = packed value (width high, height low 32 bits); companion a = equals,
// d = width, b = height of a packed size.
package b0

class f_2(@JvmField val a: Long) {
    companion object {
        fun a(size: Long, other: Long): Boolean = size == other
        fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())
        fun b(size: Long): Float = Float.fromBits(size.toInt())
    }
}
