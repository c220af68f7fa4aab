/*
 * Routes one-argument calls through a bound function reference: the caseIndex fixed at
 * construction picks the branch of invoke, and receiver is cast to whatever type that branch
 * needs. Cases 0 to 6 drive the mixer view model, reading its state and its mixer engine's state
 * and applying Pro limits before changing either. Cases 7 and 8 act on members of the receiver
 * itself. Case 9 asks Android's FocusFinder for the next view, and any other index turns a key
 * event into a text commit or an editing command. A receiver of the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.mixer2

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import app.mixer.MixerState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import J.s0_2
import n3.b0_2
import y.c0_2

/**
 * Bound function reference that dispatches on [caseIndex]: mixer view model actions, job
 * completion, end-of-apply listeners, focus moves into child views and text field key input.
 */
class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Valid only for cases 0 to 6, whose receiver is the view model; reading it in any other case
     * throws ClassCastException.
     */
    private val viewModel: MixerViewModel get() = receiver as MixerViewModel

    /**
     * Branches that only perform an action yield Unit. Case 9 and the default case yield a
     * Boolean: whether focus moved, or whether the key event was handled.
     */
    override fun invoke(arg1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                viewModel.deleteMix(arg1 as String)
                Unit
            }
            1 -> {
                viewModel.loadMix(arg1 as String)
                Unit
            }
            2 -> {
                viewModel.saveMix(arg1 as String)
                Unit
            }
            3 -> handleToggleSound(arg1 as String)
            // Any Number is accepted and widened or narrowed to Float, so an Int 1 arrives as
            // 1.0f.
            4 -> handleMasterVolume((arg1 as Number).toFloat())
            5 -> {
                viewModel.redeemWebPurchase(arg1 as String)
                Unit
            }
            // Number.toInt truncates, so a Double 20.9 sets a 20-minute timer.
            6 -> handleSetTimer((arg1 as Number).toInt())
            7 -> {
                (receiver as b0_2).k(arg1 as Throwable)
                Unit
            }
            8 -> {
                addEndApplyListener(arg1 as () -> Any?)
                Unit
            }
            9 -> moveFocusInChildren((arg1 as a0.b_2).a)
            else -> processKeyEvent((arg1 as l0.b_2).a)
        }
    }

    private fun handleToggleSound(soundId: String) {
        val vm = viewModel
        // An unknown id makes the toggle do nothing.
        val sound = vm.catalog.findById(soundId) ?: return
        // A Pro sound for a non-Pro user opens the paywall and leaves the channel untouched.
        if (sound.isPro && !vm.state.value.isPro) {
            vm.showPaywall(PaywallReason.ProSound)
            return
        }
        val engine = vm.mixerEngine
        val ch = (engine.state.value as MixerState).channels.find { it.soundId == soundId }
        // A sound with no channel yet counts as disabled, so the first toggle enables it;
        // otherwise the current enabled flag is flipped.
        engine.setChannelEnabled(soundId, ch == null || !ch.enabled)
        val eng = vm.mixerEngine
        // The engine state is read again after the change, and connect is called only while
        // playback is on.
        if ((eng.state.value as MixerState).isPlaying) {
            vm.connect()
        }
    }

    private fun handleMasterVolume(volume: Float) {
        val vm = viewModel
        val engine = vm.mixerEngine
        // The clamp runs before the value is stored, so masterVolume stays within 0..1: 1.4 is
        // stored as 1.0 and -0.2 as 0.0.
        engine.state.update {
            it.copy(masterVolume = volume.coerceIn(0f, 1f))
        }
        engine.applyVolumes()
    }

    private fun handleSetTimer(minutes: Int) {
        val vm = viewModel
        // Timers longer than 15 minutes are a Pro feature.
        if (minutes > 15 && !vm.state.value.isPro) {
            // Exactly 15 minutes passes the check; 16 minutes for a non-Pro user returns here, so
            // nothing is saved and any running fade is left as it is.
            vm.showPaywall(PaywallReason.ExtendedTimer)
            return
        }
        // The save is launched and not awaited, so the engine setup below goes ahead without
        // waiting for it.
        vm.viewModelScope.launch {
            vm.saveTimer(minutes)
        }
        vm.connect()
        val engine = vm.mixerEngine
        // Fifteen minutes become 900000 ms. Zero or negative minutes give less than 1, which is
        // raised to 1, so the total and remaining times are never zero or negative.
        var durationMs = minutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        // Any earlier fade job is cancelled before fadeJob is overwritten at the end of this
        // method.
        engine.fadeJob?.cancel(null)
        if (durationMs < 1L) {
            durationMs = 1L
        }
        // Remaining starts equal to total, for example 900000 of 900000 for a 15-minute timer.
        engine.state.update {
            it.copy(
                fadeMultiplier = 1f,
                timerRemainingMs = durationMs,
                timerTotalMs = durationMs,
                timerFinished = false,
            )
        }
        if (!(engine.state.value as MixerState).isPlaying) {
            engine.stop()
        }
        // The fade runs in the engine's scope, not the view model's, and is stored so that the
        // next call can cancel it.
        engine.fadeJob = engine.scope.launch { engine.fadeOutCoroutine(durationMs) }
    }

    private fun addEndApplyListener(listener: () -> Any?) {
        val listeners = (receiver as u0.s_2).t0_3
        if (!listeners.j(listener)) {
            listeners.c(listener)
        }
    }

    private fun moveFocusInChildren(direction: Int): Boolean {
        val composeView = receiver as u0.s_2
        var moved = false
        // Enter (7) and exit (8) are not moves between child views.
        if (!a0.b_2.a(direction, 7) && !a0.b_2.a(direction, 8)) {
            // A direction with no Android equivalent throws rather than returning false.
            val androidDirection = a0.d_2.J(direction)
                ?: throw IllegalStateException("Invalid focus direction")
            val focusDirection = androidDirection.toInt()
            val focusedBounds = composeView.s()
            // When s() yields bounds, the search starts from that rectangle; otherwise it starts
            // from the view that currently has focus inside composeView.
            val rect: Rect? = if (focusedBounds != null) {
                focusedBounds.toAndroidRect()
            } else {
                null
            }
            val finder = FocusFinder.getInstance()
            val next: View? = if (rect == null) {
                finder.findNextFocus(composeView, composeView.findFocus(), focusDirection)
            } else {
                finder.findNextFocusFromRect(composeView, rect, focusDirection)
            }
            if (next != null) {
                // The same rect is passed on as the previously focused area, and the result is
                // whatever requestFocus reports, which can be false.
                moved = next.requestFocus(focusDirection, rect)
            }
        }
        return moved
    }

    /**
     * Printable key-downs become a commit of one character. Other key-downs go through input.j.p,
     * whose nonzero result selects a command. Key-ups and zero results return false.
     */
    private fun processKeyEvent(event: KeyEvent): Boolean {
        val input = receiver as c0_2
        var consumed = true
        val commit: CommitTextCommand? =
            if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                val combiner = input.i
                val unicodeChar = event.unicodeChar
                val codePoint: Int?
                if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // A dead key: remember the accent and wait for the next character.
                    combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    codePoint = null
                } else {
                    val pendingAccent = combiner.a
                    if (pendingAccent != null) {
                        combiner.a = null
                        // getDeadChar returns 0 when the accent cannot combine with this
                        // character; the plain character is then committed and the accent is
                        // dropped. A pending acute followed by 'e' commits 'é'.
                        val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                        codePoint = if (combined == 0) unicodeChar else combined
                    } else {
                        codePoint = unicodeChar
                    }
                }
                if (codePoint != null) {
                    // appendCodePoint writes a surrogate pair above U+FFFF, so the text may be two
                    // chars long. A new cursor position of 1 places the cursor after the committed
                    // text.
                    CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                null
            }
        val selectionState = input.f
        val editable = input.d
        var handled = false
        if (commit != null) {
            // A read-only field does not take the commit, and the event is reported as unhandled.
            if (editable) {
                input.a(listOf(commit))
                selectionState.a = null
            } else {
                consumed = false
            }
            handled = consumed
        } else if (event.action == KeyEvent.ACTION_DOWN) {
            val command = input.j.p(event)
            if (command != 0) {
                // Commands 18 to 25 and 44 to 48 change the text, so they run only when the field
                // is editable; the other listed ranges run either way.
                val editsText = when (command) {
                    in 1..17, in 26..43 -> false
                    in 18..25, in 44..48 -> true
                    else -> throw NullPointerException()
                }
                if (!editsText || editable) {
                    // consumedRef starts out true, and its value after commandBlock has run is
                    // what this method returns.
                    val consumedRef = Ref.BooleanRef()
                    consumedRef.element = true
                    val commandBlock = s0_2(command, input, consumedRef)
                    val layoutResult = input.a.d()
                    val value = input.c
                    val offsetMapping = input.g
                    val preparedSelection = C.T_2(value, offsetMapping, layoutResult, selectionState)
                    commandBlock.invoke(preparedSelection)
                    // input.k is invoked only when f or g of the prepared state differs from b or
                    // a of the current value, so an unchanged state sends no update.
                    if (preparedSelection.f != value.b || preparedSelection.g != value.a) {
                        val selection = preparedSelection.f
                        val newValue = I0.y_2.a(value, preparedSelection.g, selection, 4)
                        input.k.invoke(newValue)
                    }
                    val undoManager = input.h
                    // This flag is set after every command that ran, whether or not the value
                    // changed.
                    if (undoManager != null) {
                        undoManager.f = true
                    }
                    handled = consumedRef.element
                }
            }
        }
        return handled
    }
}
