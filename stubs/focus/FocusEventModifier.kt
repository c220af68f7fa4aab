// Stand-in for Compose's FocusEventModifierNode.
package focus

interface FocusEventModifier {
    fun onFocusEvent(focusState: FocusStateEnum)
}
