// Stand-in for androidx.collection's MutableScatterMap as compiled code calls it: g = remove.
package j

import androidx.collection.MutableScatterMap

class n_2 {
    val a = MutableScatterMap<Any, Any?>()

    fun g(key: Any) = a.remove(key)
}
