package app.mixer2

import androidx.compose.runtime.Composer
import sound.Sound

/**
 * Grid item after the mixer panel: the mixer's header.
 */
class GridHeaderContent(
    val state: MixerUiState,
    val onItemClick: (Sound) -> Unit,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        if ((changed and 17) != 16 || !composer.skipping) {
            run(composer, 0) { MixerSections.header() }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
