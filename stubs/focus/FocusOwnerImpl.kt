// Stand-in for Compose's FocusOwnerImpl (its onClearFocusForOwner is private there): the root focus node and the owner's clear-focus callback.
package focus

class FocusOwnerImpl(val onClearFocusForOwner: () -> Unit) {
    val rootFocusNode = FocusTargetModifier()
}
