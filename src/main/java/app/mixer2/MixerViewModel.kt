package app.mixer2

import app.mixer.SoundMixer
import app.paywall.CancelledResult
import app.paywall.ErrorResult
import app.paywall.SuccessResult
import app.paywall.SettingsReader
import android.app.Activity
import app.storage.mix.MixRepository
import app.paywall.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MixerViewModel {
    private lateinit var mixerEngine: SoundMixer
    private lateinit var mixRepository: MixRepository
    private lateinit var preferencesRepository: SettingsRepository
    private lateinit var billingRepository: SettingsReader

    private lateinit var uiState: MutableStateFlow<SheetState>

    /**
     * Changes only message; the atomic update keeps every other field from the current state.
     */
    private fun showMessage(message: String) {
        uiState.update { it.copy(message = message) }
    }

    fun play() {
        mixerEngine.play()
    }

    private suspend fun deleteMix(mixId: String) {
        mixRepository.deleteMix(mixId)
    }

    private suspend fun loadMix(mixId: String) {
        val loadedChannels = mixRepository.loadMix(mixId)
        mixerEngine.applyMix(loadedChannels)
        uiState.update { it.copy(showMixes = false) }
        // Keep playback going with the newly loaded mix
        if (mixerEngine.state.value.isPlaying) {
            play()
        }
    }

    private suspend fun saveTimer(minutes: Int) {
        // The engine's current master volume is saved together with the timer minutes.
        preferencesRepository.saveTimerMinutes(minutes, mixerEngine.state.value.masterVolume)
        // Closing the timer sheet and recording the minutes happen in a single update.
        uiState.update { it.copy(showTimer = false, lastTimerMinutes = minutes) }
    }

    private suspend fun purchasePro(activity: Activity) {
        // busy is raised before the suspending call and cleared in every result branch.
        uiState.update { it.copy(busy = true) }
        val result = billingRepository.purchasePro(activity)
        when (result) {
            SuccessResult -> {
                // The paywall closes and busy clears together, then the message is set separately.
                uiState.update { it.copy(showPaywall = false, busy = false) }
                showMessage("Debug unlock enabled")
            }
            // Cancelling clears busy and leaves the paywall open without a message.
            CancelledResult -> uiState.update { it.copy(busy = false) }
            is ErrorResult -> {
                uiState.update { it.copy(busy = false) }
                showMessage(result.message)
            }
        }
    }

    private suspend fun redeemWebPurchase(token: String) {
        // Same busy handling as purchasePro, applied to redeeming the unlock token.
        uiState.update { it.copy(busy = true) }
        val result = billingRepository.redeemUnlockCode(token)
        when (result) {
            SuccessResult -> {
                uiState.update { it.copy(showPaywall = false, busy = false) }
                showMessage("Pro unlocked from web purchase")
            }
            CancelledResult -> uiState.update { it.copy(busy = false) }
            is ErrorResult -> {
                uiState.update { it.copy(busy = false) }
                showMessage(result.message)
            }
        }
    }

    private suspend fun restorePurchases() {
        uiState.update { it.copy(busy = true) }
        val result = billingRepository.restorePurchases()
        when (result) {
            SuccessResult -> {
                uiState.update { it.copy(showPaywall = false, busy = false) }
                showMessage("Purchases restored")
            }
            CancelledResult -> uiState.update { it.copy(busy = false) }
            is ErrorResult -> {
                uiState.update { it.copy(busy = false) }
                showMessage(result.message)
            }
        }
    }

    private suspend fun saveMix(name: String) {
        // Channels are read from the engine state when saving starts.
        val mixes = mixerEngine.state.value.channels
        mixRepository.saveMix(name, mixes)
        uiState.update { it.copy(showMixes = false, showSave = false) }
        showMessage("Mix saved")
    }

}
