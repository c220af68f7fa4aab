/*
 * Checks saving, listing, loading and deleting a mix through the Saved mixes sheet. It also checks
 * that loading during playback keeps playing with the loaded volumes.
 */
package com.evdatec.frequencysleep

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.mixer.MixChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MixesTest : ScreenTest() {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun saveListLoadAndDeleteAMix() {
        rule.settle()
        val saved = rule.saveNightMix()
        // saveNightMix switches the saved sounds off, so the later Load has something to restore.
        assertTrue(engine.state.value.activeChannels().isEmpty())
        // Recreating the activity shows the list is read back from storage, not kept in screen
        // state.
        rule.activityRule.scenario.recreate()
        rule.click("Saved mixes")
        rule.await("Night")
        rule.click("Load")
        // The channels are compared as sets, so their order does not matter.
        assertEquals(saved.toSet(), engine.state.value.channels.toSet())
        // Load closes the sheet.
        assertFalse(rule.shows("Load"))
        rule.click("Saved mixes")
        rule.click("Delete Night")
        // After deletion the sheet shows its empty text.
        rule.await("No saved mixes yet")
    }

    @Test
    fun loadingKeepsPlaying() {
        rule.settle()
        // The mix is written straight to the repository, skipping the save dialog.
        runBlocking { app.mixRepository.saveMix("Calm", listOf(MixChannel("white_noise", 0.4f, true))) }
        rule.click("Play")
        rule.click("Saved mixes")
        rule.await("Calm")
        rule.click("Load")
        assertTrue(engine.state.value.isPlaying)
        // The player volume is the stored 0.4 times the master volume of 0.85, giving 0.34.
        assertEquals(0.4f * 0.85f, engine.players.getValue("white_noise").volume, 0.01f)
        // The deep_rain player is dropped because the loaded mix does not include it.
        assertFalse(engine.players.containsKey("deep_rain"))
    }
}
