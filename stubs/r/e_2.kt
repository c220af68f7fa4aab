// Stand-in for Compose's FocusInteraction.Unfocus (a = its Focus).
package r

class e_2(val a: d_2) : i_2
