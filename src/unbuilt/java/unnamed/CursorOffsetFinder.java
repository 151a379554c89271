package unnamed;

import android.os.Build;
import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

/**
 * <p> A layout wrapper for calculating cursor position in multi-line text.
 * <p> One instance is kept per thread, see {@link #forCurrentThread()}.
 */
public final class CursorOffsetFinder {
    public static final ThreadLocal<CursorOffsetFinder> instances;
    public final DynamicLayout layout;
    public final Editable text;
    /**
     * Creates the instance on first use in each thread, since every call mutates its Editable and
     * layout.
     */
    public static CursorOffsetFinder forCurrentThread () {
        var obj = instances.get();
        if (obj == null) {
            obj = new CursorOffsetFinder();
            instances.set(obj);
        }
        return obj;
    }

    /**
     * Finds the offset the cursor moves to when moving left from the given offset.
     * @param jp the offset in the text
     * @param eg the text to search in
     */
    public int findCursorOffset (int jp, TextLine eg) {
        // Only a window of text around the offset is laid out
        final int minEntry = 64, maxEntry = minEntry + 1;

        // Only 64 characters before and 65 after the offset are copied. For example, jp 100 in a
        // 120-character line gives the window 36..120 with the cursor at 64.
        int begin = Math.max(0, jp - minEntry), finish = Math.min(eg.length, jp + maxEntry);
        text.append(eg, begin, finish);
        // Clamps the cursor when the window is shorter than jp - begin.
        Selection.setSelection(text, Math.min(jp - begin, text.length()));
        Selection.moveLeft(text, layout);

        var byBreakIterator = Selection.getSelectionStart(text);

        // Clearing text lets the next call start from an empty buffer. Adding begin turns the
        // window offset back into a line offset.
        text.clear();
        Selection.removeSelection(text);
        return byBreakIterator + begin;
    }

    public CursorOffsetFinder () {
        text = Editable.Factory.getInstance().newEditable("");
        // Version 28 and older use the constructor and set the direction by reflection. Newer
        // versions set it through the builder.
        if (Build.VERSION.SDK_INT <= 28) {
            layout = new DynamicLayout(text, new TextPaint(), 1073741823, Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
            // If reflection fails, the stack trace is printed and the layout keeps the direction
            // it was built with.
            try {
                /* Forces left-to-right text direction through reflection. */
                var field = Layout.class.getDeclaredField("mTextDir");
                field.setAccessible(true);
                field.set(layout, TextDirectionHeuristics.LTR);
            } catch (Exception exception) {exception.printStackTrace();}
        } else layout = DynamicLayout.Builder.obtain(text, new TextPaint(), 1073741823).setIncludePad(true).setLineSpacing(0.0f, 0.0f).setTextDirection(TextDirectionHeuristics.LTR).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }
    static {instances = new ThreadLocal<>();}
}
