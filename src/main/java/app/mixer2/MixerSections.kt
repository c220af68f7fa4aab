/*
 * Supplies the fixed visual pieces of the mixer screen, a title block, five icons and a text
 * badge, gathered in one object so callers reach them as MixerSections.header() and the like.
 * Every function is stateless and takes no parameters, so each call draws the same content. The
 * icon functions draw only the glyph, leaving click handling and placement to whatever hosts them.
 */
package app.mixer2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.outlined.BookmarkAdd
import androidx.compose.material.icons.outlined.LibraryMusic
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.Accent
import ui.theme.IconTint
import ui.theme.StopTint
import com.evdatec.frequencysleep.R

object MixerSections {
    /**
     * Centers the title over an accent-coloured line; both come from string resources, and the
     * count string is read with no format arguments, so it shows as stored.
     */
    @Composable
    fun header() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.mixer_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.mixer_playing_count),
                color = Accent,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    @Composable
    fun saveMixButton() {
        Icon(
            imageVector = Icons.Outlined.BookmarkAdd,
            contentDescription = "Save mix",
            tint = IconTint,
        )
    }

    @Composable
    fun savedMixesButton() {
        Icon(
            imageVector = Icons.Outlined.LibraryMusic,
            contentDescription = "Saved mixes",
            tint = IconTint,
        )
    }

    /**
     * Bold accent "PRO" text, padded 6 dp sideways and 2 dp vertically.
     */
    @Composable
    fun proBadge() {
        Text(
            text = "PRO",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    @Composable
    fun sleepTimerButton() {
        Icon(
            imageVector = Icons.Outlined.Timer,
            contentDescription = "Sleep timer",
            tint = Accent,
        )
    }

    /**
     * StopTint sets the stop action apart from the IconTint icons, as Accent does for the timer
     * icon.
     */
    @Composable
    fun stopButton() {
        Icon(
            imageVector = Icons.Filled.Stop,
            contentDescription = "Stop",
            tint = StopTint,
        )
    }
}
