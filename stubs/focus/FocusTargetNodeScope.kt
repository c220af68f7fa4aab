// Stand-in for Compose's FocusInvalidationManager: the nodes scheduled for invalidation and the callback run after a pass.
package focus

import androidx.collection.MutableScatterSet

class FocusTargetNodeScope(val onInvalidated: () -> Unit) {
    val propertiesNodes = MutableScatterSet<FocusProperties>()
    val eventNodes = MutableScatterSet<FocusEventModifier>()
    val targetNodes = MutableScatterSet<FocusTargetModifier>()
    val invalidatedTargets = MutableScatterSet<FocusTargetModifier>()
}
