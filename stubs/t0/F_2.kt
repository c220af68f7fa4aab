// Stand-in for Compose's LayoutNodeDrawScope: e = its canvas draw scope.
package t0

class F_2(val e: e0.a_2)
