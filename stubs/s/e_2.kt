// Stand-in for Compose's compiled Spacer (b).
package s

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.mixer2.run

object e_2 {
    fun b(composer: Composer, modifier: Modifier) {
        run(composer, 0) { Spacer(modifier) }
    }
}
