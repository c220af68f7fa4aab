// Stand-in for Compose's DragInteraction.Cancel: the real one; a = its Start.
package r

typealias a_2 = androidx.compose.foundation.interaction.DragInteraction.Cancel

val a_2.a get() = start
