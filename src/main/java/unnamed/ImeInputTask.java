/*
 * A Runnable bound to one ImeInputView and a tag; when run, it passes that view to
 * ImeInputView.runRestartImeRunnable for tag 0 and to ImeInputView.runRestoreFocusRunnable for
 * every other tag.
 */
package unnamed;

import org.talrelix.terminal.ImeInputView;

public final class ImeInputTask implements Runnable {
    public final byte tag;
    public final ImeInputView view;

    public ImeInputTask(ImeInputView imeInputView, byte b) {
        this.tag = b;
        this.view = imeInputView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.tag;
        ImeInputView imeInputView = this.view;
        switch (b) {
            case 0:
                ImeInputView.runRestartImeRunnable(imeInputView);
                return;
            default:
                ImeInputView.runRestoreFocusRunnable(imeInputView);
                return;
        }
    }
}
