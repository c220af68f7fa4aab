package app.mixer2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import s.a
import s.b
import s.c
import s.e0_2
import s.j0
import sound.Sound

/**
 * Sound grid with one column, or two once the measured size reaches 600dp.
 */
class AdaptiveLayout(
    val layoutOptions: s.N_2,
    val state: MixerUiState,
    val onTimerReset: () -> Unit,
    val onCodeClick: () -> Unit,
    val onItemClick: (Sound) -> Unit,
    val onItemAction: (Sound, MixAction) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as s.u_2
        val composer = p2 as Composer
        val v = (p3 as Number).toInt()
        val dirty = if ((v and 6) == 0) {
            v or if (composer.changed(scope)) 4 else 2
        } else {
            v
        }
        // 18 means scope is unchanged (2) plus bit 16; the grid is then skipped only if the
        // composer allows it.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val w = scope.b
        // An unbounded value is treated as infinite, which selects two columns.
        val f = if (O0.a_2.d(w)) {
            val height = O0.a_2.h(w)
            scope.a.j0(height)
        } else {
            Float.POSITIVE_INFINITY
        }
        // For example, 599.9 gives one column and 600 gives two.
        val columns = if ((f) >= 600f) {
            2
        } else {
            1
        }
        val cells = GridCells.Fixed(columns)
        // The 220dp bottom padding lets the last row scroll clear of that much space at the
        // bottom.
        val padding = PaddingValues(20.dp, 8.dp, 20.dp, 220.dp)
        val a = s.m_2.a
        val a2 = Arrangement.spacedBy(12.dp)
        val a3 = Arrangement.spacedBy(12.dp)
        val emptyModifier = androidx.compose.foundation.layout.a_2.k(
            V.a_2.b(androidx.compose.foundation.layout.c_2.b, e0_2(3, 2)),
            0.0f, layoutOptions.c(), 0.0f, 0.0f, 13,
        )
        composer.startReplaceableGroup(-1293625455)
        val state = state
        val onTimerReset = onTimerReset
        val onCodeClick = onCodeClick
        val onItemClick = onItemClick
        val onItemAction = onItemAction
        val c = columns
        // The builder is recreated when the columns, the state instance or any callback changes.
        // Otherwise a remembered builder would keep showing old values.
        var z = composer.changed(c) or composer.changedInstance(state) or composer.changed(onTimerReset) or composer.changed(
            onCodeClick
        ) or composer.changed(onItemClick) or composer.changed(onItemAction)
        var builderLambda = composer.rememberedValue()
        if (z || builderLambda == Composer.Empty) {
            builderLambda = LazyGridContent(state, c, onTimerReset, onCodeClick, onItemClick, onItemAction)
            composer.updateRememberedValue(builderLambda)
        }
        val builderFn = builderLambda as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        // a3 and a2 both space items by 12dp, so rows and columns share the same gap.
        B1.b_2.I(
            cells, emptyModifier, null, padding,
            false, a3, a2,
            null, false, builderFn, composer, 1769472,
        )
        return Unit
    }
}
