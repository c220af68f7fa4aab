// Stand-in for a compiled lambda class selected by a case index; case 6 (the one used) invalidates the node's draw.
package A

class z_2(val a: Int, val b: modifier.Node) : () -> Unit {
    override fun invoke() {
        t0.f_2.m(b)
    }
}
