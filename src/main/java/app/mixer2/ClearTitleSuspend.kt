package app.mixer2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending message in a snackbar, then clears it from the view model state.
internal suspend fun clearTitleSuspend(
    snackbarHostState: SnackbarHostState,
    viewModel: MixerViewModel,
    mixState: State<MixerUiState>,
) {
    // With no message, nothing is shown and the state is left untouched.
    val message = mixState.value.message ?: return
    snackbarHostState.showSnackbar(message)
    // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
    // afterwards. Cancellation skips the clearing.
    viewModel.uiState.update { it.copy(message = null) }
}
