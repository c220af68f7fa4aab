package app.mixer2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mixer.MixChannel
import sound.Sound
import sound.SoundCategory
import ui.theme.MixerColors

/**
 * Grid pieces called in compiled form, with the caller's composer: each runs its content as a
 * composable lambda on that composer.
 */
object PaywallComponents {
    val categories: List<Pair<String, SoundCategory>> = listOf(
        "Ambient" to SoundCategory.AMBIENT,
        "Noise" to SoundCategory.NOISE,
        "Tones" to SoundCategory.TONE,
    )

    fun SectionTitle(title: String, composer: Composer, changed: Int) = run(composer, changed) {
        Text(title, modifier = Modifier.padding(top = 12.dp), color = MixerColors.textSecondary, style = MaterialTheme.typography.titleSmall)
    }

    /** Sleep timer entry, and the Pro badge or the unlock entry. */
    fun MixerPanel(isPro: Boolean, onTimerSet: () -> Unit, onTimerCancel: () -> Unit, composer: Composer, changed: Int) = run(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onTimerSet) {
                MixerSections.sleepTimerButton()
                Spacer(Modifier.width(8.dp))
                Text("Sleep timer", color = MixerColors.textPrimary)
            }
            Spacer(Modifier.weight(1f))
            if (isPro) MixerSections.proBadge() else TextButton(onClick = onTimerCancel) { Text("Unlock Pro", color = MixerColors.proAccent) }
        }
    }

    fun SoundCard(
        sound: Sound,
        channel: MixChannel?,
        isLocked: Boolean,
        onClick: () -> Unit,
        onAction: (MixAction) -> Unit,
        composer: Composer,
        changed: Int,
    ) = run(composer, changed) {
        Surface(shape = RoundedCornerShape(20.dp), color = MixerColors.surface, contentColor = MixerColors.textPrimary) {
            Box {
                ChannelCardContent(
                    sound = sound,
                    active = channel?.enabled == true,
                    volume = channel?.volume ?: sound.defaultVolume,
                    playing = channel == null,
                    onToggle = onClick,
                    onVolume = { onAction(MixAction.Volume(it)) },
                )
                if (isLocked) {
                    Icon(Icons.Outlined.Lock, "Locked", Modifier.align(Alignment.TopEnd).padding(6.dp), tint = MixerColors.proAccent)
                }
            }
        }
    }
}

/** Runs [content] on a composer handed in by compiled-form code. */
internal fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as ComposableLambda).invoke(composer, changed)
}
