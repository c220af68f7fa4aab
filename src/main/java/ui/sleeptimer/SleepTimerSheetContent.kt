/*
 * Renders the sleep timer sheet as a column: a heading, an explanatory line, one clickable card
 * per entry in options, and a cancel button that appears only while activeTimer is non-null. Each
 * card gets its lock state from isPro and its highlight from selectedMinutes together with
 * activeTimer, then hands its drawing to TimerPlanContent. Clicks go straight back out through
 * onSelect and onStop, and the function keeps no state of its own.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.sleeptimer

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import ui.theme.MixerColors
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Content of the sleep timer bottom sheet: the timer options and,
 * while a timer is active, a button to cancel it.
 */
@Composable
fun ColumnScope.SleepTimerSheetContent(
    options: List<Int>,
    activeTimer: Long?,
    onStop: () -> Unit,
    isPro: Boolean,
    selectedMinutes: Int,
    onSelect: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp).padding(bottom = 28.dp),
    ) {
        Text(
            text = "Sleep timer",
            style = LocalTypography.current.headlineMedium,
        )
        Text(
            text = "Audio fades to silence over the last 2 minutes, then the foreground service stops.",
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            color = MixerColors.textSecondary,
            style = LocalTypography.current.bodyMedium,
        )

        // Cards follow the order of options. A duplicate value yields two identical cards, and an
        // empty list leaves only the texts and possibly the cancel button.
        for (minutes in options) {
            // Options longer than 15 minutes are marked as Pro-only without Pro.
            val locked = minutes > 15 && !isPro
            // The highlight needs both a matching value and a running timer: with selectedMinutes
            // 30 and activeTimer null, the 30-minute card keeps the plain surface color.
            val containerColor = if (selectedMinutes == minutes && activeTimer != null) {
                MixerColors.accent.copy(alpha = 0.16f)
            } else {
                MixerColors.surface
            }

            // The click reports the minutes even for a locked card, so any gating is left to the
            // onSelect handler.
            Surface(
                onClick = { onSelect(minutes) },
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                shape = RoundedCornerShape(16.dp),
                color = containerColor,
            ) {
                // locked is passed into TimerPlanContent's isPro parameter, so there true means
                // the card is shown as gated.
                TimerPlanContent(locked, minutes)
            }
        }

        if (activeTimer != null) {
            Spacer(modifier = Modifier.height(4.dp))
            TextButton(
                onClick = onStop,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                CancelTimerContent()
            }
        }
    }
}
