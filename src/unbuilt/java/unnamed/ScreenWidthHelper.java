package unnamed;

import android.content.Context;

public final class ScreenWidthHelper {
    public static final ScreenWidthHelper INSTANCE = new ScreenWidthHelper();

    /**
     * The result is whatever FontWeightHelper derives from the current resource configuration; no
     * width is read here.
     */
    public int getSmallestScreenWidth(Context context) {
        return FontWeightHelper.getFontWeightAdjustment(context.getResources().getConfiguration());
    }
}
