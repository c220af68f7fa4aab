// Stand-in for compiled helpers: F = the KeyEventType of an Android key event (2 = down, 1 = up, 0 = unknown), N = listOf.
package l0

import android.view.KeyEvent

object c_2 {
    fun F(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    fun <T> N(element: T): List<T> = listOf(element)
}
