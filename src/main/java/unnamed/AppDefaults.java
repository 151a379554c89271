package unnamed;

import androidx.core.view.WindowInsetsCompat;

public abstract class AppDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        WindowInsetsCompat.CONSUMED.toWindowInsets();
    }
}
