/*
 * Draws one sound card in a category section. The index argument picks the sound from items, its
 * channel is looked up in state.channels by sound id, and the card is locked when the sound is Pro
 * and the user is not. The click and action callbacks are kept in the composer's remembered slots
 * and rebuilt only when the callback or the sound changes, so an unchanged card receives the same
 * lambda instances.
 */
package app.mixer2

import androidx.compose.runtime.Composer
import app.mixer.MixChannel
import kotlin.jvm.internal.Lambda
import sound.Sound

/**
 * Sound card for one cell of a category section in the grid.
 */
class SectionItemContent(
    val items: ArrayList<Sound>,
    val state: MixerUiState,
    val onItemClick: (Sound) -> Unit,
    val onItemAction: (Sound, MixAction) -> Unit,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // When the caller leaves a parameter's change bits at 0, the composer is asked about p1
        // and the index, and "changed" or "same" bits are merged in.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(p1)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Mask 0x93 yielding 146 with skipping allowed lets this cell skip recomposition.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The grid passes indexes below sounds.size, which is the same list, so the lookup stays
        // in range.
        val s = items[index]
        composer.startReplaceableGroup(1171678664)
        val id = s.id
        // The first channel with a matching sound id is used, or null if the sound has none, in
        // which case the card gets a null channel.
        val channel = run {
            val it = state.channels.iterator()
            var found: MixChannel? = null
            while (it.hasNext()) {
                val ch = it.next()
                if (ch.soundId == id) {
                    found = ch
                    break
                }
            }
            found
        }
        val ch2 = channel
        // A Pro sound is locked for a free user, and a non-Pro sound is never locked.
        val isLocked = s.isPro && !state.isPro
        composer.startReplaceableGroup(1284730592)
        val item = onItemClick
        // The non-short-circuit or makes both changed() calls run on every pass.
        var z = composer.changed(item) or composer.changed(s)
        var clickLambda = composer.rememberedValue()
        if (z || clickLambda == Composer.Empty) {
            clickLambda = { item(s) }
            composer.updateRememberedValue(clickLambda)
        }
        val clickFn = clickLambda as () -> Unit
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1284732774)
        val action = onItemAction
        z = composer.changed(action) or composer.changed(s)
        var actionLambda = composer.rememberedValue()
        if (z || actionLambda == Composer.Empty) {
            actionLambda = { a: MixAction -> action(s, a) }
            composer.updateRememberedValue(actionLambda)
        }
        val actionFn = actionLambda as (MixAction) -> Unit
        composer.endReplaceableGroup()
        PaywallComponents.SoundCard(
            sound = s,
            channel = ch2,
            isLocked = isLocked,
            onClick = clickFn,
            onAction = actionFn,
            composer,
            0,
        )
        composer.endReplaceableGroup()
        return Unit
    }
}
