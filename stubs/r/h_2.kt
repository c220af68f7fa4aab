// Stand-in for Compose's HoverInteraction.Exit (a = its Enter).
package r

class h_2(val a: g_2) : i_2
