/*
 * Room row in saved_mixes keyed by id, with two Long timestamps.
 */
package app.storage.mix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_mixes")
data class SavedMixEntity(
    @PrimaryKey val id: String,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long
)
