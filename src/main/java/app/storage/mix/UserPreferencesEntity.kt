package app.storage.mix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_preferences")
data class UserPreferencesEntity(
    @PrimaryKey val id: Int,
    val lastTimerMinutes: Int,
    val masterVolume: Float
)
