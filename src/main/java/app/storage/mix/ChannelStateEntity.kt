/*
 * Room row in channel_states keyed by soundId, so each sound has at most one stored volume and
 * enabled state.
 */
package app.storage.mix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_states")
data class ChannelStateEntity(
    val volume: Float,
    @PrimaryKey val soundId: String,
    val enabled: Boolean
) {
    // Hashed and printed with the sound id first
    override fun hashCode(): Int = (soundId.hashCode() * 31 + volume.hashCode()) * 31 + enabled.hashCode()

    override fun toString(): String = "ChannelStateEntity(soundId=$soundId, volume=$volume, enabled=$enabled)"
}
