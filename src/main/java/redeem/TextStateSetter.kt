package redeem

import androidx.compose.runtime.MutableState

/** Value-change action of the code field: stores the typed text. */
class TextStateSetter(
    val caseIndex: Int,
    val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
