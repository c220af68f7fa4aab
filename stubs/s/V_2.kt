// Stand-in for Compose's RowScope.
package s

typealias V_2 = androidx.compose.foundation.layout.RowScope
