/*
 * A coroutine body with two modes, chosen by the constructor used. Tag 0 reads a stored token from
 * the activity's preferencesRepository, suspending if needed, and finish then packs the profile,
 * command, flags and any token into a result Intent and closes the activity. Tag 1 never suspends:
 * it finds the view's window, picks an IME controller by SDK level, and either shows the soft
 * keyboard or hides it and clears focus. create copies the fields into a new instance and invoke
 * runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.core.view.SoftwareKeyboardControllerCompat
import kotlinx.coroutines.CoroutineScope
import sh.haven.app.tasker.TaskerEditActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class TaskerEditCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(
        view: View,
        resumed: Boolean,
        overlay: Boolean,
        block: Boolean,
        input: FocusManager,
        extra: MutableState<Any?>,
        nf: Continuation<Any?>?
    ) : super(2, nf) {
        this.tag = 1
        this.subject = view
        this.resumed = resumed
        this.overlay = overlay
        this.block = block
        this.input = input
        this.extra = extra
    }

    constructor(
        activity: TaskerEditActivity,
        m: ConnectionProfile,
        s: String,
        overlay: Boolean,
        block: Boolean,
        nf: Continuation<Any?>?
    ) : super(2, nf) {
        this.tag = 0
        this.subject = activity
        this.input = m
        this.extra = s
        this.overlay = overlay
        this.block = block
    }

    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it; tag 0 stores the
     * activity, tag 1 the view.
     */
    val subject: KeyEvent.Callback
    val input: Any
    val extra: Any
    val overlay: Boolean
    val block: Boolean
    /**
     * In tag 0 this is the resume flag, false in each new instance; in tag 1 it is an input set by
     * the constructor, copied by create and never changed here.
     */
    var resumed: Boolean = false
    val tag: Byte

    @Suppress("UNCHECKED_CAST")
    override fun create(o: Any?, nf: Continuation<*>): Continuation<Unit> {
        return when (tag.toInt()) {
            0 -> TaskerEditCoroutine(
                subject as TaskerEditActivity,
                input as ConnectionProfile,
                extra as String,
                overlay,
                block,
                nf as Continuation<Any?>
            )
            else -> TaskerEditCoroutine(
                subject as View,
                resumed,
                overlay,
                block,
                input as FocusManager,
                extra as MutableState<Any?>,
                nf as Continuation<Any?>
            )
        }
    }

    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return when (tag.toInt()) {
            0 -> (create(o, o2) as TaskerEditCoroutine).invokeSuspend(Result.success(Unit))
            else -> {
                (create(o, o2) as TaskerEditCoroutine).invokeSuspend(Result.success(Unit))
                // Tag 1 has no suspension point, so discarding the invokeSuspend result and
                // returning Unit loses nothing.
                Unit
            }
        }
    }

    // Tag 0 hands the Tasker configuration back to the caller; tag 1 updates IME visibility for the view's window.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (tag.toInt()) {
            0 -> {
                val s = extra as String
                val m = input as ConnectionProfile
                val activity = subject as TaskerEditActivity
                val unchecked: Any?
                if (resumed) {
                    unchecked = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val zl = activity.preferencesRepository
                    // Set before readToken so that, if the read suspends, the resumed call takes
                    // the token from result instead of reading again.
                    resumed = true
                    unchecked = zl.readToken(this)
                    if (unchecked === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return finish(activity, m, s, unchecked as String?)
            }
            else -> {
                result.getOrThrow()
                val view = subject as View
                val window: Window? = findWindow(view.context)
                if (window != null) {
                    val keyboard = SoftwareKeyboardControllerCompat(view)
                    val sdk = Build.VERSION.SDK_INT
                    // SDK 35 and above, 30 to 34, and anything lower each get their own controller
                    // class.
                    val controller: ImeInsetsController = if (sdk >= 35) {
                        ImeInsetsController35(window, keyboard)
                    } else if (sdk >= 30) {
                        ImeInsetsController30(window, keyboard)
                    } else {
                        ImeInsetsControllerBase(window, keyboard)
                    }
                    // Example: resumed true, a one-item list, overlay false and block true shows
                    // the keyboard; with overlay true it returns with nothing shown or hidden, and
                    // resumed true with an empty list also leaves the keyboard as it is.
                    if (resumed) {
                        if (((extra as MutableState<Any?>).value as List<*>).isNotEmpty()) {
                            if (!overlay && block) {
                                prepareDecorView(window.decorView)
                                // 8 is the IME insets type
                                controller.show(8)
                            }
                            return Unit
                        }
                    }
                    // The IME is hidden and focus is forced off the current element only when
                    // resumed is false.
                    if (!resumed) {
                        controller.hide(8)
                        (input as FocusManager).clearFocus(true)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds the Tasker plugin result from a bundle keyed by profile id, label, command and flags,
     * plus a blurb and the relevant variables, and returns it with RESULT_OK (-1).
     */
    private fun finish(activity: TaskerEditActivity, m: ConnectionProfile, s: String, unchecked: String?): Unit {
        val label = m.label
        val localHashMap = Bundle()
        localHashMap.putString("sh.haven.tasker.PROFILE_ID", m.id)
        localHashMap.putString("sh.haven.tasker.PROFILE_LABEL", label)
        localHashMap.putString("sh.haven.tasker.COMMAND", s)
        localHashMap.putBoolean("sh.haven.tasker.OVERLAY", overlay)
        localHashMap.putBoolean("sh.haven.tasker.BLOCK", block)
        // A null or blank token adds no TOKEN entry; otherwise the stored value goes through
        // computeTaskerToken with the profile id and both flags rather than being stored raw.
        if (!unchecked.isNullOrBlank()) localHashMap.putString(
            "sh.haven.tasker.TOKEN",
            computeTaskerToken(unchecked, m.id, overlay, block)
        )
        localHashMap.putString(
            "net.dinglisch.android.tasker.extras.VARIABLE_REPLACE_KEYS",
            "sh.haven.tasker.COMMAND"
        )
        val string = activity.getString(2131823041, *arrayOf(label, s))
        // The formatted label-and-command text is cut to at most 60 characters, so a 100-character
        // text keeps only its first 60.
        val convertt = string.take(60)
        val localIntent = Intent()
        localIntent.putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", localHashMap)
        localIntent.putExtra("com.twofortyfouram.locale.intent.extra.BLURB", convertt)
        localIntent.putExtra("net.dinglisch.android.tasker.RELEVANT_VARIABLES", taskerRelevantVariables)
        activity.setResult(-1, localIntent)
        activity.finish()
        return Unit
    }
}
