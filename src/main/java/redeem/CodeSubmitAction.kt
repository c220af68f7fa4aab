package redeem

import androidx.compose.runtime.State

/** Redeem click: hands the typed code to the callback. */
class CodeSubmitAction(
    val callback: (String) -> Unit,
    val state: State<String>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        callback(state.value)
    }
}
