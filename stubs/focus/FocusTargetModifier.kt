// Stand-in for Compose's FocusTargetNode: invalidateFocus drops focus that the target can no longer take; eventNodes are the event nodes above it.
package focus

import modifier.Node

class FocusTargetModifier : Node() {
    var focusState = FocusStateEnum.Inactive
    var canFocus = true
    val eventNodes = ArrayList<FocusEventModifier>()

    fun invalidateFocus() {
        if (!canFocus && (focusState == FocusStateEnum.Active || focusState == FocusStateEnum.Captured)) {
            focusState = FocusStateEnum.Inactive
        }
    }
}
