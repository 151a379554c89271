package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The layout node's composite-key-hash update under the holder name the settings dialogs' radio lists (ItemListContent) call. */
public final class CompositeHashes {
    private CompositeHashes() {
    }

    public static void update(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        KeyHashHelper.applyKeyHash(hash, composer, setter, sameComposer);
    }
}
