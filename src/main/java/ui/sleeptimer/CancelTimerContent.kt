/*
 * Supplies the plain "Cancel timer" label used as the content of the sheet's stop button.
 */
package ui.sleeptimer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.CancelTimerContent() {
    Text(text = "Cancel timer")
}
