/*
 * Renders UnlockSheet for the extended-timer reason in a Robolectric activity and checks its
 * texts. It then switches a Compose state to busy and checks the recomposed sheet. The busy flag
 * is a mutableStateOf read inside setContent, so assigning it recomposes the sheet without
 * rebuilding the activity.
 */
package app.billing.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.mixer2.PaywallReason
import app.paywall.ProductInfo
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
    /**
     * An empty compose rule launches nothing itself; it finds the content set on the activity
     * built below.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun timerReasonGivenPriceEmptyCodeAndSpinnerWhileBusy() {
        var busy by mutableStateOf(false)
        // setup() drives the activity to resumed, so setContent has a window to attach to.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            UnlockSheet(PaywallReason.ExtendedTimer, ProductInfo("pro", "$25 NZD"), busy, {}, {}, {}, {})
        }
        rule.onNodeWithText("Unlock longer sleep timers").assertExists()
        rule.onNodeWithText("$25 NZD").assertExists()
        // Opening code entry shows the redeem button, which stays disabled while no code is typed.
        rule.onNodeWithText("I already have a code").performClick()
        rule.onNodeWithText("Redeem unlock code").assertIsNotEnabled()

        // While busy, the test expects an indeterminate spinner, no buy or redeem buttons, and the
        // restore button still present.
        busy = true
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        rule.onNodeWithText("Buy Pro on the website").assertDoesNotExist()
        rule.onNodeWithText("Redeem unlock code").assertDoesNotExist()
        rule.onNodeWithText("Restore purchases").assertExists()
    }
}
