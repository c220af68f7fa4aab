/*
 * Drives FocusCallbackAdapter by id against focus objects assembled by hand. Id 12 runs on a
 * FocusTargetNodeScope, 13 on a FocusOwnerImpl, and 16 and 17 on platform views. EventNode records
 * every focus state it receives, so the tests can check which nodes were told and in what state.
 */
package app.mixer2

import android.view.View
import focus.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FocusCallbackAdapterTest {
    /**
     * The id alone selects the callback under test, and the other constructor values stay fixed.
     */
    private fun call(receiver: Any?, id: Int) = FocusCallbackAdapter(0, receiver, Any::class.java, "name", "sig", 0, id)()

    class EventNode : modifier.Node(), FocusEventModifier {
        val states = ArrayList<FocusStateEnum>()
        override fun onFocusEvent(focusState: FocusStateEnum) { states += focusState }
    }

    @Test
    fun invalidationPassRefreshesTargetWhoseStateChanged() {
        // The target starts Active but has canFocus set to false, and the assertions expect the
        // pass to report it as Inactive.
        val target = FocusTargetModifier().apply { kindSet = 0x400; aggregateChildKindSet = 0x400; focusState = FocusStateEnum.Active; canFocus = false }
        val properties = object : modifier.Node(), FocusProperties {}.apply { child = target }
        val above = EventNode().apply { child = target }
        // The detached node is still listed in the scope, and the test expects it to get the same
        // Inactive event as the attached one.
        val detached = EventNode().apply { isAttached = false }
        target.eventNodes += above
        var passes = 0
        val scope = FocusTargetNodeScope { passes++ }
        scope.propertiesNodes += properties
        scope.eventNodes += listOf(above, detached)
        // A single pass sends Inactive once to each listed event node and runs the scope's
        // callback once. It then leaves the properties and target lists empty.
        call(scope, 12)
        assertEquals(listOf(FocusStateEnum.Inactive), above.states)
        assertEquals(listOf(FocusStateEnum.Inactive), detached.states)
        assertEquals(1, passes)
        assertTrue(scope.propertiesNodes.isEmpty() && scope.targetNodes.isEmpty())
    }

    @Test
    fun ownerViewAndRequestCallbacks() {
        var cleared = 0
        val owner = FocusOwnerImpl { cleared++ }
        // The first call, made while the root is not active, clears nothing. After the root is
        // made Active, the second call clears exactly once.
        call(owner, 13)
        owner.rootFocusNode.focusState = FocusStateEnum.Active
        call(owner, 13)
        assertEquals(1, cleared)
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        // Id 16 returns null and marks the view as important for content capture.
        assertNull(call(view, 16))
        assertEquals(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, view.importantForContentCapture)
        val focusable = platform.FocusableView(context, "value").apply { isFocusableInTouchMode = true }
        focusable.requestFocus()
        // Id 17 must take focus away from a view that holds it.
        call(focusable, 17)
        assertFalse(focusable.isFocused)
    }
}
