// Stand-in for androidx.collection's LongSparseArray: c = size(), d = valueAt, g = values, h = size, e = garbage flag; put as in the library.
package j

class m_2 {
    private var keys = LongArray(8)
    var g = arrayOfNulls<Any?>(8)
    var h = 0
    var e = false

    fun c(): Int = h

    fun d(index: Int): Any? = g[index]

    fun put(key: Long, value: Any?) {
        for (index in 0 until h) if (keys[index] == key) {
            g[index] = value
            return
        }
        if (h == keys.size) {
            keys = keys.copyOf(h * 2)
            g = g.copyOf(h * 2)
        }
        keys[h] = key
        g[h++] = value
    }
}
