// Stand-in for Compose's hit path Node: a = the hit node, b = the pointer ids on it, f = dispatchCancel (the stand-in nodes hold no pointer input handlers to cancel, so it does nothing).
package n0

class g_2(val a: modifier.Node) {
    val b = HashSet<Long>()

    fun f() {}
}
