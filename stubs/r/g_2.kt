// Stand-in for Compose's HoverInteraction.Enter.
package r

typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
