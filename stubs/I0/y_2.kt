// Stand-in for Compose's TextFieldValue as compiled code reads it: a = text, b = selection; companion a = copy (mask 4 keeps the composition).
package I0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class y_2(val value: TextFieldValue) {
    val a: AnnotatedString get() = value.annotatedString
    val b: TextRange get() = value.selection

    companion object {
        fun a(value: y_2, text: AnnotatedString, selection: TextRange, mask: Int): y_2 = y_2(value.value.copy(text, selection))
    }
}
