// Stand-in for Compose's ColumnScope.
package s

typealias y_2 = androidx.compose.foundation.layout.ColumnScope
