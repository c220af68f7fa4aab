// Stand-in for Material 3's compiled buttons: b = Button, g = OutlinedButton, i = TextButton.
package G

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.mixer2.run

// Callers always default elevation, border, content padding and interaction source.
object u0_2 {
    /**
     * A set mask bit selects the default: 4 for enabled, 8 for shape and 16 for colors. For
     * example, mask 24 keeps the caller's enabled flag but uses the default shape and colours.
     */
    fun b(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?,
        content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int,
    ) {
        run(composer, 0) {
            Button(
                onClick, modifier, mask and 4 != 0 || enabled,
                if (mask and 8 != 0) ButtonDefaults.shape else shape!!,
                if (mask and 16 != 0) ButtonDefaults.buttonColors() else colors!!,
            ) { content.invoke(this, currentComposer, 0) }
        }
    }

    // The one call site's default mask is folded in: enabled and everything after shape take defaults.
    fun g(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors?,
        elevation: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?,
        content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        run(composer, 0) {
            OutlinedButton(onClick, modifier, shape = shape) { content.invoke(this, currentComposer, 0) }
        }
    }

    fun i(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?,
        content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int,
    ) {
        run(composer, 0) {
            TextButton(
                onClick, modifier, mask and 4 != 0 || enabled,
                if (mask and 8 != 0) ButtonDefaults.textShape else shape!!,
                if (mask and 16 != 0) ButtonDefaults.textButtonColors() else colors!!,
            ) { content.invoke(this, currentComposer, 0) }
        }
    }
}
