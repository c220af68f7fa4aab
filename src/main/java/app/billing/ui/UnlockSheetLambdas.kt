package app.billing.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object UnlockSheetLambdas {

    @JvmField
    val codeFieldLabel: @Composable () -> Unit = { Text("Unlock code") }
}
