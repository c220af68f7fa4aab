// Stand-in for Compose's FocusInteraction.Unfocus: the real one; a = its Focus.
package r

typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus

val e_2.a get() = focus
