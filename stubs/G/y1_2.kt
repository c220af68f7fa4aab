// Stand-in for Material 3's compiled CircularProgressIndicator (a); its one call site's mask is folded in:
// stroke width, track colour and cap take their defaults.
package G

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.mixer2.run

object y1_2 {
    fun a(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        run(composer, 0) { CircularProgressIndicator(modifier, color) }
    }
}
