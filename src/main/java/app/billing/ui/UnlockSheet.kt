package app.billing.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.rememberModalBottomSheetState
import app.mixer2.PaywallReason
import app.paywall.ProductInfo

/** The paywall: a bottom sheet running the compiled-form [UnlockSheetContent]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnlockSheet(
    reason: PaywallReason,
    price: ProductInfo?,
    busy: Boolean,
    onBuy: () -> Unit,
    onRedeem: (String) -> Unit,
    onRestore: () -> Unit,
    onDismiss: () -> Unit,
) {
    val codeFieldVisible = remember { mutableStateOf(false) }
    val codeText = remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        UnlockSheetContent(reason, price, busy, onDismiss, onBuy, onRedeem, onRestore, codeFieldVisible, codeText)
            .invoke(this, currentComposer, 0)
    }
}
