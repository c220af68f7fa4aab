// Stand-in for Material 3's colour scheme CompositionLocal: a = LocalColorScheme.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G

object S_2 {
    val a = androidx.compose.material3.LocalColorScheme
}
