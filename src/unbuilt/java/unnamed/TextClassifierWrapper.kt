/*
 * Caches one text classification, keyed by the text and its selection range, and adds its actions
 * to a menu. classifyTextAsync starts classification on the dispatcher unless the text is empty or
 * the range is collapsed. classifyText runs the platform TextClassifier and stores a
 * ClassificationResult holding preloaded icons. addClassificationActions reads that cache without
 * waiting and places the actions around the entries added by the callback. The mutex guards the
 * cache on both sides.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.util.ArrayList
import kotlinx.coroutines.sync.Mutex

class TextClassifierWrapper(
    private val dispatcher: CommandSpec,
    private val context: Context,
    private val scope: ResultScope,
    private val localePreferences: LocalePreferences?
) : TextClassifierApi {

    internal val mutex: Mutex = Mutex()
    internal var textClassifier: TextClassifier? = null
    private val resultState: ak5<ClassificationResult?> = MutableStates.create(null)
    private val monitor: Any = Any()

    fun addClassificationActions(jg: ComposeViewTask, sequence: CharSequence, l: Long, wz: Function1<ComposeViewTask, Unit?>) {
        var ig: ClassificationResult? = null
        // The cached result is only used when the lock is free right now
        if (mutex.tryLock()) {
            val value = resultState.getValue()
            // A hit needs the same range and equal text. For a different selection, the menu is
            // built by the callback alone.
            if (value != null && SelectionRange.sameRange(l, value.range)) {
                if (sequence == value.text) {
                    ig = value
                }
            }
            mutex.unlock(null)
        }
        if (ig == null) {
            wz.invoke(jg)
            return
        }
        val d = ig.icons
        val c = ig.classification
        var idx = 0
        // With no RemoteActions, a single action built from an icon or label plus an intent or
        // click listener is added with index -1.
        if (c.actions.isEmpty()) {
            if ((c.icon != null || !TextUtils.isEmpty(c.label)) && (c.intent != null || c.onClickListener != null)) {
                jg.view.add(PlatformActionEntry(monitor, c, -1, c.icon))
            }
        } else {
            jg.view.add(PlatformActionEntry(monitor, c, 0, d[0]))
        }
        wz.invoke(jg)
        // The first action (index 0) is placed before the callback's entries. The rest go after
        // them: with three actions, index 0 comes first, then the callback's entries, then 1 and
        // 2.
        for (action in c.actions) {
            if (idx > 0) {
                jg.view.add(PlatformActionEntry(monitor, c, idx, d[idx]))
            }
            idx++
        }
    }

    /**
     * The lock is released while the platform classifies. Two overlapping calls may both classify,
     * and the later store replaces the earlier one.
     */
    suspend fun classifyText(text: CharSequence, d: Long, classifier: TextClassifier) {
        mutex.lock()
        try {
            val value = resultState.getValue()
            if (value != null && SelectionRange.sameRange(d, value.range) && text == value.text) {
                return
            }
        } finally {
            mutex.unlock(null)
        }
        val request = TextClassification.Request.Builder(
            text,
            SelectionRange.start(d),
            SelectionRange.end(d)
        ).setDefaultLocales(buildLocaleList()).build()
        val expensive = classifier.classifyText(request)
        val cache = buildCachedResult(text, d, expensive)
        mutex.lock()
        try {
            resultState.setValue(cache)
        } finally {
            mutex.unlock(null)
        }
    }

    fun buildCachedResult(sequence: CharSequence, l: Long, classification: TextClassification): ClassificationResult {
        // The list runs parallel to the actions. Index 0 always loads its icon; later actions load
        // theirs only if shouldShowIcon is true, and hold null otherwise.
        val drawables = ArrayList<Drawable?>(classification.actions.size)
        val size = classification.actions.size
        for (i in 0 until size) {
            var action: RemoteAction? = classification.actions[i]
            if (i != 0 && !action!!.shouldShowIcon()) {
                action = null
            }
            var drawable: Drawable? = null
            if (action != null) {
                val icon = action.icon
                if (icon != null) {
                    drawable = icon.loadDrawable(context)
                }
            }
            drawables.add(drawable)
        }
        return ClassificationResult(sequence, l, classification, drawables)
    }

    /**
     * Uses every locale from the preferences when they are set; otherwise uses only the first
     * current locale.
     */
    fun buildLocaleList(): LocaleList {
        val d = localePreferences
        return if (d != null) {
            val entries = d.locales
            val locales = entries.map { it.locale }.toTypedArray()
            LocaleList(*locales)
        } else {
            LocaleList(ConfigDefaults.currentLocales().locales[0].locale)
        }
    }

    suspend fun classifyTextAsync(sequence: CharSequence, l: Long): Any? {
        if (sequence.length == 0 || SelectionRange.isCollapsed(l)) {
            return Unit
        }
        val fs = ClassifyTextTask(this, sequence, l, null, 1)
        val gp = TextClassifierCleanupTask(this, fs)
        return CoroutineLauncher.runWith(dispatcher, gp)
    }
}
