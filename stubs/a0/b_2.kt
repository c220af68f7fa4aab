// Stand-in for Compose's FocusDirection: a = its value (7 = Enter, 8 = Exit); companion a = equals.
package a0

class b_2(val a: Int) {
    companion object {
        fun a(direction: Int, other: Int): Boolean = direction == other
    }
}
