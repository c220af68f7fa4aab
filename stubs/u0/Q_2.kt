// Stand-in for Compose's platform composition locals: f = LocalView.
package u0

import androidx.compose.ui.platform.LocalView

object Q_2 {
    val f = LocalView
}
