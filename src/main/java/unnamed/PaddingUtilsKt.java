package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.padding under the holder name the settings dialogs' radio lists (ItemListContent) call. */
public final class PaddingUtilsKt {
    private PaddingUtilsKt() {
    }

    /** padding(start, top, end, bottom); a side whose mask bit is set (1 start, 2 top, 4 end, 8 bottom) is 0. */
    public static Modifier paddingEachSide(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return MailScreensKt.paddingEachSide(modifier, start, top, end, bottom, mask);
    }

    /** padding(horizontal, vertical); a side whose mask bit is set (1 horizontal, 2 vertical) is 0. */
    public static Modifier paddingTopBottom(Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.paddingSymmetric(modifier, horizontal, vertical, mask);
    }
}
