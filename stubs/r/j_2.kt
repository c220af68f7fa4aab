// Stand-in for Compose's InteractionSource.
package r

typealias j_2 = androidx.compose.foundation.interaction.InteractionSource
