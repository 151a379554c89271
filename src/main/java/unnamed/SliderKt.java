package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The layout node's composite-key-hash update under the holder name the connection list's banner row calls. */
public final class SliderKt {
    private SliderKt() {
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        KeyHashHelper.applyKeyHash(hash, composer, setter, sameComposer);
    }
}
