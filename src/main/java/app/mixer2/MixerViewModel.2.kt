package app.mixer2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.MixRepository
import app.data.PreferencesRepository
import app.mixer.ControllerHolder
import app.mixer.SoundMixer
import app.paywall.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sound.SoundCatalog

class MixerViewModel(
    private val catalog: SoundCatalog,
    private val mixerEngine: SoundMixer,
    private val mixRepository: MixRepository,
    private val preferencesRepository: PreferencesRepository,
    private val billingRepository: SettingsRepository,
    private val playbackConnector: ControllerHolder,
) : ViewModel() {
    /**
     * Dialog and sheet flags live here, apart from engine and billing data. The starting values
     * match the initial MixerUiState below.
     */
    private val uiState = MutableStateFlow(
        SheetState(
            showPaywall = false,
            paywallReason = PaywallReason.ProSound,
            showTimer = false,
            showMixes = false,
            showSave = false,
            message = null,
            busy = false,
            lastTimerMinutes = 15,
        ),
    )

    /**
     * Typed combine overloads take at most five flows, and six sources feed this state. Four are
     * joined first and packed into a Pair and Triple, then unpacked below.
     */
    val state: StateFlow<MixerUiState> = combine(
        // Engine, billing and saved mixes are gathered first, then joined with preferences and sheet state.
        combine(
            mixerEngine.state,
            billingRepository.isPro,
            billingRepository.products,
            mixRepository.mixes,
        ) { engine, isPro, products, mixes -> Pair(engine, Triple(isPro, products, mixes)) },
        preferencesRepository.preferences,
        uiState,
    ) { (engine, billing), preferences, sheet ->
        val (isPro, products, mixes) = billing
        MixerUiState(
            catalog = catalog.sounds,
            layers = engine.layers,
            isPlaying = engine.isPlaying,
            masterVolume = engine.masterVolume,
            fadeLevel = engine.fadeLevel,
            sleepEndsAt = engine.sleepEndsAt,
            sleepMinutesLeft = engine.sleepMinutesLeft,
            lastTimerMinutes = sheet.lastTimerMinutes,
            isPro = isPro,
            products = products,
            autoResume = preferences.autoResume,
            mixes = mixes,
            showPaywall = sheet.showPaywall,
            paywallReason = sheet.paywallReason,
            showTimer = sheet.showTimer,
            showMixes = sheet.showMixes,
            showSave = sheet.showSave,
            message = sheet.message,
            busy = sheet.busy,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        MixerUiState(
            catalog = catalog.sounds,
            layers = emptyList(),
            isPlaying = false,
            masterVolume = 0.85f,
            fadeLevel = 1.0f,
            sleepEndsAt = null,
            sleepMinutesLeft = null,
            lastTimerMinutes = 15,
            isPro = false,
            products = emptyList(),
            autoResume = false,
            mixes = emptyList(),
            showPaywall = false,
            paywallReason = PaywallReason.ProSound,
            showTimer = false,
            showMixes = false,
            showSave = false,
            message = null,
            busy = false,
        ),
    )

    val presets = mixerPresets

    /**
     * Both collectors run until the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // Playing ids are stored as one comma-joined string, so ["rain", "wind"] becomes
            // "rain,wind".
            mixerEngine.playing.collect { ids ->
                preferencesRepository.setLastMixIds(ids.joinToString(","))
            }
        }
        viewModelScope.launch {
            // Each stored volume set is pushed back into the engine whenever preferences emit.
            preferencesRepository.lastVolumes.collect { volumes ->
                mixerEngine.restoreVolumes(volumes)
            }
        }
    }

    private fun showMessage(message: String) {
        // Nothing in this class clears the message. It stays until something else resets it.
        uiState.update { it.copy(message = message) }
    }

    fun connect() {
        playbackConnector.attach()
    }

    fun showPaywall(reason: PaywallReason) {
        // A new reason replaces any earlier one, even while the paywall is already showing.
        uiState.update { it.copy(showPaywall = true, paywallReason = reason) }
    }

    fun openSaveDialog() {
        uiState.update { it.copy(showSave = true) }
    }
}
