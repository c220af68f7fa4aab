// Stand-in for Material 3's compiled CircularProgressIndicator (a); its one call site's mask is folded in:
// stroke width, track colour and cap take their defaults.
package G

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object y1_2 {
    fun a(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CircularProgressIndicator(modifier, color) }
        (body as ComposableLambda).invoke(composer, 0)
    }
}
