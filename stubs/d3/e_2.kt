// Stand-in for kotlin.jvm.functions.Function3.
package d3

typealias e_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
