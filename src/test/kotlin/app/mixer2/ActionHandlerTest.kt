/*
 * Tests ActionHandler by building a fresh instance for each call and invoking it with one
 * argument. Only the receiver, the case number and the argument change: 7 and 8 cover job
 * completion and listener registration, 9 covers focus moves between real views, and 10 covers key
 * events. Robolectric supplies a real Activity and real Views. Key events come from a KeyEvent
 * subclass whose Unicode character is set by the test, separately from the key code.
 */
package app.mixer2

import android.app.Activity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout.LayoutParams
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    /**
     * The other constructor values are fixed and identical for every test, so a result depends
     * only on the receiver, the case number and the argument.
     */
    private fun call(receiver: Any?, case: Int, arg: Any?) = ActionHandler(1, receiver, Any::class.java, "name", "sig", 0, case)(arg)

    /**
     * Overriding getUnicodeChar lets a test attach any character value to any key code, including
     * values with the combining-accent flag set.
     */
    private fun key(code: Int, char: Int) = l0.b_2(object : KeyEvent(ACTION_DOWN, code) {
        override fun getUnicodeChar() = char
    })

    @Test
    fun completesJobAndAddsEndApplyListenerOnce() {
        val job = n3.b0_2()
        call(job, 7, Exception())
        assertTrue(job.a.isCancelled)
        val view = u0.s_2(Robolectric.setupActivity(Activity::class.java))
        val listener = {}
        // The same listener is registered twice, yet the count on the view must stay at one.
        repeat(2) { call(view, 8, listener) }
        assertEquals(1, view.t0_3.g)
    }

    @Test
    fun movesFocusToNextChildAndRejectsInvalidDirection() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val root = u0.s_2(activity)
        // Both views can take focus in touch mode, so requestFocus works without a keyboard.
        val (top, bottom) = List(2) { View(activity).apply { isFocusableInTouchMode = true } }
        root.addView(top, LayoutParams(100, 50))
        // The bottom view starts at 60 px, below the top view's 50 px height, which gives focus
        // search a separate neighbour.
        root.addView(bottom, LayoutParams(100, 50).apply { topMargin = 60 })
        activity.setContentView(root)
        // Layout has to run before focus is requested and searched, because the search uses the
        // measured positions.
        ShadowLooper.idleMainLooper()
        top.requestFocus()
        // Argument 6 moves focus from top to bottom and returns true, and 7 then finds no target
        // and returns false.
        assertEquals(true, call(root, 9, a0.b_2(6)))
        assertTrue(bottom.isFocused)
        assertEquals(false, call(root, 9, a0.b_2(7)))
        // Direction value 0 is refused outright rather than returning false.
        assertThrows(IllegalStateException::class.java) { call(root, 9, a0.b_2(0)) }
    }

    @Test
    fun deadAccentThenLetterCommitsCombinedCharacter() {
        var sent = ""
        val input = y.c0_2(I0.y_2(TextFieldValue()), true, y.d_2(), { sent = it.value.text })
        // An event carrying the combining-accent flag commits nothing and returns false, and the
        // next letter is combined with it into one committed character.
        assertEquals(false, call(input, 10, key(1, KeyCharacterMap.COMBINING_ACCENT or 0xB4)))
        assertEquals(true, call(input, 10, key(2, 'e'.code)))
        assertEquals("é", sent)
        // This input is built with false and a key map covering codes 1 to 3, and the calls below
        // check its result for each key.
        val readOnly = y.c0_2(I0.y_2(TextFieldValue()), false, y.d_2(mapOf(1 to 20, 2 to 5, 3 to 60)), { sent = "" }, y.e_2())
        assertEquals(false, call(readOnly, 10, key(2, 'e'.code)))
        assertEquals(false, call(readOnly, 10, key(1, 0)))
        // Key code 2 without a character returns true. `sent` keeps "é", which shows that this
        // input's value callback, which would clear it, never ran.
        assertEquals(true, call(readOnly, 10, key(2, 0)))
        assertTrue(readOnly.h!!.f)
        assertEquals("é", sent)
        // Key code 3 ends in a NullPointerException.
        assertThrows(NullPointerException::class.java) { call(readOnly, 10, key(3, 0)) }
    }

    @Test
    fun keyCommandsDeleteBeforeAndMoveLeftOfTheCursor() {
        val sent = ArrayList<TextFieldValue>()
        // The callback only records values and never writes them back, so every command starts
        // from "abc" with the cursor at 3.
        val input = y.c0_2(I0.y_2(TextFieldValue("abc", TextRange(3))), true, y.d_2(mapOf(1 to 20, 2 to 1)), { sent += it.value })
        assertEquals(listOf(true, true), listOf(call(input, 10, key(1, 0)), call(input, 10, key(2, 0))))
        // Key 1 deletes before the cursor, giving "ab" at 2. Key 2, working again on "abc" at 3,
        // moves left to give "abc" at 2.
        assertEquals(listOf(TextFieldValue("ab", TextRange(2)), TextFieldValue("abc", TextRange(2))), sent)
    }
}
