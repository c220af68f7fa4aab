// Stand-in for the key command block of Compose's text field key input: does the command (numbered as Compose's KeyCommand,
// 1 = LEFT_CHAR ... 48 = CHARACTER_PALETTE) on the prepared selection; new line and tab insert as in a multi-line field. Those that
// need what is not held here (a text layout for words, lines and pages, the clipboard, an undo history, the palette) report unhandled.
package J

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import java.text.BreakIterator
import kotlin.jvm.internal.Ref

class s0_2(val command: Int, val input: y.c0_2, val consumed: Ref.BooleanRef) : (C.T_2) -> Unit {
    override fun invoke(selection: C.T_2) {
        val text = selection.g.text
        val range = selection.f
        val chars = BreakIterator.getCharacterInstance().apply { setText(text) }
        val prev = if (range.end > 0) chars.preceding(range.end) else 0
        val next = if (range.end < text.length) chars.following(range.end) else text.length
        fun paragraphStart(i: Int) = text.lastIndexOf('\n', i - 1) + 1
        fun paragraphEnd(i: Int) = text.indexOf('\n', i).let { if (it < 0) text.length else it }
        fun replace(start: Int, end: Int, with: String) {
            selection.g = selection.g.subSequence(0, start) + AnnotatedString(with) + selection.g.subSequence(end, text.length)
            selection.f = TextRange(start + with.length)
        }
        // Where a move puts the cursor; the selecting commands (26..42) keep the start and put the end there.
        val cursor = when (command) {
            1, 27 -> if (command == 1 && !range.collapsed) range.min else prev
            2, 28 -> if (command == 2 && !range.collapsed) range.max else next
            5, 37 -> paragraphEnd(range.max).let { if (it == range.max && it < text.length) paragraphEnd(it + 1) else it }
            6, 38 -> paragraphStart(range.min).let { if (it == range.min && it > 0) paragraphStart(it - 1) else it }
            15, 33 -> 0
            16, 26, 34 -> text.length
            43 -> range.end
            else -> null
        }
        when {
            cursor != null -> selection.f = if (command in 26..42) TextRange(if (command == 26) 0 else range.start, cursor) else TextRange(cursor)
            command in 20..25 && !range.collapsed -> replace(range.min, range.max, "")
            command == 20 -> replace(prev, range.end, "")
            command == 21 -> replace(range.end, next, "")
            command == 44 || command == 45 -> replace(range.min, range.max, if (command == 44) "\n" else "\t")
            else -> consumed.element = false
        }
    }
}
