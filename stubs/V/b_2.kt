// Stand-in for Compose's Alignment companion: q = Start, r = CenterHorizontally.
package V

import androidx.compose.ui.Alignment

object b_2 {
    val q = Alignment.Start
    val r = Alignment.CenterHorizontally
}
