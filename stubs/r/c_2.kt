// Stand-in for Compose's DragInteraction.Stop (a = its Start).
package r

class c_2(val a: b_2) : i_2
