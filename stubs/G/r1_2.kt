// Stand-in for Material 3's compiled OutlinedTextField (a), honouring the default mask for the parameters callers give.
package G

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.mixer2.run

object r1_2 {
    // The rest (text style, icons, prefix/suffix, transformation, actions, interaction source, shape, colours) stays default.
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: (@Composable () -> Unit)?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, mask: Int,
    ) {
        // A set bit marks a parameter the caller left out. For example, with mask 4, given(2) is
        // false and Modifier replaces the passed modifier.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        run(composer, 0) {
            OutlinedTextField(
                value, onValueChange, if (given(2)) modifier else Modifier,
                enabled = !given(3) || enabled, readOnly = given(4) && readOnly,
                label = if (given(6)) label else null, isError = given(13) && isError,
                keyboardOptions = if (given(15)) keyboardOptions!! else KeyboardOptions.Default,
                singleLine = given(17) && singleLine,
                maxLines = if (given(18)) maxLines else if (given(17) && singleLine) 1 else Int.MAX_VALUE,
                minLines = if (given(19)) minLines else 1,
            )
        }
    }
}
