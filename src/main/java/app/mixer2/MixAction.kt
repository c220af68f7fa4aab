package app.mixer2

/** What a sound card asks of its channel besides the toggle. */
sealed interface MixAction {
    data class Volume(val value: Float) : MixAction
}
