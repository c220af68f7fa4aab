// Stand-in for Compose's boxed Size: a = packed value; companion a = equals of two packed sizes.
package b0

class f_2(@JvmField val a: Long) {
    companion object {
        fun a(size: Long, other: Long): Boolean = size == other
    }
}
