// Stand-in for the material icons' compiled getters: v() = Icons.Outlined.LibraryMusic.
package f3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LibraryMusic
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    fun v(): ImageVector = Icons.Outlined.LibraryMusic
}
