package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The certificate-authority editor's submit (SharedHelpers2.PeerList): the authority it hands over
 * is stored (insert or replace by id) and the editor closes: kind 0 the edit dialog (its state
 * back to null), kind 1 the add dialog (its flag back to false).
 */
public final class EditorBinder implements Function1 {
    public final CaDiscoveryRepository repository;
    public final MutableState state;
    public final byte kind;

    public EditorBinder(CaDiscoveryRepository repository, MutableState state, byte kind) {
        this.repository = repository;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PeerListNamesKt.saveAuthority(this.repository, (CaAuthority) value);
        this.state.setValue(this.kind == 1 ? Boolean.FALSE : null);
        return UnitHolder.INSTANCE;
    }
}
