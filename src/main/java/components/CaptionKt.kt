/*
 * Draws two kinds of lines for the unlock sheet, each wrapped in app.mixer2.run with the caller's
 * composer and 0. One is an icon-and-text row and the other is a price line. Both take their
 * colors from MixerColors.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.mixer2.run
import ui.theme.MixerColors

/** Caption lines of the unlock sheet, called in compiled form with the composer. */
object CaptionKt {

    /**
     * The row holds a 20 dp accent-tinted icon, a 12 dp gap and the text, centred vertically, with
     * 6 dp of padding above and below. The icon has no content description, so accessibility
     * services read only the text.
     */
    fun Caption(icon: ImageVector, text: String, composer: Composer, changed: Int) {
        run(composer, 0) {
            Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(20.dp), tint = MixerColors.accent)
                Spacer(Modifier.width(12.dp))
                Text(text, color = MixerColors.textPrimary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * Shows the price in titleLarge, which is larger than the bodyMedium caption text.
     */
    fun PriceCaption(price: String, composer: Composer, changed: Int) {
        run(composer, 0) {
            Text(price, color = MixerColors.textPrimary, style = MaterialTheme.typography.titleLarge)
        }
    }
}
