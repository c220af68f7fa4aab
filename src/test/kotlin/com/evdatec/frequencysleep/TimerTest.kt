/*
 * Checks the sleep timer through the screen. The free 15-minute option counts down, fades the
 * volume over its last two minutes and then stops playback. Longer options need Pro, cancelling
 * restores full volume, and the countdown gains an hours field from one hour up. Time advances by
 * idling the Robolectric main looper, which runs the delayed main-thread work due within that
 * span.
 */
package com.evdatec.frequencysleep

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.time.Duration
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerTest : ScreenTest() {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun advance(duration: Duration) {
        // Main-looper tasks scheduled within the duration run first, then settle lets compose
        // catch up.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        rule.settle()
    }

    @Test
    fun freeTimerCountsDownFadesAndStops() {
        rule.settle()
        rule.click("Play")
        rule.click("Sleep timer")
        for (text in listOf("15 minutes", "30 minutes", "1 hour", "2 hours", "Free")) assertTrue(text, rule.shows(text))
        rule.click("15 minutes")
        // Either text is accepted because a second may pass before the check.
        assertTrue(rule.shows("Sleeps in 15:00") || rule.shows("Sleeps in 14:59"))
        assertFalse(rule.shows("30 minutes"))
        // At 12:50 elapsed 2:10 remains, and the fade has not begun.
        advance(Duration.ofSeconds(12 * 60 + 50))
        assertEquals(1f, engine.state.value.fadeMultiplier)
        advance(Duration.ofSeconds(70))
        // At 14:00 elapsed one minute of the two-minute fade is left, so the multiplier is 0.5.
        assertTrue(rule.shows("Fading out · 1:00"))
        assertEquals(0.5f, engine.state.value.fadeMultiplier, 0.01f)
        val player = engine.players.getValue("deep_rain")
        // The player volume is channel 0.7 × master 0.85 × fade 0.5 ≈ 0.30.
        assertEquals(0.7f * 0.85f * 0.5f, player.volume, 0.01f)
        // At 15:01 the timer has finished, playback has stopped and the remaining time is cleared.
        advance(Duration.ofSeconds(61))
        val state = engine.state.value
        assertTrue(state.timerFinished && !state.isPlaying && state.timerRemainingMs == null)
        assertTrue(rule.shows("Loops locally · lock-screen ready"))
    }

    @Test
    fun longerTimersOpenThePaywallWithoutPro() {
        rule.settle()
        rule.click("Sleep timer")
        rule.click("30 minutes")
        assertTrue(rule.shows("Unlock longer sleep timers"))
        // No timer starts for a locked length.
        assertEquals(null, engine.state.value.timerRemainingMs)
    }

    @Test
    fun cancelRestoresFullVolume() {
        rule.settle()
        rule.click("Play")
        rule.click("Sleep timer")
        rule.click("15 minutes")
        advance(Duration.ofMinutes(14))
        // After 14 minutes the fade is already under way.
        assertTrue(engine.state.value.fadeMultiplier < 1f)
        rule.click("Sleep timer")
        rule.click("Cancel timer")
        val state = engine.state.value
        assertTrue(state.fadeMultiplier == 1f && state.timerRemainingMs == null && state.isPlaying)
        // Full volume returns to 0.7 × 0.85 ≈ 0.60, and two more minutes pass without stopping
        // playback.
        assertEquals(0.7f * 0.85f, engine.players.getValue("deep_rain").volume, 0.01f)
        advance(Duration.ofMinutes(2))
        assertTrue(engine.state.value.isPlaying)
    }

    @Test
    fun timeTextShowsHoursFromAnHour() {
        rule.settle()
        // The state is written into the engine directly, so the text can be checked without
        // waiting an hour.
        engine.state.update { it.copy(timerRemainingMs = 3_725_000L, timerTotalMs = 7_200_000L) }
        rule.settle()
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s and shows as 1:02:05.
        assertTrue(rule.shows("Sleeps in 1:02:05"))
        engine.state.update { it.copy(timerRemainingMs = 125_000L) }
        rule.settle()
        // 125,000 ms is 2 min 5 s, and below an hour there is no hours field.
        assertTrue(rule.shows("Sleeps in 2:05"))
    }
}
