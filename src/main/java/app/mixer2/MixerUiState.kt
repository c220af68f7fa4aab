package app.mixer2

import app.mixer.MixChannel
import app.paywall.ProductInfo
import app.storage.mix.SavedMixEntity
import sound.Sound

/**
 * État de l'écran du mixeur.
 */
data class MixerUiState(
    val sounds: List<Sound>,
    val channels: List<MixChannel>,
    /** Vrai = le fond sonore tourne. */
    val isPlaying: Boolean,
    val masterVolume: Float,
    val fadeMultiplier: Float,
    val timerRemainingMs: Long?,
    val timerTotalMs: Long?,
    val lastTimerMinutes: Int,
    val isPro: Boolean,
    val products: List<ProductInfo>,
    val billingConfigured: Boolean,
    val savedMixes: List<SavedMixEntity>,
    val showPaywall: Boolean,
    val paywallReason: PaywallReason,
    val showTimerSheet: Boolean,
    val showMixesSheet: Boolean,
    val showSaveDialog: Boolean,
    val message: String?,
    /** Vrai tant qu'une opération bloquante est en cours. */
    val isBusy: Boolean,
)
