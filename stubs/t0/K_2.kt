// Stand-in for Compose's DelegatableNode: a = its Modifier.Node, J0 = that node's coordinator, c = a position mapping.
package t0

interface K_2 {
    fun a(): Node

    interface Node {
        fun J0(): Coordinator?
    }

    interface Coordinator {
        fun c(position: Long): Long
    }
}
