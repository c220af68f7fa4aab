package app.billing.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.mixer2.PaywallReason
import app.paywall.ProductInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen opens the sheet fully, so its lower buttons are on screen.
@Config(application = Application::class, qualifiers = "w400dp-h1200dp")
class UnlockSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun sheetShowsOffersTogglesCodeEntryAndSpinsWhileBusy() {
        var reason by mutableStateOf(PaywallReason.ExtendedTimer)
        var price by mutableStateOf<ProductInfo?>(null)
        var busy by mutableStateOf(false)
        val events = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            UnlockSheet(reason, price, busy, { events += "buy" }, { events += "redeem $it" },
                { events += "restore" }, {})
        }
        rule.onNodeWithText("Unlock longer sleep timers").assertExists()
        rule.onNodeWithText("$20 NZD").assertExists()
        rule.onNodeWithText("Buy Pro on the website").assertIsEnabled().performClick()
        rule.onNodeWithText("Restore purchases").performClick()
        rule.onNodeWithText("Unlock code").assertDoesNotExist()

        rule.onNodeWithText("I already have a code").performClick()
        rule.onNodeWithText("Hide unlock code").assertExists()
        rule.onNodeWithText("Redeem unlock code").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("AMB-1234-ABCD")
        rule.onNodeWithText("Redeem unlock code").assertIsEnabled().performClick()
        assertEquals(listOf("buy", "restore", "redeem AMB-1234-ABCD"), events)

        reason = PaywallReason.ProSound
        price = ProductInfo("pro", "$25 NZD")
        busy = true
        rule.onNodeWithText("Unlock the full frequency library").assertExists()
        rule.onNodeWithText("$25 NZD").assertExists()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        rule.onNodeWithText("Buy Pro on the website").assertDoesNotExist()
        rule.onNodeWithText("Hide unlock code").assertDoesNotExist()
        rule.onNodeWithText("Redeem unlock code").assertDoesNotExist()
        rule.onNodeWithText("Restore purchases").assertExists()
    }
}
