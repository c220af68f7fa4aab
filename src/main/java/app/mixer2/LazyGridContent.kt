/*
 * Fills a LazyGridScope for the mixer: two full-width items come first, then, for each category, a
 * full-width title followed by one cell per sound, keyed by the sound's id. Each composable body
 * is wrapped in ComposableLambdaImpl with a fixed key and passed through erased to fit the item
 * parameter types. ItemKeyProvider gives every header the full column count as its span. erased is
 * an unchecked cast, so a wrong type there is not caught at that point.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.mixer2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import sound.Sound
import sound.SoundCategory

/**
 * LazyGridScope builder for the mixer grid: two full-width header items, then a titled
 * section of sound cards for every category that has sounds.
 */
class LazyGridContent(
    val state: MixerUiState,
    val columns: Int,
    val onTimerReset: () -> Unit,
    val onCodeClick: () -> Unit,
    val onItemClick: (Sound) -> Unit,
    val onItemAction: (Sound, MixAction) -> Unit,
) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        val grid = arg1 as LazyGridScope
        val c = columns
        // The first two items have no key, so the grid identifies them by position.
        grid.item(
            span = ItemKeyProvider(c, 0),
            content = erased(ComposableLambdaImpl(-1944373760, true, SectionContent(state, onTimerReset, onCodeClick))),
        )
        grid.item(
            span = ItemKeyProvider(c, 1),
            content = erased(ComposableLambdaImpl(-1803029591, true, GridHeaderContent(state, onItemClick, 1))),
        )
        // Categories with no matching sound produce neither a title nor cells, and sections appear
        // in the order of PaywallComponents.categories.
        PaywallComponents.categories.forEach { cat ->
            val label = cat.first as String
            val category = cat.second as SoundCategory
            val sounds = state.sounds.filterTo(ArrayList()) { it.category == category }
            if (sounds.any()) {
                grid.item(
                    key = "section-$category",
                    span = ItemKeyProvider(c, 2),
                    content = erased(ComposableLambdaImpl(1906908626, true, ButtonContent(0, label))),
                )
                val keyMapper = ItemMapper(0)
                grid.items(
                    count = sounds.size,
                    key = { index -> keyMapper(sounds[index]) as Any },
                    itemContent = erased(ComposableLambdaImpl(
                        699646206, true,
                        SectionItemContent(sounds, state, onItemClick, onItemAction),
                    )),
                )
            }
        }
        return Unit
    }
}

/** Hands a compiled-form lambda on as the composable function type a caller takes, unchecked. */
@Suppress("UNCHECKED_CAST")
internal fun <T> erased(value: Any): T = value as T
