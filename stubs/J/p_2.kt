// Stand-in for Compose's compiled Composer and its shortened members (as extensions on the real Composer).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

typealias p_2 = Composer

fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.U() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.Q(key: Int) = startReplaceGroup(key)

// p(true) ends the node opened by U(), p(false) the group opened by Q(key).
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
