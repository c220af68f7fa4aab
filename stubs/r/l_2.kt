// Stand-in for Compose's PressInteraction.Press.
package r

typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
