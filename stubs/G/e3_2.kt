// Stand-in for Material 3's typography CompositionLocal: a = LocalTypography.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G

object e3_2 {
    val a = androidx.compose.material3.LocalTypography
}
