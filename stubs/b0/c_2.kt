// Stand-in for Compose's Offset helpers on a packed Long: b = equals.
package b0

object c_2 {
    fun b(offset: Long, other: Long): Boolean = offset == other
}
