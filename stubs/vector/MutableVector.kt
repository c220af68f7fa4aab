// Stand-in for Compose's MutableVector built on a given array (its constructor is internal there).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vector

class MutableVector<T>(content: Array<T?>) {
    private val vector = androidx.compose.runtime.collection.MutableVector(content, 0)
    val size: Int get() = vector.size

    fun add(element: T) = vector.add(element)

    fun isNotEmpty(): Boolean = vector.isNotEmpty()

    fun removeAt(index: Int): T = vector.removeAt(index)
}
