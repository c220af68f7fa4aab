// Stand-in for Material 3's ButtonDefaults: a = ContentPadding, a(scheme) = default button colours;
// ButtonColors.a = copy(container, content, disabled container, disabled content).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object y_2 {
    val a = ButtonDefaults.ContentPadding

    fun a(scheme: ColorScheme): ButtonColors = with(ButtonDefaults) { scheme.defaultButtonColors }
}

fun ButtonColors.a(container: Color, content: Color, disabledContainer: Color, disabledContent: Color) =
    copy(container, content, disabledContainer, disabledContent)
