package ui.sleeptimer

import G.Text
import androidx.compose.runtime.Composable
import s.RowScope

/**
 * Label for the cancel button, called from inside a TextButton's row content.
 */
@Composable
fun RowScope.CancelTimerContent() {
    Text(text = "Cancel timer")
}
