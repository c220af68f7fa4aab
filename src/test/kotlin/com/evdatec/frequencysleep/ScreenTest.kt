/*
 * Base class for the screen tests. It exposes the app, its mixer engine and a PlaybackService
 * built by Robolectric, and adds ComposeTestRule extensions that find nodes by visible text or
 * content description. Every extension ends by settling the main looper and compose, so the next
 * step sees the new state, and await also waits up to five seconds for work that arrives later.
 * The service is created and bound before each test and destroyed after it.
 */
package com.evdatec.frequencysleep

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.mixer.MixChannel
import androidx.media3.session.MediaSessionService
import com.evdatec.frequencysleep.playback.PlaybackService
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** Drives the app's screen the way a user does, for the job tests. */
open class ScreenTest {
    val app get() = ApplicationProvider.getApplicationContext<FrequencySleepApp>()
    /**
     * This getter reads through app on every call, so it follows the objects replaced when
     * onCreate runs again.
     */
    val engine get() = app.mixerEngine
    private val serviceController = Robolectric.buildService(PlaybackService::class.java)
    val service: PlaybackService get() = serviceController.get()

    /** The host's part: the playback service, created for the app's intent and bound to it. */
    @Before
    fun createService() {
        serviceController.create()
        // Binding with the session interface action yields the binder that the app's bindService
        // calls for this component will receive.
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
    }

    @After
    fun destroyService() {
        serviceController.destroy()
    }

    fun ComposeTestRule.settle() {
        // Four rounds of looper idle, compose idle and a short sleep let chained work settle,
        // where one step posts the next.
        repeat(4) { shadowOf(Looper.getMainLooper()).idle(); waitForIdle(); Thread.sleep(30) }
    }

    fun ComposeTestRule.click(text: String) {
        // Only clickable nodes match, so a plain label with the same text is skipped.
        val node = (hasText(text) or hasContentDescription(text)) and hasClickAction()
        // The helper scrolls only when nothing matches yet, then clicks the first match.
        if (onAllNodes(node).fetchSemanticsNodes().isEmpty()) scrollTo(text)
        onAllNodes(node)[0].performClick()
        settle()
    }

    fun ComposeTestRule.scrollTo(text: String) {
        // onNode requires exactly one scrollable container and fails if there are none or several.
        onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        settle()
    }

    fun ComposeTestRule.type(text: String, replace: Boolean = false) {
        // The first text field is used. With replace its text is replaced, and otherwise the input
        // is typed into it.
        onAllNodes(hasSetTextAction())[0].run { if (replace) performTextReplacement(text) else performTextInput(text) }
        settle()
    }

    /** Moves the slider of the sound's card, or the master slider for null, to [value]. */
    fun ComposeTestRule.slide(sound: String?, value: Float) {
        // The search runs on the unmerged tree so that sliders inside merged cards can still be
        // found.
        val sliders = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress), useUnmergedTree = true)
        val nodes = sliders.fetchSemanticsNodes()
        // For a sound, sliders whose parent contains its text are kept, and the parent with the
        // fewest texts wins. A card holding only "Deep Rain" and its subtitle beats a larger
        // parent that holds every text. For null, index 0 is taken as the master slider.
        val index = if (sound == null) 0 else nodes.indices.filter { sound in texts(nodes[it].parent!!) }.minBy { texts(nodes[it].parent!!).size }
        sliders[index].performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
        settle()
    }

    /**
     * Collects the node's own texts first, then all its descendants' texts in depth-first order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Only checks that a matching node exists in the merged tree, not that it is visible.
     */
    fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Saves Deep Rain and Brown Noise 0.3 as "Night", then switches both off. */
    fun ComposeTestRule.saveNightMix(): List<MixChannel> {
        click("Deep Rain")
        click("Brown Noise")
        slide("Brown Noise", 0.3f)
        // The channels are captured before both sounds are switched off, so the list holds the mix
        // as saved.
        val saved = engine.state.value.channels
        click("Save mix")
        type("Night")
        click("Save")
        await("Mix saved")
        click("Remove Deep Rain")
        click("Remove Brown Noise")
        return saved
    }

    /** Waits for background work (Room, DataStore) to land on the screen. */
    fun ComposeTestRule.await(text: String) {
        // The main looper is idled on each poll so that posted results reach the composition.
        waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); shows(text) }
        settle()
    }
}
