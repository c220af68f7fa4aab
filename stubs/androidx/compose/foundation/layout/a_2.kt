// Stand-in for Compose's compiled padding functions: i = padding(horizontal, vertical), k = padding(start, top, end, bottom);
// the default for every side is 0.dp, the value callers pass where the mask defaults it.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
