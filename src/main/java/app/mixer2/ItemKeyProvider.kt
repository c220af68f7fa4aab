package app.mixer2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span of the grid's header items: the whole line of [lineSpan] cells.
 */
class ItemKeyProvider(
    val lineSpan: Int,
    val caseIndex: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(arg1: LazyGridItemSpanScope): GridItemSpan {
        // Every case returns the full line; caseIndex never changes the span.
        return when (caseIndex) {
            0 -> GridItemSpan(lineSpan)
            1 -> GridItemSpan(lineSpan)
            else -> GridItemSpan(lineSpan)
        }
    }
}
