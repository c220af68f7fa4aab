// Stand-in for Compose's DragInteraction.Stop: the real one; a = its Start.
package r

typealias c_2 = androidx.compose.foundation.interaction.DragInteraction.Stop

val c_2.a get() = start
