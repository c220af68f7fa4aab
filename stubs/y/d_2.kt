// Stand-in for Compose's KeyMapping: p = the command code of a key event (0 = none), looked up by key code.
package y

import android.view.KeyEvent

class d_2(private val commands: Map<Int, Int> = emptyMap()) {
    fun p(event: KeyEvent): Int = commands[event.keyCode] ?: 0
}
