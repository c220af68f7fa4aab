package app.mixer2

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.billing.ui.UnlockSheet
import ui.sleeptimer.SleepTimerSheetContent
import ui.theme.MixerColors

/** The app's one screen with its sheets, dialog and snackbar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MixerApp(viewModel: MixerViewModel) {
    val mixState = viewModel.state.collectAsState()
    val state = mixState.value
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.message) { clearTitleSuspend(snackbarHostState, viewModel, mixState) }
    val colors = darkColorScheme(primary = MixerColors.accent, background = MixerColors.background, surface = MixerColors.surface)
    MaterialTheme(colorScheme = colors) {
        Scaffold(containerColor = MixerColors.background, contentColor = MixerColors.textPrimary, snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
            ScreenSlotContent(viewModel, mixState, padding)
        }
        if (state.showTimerSheet) {
            ModalBottomSheet(onDismissRequest = { viewModel.callback(1)() }, containerColor = MixerColors.background) {
                SleepTimerSheetContent(
                    options = listOf(15, 30, 60, 120),
                    activeTimer = state.timerRemainingMs,
                    onStop = { viewModel.callback(0)() },
                    isPro = state.isPro,
                    selectedMinutes = state.lastTimerMinutes,
                    onSelect = { viewModel.action(6)(it) },
                )
            }
        }
        if (state.showMixesSheet) {
            ModalBottomSheet(onDismissRequest = { viewModel.callback(3)() }, containerColor = MixerColors.background) {
                Column(Modifier.padding(horizontal = 22.dp).padding(bottom = 28.dp)) {
                    Text("Saved mixes", style = MaterialTheme.typography.titleLarge)
                    if (state.savedMixes.isEmpty()) Text("No saved mixes yet", color = MixerColors.textSecondary)
                    for (mix in state.savedMixes) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(mix.name, Modifier.weight(1f))
                            TextButton(onClick = { viewModel.action(1)(mix.id) }) { Text("Load") }
                            IconButton(onClick = { viewModel.action(0)(mix.id) }) { Icon(Icons.Outlined.Delete, "Delete ${mix.name}") }
                        }
                    }
                }
            }
        }
        if (state.showSaveDialog) {
            var name by remember { mutableStateOf("") }
            // A sheet rather than an AlertDialog: a text field in a dialog window never idles under Robolectric.
            ModalBottomSheet(onDismissRequest = { viewModel.callback(4)() }, containerColor = MixerColors.background) {
                Column(Modifier.padding(horizontal = 22.dp).padding(bottom = 28.dp)) {
                    Text("Save mix", style = MaterialTheme.typography.titleLarge)
                    OutlinedTextField(name, { name = it }, label = { Text("Mix name") }, singleLine = true)
                    Row {
                        TextButton(onClick = { viewModel.callback(4)() }) { Text("Cancel") }
                        TextButton(onClick = { viewModel.action(2)(name.trim()) }, enabled = name.isNotBlank()) { Text("Save") }
                    }
                }
            }
        }
        if (state.showPaywall) {
            val activity = LocalContext.current as Activity
            UnlockSheet(
                reason = state.paywallReason,
                price = state.products.firstOrNull(),
                busy = state.isBusy,
                onBuy = { viewModel.purchasePro(activity) },
                onRedeem = { viewModel.action(5)(it) },
                onRestore = { viewModel.callback(10)() },
                onDismiss = { viewModel.callback(11)() },
            )
        }
    }
}
