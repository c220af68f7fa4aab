/*
 * Room row in mix_channels, whose composite key allows one row per sound within each mix.
 */
package app.storage.mix

import androidx.room.Entity

@Entity(
    tableName = "mix_channels",
    primaryKeys = ["mixId", "soundId"]
)
data class MixChannelEntity(
    val mixId: String,
    val soundId: String,
    val volume: Float,
    val enabled: Boolean
)
