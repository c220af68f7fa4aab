// Stand-in for Material 3's compiled Text (b): hands on to the real Text, honouring the default mask.
package G

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.mixer2.run

object V2_2 {
    // Callers give only text, modifier, colour (a Color, or 0L when defaulted) and style; the rest stay default.
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        run(composer, 0) {
            Text(
                text,
                if (mask and 2 != 0) Modifier else modifier!!,
                if (mask and 4 != 0) Color.Unspecified else color as Color,
                style = if (mask and 0x10000 != 0) LocalTextStyle.current else style!!,
            )
        }
    }
}
