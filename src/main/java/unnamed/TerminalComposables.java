package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The certificate-authority list's texts (SharedHelpers2): kind 1 the editor's title (adding when
 * the authority is null, else editing), kind 2 a row's headline (the authority's name), kind 3 the
 * delete prompt's title.
 */
public final class TerminalComposables implements Function2 {
    public final CaAuthority authority;
    public final byte kind;

    public TerminalComposables(CaAuthority authority, byte kind) {
        this.authority = authority;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return UnitHolder.INSTANCE;
        }
        switch (this.kind) {
            case 1:
                PeerListNamesKt.CaEditorTitle(this.authority, composer, 0);
                break;
            case 2:
                PeerListNamesKt.CaHeadline(this.authority, composer, 0);
                break;
            case 3:
                PeerListNamesKt.CaDeleteTitle(this.authority, composer, 0);
                break;
            default:
                throw new IllegalStateException("TerminalComposables kind " + this.kind + " is not in the build");
        }
        return UnitHolder.INSTANCE;
    }
}
