// Stand-in for Material 3's ColorScheme.
package G

typealias P_2 = androidx.compose.material3.ColorScheme
