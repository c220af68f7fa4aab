/*
 * End-to-end checks of the mixer screen in MainActivity under Robolectric. The tests use
 * ScreenTest helpers to click, scroll and slide by visible text, then read the shared engine's
 * state and players directly. They cover the initial layout and the Pro gate on choosing sounds,
 * along with channel and master volumes and the play, pause and stop buttons. The last test covers
 * the playback service's title and its reaction to task removal.
 */
package com.evdatec.frequencysleep

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.mixer2.MixerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MixerTest : ScreenTest() {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns null when the engine has no channel for the sound, for example a locked sound that
     * was refused.
     */
    private fun channel(id: String) = engine.state.value.channels.find { it.soundId == id }

    @Test
    fun startShowsHeaderPanelAndGridWithLockedProSounds() {
        rule.settle()
        for (text in listOf("Frequency Sleep", "Tap play to start Deep Rain", "Sleep timer", "Ambient", "Deep Rain", "Soft, looping rainfall")) {
            assertTrue(text, rule.shows(text))
        }
        // Scrolling first brings the later sections on screen before they are looked up.
        rule.scrollTo("Tones")
        rule.scrollTo("963Hz Tone")
        assertTrue(rule.shows("Stillness"))
        // At least one tile must carry the Locked description.
        assertTrue(rule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Locked")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun switchingSoundsFollowsTheProGate() {
        rule.settle()
        rule.click("Deep Rain")
        assertTrue(rule.shows("Deep Rain") && channel("deep_rain")!!.enabled)
        rule.click("Brown Noise")
        // With two free sounds on, the header counts them.
        assertTrue(rule.shows("2 sounds mixing"))
        rule.click("Light Rain")
        // A locked third sound opens the unlock sheet instead and adds no channel, so two stay
        // active.
        assertTrue(rule.shows("Unlock the full frequency library"))
        assertEquals(null, channel("light_rain"))
        assertEquals(2, engine.state.value.activeChannels().size)
        // Removing a sound only disables its channel, which stays in the list with enabled false.
        rule.click("Remove Deep Rain")
        assertFalse(channel("deep_rain")!!.enabled)
    }

    @Test
    fun slidersSetChannelAndMasterVolumesOnThePlayers() {
        rule.settle()
        rule.click("Play")
        // The card's slider sets that channel, while a null sound selects the master slider.
        rule.slide("Deep Rain", 0.5f)
        assertEquals(0.5f, channel("deep_rain")!!.volume, 0.01f)
        rule.slide(null, 0.4f)
        assertEquals(0.4f, engine.state.value.masterVolume, 0.01f)
        // The player's volume is the channel volume times the master volume: 0.5 × 0.4 = 0.2.
        assertEquals(0.5f * 0.4f, engine.players.getValue("deep_rain").volume, 0.01f)
    }

    @Test
    fun masterVolumeIsClampedToZeroOne() {
        rule.settle()
        val vm = androidx.lifecycle.ViewModelProvider(rule.activity)[MixerViewModel::class.java]
        // Values outside the range are clamped, so 1.4 becomes 1 and -0.2 becomes 0.
        vm.onMasterVolume(1.4f)
        assertEquals(1f, engine.state.value.masterVolume)
        vm.onMasterVolume(-0.2f)
        assertEquals(0f, engine.state.value.masterVolume)
    }

    @Test
    fun playPauseAndStopDriveTheEngineAndTheButton() {
        rule.settle()
        rule.click("Play")
        // Pressing Play with nothing chosen turns deep_rain on.
        assertTrue(engine.state.value.isPlaying && channel("deep_rain")!!.enabled)
        assertTrue(rule.shows("Deep Rain"))
        rule.click("Pause")
        assertFalse(engine.state.value.isPlaying)
        rule.click("Play")
        // Playing again resumes the same player with playWhenReady set.
        assertTrue(engine.players.getValue("deep_rain").playWhenReady)
        rule.click("Stop")
        assertFalse(engine.state.value.isPlaying)
        // Stop releases all players, and the button goes back to Play.
        assertTrue(engine.players.isEmpty())
        assertTrue(rule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Play")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun serviceNamesTheActiveSoundsAndStaysWhilePlaying() {
        rule.settle()
        rule.click("Deep Rain")
        rule.click("Play")
        rule.settle()
        // The session's media title names the active sound.
        assertEquals("Deep Rain", service.player!!.mediaMetadata.title.toString())
        service.onTaskRemoved(null)
        // While playback runs, removing the task leaves the service alive. After Stop, the same
        // event makes it stop itself.
        assertFalse(shadowOf(service).isStoppedBySelf)
        rule.click("Stop")
        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
