/*
 * Drives a window's system bars through its decor view's visibility bits and its window flags.
 * writeByte shows and writeVarint32 hides, each by scanning a type mask. The two boolean methods
 * toggle one appearance bit plus window flags, and flushBuffer applies a fixed set of bits. The
 * add and clear helpers read, modify and write back, so bits not named stay as they were.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarsStrategy extends TextCodec {
    public final Window window;
    public final TypedHolder callbacks;

    public SystemBarsStrategy(Window window, TypedHolder callbacks) {
        this.window = window;
        this.callbacks = callbacks;
    }

    @Override // unnamed.TextCodec
    public final void writeByte(int i) {
        // Tests each bit from 1 up to 512, and only bits 1, 2 and 8 have an action. Example: mask
        // 9 clears visibility bit 4 and window flag 1024, then shows the bars through the
        // controller.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 8) {
                            ((WindowController) this.callbacks.target).show();
                        }
                    } else {
                        clearSystemUiFlags(2);
                    }
                } else {
                    clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                }
            }
        }
    }

    public final void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | i);
    }

    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // Example: visibility 6 with i = 2 becomes 4.
        decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
    }

    @Override // unnamed.TextCodec
    public final void writeVarint32(int i) {
        // Mirrors writeByte: bit 1 adds visibility bit 4, bit 2 adds bit 2, and bit 8 hides
        // through the controller.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 8) {
                            ((WindowController) this.callbacks.target).hide();
                        }
                    } else {
                        addSystemUiFlags(2);
                    }
                } else {
                    addSystemUiFlags(4);
                }
            }
        }
    }

    @Override // unnamed.TextCodec
    public final void writeBoolNoTag(boolean z) {
        if (z) {
            Window window = this.window;
            // True swaps one window flag for another and sets visibility bit 16. False only clears
            // bit 16 and leaves the window flags as they are.
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(16);
            return;
        }
        clearSystemUiFlags(16);
    }

    @Override // unnamed.TextCodec
    public final void writeBooleanField(boolean z) {
        if (z) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            // Same pattern as writeBoolNoTag, with its own window flag and visibility bit 8192.
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override // unnamed.TextCodec
    public final void flushBuffer() {
        // Stores 2 under this tag key on the decor view, then clears bit 2048 and sets bit 4096.
        this.window.getDecorView().setTag(356039078, 2);
        clearSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }
}
