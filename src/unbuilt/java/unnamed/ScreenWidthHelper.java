package unnamed;

import android.content.Context;

public final class ScreenWidthHelper {
    public static final ScreenWidthHelper INSTANCE = new ScreenWidthHelper();

    /**
     * The smallest screen width, in dp, of the current resource configuration.
     */
    public int getSmallestScreenWidth(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp;
    }
}
