// Stand-in for Compose's focus event helpers: refreshFocusEventNodes sends a target's state to its event nodes, focusStateOf gives the state of the first focused target below an event node.
package focus

import modifier.Node

object FocusEvents {
    fun refreshFocusEventNodes(target: FocusTargetModifier) {
        target.eventNodes.forEach { it.onFocusEvent(target.focusState) }
    }

    fun focusStateOf(eventNode: FocusEventModifier): FocusStateEnum {
        val start = eventNode as Node
        val pending = ArrayDeque(listOfNotNull(start.child) + start.layoutChildren)
        while (pending.isNotEmpty()) {
            val node = pending.removeFirst()
            if (node is FocusTargetModifier && node.focusState != FocusStateEnum.Inactive) return node.focusState
            pending.addAll(0, listOfNotNull(node.child) + node.layoutChildren)
        }
        return FocusStateEnum.Inactive
    }
}
