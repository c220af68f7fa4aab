// Stand-in for Compose's Stroke draw style: a = width, b = miter, c = cap, d = join (Compose's int values).
package e0

data class h_2(val a: Float, val b: Float, val c: Int, val d: Int) : e_2()
