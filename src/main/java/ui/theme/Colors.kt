/*
 * A fixed night palette of opaque 0xFFRRGGBB colors, plus aliases. Several members and top-level
 * values reuse another entry, so changing accent also changes active, Accent and the caption icon
 * tint.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/** Night palette of the mixer screen and its sheets. */
object MixerColors {
    val background = Color(0xFF0E1220)
    val surface = Color(0xFF1A2033)
    val accent = Color(0xFF7C9CFF)
    val onAccent = Color(0xFF0E1220)
    val active = accent
    val highlight = Color(0xFF9FB6FF)
    val muted = Color(0xFF2A3147)
    val inactive = Color(0xFF8A93AD)
    val badge = Color(0xFFFFC46B)
    /**
     * proAccent follows badge, so the two always match.
     */
    val proAccent = badge
    val textPrimary = Color(0xFFEDEFF7)
    val secondaryText = Color(0xFFA9B1C9)
    val textSecondary = secondaryText
    val textMuted = Color(0xFF717A94)
}

val Accent = MixerColors.accent
val AccentSoft = Color(0xFFB7A6FF)
val Muted = MixerColors.textMuted
val LabelColor = MixerColors.secondaryText
val TrackInactive = MixerColors.muted
val IconTint = MixerColors.inactive
val StopTint = Color(0xFFFF8A80)
