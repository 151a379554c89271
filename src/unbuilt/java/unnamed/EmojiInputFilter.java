/*
 * InputFilter that runs inserted text through EmojiCompatManager. In edit mode text passes
 * unchanged. Load state 1 processes the inserted range, states 0 and 3 register a callback and
 * return the text as is, and any other state returns it as is. editHelper is created once and
 * reused, so the same callback object is registered on each call while loading.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public TextFilterUpdater editHelper;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        if (!textView.isInEditMode()) {
            int loadState = EmojiCompatManager.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    // Because && binds tighter than ||, this returns unprocessed either when the
                    // view's whole text is set into an empty field or when source is null.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) {
                        return source;
                    }
                    // Only the inserted range is processed: start 2 and end 5 of "abcdefg" give
                    // "cde".
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    return EmojiCompatManager.get().process(0, source.length(), 0, source);
                }
                if (loadState != 3) {
                    return source;
                }
            }
            // not loaded yet: refresh the text once loading has finished
            EmojiCompatManager manager = EmojiCompatManager.get();
            TextFilterUpdater editHelper = this.editHelper;
            if (editHelper == null) {
                editHelper = new TextFilterUpdater(textView, this);
                this.editHelper = editHelper;
            }
            manager.registerInitCallback(editHelper);
            return source;
        }
        return source;
    }
}
