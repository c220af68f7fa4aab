/*
 * Connects the mixer screen and a pair of top-bar buttons to the view model. The screen slot reads
 * the current state from the holder and passes it to MixerScreen. Each MixerScreen callback is a
 * method reference on the view model.
 */
package app.mixer2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun RowScope.TopBarActions(
    onLeadingAction: () -> Unit,
    onTrailingAction: () -> Unit,
) {
    IconButton(onClick = onLeadingAction, content = MixerIcons.leadingAction)
    IconButton(onClick = onTrailingAction, content = MixerIcons.trailingAction)
}

@Composable
internal fun ScreenSlotContent(
    viewModel: MixerViewModel,
    mixStateHolder: State<MixerUiState>,
    padding: PaddingValues,
) {
    // Reading value during composition subscribes this composable to the holder, so each new
    // MixerUiState recomposes MixerScreen.
    val state = mixStateHolder.value
    MixerScreen(
        state,
        padding,
        onToggleSound = viewModel::onToggleSound,
        onChannelVolume = viewModel::onChannelVolume,
        onMasterVolume = viewModel::onMasterVolume,
        onPlayPause = viewModel::onPlayPause,
        onStop = viewModel::onStop,
        onOpenTimer = viewModel::openTimerSheet,
        onOpenMixes = viewModel::openMixes,
        onOpenSaveMix = viewModel::openSaveDialog,
        onUnlock = viewModel::onUnlock,
    )
}
