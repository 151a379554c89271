/*
 * Re-applies the layout-bounds setting to every registered compose view when the mode is 0; any
 * other mode, including the 1 fixed by the TextCursor constructor, makes run do nothing. Below API
 * 30 each view's flag is reset from LayoutBoundsFlag, and a refresh task is posted only to views
 * whose flag changed. From API 30 a different task is posted to every view without any comparison.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.compose.ui.platform.AndroidComposeView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class ComposeViewRefresher implements Runnable {
    public final byte mode;

    public ComposeViewRefresher(byte mode) {
        this.mode = mode;
    }

    /**
     * Both arguments are ignored; the instance is always mode 1, so run does nothing.
     */
    public ComposeViewRefresher(TextCursor textCursor, int unused) {
        this.mode = (byte) 1;
    }

    private final void idle() {}

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Holding the list's monitor keeps elements and size consistent with any writer
                // that locks the same object.
                synchronized (AndroidComposeView.composeViews) {
                    if (Build.VERSION.SDK_INT < 30) {
                        ComposeViewList composeViewList = AndroidComposeView.composeViews;
                        Object[] objArr = composeViewList.elements;
                        int i = composeViewList.size;
                        for (int i2 = 0; i2 < i; i2++) {
                            AndroidComposeView androidComposeView = (AndroidComposeView) objArr[i2];
                            // The old value is read before the update so the task is posted only
                            // on a real change, for example from false to true.
                            boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                            AndroidComposeView.Companion.getClass();
                            androidComposeView.setShowLayoutBounds(LayoutBoundsFlag.get());
                            if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                                androidComposeView.post(new ComposeViewTask(androidComposeView, (byte) 2));
                            }
                        }
                    } else {
                        ComposeViewList composeViewList2 = AndroidComposeView.composeViews;
                        Object[] objArr2 = composeViewList2.elements;
                        int i3 = composeViewList2.size;
                        for (int i4 = 0; i4 < i3; i4++) {
                            AndroidComposeView androidComposeView2 = (AndroidComposeView) objArr2[i4];
                            androidComposeView2.post(new ComposeViewTask(androidComposeView2, (byte) 3));
                        }
                    }
                }
                return;
            }
        }
    }
}
