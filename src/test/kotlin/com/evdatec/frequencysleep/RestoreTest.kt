/*
 * Simulates a process restart on the same files to check what the app restores at launch. It
 * covers the last run's channels, master volume and timer choice. It also checks that a channel
 * already running in the engine is kept over the stored channels. Activities are launched by hand
 * through ActivityScenario, so the rule is an empty compose rule.
 */
package com.evdatec.frequencysleep

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.mixer.MixChannel
import app.mixer2.MixerViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestoreTest : ScreenTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** A new process on the same files: new application objects, then a new activity. */
    private fun restart(first: ActivityScenario<MainActivity>): ActivityScenario<MainActivity> {
        // The activity closes first and then the database. Calling onCreate again replaces the
        // app's objects while the files stay.
        first.close()
        app.database.close()
        app.onCreate()
        return ActivityScenario.launch(MainActivity::class.java).also { rule.settle() }
    }

    @Test
    fun lastRunsChannelsMasterAndTimerComeBackAtStart() {
        val first = ActivityScenario.launch(MainActivity::class.java)
        rule.settle()
        rule.saveNightMix()
        rule.click("White Noise")
        // The master slider is set before loading, and the later check shows the load does not
        // reset it.
        rule.slide(null, 0.5f)
        rule.click("Saved mixes")
        rule.await("Night")
        rule.click("Load")
        rule.click("Sleep timer")
        rule.click("15 minutes")
        // This is the engine's channel list after loading Night, which the restart must bring
        // back.
        val channels = engine.state.value.channels
        // The test waits until the stored channels match the engine's, so the restart does not
        // race the background write.
        rule.waitUntil(5_000) { runBlocking { app.mixRepository.flow.first().toSet() == channels.toSet() } }
        val second = restart(first)
        rule.await("2 sounds mixing")
        val state = engine.state.value
        // Both Night channels return enabled with their volumes, and White Noise is not among
        // them.
        assertEquals(setOf(MixChannel("deep_rain", 0.7f, true), MixChannel("brown_noise", 0.3f, true)), state.channels.toSet())
        assertEquals(0.5f, state.masterVolume, 0.001f)
        second.onActivity {
            // The timer choice returns as lastTimerMinutes in the new activity's view model.
            assertEquals(15, ViewModelProvider(it)[MixerViewModel::class.java].state.value.lastTimerMinutes)
        }
    }

    @Test
    fun runningChannelsAreNotReplaced() {
        // Storage holds brown_noise, but deep_rain is already enabled in the engine before launch.
        // The running channel is kept and the stored one is not applied.
        runBlocking { app.mixRepository.saveChannels(listOf(MixChannel("brown_noise", 0.5f, true))) }
        app.mixerEngine.setChannelEnabled("deep_rain", true)
        ActivityScenario.launch(MainActivity::class.java)
        rule.settle()
        assertTrue(rule.shows("Deep Rain"))
        assertEquals(listOf("deep_rain"), engine.state.value.activeChannels().map { it.soundId })
    }
}
