package app.mixer2

import app.mixer.MixerState

/**
 * Holds mixer state, Pro status, products and saved mixes together as one value.
 */
private data class Quad(
    val mixer: MixerState,
    val isPro: Boolean,
    val products: List<ProductDetail>,
    val mixes: List<SavedMix>,
)
