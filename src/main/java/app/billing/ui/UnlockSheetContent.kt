@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import G.P_2
import G.S_2
import G.V2_2
import G.a
import G.d3_2
import G.e
import G.e3_2
import G.k
import G.r1_2
import G.u0_2
import G.y1_2
import J.G
import J.L
import J.O
import J.P
import J.Q
import J.U
import J.U0
import J.a0
import J.d0
import J.d0_2
import J.f
import J.k
import J.l
import J.m
import J.p
import J.p_2
import J.x
import androidx.compose.foundation.layout.HorizontalAlignElement
import c0.Q_2
import c0.t_2
import components.CaptionKt
import i0.z_2
import app.mixer2.ButtonContent
import paywall.StateClickAction
import app.mixer2.PaywallReason
import redeem.CodeSubmitAction
import redeem.TextStateSetter
import s.m_2
import s.v_2
import s.y_2
import app.paywall.ProductInfo
import t0.i_2
import ui.theme.MixerColors

/**
 * Draws the unlock sheet as one column: title, description, feature captions, price, purchase
 * controls, optional code entry, restore button and footer.
 */
class UnlockSheetContent(
    @JvmField val timerType: PaywallReason,
    @JvmField val price: ProductInfo?,
    @JvmField val isProcessing: Boolean,
    // accepted but not used by the sheet content
    unusedAction: () -> Unit,
    @JvmField val onBuyClick: () -> Unit,
    @JvmField val onRedeemCode: d3.b_2<String, Unit>,
    @JvmField val onRestoreClick: () -> Unit,
    @JvmField val codeFieldVisible: d0_2<Boolean>,
    @JvmField val codeText: d0_2<String>,

    ) : d3.e_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val sheetScope = o as y_2
        val composer = o1 as p_2
        val changed = (o2 as Number).toInt()
        // the composer may skip when nothing changed
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val modifier = V.l_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.a_2.i(fillWidth, 22f, 0.0f, 2),
                0.0f, 0.0f, 0.0f, 28f, 7
            )
            val verticalArrangement = m_2.a
            val measurePolicy = v_2.a(V.b_2.q, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = V.a_2.d(composer, columnModifier)
            val nodeFactory = i_2.b
            // composer.U() here pairs with composer.p(true) at the end, and each composer.Q(...)
            // below pairs with exactly one composer.p(false); adding or dropping either side
            // breaks that balance.
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            J.d_2.O(composer, i_2.e, measurePolicy)
            J.d_2.O(composer, i_2.d, localMap)
            val setKeyHash = i_2.f
            if (composer.O || composer.G() != compositeKeyHash) {
                B.j_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            J.d_2.O(composer, i_2.c, materialized)

            // Only PaywallReason.ExtendedTimer gets the timer title; every other kind shows the
            // library title.
            val title = if (timerType == PaywallReason.ExtendedTimer) "Unlock longer sleep timers" else "Unlock the full frequency library"
            val typography = e3_2.a
            V2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.k(typography) as d3_2).e, composer, 0, 0, 65534)

            val bodyStyle = (composer.k(typography) as d3_2).k
            val topGap = 8f
            V2_2.b(
                "Free includes rain, brown noise, white noise, and a 15-minute timer. Pro unlocks 20 more beds \u2014 including the full Solfeggio set \u2014 plus 30m\u20132h fades.",
                androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, topGap, 0.0f, 0.0f, 13),
                MixerColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 438, 0, 65528
            )
            val sectionGap = 20f
            s.e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, sectionGap))

            // feature list
            CaptionKt.Caption(f3.a_2.v(), "20 extra sounds: Solfeggio tones, thunder, fan, creek, fire, and more", composer, 48)
            CaptionKt.Caption(android.support.v4.media.session.b_2.s(), "30 minute, 1 hour, and 2 hour fade-out timers", composer, 48)
            // the icon is built once and cached
            var allInclusive = android.support.v4.media.session.b_2.a_3
            // The path below runs only while b_2.a_3 is null; later calls reuse the stored result.
            if (allInclusive == null) {
                val builder = i0.d_2("Outlined.AllInclusive")
                val fillType = z_2.a
                val fill = Q_2(t_2.b)
                val path = U0(2)
                path.i(18.6f, 6.62f)
                path.c(-1.44f, 0.0f, -2.8f, 0.56f, -3.77f, 1.53f)
                path.g(7.8f, 14.39f)
                path.c(-0.64f, 0.64f, -1.49f, 0.99f, -2.4f, 0.99f)
                path.c(-1.87f, 0.0f, -3.39f, -1.51f, -3.39f, -3.38f)
                path.j(3.53f, 8.62f, 5.4f, 8.62f)
                path.c(0.91f, 0.0f, 1.76f, 0.35f, 2.44f, 1.03f)
                path.h(1.13f, 1.0f)
                path.h(1.51f, -1.34f)
                path.g(9.22f, 8.2f)
                path.b(8.2f, 7.18f, 6.84f, 6.62f, 5.4f, 6.62f)
                path.b(2.42f, 6.62f, 0.0f, 9.04f, 0.0f, 12.0f)
                path.k(2.42f, 5.38f, 5.4f, 5.38f)
                path.c(1.44f, 0.0f, 2.8f, -0.56f, 3.77f, -1.53f)
                path.h(7.03f, -6.24f)
                path.c(0.64f, -0.64f, 1.49f, -0.99f, 2.4f, -0.99f)
                path.c(1.87f, 0.0f, 3.39f, 1.51f, 3.39f, 3.38f)
                path.k(-1.52f, 3.38f, -3.39f, 3.38f)
                path.c(-0.9f, 0.0f, -1.76f, -0.35f, -2.44f, -1.03f)
                path.h(-1.14f, -1.01f)
                path.h(-1.51f, 1.34f)
                path.h(1.27f, 1.12f)
                path.c(1.02f, 1.01f, 2.37f, 1.57f, 3.82f, 1.57f)
                path.c(2.98f, 0.0f, 5.4f, -2.41f, 5.4f, -5.38f)
                path.k(-2.42f, -5.37f, -5.4f, -5.37f)
                path.a()
                i0.d_2.a(builder, path.e, fill)
                allInclusive = builder.b()
                android.support.v4.media.session.b_2.a_3 = allInclusive
            }
            CaptionKt.Caption(allInclusive, "Offline playback. Nothing leaves the device.", composer, 48)
            s.e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, sectionGap))
            // Falls back to "$20 NZD" when price is null or its priceLabel is null.
            CaptionKt.PriceCaption(price?.priceLabel ?: "$20 NZD", composer, 384)

            /// product purchasing trigger
            s.e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 18f))
            val empty = J.l_2.a
            val centered = V.b_2.r
            // While processing, a spinner replaces both the buy and code-toggle buttons, and the
            // code entry below is hidden too.
            if (isProcessing) {
                composer.Q(-675490696)
                // just use a spinner
                y1_2.a(HorizontalAlignElement(centered), MixerColors.accent, 0.0f, 0L, 0, composer, 48)
                composer.p(false)
            } else {
                composer.Q(-675260397)
                composer.Q(532406481)
                composer.p(false)
                val buttonHeight = 52f
                val buyModifier = androidx.compose.foundation.layout.c_2.b(fillWidth, buttonHeight)
                val contentPadding = G.y_2.a
                val disabledColor = t_2.g
                val colors = G.y_2.a(composer.k(S_2.a) as P_2)
                    .a(MixerColors.accent, MixerColors.onAccent, disabledColor, disabledColor)
                val corner = 16f
                val buyShape = x.e_2.a(corner)
                u0_2.b(onBuyClick, buyModifier, false, buyShape, colors, null, null, null, null,
                    PurchaseButtons.buyProButton, composer, 805306416, 484)
                s.e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 10f))
                composer.Q(532439727)
                // Created only when the slot holds the empty marker J.l_2.a, so the same action
                // instance is reused on later calls.
                var toggle = composer.G()
                if (toggle === empty) {
                    toggle = StateClickAction(1, codeFieldVisible)
                    composer.a0(toggle)
                }
                val onToggleClick = toggle as () -> Unit
                composer.p(false)
                val toggleModifier = androidx.compose.foundation.layout.c_2.b(fillWidth, buttonHeight)
                val toggleShape = x.e_2.a(corner)
                val toggleContent = R.f_2.b(-459179918, ButtonContent(1, codeFieldVisible), composer)
                u0_2.g(onToggleClick, toggleModifier, false, toggleShape, null, null, null, null, null,
                    toggleContent, composer, 805306422)
                composer.p(false)
            }
            composer.Q(532451145)
            // The field shows only when codeFieldVisible is true and isProcessing is false, so
            // processing hides it even if it was toggled open.
            if (codeFieldVisible.value && !isProcessing) {
                // code entry
                s.e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12f))
                val code = codeText.value
                val keyboardOptions = y.O_2(1, 126)
                composer.Q(532455913)
                // Same slot pattern as the toggle: TextStateSetter is built once around codeText
                // and then reused.
                var setter = composer.G()
                if (setter === empty) {
                    setter = TextStateSetter(1, codeText)
                    composer.a0(setter)
                }
                val onValueChange = setter as d3.b_2<String, Unit>
                composer.p(false)
                r1_2.a(code, onValueChange, fillWidth, false, false, null, UnlockSheetLambdas.codeFieldLabel,
                    null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null,
                    null, null, composer, 1573296, 12779520, 0, 8224696)
                s.e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 10f))

                val hasCode = !l3.h_2.g0(codeText.value)
                val redeemModifier = androidx.compose.foundation.layout.c_2.b(fillWidth, 48f)
                val redeemShape = x.e_2.a(16f)
                composer.Q(532470416)
                val redeemCallback = onRedeemCode
                // Unlike the other stored actions, this one is rebuilt when onRedeemCode changes,
                // because CodeSubmitAction captures the callback and would otherwise keep an old
                // one.
                val callbackChanged = composer.f(redeemCallback)
                var submit = composer.G()
                if (callbackChanged || submit === empty) {
                    submit = CodeSubmitAction(redeemCallback, codeText, 1)
                    composer.a0(submit)
                }
                val onSubmitClick = submit as () -> Unit
                composer.p(false)
                u0_2.b(onSubmitClick, redeemModifier, hasCode, redeemShape, null, null, null, null, null,
                    PurchaseButtons.redeemButton, composer, 805306416, 496)
                // Redeem method
                val captionStyle = (composer.k(typography) as d3_2).k
                V2_2.b(
                    "Bought on store.example? Paste your code here.",
                    androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, topGap, 0.0f, 0.0f, 13),
                    MixerColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    captionStyle, composer, 438, 0, 65528
                )

            }
            composer.p(false)

            // The restore button is drawn whether or not isProcessing is set.
            val element = HorizontalAlignElement(centered)
            u0_2.i(onRestoreClick, element, false, null, null, null, null, null, null,
                PurchaseButtons.restoreButton, composer, 805306368, 508)

            val footStyle = (composer.k(typography) as d3_2).k
            V2_2.b(
                "Pay on our website, then redeem the code here. Codes stay on this device.", null,
                MixerColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                footStyle, composer, 390, 0, 65530
            )
            composer.p(true)
        }
        return Unit
    }
}
