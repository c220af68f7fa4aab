/*
 * Composes the mixer's lazy grid inside a BoxWithConstraints content lambda and takes one or two
 * columns from the width it is given. The Compose change bits in the third argument decide first
 * whether the whole call can be skipped. Otherwise the width picks the column count, and the
 * LazyGridContent builder is kept in the composer's remembered slot. It is rebuilt only when the
 * column count, the state or one of the callbacks changes. The cells, padding, spacing and builder
 * are then passed to B1.b_2.I.
 */
package app.mixer2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import s.a
import s.e0_2
import s.j0
import sound.Sound

/**
 * Sound grid with one column, or two once the measured size reaches 600dp.
 */
class AdaptiveLayout(
    val layoutOptions: PaddingValues,
    val state: MixerUiState,
    val onTimerReset: () -> Unit,
    val onCodeClick: () -> Unit,
    val onItemClick: (Sound) -> Unit,
    val onItemAction: (Sound, MixAction) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the caller leaves the scope's change bits at 0, the composer is asked, and 4
        // (changed) or 2 (unchanged) is merged in.
        val dirty = if ((changed and 6) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        // The call is skipped only when the scope is reported unchanged and the composer allows
        // skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val constraints = scope.constraints
        // Constraints report maxWidth in pixels; it goes through scope.a.j0 before the 600
        // comparison. An unbounded width counts as infinite and so gives two columns.
        val width = if (constraints.hasBoundedWidth) {
            val maxWidth = constraints.maxWidth
            scope.a.j0(maxWidth)
        } else {
            Float.POSITIVE_INFINITY
        }
        // For example, a width of 599.5 gives one column and 600 gives two.
        val columns = if (width >= 600f) {
            2
        } else {
            1
        }
        val cells = GridCells.Fixed(columns)
        val padding = PaddingValues(20.dp, 8.dp, 20.dp, 220.dp)
        val columnSpacing = Arrangement.spacedBy(12.dp)
        val rowSpacing = Arrangement.spacedBy(12.dp)
        // The compiled factory goes through an erased cast: a cast to the composable type would check its arity.
        val emptyModifier = Modifier.fillMaxSize().composed(factory = erased<@Composable Modifier.() -> Modifier>(e0_2(3, 2)))
            .padding(top = layoutOptions.calculateTopPadding())
        composer.startReplaceableGroup(-1293625455)
        // The checks are joined with a non-short-circuit or, so every changed() call runs on every
        // pass and the composer sees them in the same order each time.
        val inputsChanged = composer.changed(columns) or composer.changedInstance(state) or composer.changed(onTimerReset) or composer.changed(
            onCodeClick
        ) or composer.changed(onItemClick) or composer.changed(onItemAction)
        var builderLambda = composer.rememberedValue()
        // Composer.Empty means nothing has been stored yet, as on the first composition.
        if (inputsChanged || builderLambda == Composer.Empty) {
            builderLambda = LazyGridContent(state, columns, onTimerReset, onCodeClick, onItemClick, onItemAction)
            composer.updateRememberedValue(builderLambda)
        }
        val builderFn = builderLambda as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        // Rows and columns are both spaced by 12dp, so they share the same gap.
        B1.b_2.I(
            cells, emptyModifier, null, padding,
            false, rowSpacing, columnSpacing,
            null, false, builderFn, composer, 1769472,
        )
        return Unit
    }
}
