// Stand-in for kotlinx.coroutines' CoroutineScope.
package n3

typealias x_2 = kotlinx.coroutines.CoroutineScope
