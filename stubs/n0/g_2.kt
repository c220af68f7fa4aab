// Stand-in for Compose's hit path Node: a = the hit node, b = the pointer ids on it, f = dispatchCancel.
package n0

class g_2(val a: modifier.Node) {
    val b = HashSet<Long>()
    var cancelled = false

    fun f() {
        cancelled = true
    }
}
