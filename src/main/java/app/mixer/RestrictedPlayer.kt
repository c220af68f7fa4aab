package app.mixer

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/** The keep-alive player as controllers see it: play, pause, stop and metadata only. */
class RestrictedPlayer(player: Player) : ForwardingPlayer(player) {
    override fun getAvailableCommands(): Player.Commands = Player.Commands.Builder()
        .addAll(Player.COMMAND_PLAY_PAUSE, Player.COMMAND_STOP, Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_METADATA)
        .build()

    override fun isCommandAvailable(command: Int): Boolean = availableCommands.contains(command)
}
