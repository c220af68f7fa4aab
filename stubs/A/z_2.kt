// Stand-in for a compiled lambda class selected by a case index; case 6 (the one used) calls invalidateDraw (t0.f_2.m) on the node.
package A

class z_2(val a: Int, val b: modifier.Node) : () -> Unit {
    override fun invoke() {
        t0.f_2.m(b)
    }
}
