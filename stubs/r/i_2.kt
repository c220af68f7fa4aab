// Stand-in for Compose's Interaction.
package r

typealias i_2 = androidx.compose.foundation.interaction.Interaction
