/*
 * Bundles a mixer state, the pro flag, the product list and the saved mixes into one value.
 */
package app.mixer2

import app.mixer.MixerState
import app.paywall.ProductInfo
import app.storage.mix.SavedMixEntity

internal data class Quad(
    val mixer: MixerState,
    val isPro: Boolean,
    val products: List<ProductInfo>,
    val mixes: List<SavedMixEntity>,
)
