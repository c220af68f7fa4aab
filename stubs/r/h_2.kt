// Stand-in for Compose's HoverInteraction.Exit: the real one; a = its Enter.
package r

typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit

val h_2.a get() = enter
