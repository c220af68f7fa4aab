/*
 * Checks the Pro unlock flow, starting with the sheet a locked sound opens, its redemption
 * messages and closing it with back. It also covers the one-shot message banner, code
 * normalisation in SettingsReader, and the busy flag in MixerViewModel. In the last test a
 * SettingsRepository is swapped in whose calls wait on one CompletableDeferred, so the busy state
 * can be observed while a request is pending.
 */
package com.evdatec.frequencysleep

import android.app.Activity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import app.mixer2.MixerViewModel
import app.paywall.AppResult
import app.paywall.ProductInfo
import app.paywall.SettingsReader
import app.paywall.SettingsRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallTest : ScreenTest() {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun unlockSheetBuysRedeemsRestoresAndCloses() {
        rule.settle()
        rule.click("Light Rain")
        assertTrue(rule.shows("Unlock the full frequency library") && rule.shows("$20 NZD"))
        rule.click("Buy Pro on the website")
        rule.await("Buy Pro on shop.example, then enter your unlock code.")
        rule.click("I already have a code")
        // A code with a space in place of a dash and a missing group fails the format check.
        rule.type("amb 2345")
        rule.click("Redeem unlock code")
        rule.await("Enter a code like AMB-XXXX-XXXX.")
        // A padded lower-case code passes the format check but is not valid, so Pro stays off.
        rule.type(" amb-2345-abcd ", replace = true)
        rule.click("Redeem unlock code")
        rule.await("That unlock code is not valid.")
        assertFalse(app.settingsReader.proState.value)
        rule.click("Restore purchases")
        rule.await("No local debug unlock to restore.")
        // Pressing back closes the sheet and both of its texts disappear.
        Espresso.pressBack()
        rule.settle()
        assertFalse(rule.shows("Restore purchases"))
        assertFalse(rule.shows("Unlock the full frequency library"))
    }

    @Test
    fun messageShowsOnceThenClears() {
        rule.settle()
        val viewModel = ViewModelProvider(rule.activity)[MixerViewModel::class.java]
        // Writing into uiState directly shows a message without any user action.
        viewModel.uiState.update { it.copy(message = "Hello") }
        rule.await("Hello")
        // After 10 seconds of compose clock the message has left the screen and been cleared from
        // the state.
        rule.mainClock.advanceTimeBy(10_000)
        rule.settle()
        assertFalse(rule.shows("Hello"))
        assertNull(viewModel.state.value.message)
    }

    @Test
    fun codesAreNormalisedBeforeTheFormatCheck() = runBlocking {
        val reader = SettingsReader(app)
        // Lower case and inner spaces are accepted, and this code gets past the format check to
        // the validity check.
        assertEquals(AppResult.Error("That unlock code is not valid."), reader.redeemUnlockCode(" amb-2345 -abcd "))
        // The group "ABC1" is refused by the format check itself.
        assertEquals(AppResult.Error("Enter a code like AMB-XXXX-XXXX."), reader.redeemUnlockCode("AMB-2345-ABC1"))
    }

    @Test
    fun busyHoldsWhileARedeemRuns() {
        val answer = CompletableDeferred<AppResult<Unit>>()
        // Every suspending call that returns a result waits on the same deferred answer, so the
        // test decides when a request finishes.
        val billing = object : SettingsRepository {
            override val proState = MutableStateFlow(false)
            override val offeringsState = MutableStateFlow(emptyList<ProductInfo>())
            override suspend fun refreshProState() {}
            override suspend fun purchasePro(activity: Activity) = answer.await()
            override suspend fun redeemUnlockCode(code: String) = answer.await()
            override suspend fun restorePurchases() {}
            override suspend fun restoreDebugUnlock() = answer.await()
        }
        val viewModel = MixerViewModel(app.catalog, engine, app.mixRepository, app.preferencesRepository, billing, app.controllerHolder)
        viewModel.redeemWebPurchase("AMB-2345-ABCD")
        // busy is set as soon as the redeem starts and stays set while the answer is pending.
        assertTrue(viewModel.uiState.value.busy)
        answer.complete(AppResult.Error("no"))
        // Completing with an error clears busy and shows the error text as the message.
        rule.settle()
        assertFalse(viewModel.uiState.value.busy)
        assertEquals("no", viewModel.uiState.value.message)
    }
}
