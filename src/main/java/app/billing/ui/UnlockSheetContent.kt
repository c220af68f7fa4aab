/*
 * Builds the unlock sheet body as one layout node. That node holds a title chosen by timerType,
 * explanatory text, three icon captions and a price line. Next comes either the isProcessing
 * branch or the buy and code-toggle buttons, then an optional code entry area, a restore button
 * and a footer. invoke drives the Composer by hand: it starts a reusable node, writes measure
 * policy, locals, key hash and modifier into it, emits the children, then closes it with endNode.
 * codeFieldVisible and codeText are caller-owned MutableState objects handed to StateClickAction,
 * ButtonContent and TextStateSetter. Reading their value here makes this content recompose when
 * they change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.billing.ui

import G.V2_2
import G.r1_2
import G.u0_2
import G.y1_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LibraryMusic
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.CaptionKt
import app.mixer2.ButtonContent
import paywall.StateClickAction
import app.mixer2.PaywallReason
import redeem.CodeSubmitAction
import redeem.TextStateSetter
import s.v_2
import app.paywall.ProductInfo
import ui.theme.MixerColors

/**
 * Only the fields are kept between calls. Everything else is rebuilt on each invoke, apart from
 * the remembered actions and the static icon cache.
 */
class UnlockSheetContent(
    @JvmField val timerType: PaywallReason,
    @JvmField val price: ProductInfo?,
    @JvmField val isProcessing: Boolean,
    // accepted but not used by the sheet content
    unusedAction: () -> Unit,
    @JvmField val onBuyClick: () -> Unit,
    @JvmField val onRedeemCode: (String) -> Unit,
    @JvmField val onRestoreClick: () -> Unit,
    @JvmField val codeFieldVisible: MutableState<Boolean>,
    @JvmField val codeText: MutableState<String>,

    ) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val sheetScope = o as ColumnScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // the composer may skip when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillWidth = Modifier.fillMaxWidth()
            // Each child below is laid out in this column, which has 22dp side padding and 28dp
            // bottom padding on top of full width.
            val columnModifier = fillWidth.padding(horizontal = 22.dp).padding(bottom = 28.dp)
            // The result is written into the node below under SetMeasurePolicy, together with
            // Alignment.Start.
            val measurePolicy = v_2.a(Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // Resolves the modifier against the current composition locals before it is stored on
            // the node at the end of the setup steps.
            val materialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // startReusableNode here pairs with endNode at the end, and each startReplaceGroup
            // below pairs with exactly one endReplaceGroup; adding or dropping either side
            // breaks that balance.
            composer.startReusableNode()
            // On first composition a new node is created from ComposeUiNode.Constructor; on later
            // passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only when the node is new or the remembered hash
            // differs, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // Only PaywallReason.ExtendedTimer gets the timer title; every other kind shows the
            // library title.
            val title = if (timerType == PaywallReason.ExtendedTimer) "Unlock longer sleep timers" else "Unlock the full frequency library"
            val typography = LocalTypography
            V2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(typography).headlineMedium, composer, 0, 0, 65534)

            val bodyStyle = composer.consume(typography).bodyMedium
            val topGap = 8f
            V2_2.b(
                "Free includes rain, brown noise, white noise, and a 15-minute timer. Pro unlocks 20 more beds \u2014 including the full Solfeggio set \u2014 plus 30m\u20132h fades.",
                modifier.padding(top = topGap.dp),
                MixerColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 438, 0, 65528
            )
            // sectionGap (20dp) separates the description from the captions and the captions from
            // the price; the buttons use their own 18dp gap.
            val sectionGap = 20f
            s.e_2.b(composer, modifier.height(sectionGap.dp))

            // feature list
            CaptionKt.Caption(Icons.Outlined.LibraryMusic, "20 extra sounds: Solfeggio tones, thunder, fan, creek, fire, and more", composer, 48)
            CaptionKt.Caption(Icons.Outlined.Timer, "30 minute, 1 hour, and 2 hour fade-out timers", composer, 48)
            // the icon is built once and cached
            var allInclusive = android.support.v4.media.session.b_2.a_3
            if (allInclusive == null) {
                // The 24dp size matches the 24-unit viewport, so path coordinates map one-to-one
                // to dp.
                val builder = ImageVector.Builder("Outlined.AllInclusive", 24.dp, 24.dp, 24f, 24f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(18.6f, 6.62f)
                path.curveToRelative(-1.44f, 0.0f, -2.8f, 0.56f, -3.77f, 1.53f)
                path.lineTo(7.8f, 14.39f)
                path.curveToRelative(-0.64f, 0.64f, -1.49f, 0.99f, -2.4f, 0.99f)
                path.curveToRelative(-1.87f, 0.0f, -3.39f, -1.51f, -3.39f, -3.38f)
                path.reflectiveCurveTo(3.53f, 8.62f, 5.4f, 8.62f)
                path.curveToRelative(0.91f, 0.0f, 1.76f, 0.35f, 2.44f, 1.03f)
                path.lineToRelative(1.13f, 1.0f)
                path.lineToRelative(1.51f, -1.34f)
                path.lineTo(9.22f, 8.2f)
                path.curveTo(8.2f, 7.18f, 6.84f, 6.62f, 5.4f, 6.62f)
                path.curveTo(2.42f, 6.62f, 0.0f, 9.04f, 0.0f, 12.0f)
                path.reflectiveCurveToRelative(2.42f, 5.38f, 5.4f, 5.38f)
                path.curveToRelative(1.44f, 0.0f, 2.8f, -0.56f, 3.77f, -1.53f)
                path.lineToRelative(7.03f, -6.24f)
                path.curveToRelative(0.64f, -0.64f, 1.49f, -0.99f, 2.4f, -0.99f)
                path.curveToRelative(1.87f, 0.0f, 3.39f, 1.51f, 3.39f, 3.38f)
                path.reflectiveCurveToRelative(-1.52f, 3.38f, -3.39f, 3.38f)
                path.curveToRelative(-0.9f, 0.0f, -1.76f, -0.35f, -2.44f, -1.03f)
                path.lineToRelative(-1.14f, -1.01f)
                path.lineToRelative(-1.51f, 1.34f)
                path.lineToRelative(1.27f, 1.12f)
                path.curveToRelative(1.02f, 1.01f, 2.37f, 1.57f, 3.82f, 1.57f)
                path.curveToRelative(2.98f, 0.0f, 5.4f, -2.41f, 5.4f, -5.38f)
                path.reflectiveCurveToRelative(-2.42f, -5.37f, -5.4f, -5.37f)
                path.close()
                // The single closed path is filled with solid black; no stroke is set.
                builder.addPath(path.nodes, fill = fill)
                allInclusive = builder.build()
                // Storing the built vector in the static field makes the null check above true
                // only on the first pass where the field is still null.
                android.support.v4.media.session.b_2.a_3 = allInclusive
            }
            CaptionKt.Caption(allInclusive, "Offline playback. Nothing leaves the device.", composer, 48)
            s.e_2.b(composer, modifier.height(sectionGap.dp))
            // The fixed label is shown whenever price is null or its priceLabel is null.
            CaptionKt.PriceCaption(price?.priceLabel ?: "$20 NZD", composer, 384)

            /// product purchasing trigger
            s.e_2.b(composer, modifier.height(18.dp))
            val empty = Composer.Empty
            val centered = Alignment.CenterHorizontally
            // While isProcessing is true, this branch replaces both the buy and the code-toggle
            // buttons. The code field below is hidden too, even if codeFieldVisible is still true.
            if (isProcessing) {
                // The two branches use different replace-group keys so their slot contents are not
                // confused when isProcessing flips.
                composer.startReplaceGroup(-675490696)
                // just use a spinner
                y1_2.a(HorizontalAlignElement(centered), MixerColors.accent, 0.0f, 0L, 0, composer, 48)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-675260397)
                // An empty group with its own key, opened and closed at once, still takes a slot
                // position that later groups rely on.
                composer.startReplaceGroup(532406481)
                composer.endReplaceGroup()
                val buttonHeight = 52f
                val buyModifier = fillWidth.height(buttonHeight.dp)
                val disabledColor = Color.Gray
                // The defaults are copied with container accent, content onAccent, and gray for
                // both disabled container and disabled content.
                val colors = with(ButtonDefaults) { composer.consume(LocalColorScheme).defaultButtonColors }
                    .copy(MixerColors.accent, MixerColors.onAccent, disabledColor, disabledColor)
                val corner = 16f
                val buyShape = RoundedCornerShape(corner.dp)
                u0_2.b(onBuyClick, buyModifier, false, buyShape, colors, null, null, null, null,
                    PurchaseButtons.buyProButton, composer, 805306416, 484)
                s.e_2.b(composer, modifier.height(10.dp))
                composer.startReplaceGroup(532439727)
                // Created only when the slot holds the empty marker Composer.Empty, so the same action
                // instance is reused on later calls.
                var toggle = composer.rememberedValue()
                if (toggle === empty) {
                    // The action wraps codeFieldVisible, and that state object is the only input,
                    // so one instance per slot is enough.
                    toggle = StateClickAction(1, codeFieldVisible)
                    composer.updateRememberedValue(toggle)
                }
                val onToggleClick = toggle as () -> Unit
                composer.endReplaceGroup()
                val toggleModifier = fillWidth.height(buttonHeight.dp)
                val toggleShape = RoundedCornerShape(corner.dp)
                // The button content is a composable lambda keyed -459179918 that reads the same
                // codeFieldVisible state as the toggle action.
                val toggleContent = composableLambda(composer, -459179918, true, ButtonContent(1, codeFieldVisible))
                u0_2.g(onToggleClick, toggleModifier, false, toggleShape, null, null, null, null, null,
                    toggleContent, composer, 805306422)
                composer.endReplaceGroup()
            }
            // This group wraps the optional code section, so its presence or absence does not
            // shift the slots of the restore button and footer that follow.
            composer.startReplaceGroup(532451145)
            if (codeFieldVisible.value && !isProcessing) {
                // code entry
                s.e_2.b(composer, modifier.height(12.dp))
                val code = codeText.value
                // The keyboard is asked to capitalize every character of the code.
                val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters)
                composer.startReplaceGroup(532455913)
                // The setter is built once per slot and is not rebuilt if a later invoke passes a
                // different codeText; only the submit action below checks for a changed input.
                var setter = composer.rememberedValue()
                if (setter === empty) {
                    setter = TextStateSetter(1, codeText)
                    composer.updateRememberedValue(setter)
                }
                val onValueChange = setter as (String) -> Unit
                composer.endReplaceGroup()
                r1_2.a(code, onValueChange, fillWidth, false, false, null, UnlockSheetLambdas.codeFieldLabel,
                    null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null,
                    null, null, composer, 1573296, 12779520, 0, 8224696)
                s.e_2.b(composer, modifier.height(10.dp))

                // hasCode is false for empty or whitespace-only text such as "   ", and true for
                // "AB12". It goes in the third slot, where the buy call passes false.
                val hasCode = !codeText.value.isBlank()
                val redeemModifier = fillWidth.height(48.dp)
                val redeemShape = RoundedCornerShape(16.dp)
                composer.startReplaceGroup(532470416)
                val redeemCallback = onRedeemCode
                // When onRedeemCode is a different instance from the last pass, the submit action
                // is rebuilt so it calls the current callback with codeText.
                val callbackChanged = composer.changed(redeemCallback)
                var submit = composer.rememberedValue()
                if (callbackChanged || submit === empty) {
                    submit = CodeSubmitAction(redeemCallback, codeText, 1)
                    composer.updateRememberedValue(submit)
                }
                val onSubmitClick = submit as () -> Unit
                composer.endReplaceGroup()
                u0_2.b(onSubmitClick, redeemModifier, hasCode, redeemShape, null, null, null, null, null,
                    PurchaseButtons.redeemButton, composer, 805306416, 496)
                // Redeem method
                val captionStyle = composer.consume(typography).bodyMedium
                V2_2.b(
                    "Bought on store.example? Paste your code here.",
                    modifier.padding(top = topGap.dp),
                    MixerColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    captionStyle, composer, 438, 0, 65528
                )

            }
            // Closes the group opened before the visibility check, whichever branch ran.
            composer.endReplaceGroup()

            // The restore button is centered in the column rather than filling its width.
            val element = HorizontalAlignElement(centered)
            u0_2.i(onRestoreClick, element, false, null, null, null, null, null, null,
                PurchaseButtons.restoreButton, composer, 805306368, 508)

            val footStyle = composer.consume(typography).bodyMedium
            V2_2.b(
                "Pay on our website, then redeem the code here. Codes stay on this device.", null,
                MixerColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                footStyle, composer, 390, 0, 65530
            )
            // Pairs with startReusableNode; anything emitted after this would land outside the
            // column node.
            composer.endNode()
        }
        return Unit
    }
}
