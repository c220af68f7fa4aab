// Stand-in for Compose's DragInteraction.Start.
package r

typealias b_2 = androidx.compose.foundation.interaction.DragInteraction.Start
