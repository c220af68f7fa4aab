/*
 * Runs one Robolectric session of MainActivity from a plain main. main passes the actions to
 * StartSession through a system property joined with NUL characters and turns the JUnit result
 * into the exit code. StartSession binds the playback service, then splits each action at its
 * first colon into verb and text. After every step it lets the UI settle and prints the semantics
 * trees. At the end it renders the decor view into target/screen.png.
 */
package com.evdatec.frequencysleep

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.media3.session.MediaSessionService
import com.evdatec.frequencysleep.playback.PlaybackService
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a start under Robolectric: launches MainActivity, performs the actions given
 * on the command line (click:TEXT, scroll:TEXT, type:TEXT), prints what the screen shows after
 * each step and saves a PNG of it, drawn by Robolectric's native graphics runtime.
 */
object StartRunner {
    @JvmStatic
    fun main(args: Array<String>) {
        // A system property is how the values reach the test class that JUnitCore instantiates.
        // NUL is the separator, so an action may contain spaces, commas or colons.
        System.setProperty("start.actions", args.joinToString("\u0000"))
        // This must be set before runClasses, because Robolectric reads the mode when it starts
        // the test. Native graphics are what make the saved PNG hold real pixels.
        System.setProperty("robolectric.graphicsMode", "NATIVE")
        val result = JUnitCore.runClasses(StartSession::class.java)
        // Every failure's stack trace is printed, and any failure makes the exit code 1.
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartSession {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // Where Android would create the playback service for the app's intent, the host does.
        val app = rule.activity.application
        // setupService creates and starts the service, and binding it with the session service
        // action returns the binder that clients would get.
        val binder = Robolectric.setupService(PlaybackService::class.java).onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        // After this, a bindService from the app to PlaybackService receives that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        settle()
        show("start")
        // An empty property splits into one empty string, which the filter drops, so only the
        // start screen is shown.
        for (action in System.getProperty("start.actions", "").split("\u0000").filter { it.isNotEmpty() }) {
            // limit = 2 keeps any later colons in the text, and a verb without a colon gets the
            // text "".
            val (verb, text) = action.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click" -> {
                    val target = hasText(text) or hasContentDescription(text)
                    // Nodes with a click action are preferred, and otherwise the first node with
                    // that text or description is clicked. If nothing matches, indexing [0] fails
                    // the run.
                    val clickable = rule.onAllNodes(target and hasClickAction()).fetchSemanticsNodes()
                    (if (clickable.isNotEmpty()) rule.onAllNodes(target and hasClickAction()) else rule.onAllNodes(target))[0].performClick()
                }
                "scroll" -> rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
                "type" -> rule.onAllNodes(hasSetTextAction())[0].performTextInput(text)
                else -> error("Unknown action $action: use click:TEXT, scroll:TEXT or type:TEXT")
            }
            settle()
            show(action)
        }
        val view = rule.activity.window.decorView
        // createBitmap throws if the decor view has a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream throws.
        val file = File("target/screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${file.absolutePath}")
    }

    private fun settle() {
        // Three rounds of waiting for idle, each followed by a 100 ms real-time pause, give work
        // posted from other threads a chance to arrive before the next check.
        repeat(3) { rule.waitForIdle(); Thread.sleep(100) }
    }

    private fun show(step: String) {
        println("== $step")
        // Every root is walked, and the unmerged tree is used so that each node prints its own
        // properties instead of ones merged into an ancestor.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it) }
    }

    private fun print(node: SemanticsNode) {
        // The walk is depth-first, with each node's text printed before its children. Editable
        // text is printed as [field] and descriptions are printed in brackets.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[field] $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("[$it]") }
        node.children.forEach { print(it) }
    }
}
