// Stand-in for Compose's TextFieldPreparedSelection: f = selection, g = text.
package C

import androidx.compose.ui.text.input.OffsetMapping

class T_2(value: I0.y_2, offsetMapping: OffsetMapping, layoutResult: Any?, state: y.a_2<Float?>) {
    var f = value.b
    var g = value.a
}
