// Stand-in for Compose's TextDecoration: a = its mask (1 underline, 2 line-through).
package N0

data class j_2(val a: Int)
