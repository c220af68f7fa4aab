// Stand-in for Compose's DragInteraction.Cancel (a = its Start).
package r

class a_2(val a: b_2) : i_2
