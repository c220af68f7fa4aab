/*
 * Draws one timer card row, with the duration title and a status line on the left and, for gated
 * options, a lock icon on the right. A single flag drives the status text, its color and whether
 * the icon appears. Callers pass a locked value in that flag, so true marks a gated option rather
 * than a Pro user. The icon vector is built once and then reused through LockKt.c.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.sleeptimer

import B1.LockKt
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import ui.theme.MixerColors

/**
 * One timer option: its duration, a plan label and, when [isPro] is set, a lock icon.
 */
@Composable
fun TimerPlanContent(isPro: Boolean, minutes: Int) {
    // SpaceBetween pushes the text column to the start and the optional icon to the end. With no
    // icon, the column simply sits at the start.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // Only four values get fixed wording. Anything else falls back to the number, so 45
            // reads "45 minutes" and 90 reads "90 minutes" rather than being shown in hours.
            val title = when (minutes) {
                15 -> "15 minutes"
                30 -> "30 minutes"
                60 -> "1 hour"
                120 -> "2 hours"
                else -> "$minutes minutes"
            }
            Text(
                text = title,
                style = LocalTypography.current.titleMedium,
            )
            // The checks run in order, so isPro wins and a flagged 15 would still read "Pro". An
            // unflagged 15 reads "Free", and any other unflagged value, such as 60, reads the fade
            // note.
            val status = if (isPro) "Pro" else if (minutes == 15) "Free" else "Fades in the last 2 minutes"
            Text(
                text = status,
                color = if (isPro) MixerColors.proAccent else MixerColors.textSecondary,
                style = LocalTypography.current.bodyMedium,
            )
        }
        if (isPro) {
            // The Elvis operator uses LockKt.c when it is non-null and only otherwise builds the
            // vector, so the path below runs only while that field is null.
            Icon(
                imageVector = LockKt.c ?: ImageVector.Builder(
                    name = "Outlined.Lock",
                    defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24F, viewportHeight = 24F,
                ).apply {
                    // The path is drawn in a 24 by 24 viewport with a black fill, and the visible
                    // color comes from the Icon's tint.
                    path(
                        fill = SolidColor(Color.Black)
                    ) {
                        moveTo(18F, 8F)
                        horizontalLineToRelative(-1F)
                        lineTo(17F, 6F)
                        curveToRelative(0F, -2.76F, -2.24F, -5F, -5F, -5F)
                        reflectiveCurveTo(7F, 3.24F, 7F, 6F)
                        verticalLineToRelative(2F)
                        lineTo(6F, 8F)
                        curveToRelative(-1.1F, 0F, -2F, 0.9F, -2F, 2F)
                        verticalLineToRelative(10F)
                        curveToRelative(0F, 1.1F, 0.9F, 2F, 2F, 2F)
                        horizontalLineToRelative(12F)
                        curveToRelative(1.1F, 0F, 2F, -0.9F, 2F, -2F)
                        lineTo(20F, 10F)
                        curveToRelative(0F, -1.1F, -0.9F, -2F, -2F, -2F)
                        close()
                        moveTo(9F, 6F)
                        curveToRelative(0F, -1.66F, 1.34F, -3F, 3F, -3F)
                        reflectiveCurveToRelative(3F, 1.34F, 3F, 3F)
                        verticalLineToRelative(2F)
                        lineTo(9F, 8F)
                        lineTo(9F, 6F)
                        close()
                        moveTo(18F, 20F)
                        lineTo(6F, 20F)
                        lineTo(6F, 10F)
                        horizontalLineToRelative(12F)
                        verticalLineToRelative(10F)
                        close()
                        moveTo(12F, 17F)
                        curveToRelative(1.1F, 0F, 2F, -0.9F, 2F, -2F)
                        reflectiveCurveToRelative(-0.9F, -2F, -2F, -2F)
                        reflectiveCurveToRelative(-2F, 0.9F, -2F, 2F)
                        reflectiveCurveToRelative(0.9F, 2F, 2F, 2F)
                        close()
                    }
                }.build().also {
                    // Storing the built vector back into LockKt.c makes later compositions take
                    // the first branch of the Elvis operator.
                    LockKt.c = it
                },
                contentDescription = "Pro",
                tint = MixerColors.proAccent,
            )
        }
    }
}
