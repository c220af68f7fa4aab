/*
 * Draws one channel's card: a tappable row with the icon, the name, an optional pro badge and the
 * subtitle, then a switch, and a volume slider underneath. The composable keeps no state of its
 * own. It only reports taps through onToggle and slider moves through onVolume, so the caller must
 * pass back new active and volume values before anything on screen changes. The active flag only
 * changes colours. The playing flag decides whether the slider accepts input.
 */
package app.mixer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sound.Sound
import ui.theme.MixerColors

/**
 * Carte d'un canal : icône, nom, sous-titre, interrupteur et curseur de volume.
 */
@Composable
internal fun ChannelCardContent(
    sound: Sound,
    active: Boolean,
    volume: Float,
    playing: Boolean,
    onToggle: () -> Unit,
    onVolume: (Float) -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Because of weight(1f), this tappable area takes all the width the switch leaves
            // free, so a tap on the icon, name or subtitle toggles the channel just as the switch
            // does.
            Row(
                modifier = Modifier.weight(1f).clickable(onClick = onToggle),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon sits in a 44dp circle. When the channel is active, the circle shows the
                // active colour at 18% opacity; otherwise it uses the muted colour.
                Surface(
                    modifier = Modifier.size(44.dp),
                    shape = CircleShape,
                    color = if (active) MixerColors.active.copy(alpha = 0.18f) else MixerColors.muted,
                ) { MixerIconContent(sound, active) }
                Spacer(Modifier.width(12.dp))
                // With weight(1f), the text column fills the space between the icon and the
                // switch, and long names stay inside that space.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(sound.name, style = MaterialTheme.typography.titleMedium)
                        // The badge appears only for pro sounds, 8dp to the right of the name.
                        if (sound.isPro) {
                            Spacer(Modifier.width(8.dp))
                            Surface(
                                shape = RoundedCornerShape(6.dp),
                                color = MixerColors.badge.copy(alpha = 0.16f),
                            ) { MixerSections.proBadge() }
                        }
                    }
                    Text(
                        sound.subtitle,
                        color = MixerColors.secondaryText,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The new checked value is ignored and onToggle is called instead. The switch
            // therefore only looks flipped once the caller recomposes with a changed active value.
            Switch(
                checked = active,
                onCheckedChange = { onToggle() },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = MixerColors.active,
                    uncheckedTrackColor = MixerColors.muted,
                ),
            )
        }
        Spacer(Modifier.height(8.dp))
        // Slider uses its default range of 0 to 1 here, so onVolume gets values in that range.
        // While playing is true, the slider is disabled and drawn with the disabled colours.
        // Otherwise it is drawn in the highlight colour when the channel is active and in the
        // secondary text colour when it is not.
        Slider(
            value = volume, onValueChange = onVolume, enabled = !playing,
            colors = SliderDefaults.colors(
                thumbColor = if (active) MixerColors.highlight else MixerColors.secondaryText,
                activeTrackColor = if (active) MixerColors.highlight else MixerColors.secondaryText,
                inactiveTrackColor = MixerColors.muted,
                disabledThumbColor = MixerColors.secondaryText,
                disabledActiveTrackColor = MixerColors.secondaryText.copy(alpha = 0.3f),
            ),
        )
    }
}
