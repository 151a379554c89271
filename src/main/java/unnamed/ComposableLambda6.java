/*
 * Composes one lazy list item: it formats a resource string with the list's size, keeps one
 * ViewModelCallback per view model instance in the composer's remembered slot, and passes both,
 * with the flag, to KeyInfoRow. When the composer allows, it skips the body instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import java.util.List;

/**
 * Partial: the vault list's drive header (tag 3; a lazy list item's content: scope, composer,
 * changed flags): the section's title with its count of drive keys, drawn by
 * KeyScreensKt.KeyInfoRow, whose tap toggles the "drive" section (ViewModelCallback kind 1). The
 * whole (tags 0-2 and the scroll modifier) waits in src/unbuilt.
 */
public final class ComposableLambda6 implements TriFunction {
    public final byte tag;
    public final Object value;
    public final boolean flag;
    public final Object other;

    public ComposableLambda6(Object value, boolean flag, Object other, byte tag) {
        this.tag = tag;
        this.value = value;
        this.flag = flag;
        this.other = other;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object flags) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object base64Encoder = ComposerEmptySlot.a;
        boolean z2 = this.flag;
        Object obj2 = this.other;
        Object obj3 = this.value;
        switch (this.tag) {
            case 3: {
                List request = (List) obj3;
                KeyManagerViewModel viewModel = (KeyManagerViewModel) obj2;
                LazyItemScope columnScope = (LazyItemScope) receiver;
                int iModifiedFlags3 = ((Integer) flags).intValue();
                columnScope.getClass();
                Composer composerImpl4 = (Composer) composer;
                // Bits 0 and 4 of the flags decide the first argument: 16 gives 16 & 17 = 16,
                // which is false, so the body may be skipped, while 17 or 0 give true and the body
                // runs.
                if (composerImpl4.shouldExecute((iModifiedFlags3 & 17) != 16, iModifiedFlags3 & 1)) {
                    String string = NetworkUtils.formatString(2131821746, new Object[]{Integer.valueOf(request.size())}, composerImpl4);
                    boolean zChanged = composerImpl4.changedInstance(viewModel);
                    Object objRememberedValue = composerImpl4.rememberedValue();
                    // A new callback is built only when the view model instance differs from the
                    // last composition or the slot is still empty, so KeyInfoRow sees the same
                    // object between recompositions.
                    if (zChanged || objRememberedValue == base64Encoder) {
                        objRememberedValue = new ViewModelCallback(viewModel, (byte) 1);
                        composerImpl4.updateRememberedValue(objRememberedValue);
                    }
                    KeyScreensKt.KeyInfoRow(string, z2, (ValueProducer) objRememberedValue, null, composerImpl4, 0, 8);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unitHolder;
            }
            default:
                // Any tag other than 3 fails here with IllegalStateException.
                throw new IllegalStateException("ComposableLambda6 tag " + this.tag + " is not in the build");
        }
    }
}
