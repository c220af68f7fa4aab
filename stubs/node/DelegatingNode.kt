// Stand-in for Compose's DelegatingNode: delegate = the first of its delegates, linked through child.
package node

import modifier.Node

open class DelegatingNode : Node() {
    var delegate: Node? = null
}
