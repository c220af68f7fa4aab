/*
 * Runs one of nineteen branches, picked by the adapter's id, against the receiver the function
 * reference was built with. Ids 0 to 11 cast the receiver to MixerViewModel and change playback,
 * the fade timer or UI flags. Id 12 runs a three-phase focus pass over a FocusTargetNodeScope. The
 * remaining ids work on a focus owner, a request handler, a View or a FocusableView. Id 12's
 * phases share the scope's sets: property nodes fill targetNodes, event nodes read it and fill
 * invalidatedTargets, and the last phase drains targetNodes, so the phases must run in that order.
 * Every branch casts receiver first, so a receiver of the wrong type fails with ClassCastException
 * before any work is done.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.mixer2

import android.os.Build.VERSION.SDK_INT
import android.view.View
import focus.FocusOwnerImpl
import androidx.lifecycle.viewModelScope
import callback.FocusRequestHandler
import contentcapture.ContentCaptureCompat
import contentcapture.ContentCaptureSessionCompat
import contentcapture.ContentCaptureViewCompat
import focus.FocusEventModifier
import focus.FocusEvents
import focus.FocusProperties
import focus.FocusStateEnum
import focus.FocusTargetModifier
import focus.FocusTargetNodeScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modifier.Node
import node.DelegatableNodeUtils
import node.DelegatingNode
import platform.FocusableView
import vector.MutableVector

/**
 * Bound function reference whose target is selected by [id].
 */
class FocusCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * The result is whatever the chosen branch evaluates to. The flag updates and the branches
     * that end in an explicit Unit give Unit. showPaywall, stop, handleRequest and provideValue
     * give the callee's own return value. Id 16 gives a ContentCaptureSessionCompat or null.
     * Because the class is also a Function0, callers can use it as a plain () -> Any?.
     */
    override fun invoke(): Any? =
        when (id) {
            // Cancels a running fade. The fade job is cancelled and its reference dropped, the
            // multiplier goes back to 1 and both timer fields become null. Only after that does
            // applyVolumes run, so it runs once the state already holds the reset values.
            0 -> {
                val viewModel = receiver as MixerViewModel
                val engine = viewModel.mixerEngine
                engine.fadeJob?.cancel()
                engine.fadeJob = null
                // update reruns the lambda until its compare-and-set succeeds, so the copy is
                // built from the latest state. Fields other than these three keep their current
                // values.
                engine.state.update { current ->
                    current.copy(fadeMultiplier = 1f, timerRemainingMs = null, timerTotalMs = null)
                }
                engine.applyVolumes()
            }
            // Ids 1 and 7 form a pair that hides and shows the timer panel by setting showTimer.
            // Ids 3 and 8 do the same for showMixes.
            1 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.uiState.update { it.copy(showTimer = false) }
            }
            // Ids 2 and 9 both call showPaywall, so they behave the same. Id 11 hides the paywall
            // again through its flag.
            2 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.showPaywall()
            }
            3 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.uiState.update { it.copy(showMixes = false) }
            }
            // Only hides the save panel; no id in this adapter sets showSave to true.
            4 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.uiState.update { it.copy(showSave = false) }
            }
            // A play/pause toggle with three cases, tested in order. If playing, everything pauses
            // as a user action. If nothing plays and no channel is active, one free sound is
            // enabled first. Otherwise playback resumes with the channels that are already active.
            5 -> {
                val viewModel = receiver as MixerViewModel
                val engine = viewModel.mixerEngine
                val state = engine.state.value
                when {
                    state.isPlaying -> engine.pauseAll(userInitiated = true)
                    state.activeChannels().isEmpty() -> {
                        // Picks the first catalog sound whose isPro is false, in catalog order.
                        // Example: sounds [pro, free A, free B] enable A only. When every sound is
                        // pro or the catalog is empty, freeSound is null and the branch does
                        // nothing, not even connect.
                        val freeSound = viewModel.catalog.sounds.firstOrNull { !it.isPro }
                        if (freeSound != null) {
                            // The chosen channel is enabled before connect and startPlayback run.
                            engine.setChannelEnabled(freeSound.id, true)
                            // connect precedes startPlayback on both start paths.
                            viewModel.connect()
                            engine.startPlayback()
                        }
                    }
                    else -> {
                        viewModel.connect()
                        engine.startPlayback()
                    }
                }
                // The explicit Unit keeps the branch's value the same whichever of the three paths
                // ran.
                Unit
            }
            // Returns whatever stop returns. Unlike id 0, this branch does not touch fadeJob or
            // the timer fields.
            6 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.mixerEngine.stop()
            }
            7 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.uiState.update { it.copy(showTimer = true) }
            }
            8 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.uiState.update { it.copy(showMixes = true) }
            }
            9 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.showPaywall()
            }
            10 -> {
                val viewModel = receiver as MixerViewModel
                // restorePurchases runs in viewModelScope. The explicit Unit makes the result
                // Unit rather than the launched Job.
                viewModel.viewModelScope.launch { viewModel.restorePurchases() }
                Unit
            }
            11 -> {
                val viewModel = receiver as MixerViewModel
                viewModel.uiState.update { it.copy(showPaywall = false) }
            }
            // A focus invalidation pass over the scope's pending sets. Phase one turns pending
            // focus-property nodes into a set of affected focus targets. Phase two updates
            // focus-event nodes, unless one of their targets is in that set. Phase three
            // revalidates each collected target. All three node sets are cleared before
            // onInvalidated runs.
            12 -> {
                val scope = receiver as FocusTargetNodeScope
                val stale = scope.propertiesNodes
                val rootElements = stale.elements
                val contentMapIndex = stale.metadata
                // Index of the last metadata group. With a metadata array of size 2 this is 0, so
                // one group is scanned. With a size under 2 it is negative and phase one is
                // skipped.
                val contentMap = contentMapIndex.size - 2
                val destinations = scope.targetNodes
                // Scans the occupied slots of each metadata group; kind bit 0x400 marks focus-target nodes.
                if (contentMap >= 0) {
                    var metaGroup = 0
                    while (true) {
                        var metaBlock = contentMapIndex[metaGroup]
                        // The test on the whole Long decides whether the group is scanned at all.
                        // When the result equals the constant, the group's slots are skipped
                        // without looking at them one by one.
                        if (((metaBlock.inv() shl 7) and metaBlock and -9187201950435737472L) != -9187201950435737472L) {
                            // Worked number: for any group before the last, metaGroup - contentMap
                            // is negative, its inv() is non-negative and ushr 31 gives 0, so 8
                            // slots. For the last group the difference is 0, inv() is -1 and ushr
                            // 31 gives 1, so 7 slots, and the break below then ends the scan.
                            val slotCount = 8 - ((metaGroup - contentMap).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Each slot is one byte of metaBlock, read from the low end. A low
                                // byte below 128 marks a slot holding an element, and the shift by
                                // 8 at the end of the loop moves to the next slot.
                                if ((metaBlock and 0xffL) < 128L) {
                                    // The element index is group times eight plus slot, so group
                                    // 2, slot 5 reads element 21.
                                    val node = (rootElements[(metaGroup shl 3) + slot] as FocusProperties) as Node
                                    val self = node.node
                                    // Detached property nodes contribute nothing; they are dropped
                                    // when the set is cleared after the scan.
                                    if (self.isAttached) {
                                        var current: Node? = self
                                        var pending: MutableVector<Node>? = null
                                        // Visits the node and, through delegation, every delegate
                                        // carrying kind bit 0x400. Each FocusTargetModifier met is
                                        // added to destinations.
                                        while (current != null) {
                                            if (current is FocusTargetModifier) {
                                                destinations.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var sc = current.delegate
                                                var depth = 0
                                                while (sc != null) {
                                                    if ((sc.kindSet and 0x400) != 0) {
                                                        if (++depth == 1) {
                                                            current = sc
                                                        } else {
                                                            if (pending == null) {
                                                                pending = MutableVector(arrayOfNulls<Node>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.add(current)
                                                                current = null
                                                            }
                                                            pending.add(sc)
                                                        }
                                                    }
                                                    sc = sc.child
                                                }
                                                if (depth == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached after a target, a non-delegating node, or a
                                            // delegate scan with zero or several matches. The next
                                            // node comes from pending, and the loop stops once
                                            // current is null.
                                            current = DelegatableNodeUtils.pop(pending)
                                        }
                                        // This check guards the child walk below: walking from a
                                        // detached node throws IllegalStateException.
                                        val attached = node.node
                                        if (!attached.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // A depth-first stack of subtrees to visit. It starts with
                                        // the node's child or, when there is none, with whatever
                                        // addChildren pushes for the node.
                                        val branches = MutableVector(arrayOfNulls<Node>(16))
                                        val firstChild = attached.child
                                        if (firstChild == null) {
                                            DelegatableNodeUtils.addChildren(branches, attached)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        // Removing from the end makes the stack last-in first-out,
                                        // so the most recently pushed subtree is explored first.
                                        while (branches.isNotEmpty()) {
                                            val top = branches.removeAt(branches.size - 1)
                                            // When aggregateChildKindSet lacks 0x400, the popped
                                            // node itself is not walked; its children are pushed
                                            // and the loop moves on.
                                            if ((top.aggregateChildKindSet and 0x400) == 0) {
                                                DelegatableNodeUtils.addChildren(branches, top)
                                                continue
                                            }
                                            // Follows the child chain down to the first node
                                            // carrying 0x400 and processes it and its delegates as
                                            // above. It then breaks, so nodes further down that
                                            // chain are not reached from here.
                                            var branch: Node? = top
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    // Each branch gets its own pending stack, so
                                                    // delegate bookkeeping from one branch never mixes
                                                    // with another.
                                                    var branchPending: MutableVector<Node>? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTargetModifier) {
                                                            destinations.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var sc = branch.delegate
                                                            var depth = 0
                                                            while (sc != null) {
                                                                if ((sc.kindSet and 0x400) != 0) {
                                                                    if (++depth == 1) {
                                                                        branch = sc
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = MutableVector(arrayOfNulls<Node>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.add(branch)
                                                                            branch = null
                                                                        }
                                                                        branchPending.add(sc)
                                                                    }
                                                                }
                                                                sc = sc.child
                                                            }
                                                            if (depth == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = DelegatableNodeUtils.pop(branchPending)
                                                    }
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                metaBlock = metaBlock shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (metaGroup == contentMap) {
                            break
                        }
                        metaGroup++
                    }
                }
                // Clearing after the scan also removes the detached entries that were skipped; the
                // emptiness check at the end relies on this.
                stale.clear()
                // Phase two: each pending focus-event node receives a state. The state is worked
                // out from the focus targets found on the node itself, its delegates and its
                // subtree.
                val eventNodes = scope.eventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventLast = eventMetadata.size - 2
                val invalidated = scope.invalidatedTargets
                if (eventLast >= 0) {
                    var eventGroup = 0
                    while (true) {
                        var eventBlock = eventMetadata[eventGroup]
                        if (((eventBlock.inv() shl 7) and eventBlock and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((eventGroup - eventLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((eventBlock and 0xffL) < 128L) {
                                    val eventNode = eventElements[(eventGroup shl 3) + slot] as FocusEventModifier
                                    val node = eventNode as Node
                                    val self = node.node
                                    val inactive = FocusStateEnum.Inactive
                                    // A detached event node is told Inactive at once, with no
                                    // walk.
                                    if (!self.isAttached) {
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        // multipleTargets turns true when the second target is
                                        // met. dispatchEvent turns false once any target met is in
                                        // destinations. focusTarget ends up as the last target
                                        // met.
                                        var multipleTargets = false
                                        var dispatchEvent = true
                                        var focusTarget: FocusTargetModifier? = null
                                        var current: Node? = self
                                        var pending: MutableVector<Node>? = null
                                        while (current != null) {
                                            if (current is FocusTargetModifier) {
                                                if (focusTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // A target already collected in phase one is
                                                // recorded in invalidatedTargets, and this node's
                                                // event is held back. Phase three passes such
                                                // targets to refreshFocusEventNodes even when their
                                                // state did not change.
                                                if (destinations.contains(current)) {
                                                    invalidated.add(current)
                                                    dispatchEvent = false
                                                }
                                                focusTarget = current
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var sc = current.delegate
                                                var depth = 0
                                                while (sc != null) {
                                                    if ((sc.kindSet and 0x400) != 0) {
                                                        if (++depth == 1) {
                                                            current = sc
                                                        } else {
                                                            if (pending == null) {
                                                                pending = MutableVector(arrayOfNulls<Node>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.add(current)
                                                                current = null
                                                            }
                                                            pending.add(sc)
                                                        }
                                                    }
                                                    sc = sc.child
                                                }
                                                if (depth == 1) {
                                                    continue
                                                }
                                            }
                                            current = DelegatableNodeUtils.pop(pending)
                                        }
                                        val attached = node.node
                                        if (!attached.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector(arrayOfNulls<Node>(16))
                                        val firstChild = attached.child
                                        if (firstChild == null) {
                                            DelegatableNodeUtils.addChildren(branches, attached)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        // The same subtree walk as in phase one, written with else
                                        // in place of continue; each popped node is handled the
                                        // same way.
                                        while (branches.isNotEmpty()) {
                                            val top = branches.removeAt(branches.size - 1)
                                            if ((top.aggregateChildKindSet and 0x400) == 0) {
                                                DelegatableNodeUtils.addChildren(branches, top)
                                            } else {
                                                var branch: Node? = top
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var branchPending: MutableVector<Node>? = null
                                                        while (branch != null) {
                                                            if (branch is FocusTargetModifier) {
                                                                if (focusTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (destinations.contains(branch)) {
                                                                    invalidated.add(branch)
                                                                    dispatchEvent = false
                                                                }
                                                                focusTarget = branch
                                                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                                var sc = branch.delegate
                                                                var depth = 0
                                                                while (sc != null) {
                                                                    if ((sc.kindSet and 0x400) != 0) {
                                                                        if (++depth == 1) {
                                                                            branch = sc
                                                                        } else {
                                                                            if (branchPending == null) {
                                                                                branchPending = MutableVector(arrayOfNulls<Node>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchPending.add(branch)
                                                                                branch = null
                                                                            }
                                                                            branchPending.add(sc)
                                                                        }
                                                                    }
                                                                    sc = sc.child
                                                                }
                                                                if (depth == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = DelegatableNodeUtils.pop(branchPending)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // Example: one target found with state S gives S. Two or
                                        // more targets give FocusEvents.focusStateOf(eventNode).
                                        // None gives Inactive. Nothing is sent when dispatchEvent
                                        // is false.
                                        if (dispatchEvent) {
                                            eventNode.onFocusEvent(
                                                if (multipleTargets) {
                                                    FocusEvents.focusStateOf(eventNode)
                                                } else if (focusTarget != null) {
                                                    focusTarget.focusState
                                                } else {
                                                    inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                eventBlock = eventBlock shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (eventGroup == eventLast) {
                            break
                        }
                        eventGroup++
                    }
                }
                // Cleared only after every event node was handled, detached ones included.
                eventNodes.clear()
                // Phase three: each attached target collected in phase one is invalidated. Its
                // event nodes are refreshed when invalidation changed its focusState, or when
                // phase two held back an event for it.
                val targetElements = destinations.elements
                val targetMetadata = destinations.metadata
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var targetGroup = 0
                    while (true) {
                        var targetBlock = targetMetadata[targetGroup]
                        if (((targetBlock.inv() shl 7) and targetBlock and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((targetGroup - targetLast).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((targetBlock and 0xffL) < 128L) {
                                    val target = targetElements[(targetGroup shl 3) + slot] as FocusTargetModifier
                                    // Targets that were detached after collection are skipped; the
                                    // clear below removes them.
                                    if (target.isAttached) {
                                        // The state is read before invalidateFocus, so the
                                        // comparison on the next line can tell whether
                                        // invalidation changed it.
                                        val previous = target.focusState
                                        target.invalidateFocus()
                                        if (previous != target.focusState || invalidated.contains(target)) {
                                            FocusEvents.refreshFocusEventNodes(target)
                                        }
                                    }
                                }
                                targetBlock = targetBlock shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (targetGroup == targetLast) {
                            break
                        }
                        targetGroup++
                    }
                }
                // invalidated is cleared here so marks from this pass do not carry into the next
                // one.
                destinations.clear()
                invalidated.clear()
                // onInvalidated runs after all three node sets are empty. The checks that follow
                // throw IllegalStateException if any of these sets holds nodes again by then.
                scope.onInvalidated.invoke()
                check(stale.isEmpty()) { "Unprocessed FocusProperties nodes" }
                check(eventNodes.isEmpty()) { "Unprocessed FocusEvent nodes" }
                check(destinations.isEmpty()) { "Unprocessed FocusTarget nodes" }
            }
            // Calls onClearFocusForOwner only when the root focus node is Inactive; any other
            // state leaves the owner untouched. Returns Unit either way.
            13 -> {
                val owner = receiver as FocusOwnerImpl
                if (owner.rootFocusNode.focusState == FocusStateEnum.Inactive) {
                    owner.onClearFocusForOwner.invoke()
                }
                Unit
            }
            // Ids 14 and 15 do the same thing: both hand off to handleRequest and return its
            // result.
            14 -> {
                val owner = receiver as FocusRequestHandler
                owner.handleRequest()
            }
            15 -> {
                val owner = receiver as FocusRequestHandler
                owner.handleRequest()
            }
            // Returns a content-capture session wrapper for the view, or null. On API 30 and up
            // the view is first set to mode 1. On API 29 that step is skipped, but a session is
            // still looked up. Below 29 the result is null. A null session from the lookup also
            // yields null rather than a wrapper.
            16 -> {
                val view = receiver as View
                if (SDK_INT >= 30) {
                    ContentCaptureCompat.setImportantForContentCapture(view, 1)
                }
                if (SDK_INT >= 29) {
                    ContentCaptureViewCompat.getContentCaptureSession(view)?.let { ContentCaptureSessionCompat(it, view) }
                } else {
                    null
                }
            }
            // Clears focus only when isFocused or hasFocus reports true, so a view without focus
            // gets no clearFocus call.
            17 -> {
                val focusable = receiver as FocusableView
                if (focusable.isFocused || focusable.hasFocus()) {
                    focusable.clearFocus()
                }
                Unit
            }
            else -> (receiver as FocusableView).provideValue()
        }
}
