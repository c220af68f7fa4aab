package app.mixer2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Lit l'état initial une seule fois : restaure les canaux sauvegardés si le
 * moteur n'a aucun canal actif, puis reprend la dernière durée de minuteur.
 */
internal suspend fun MixerViewModel.loadInitialState() {
    billingRepository.restorePurchases()
    val settings = preferencesRepository.flow.first()

    val engine = mixerEngine
    // Saved channels are restored only when the engine has no active channel, so running channels
    // are never replaced.
    if (engine.state.value.activeChannels().isEmpty()) {
        val saved = mixRepository.flow.first()
        engine.restoreChannels(saved, settings.masterVolume)
    }
    uiState.update { it.copy(lastTimerMinutes = settings.lastTimerMinutes) }
}
