// Stand-in for Compose's Fill draw style: a = the Fill instance.
package e0

object g_2 : e_2() {
    val a: e_2 get() = this
}
