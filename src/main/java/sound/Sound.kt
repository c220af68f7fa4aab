/*
 * Describes one catalog sound; as a data class, equality compares all eight fields.
 */
package sound

data class Sound(
    val id: String,
    val name: String,
    val subtitle: String,
    val category: SoundCategory,
    val isPro: Boolean,
    val rawResId: Int,
    val icon: SoundIcon,
    val defaultVolume: Float,
)
