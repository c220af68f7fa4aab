// Stand-in for Compose's focus interop helpers: J = the Android focus direction of a FocusDirection (null when none).
package a0

import android.view.View

object d_2 {
    fun J(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }
}
