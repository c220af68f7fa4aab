// Stand-in for Compose's FocusInteraction.Focus.
package r

typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
