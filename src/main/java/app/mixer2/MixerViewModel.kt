/*
 * Builds the mixer screen's single state by merging engine state, pro status, product offerings,
 * saved mixes, the engine-part flow _state and the sheet flow uiState. It shares that state while
 * subscribed and keeps it for five seconds after the last subscriber leaves. Coroutines started in
 * init write the engine's channels and playing ids to storage and push stored volumes back into
 * the engine. User actions either call the engine or repositories, or update uiState, whose flags
 * and message override those from the engine part. Billing actions set busy before their
 * suspending call and clear it on either result.
 */
package app.mixer2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PreferencesRepository
import app.mixer.ControllerHolder
import app.mixer.SoundMixer
import app.paywall.AppResult
import android.app.Activity
import app.storage.mix.MixRepository
import app.paywall.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sound.SoundCatalog

/**
 * billingRepository, typed SettingsRepository, supplies proState, offeringsState and the purchase
 * calls; playbackConnector is used only by connect.
 */
class MixerViewModel(
    val catalog: SoundCatalog,
    val mixerEngine: SoundMixer,
    val mixRepository: MixRepository,
    val preferencesRepository: PreferencesRepository,
    val billingRepository: SettingsRepository,
    private val playbackConnector: ControllerHolder,
) : ViewModel() {
    /**
     * Every field here overwrites its counterpart in state, so sheet visibility, message and busy
     * come only from this flow; a null lastTimerMinutes shows as 15.
     */
    val uiState = MutableStateFlow(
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

    /** The engine part of the screen state, written by observeMixer. */
    internal val _state = MutableStateFlow(
        MixerUiState(
            sounds = catalog.sounds,
            channels = emptyList(),
            isPlaying = false,
            masterVolume = 0.85f,
            fadeMultiplier = 1.0f,
            timerRemainingMs = null,
            timerTotalMs = null,
            lastTimerMinutes = 15,
            isPro = false,
            products = emptyList(),
            billingConfigured = false,
            savedMixes = emptyList(),
            showPaywall = false,
            paywallReason = PaywallReason.ProSound,
            showTimerSheet = false,
            showMixesSheet = false,
            showSaveDialog = false,
            message = null,
            isBusy = false,
        ),
    )

    /**
     * Typed combine overloads take at most five flows. Engine, billing and saved mixes are packed
     * into a Quad first, then joined with the engine part and the sheet state.
     */
    val state: StateFlow<MixerUiState> = combine(
        combine(
            mixerEngine.state,
            billingRepository.proState,
            billingRepository.offeringsState,
            mixRepository.mixes,
        ) { engine, isPro, products, mixes -> Quad(engine, isPro, products, mixes) },
        _state,
        uiState,
    ) { billing, engine, sheet ->
        engine.copy(
            lastTimerMinutes = sheet.lastTimerMinutes ?: 15,
            isPro = billing.isPro,
            products = billing.products,
            savedMixes = billing.mixes,
            showPaywall = sheet.showPaywall,
            paywallReason = sheet.paywallReason,
            showTimerSheet = sheet.showTimer,
            showMixesSheet = sheet.showMixes,
            showSaveDialog = sheet.showSave,
            message = sheet.message,
            isBusy = sheet.busy,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        _state.value,
    )

    /**
     * The collectors run until the ViewModel is cleared.
     */
    init {
        // Each collector gets its own coroutine because collect suspends until the scope is
        // cancelled; in one shared coroutine the later collectors would never start.
        viewModelScope.launch { observeMixer() }
        viewModelScope.launch {
            // Suspends until done, so the channel collector below cannot start early and write the
            // engine's empty list over the stored channels.
            loadInitialState()
            // Once the stored channels are back, channel_states keeps the engine's channel list.
            mixerEngine.state.map { it.channels }.distinctUntilChanged().collect { mixRepository.saveChannels(it) }
        }
        // Ids are stored as one comma-joined string, for example rain and wind become "rain,wind".
        viewModelScope.launch {
            mixerEngine.playing.collect { ids ->
                preferencesRepository.setLastMixIds(ids.joinToString(","))
            }
        }
        // There is no distinct filter, so every emission reapplies volumes, even when they equal
        // the engine's current ones.
        viewModelScope.launch {
            // Stored volumes are pushed back into the engine whenever they emit.
            preferencesRepository.lastVolumes.collect { volumes ->
                mixerEngine.restoreVolumes(volumes)
            }
        }
    }

    /** A bound reference to an ActionHandler case: the screen's one-argument actions. */
    fun action(caseIndex: Int): (Any?) -> Any? =
        ActionHandler(1, this, MixerViewModel::class.java, "action", "action(I)Lkotlin/jvm/functions/Function1;", 0, caseIndex)

    /** A bound reference to a FocusCallbackAdapter case: the screen's actions without argument. */
    fun callback(id: Int): () -> Any? =
        FocusCallbackAdapter(0, this, MixerViewModel::class.java, "callback", "callback(I)Lkotlin/jvm/functions/Function0;", 0, id)

    /**
     * Goes through action case 3 rather than the engine, so its effect is defined by
     * ActionHandler; each call builds a new handler.
     */
    fun onToggleSound(soundId: String) { action(3)(soundId) }

    /**
     * Unlike onMasterVolume, this goes straight to the engine and returns whatever
     * setChannelVolume returns.
     */
    fun onChannelVolume(soundId: String, volume: Float) = mixerEngine.setChannelVolume(soundId, volume)

    fun onMasterVolume(volume: Float) { action(4)(volume) }

    /**
     * Callback cases 5 to 9 back play/pause, stop, timer, mixes and unlock; each call builds a new
     * FocusCallbackAdapter and invokes it at once.
     */
    fun onPlayPause() { callback(5)() }

    fun onStop() { callback(6)() }

    fun openTimerSheet() { callback(7)() }

    fun openMixes() { callback(8)() }

    fun onUnlock() { callback(9)() }

    /**
     * Only sets message; clearing it takes another uiState update.
     */
    private fun showMessage(message: String) {
        uiState.update { it.copy(message = message) }
    }

    fun play() {
        mixerEngine.play()
    }

    fun connect() {
        playbackConnector.attach()
    }

    /**
     * The default reason matches the initial reason in uiState.
     */
    fun showPaywall(reason: PaywallReason = PaywallReason.ProSound) {
        uiState.update { it.copy(showPaywall = true, paywallReason = reason) }
    }

    fun openSaveDialog() {
        uiState.update { it.copy(showSave = true) }
    }

    /**
     * Saved mixes reach state through mixRepository.mixes, so no uiState change is needed after
     * deleting.
     */
    fun deleteMix(mixId: String) { viewModelScope.launch {
        mixRepository.deleteMix(mixId)
    } }

    /**
     * Steps run in order: load, apply to the engine, close the mixes sheet, then possibly play
     * again.
     */
    fun loadMix(mixId: String) { viewModelScope.launch {
        val loadedChannels = mixRepository.loadMix(mixId)
        mixerEngine.applyMix(loadedChannels)
        uiState.update { it.copy(showMixes = false) }
        // Keep playback going with the newly loaded mix
        if (mixerEngine.state.value.isPlaying) {
            play()
        }
    } }

    /**
     * Stores the minutes with the current master volume, then closes the timer sheet; choosing 30,
     * for example, replaces the default 15 shown in state.
     */
    suspend fun saveTimer(minutes: Int) {
        preferencesRepository.saveTimerMinutes(minutes, mixerEngine.state.value.masterVolume)
        uiState.update { it.copy(showTimer = false, lastTimerMinutes = minutes) }
    }

    /**
     * busy stays true through the whole purchase call; both branches clear it and show a message,
     * and only success closes the paywall.
     */
    fun purchasePro(activity: Activity) { viewModelScope.launch {
        uiState.update { it.copy(busy = true) }
        val result = billingRepository.purchasePro(activity)
        when (result) {
            is AppResult.Success -> {
                uiState.update { it.copy(showPaywall = false, busy = false) }
                showMessage("Debug unlock enabled")
            }
            is AppResult.Error -> {
                uiState.update { it.copy(busy = false) }
                showMessage(result.message)
            }
        }
    } }

    /**
     * Same busy and message handling as purchasePro, but with an unlock code.
     */
    fun redeemWebPurchase(token: String) { viewModelScope.launch {
        uiState.update { it.copy(busy = true) }
        val result = billingRepository.redeemUnlockCode(token)
        when (result) {
            is AppResult.Success -> {
                uiState.update { it.copy(showPaywall = false, busy = false) }
                showMessage("Pro unlocked from web purchase")
            }
            is AppResult.Error -> {
                uiState.update { it.copy(busy = false) }
                showMessage(result.message)
            }
        }
    } }

    /**
     * Suspends in the caller's coroutine instead of launching one, so the caller's scope decides
     * when it is cancelled.
     */
    suspend fun restorePurchases() {
        uiState.update { it.copy(busy = true) }
        val result = billingRepository.restoreDebugUnlock()
        when (result) {
            is AppResult.Success -> {
                uiState.update { it.copy(showPaywall = false, busy = false) }
                showMessage("Purchases restored")
            }
            is AppResult.Error -> {
                uiState.update { it.copy(busy = false) }
                showMessage(result.message)
            }
        }
    }

    /**
     * Channels are read when the coroutine starts, so changes made while saveMix suspends are not
     * in the saved mix; both the mixes sheet and save dialog close.
     */
    fun saveMix(name: String) { viewModelScope.launch {
        val mixes = mixerEngine.state.value.channels
        mixRepository.saveMix(name, mixes)
        uiState.update { it.copy(showMixes = false, showSave = false) }
        showMessage("Mix saved")
    } }

}
