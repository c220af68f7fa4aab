// Stand-in for Compose's MutableState.
package J

typealias d0_2<T> = androidx.compose.runtime.MutableState<T>
