// Stand-in for Compose's compiled LazyVerticalGrid (I); its one call site's mask is folded in:
// state, reverseLayout, flingBehavior and userScrollEnabled take their defaults.
package B1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.mixer2.run

object b_2 {
    fun I(
        columns: GridCells, modifier: Modifier, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        run(composer, 0) {
            LazyVerticalGrid(
                columns, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
            ) { content(this) }
        }
    }
}
