package app.mixer

/** One sound's channel in the mix. */
data class MixChannel(val soundId: String, val volume: Float, val enabled: Boolean)
