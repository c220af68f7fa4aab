// Stand-in for kotlin.jvm.functions.Function1.
package d3

typealias b_2<P1, R> = Function1<P1, R>
