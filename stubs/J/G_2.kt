// Stand-in for Compose's State under its shortened name.
package J

typealias G_2<T> = androidx.compose.runtime.State<T>
