package app.mixer2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Air
import androidx.compose.material.icons.outlined.BlurOn
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Flight
import androidx.compose.material.icons.outlined.GraphicEq
import androidx.compose.material.icons.outlined.Grain
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Thunderstorm
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.outlined.Water
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.material.icons.outlined.Waves
import androidx.compose.material.icons.outlined.WindPower
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import sound.SoundIcon

/** Icon contents of the screen's buttons. */
object MixerIcons {
    val leadingAction: @Composable () -> Unit = { MixerSections.savedMixesButton() }
    val trailingAction: @Composable () -> Unit = { MixerSections.saveMixButton() }
    val backButton: @Composable () -> Unit = { MixerSections.stopButton() }
    val addButton: @Composable () -> Unit = { MixerSections.sleepTimerButton() }
}

fun iconFor(icon: SoundIcon): ImageVector = when (icon) {
    SoundIcon.RAIN -> Icons.Outlined.WaterDrop
    SoundIcon.BROWN -> Icons.Outlined.GraphicEq
    SoundIcon.WHITE -> Icons.Outlined.BlurOn
    SoundIcon.LIGHT_RAIN -> Icons.Outlined.Grain
    SoundIcon.OCEAN -> Icons.Outlined.Waves
    SoundIcon.THUNDER -> Icons.Outlined.Thunderstorm
    SoundIcon.WIND -> Icons.Outlined.Air
    SoundIcon.FAN -> Icons.Outlined.WindPower
    SoundIcon.CREEK -> Icons.Outlined.Water
    SoundIcon.CABIN -> Icons.Outlined.Flight
    SoundIcon.CRICKETS -> Icons.Outlined.BugReport
    SoundIcon.FIRE -> Icons.Outlined.LocalFireDepartment
    SoundIcon.PINK -> Icons.Outlined.GraphicEq
    SoundIcon.TONE -> Icons.Outlined.MusicNote
    SoundIcon.TONE_432 -> Icons.Outlined.Tune
    SoundIcon.TONE_528 -> Icons.Outlined.Favorite
}
