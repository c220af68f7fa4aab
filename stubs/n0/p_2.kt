// Stand-in for Compose's pointer change helpers: a = changedToDownIgnoreConsumed, e = PointerType equals, h = positionChange (packed Offset).
package n0

object p_2 {
    fun a(change: r_2): Boolean = change.d && !change.h

    fun e(type: Int, other: Int): Boolean = type == other

    fun h(change: r_2, ignoreConsumed: Boolean): Long {
        if (!ignoreConsumed && change.b()) return 0L
        val x = Float.fromBits((change.c shr 32).toInt()) - Float.fromBits((change.f shr 32).toInt())
        val y = Float.fromBits(change.c.toInt()) - Float.fromBits(change.f.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
