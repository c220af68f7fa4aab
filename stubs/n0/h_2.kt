// Stand-in for Compose's hit path NodeParent (root): a = child paths, d = removeDetachedPointerInputNodes.
package n0

class h_2 {
    val a = K.a_2()

    fun d() {
        val attached = (0 until a.g).map { a.e[it] as g_2 }.filter { it.a.isAttached }
        a.i()
        attached.forEach { a.c(it) }
    }
}
