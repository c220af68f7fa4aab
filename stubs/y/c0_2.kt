// Stand-in for Compose's TextFieldKeyInput: a = state and apply(commands), c = value, d = editable, f = prepared selection state, g = offset mapping, h = undo manager, i = dead key combiner, j = key mapping, k = onValueChange.
package y

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping

class c0_2(var c: I0.y_2, val d: Boolean, val j: d_2, val k: (I0.y_2) -> Unit, val h: e_2? = null) {
    val a = b_2()
    val f = a_2<Float?>(null)
    val g = OffsetMapping.Identity
    val i = a_2<Int?>(null)

    fun a(commands: List<EditCommand>) {
        val processor = EditProcessor()
        processor.reset(c.value, null)
        c = I0.y_2(processor.apply(commands))
        k(c)
    }
}
