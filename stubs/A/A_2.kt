// Stand-in for Compose's PointerInputEvent: a = its pointer changes.
package A

class A_2(val a: List<n0.r_2>)
