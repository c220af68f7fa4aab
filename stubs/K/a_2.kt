// Stand-in for Compose's MutableVector as compiled code reads it: e = content, g = size, c = add, i = clear, j = contains.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package K

import androidx.compose.runtime.collection.mutableVectorOf

class a_2 {
    private val vector = mutableVectorOf<Any?>()
    val e: Array<Any?> get() = vector.content
    val g: Int get() = vector.size

    fun c(element: Any?) = vector.add(element)

    fun i() = vector.clear()

    fun j(element: Any?): Boolean = vector.contains(element)
}
