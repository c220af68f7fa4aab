package paywall

import androidx.compose.runtime.MutableState

/** Click action on a flag; case 1 (the code toggle) flips it. */
class StateClickAction(
    val caseIndex: Int,
    val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
