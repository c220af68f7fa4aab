// Stand-in for Compose's PointerInputChange: a = id, c = position, d = pressed, f = previous position, h = previousPressed, i = type (1 = touch), b = isConsumed.
package n0

class r_2(val a: Long, val c: Long, val d: Boolean, val h: Boolean, val f: Long = c, val i: Int = 1, private val consumed: Boolean = false) {
    fun b(): Boolean = consumed
}
