/*
 * Grid item body that draws PaywallComponents.MixerPanel with the state's Pro flag, passing
 * onTimerReset as onTimerSet and onCodeClick as onTimerCancel.
 */
package app.mixer2

import androidx.compose.runtime.Composer

/**
 * Grid item hosting the mixer panel.
 */
class SectionContent(
    val state: MixerUiState,
    val onTimerReset: () -> Unit,
    val onCodeClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        val int = changed and 17
        // The call skips when mask 17 yields 16 and the composer allows skipping.
        if (int != 16 || !composer.skipping) {
            PaywallComponents.MixerPanel(
                isPro = state.isPro,
                onTimerSet = onTimerReset,
                onTimerCancel = onCodeClick,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
