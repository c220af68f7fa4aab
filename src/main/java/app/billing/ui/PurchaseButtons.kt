/*
 * Passes one of three fixed label strings to V2_2.b, chosen by kind: 0 gives the buy text, 1 the
 * redeem text and any other value the restore text. UnlockSheetContent passes the companion
 * instances as button content.
 */
package app.billing.ui

import G.V2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import ui.theme.MixerColors

class PurchaseButtons : Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {

        @JvmField
        val buyProButton = PurchaseButtons(0)

        @JvmField
        val restoreButton = PurchaseButtons(2)

        @JvmField
        val redeemButton = PurchaseButtons(1)

    }


    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as RowScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()

        when (kind) {

            0 ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    V2_2.b("Buy Pro on the website", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070)
                }

            1 ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    V2_2.b("Redeem unlock code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070)
                }

            else ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other branches, this one passes MixerColors.textSecondary as the
                    // third argument, with flags 390 and 131066.
                    V2_2.b("Restore purchases", null, MixerColors.textSecondary, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }

        }
        return Unit
    }


}
