/*
 * Shows the sound's icon, chosen by iconFor from sound.icon, centred in a box and tinted with the
 * active or inactive colour.
 */
package app.mixer2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import sound.Sound
import ui.theme.MixerColors

/**
 * Icône mono-couleur, teintée selon que le canal est actif ou non.
 */
@Composable
internal fun MixerIconContent(sound: Sound, active: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        // The null content description leaves the icon unlabelled for accessibility services.
        Icon(
            imageVector = iconFor(sound.icon),
            contentDescription = null,
            tint = if (active) MixerColors.active else MixerColors.inactive,
        )
    }
}
