package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the certificate-authority editor's Save button (SharedHelpers2.ShowTunnelEditor's
 * confirm slot), shown once the editor's fields are open (detailsState): the fields become the
 * authority handed to onSubmit, the edited authority's id and creation time kept. Its states are the
 * editor's fields in the order ShowTunnelEditor hands them, named by the field each is in the form
 * (ServerSettingsContent: the look-up fills Issuer, Authorization endpoint, Token endpoint, Client
 * ID, Provisioner and Client secret, SharedHelpers2.updateFormState), whatever ShowTunnelEditor's own names. The first commit's two other classes of this name (a scaffold's and a button's bodies, the
 * latter ScaffoldContent3) wait in src/unbuilt.
 */
public final class ScaffoldContent implements Function2 {
    public final Context context;
    public final CaAuthority authority;
    public final Function1 onSubmit;
    public final MutableState detailsState;
    public final MutableState nameState;
    public final MutableState urlState;
    public final MutableState issuerState;
    public final MutableState authorizationEndpointState;
    public final MutableState tokenEndpointState;
    public final MutableState clientIdState;
    public final MutableState clientSecretState;
    public final MutableState certificateState;
    public final MutableState keyState;
    public final MutableState errorState;
    public final MutableState principalsState;
    public final MutableState provisionerState;

    public ScaffoldContent(Context context, CaAuthority authority, Function1 onSubmit, MutableState detailsState,
            MutableState nameState, MutableState urlState, MutableState issuerState, MutableState authorizationEndpointState,
            MutableState tokenEndpointState, MutableState clientIdState, MutableState provisionerState,
            MutableState certificateState, MutableState keyState, MutableState errorState, MutableState principalsState,
            MutableState clientSecretState) {
        this.context = context;
        this.authority = authority;
        this.onSubmit = onSubmit;
        this.detailsState = detailsState;
        this.nameState = nameState;
        this.urlState = urlState;
        this.issuerState = issuerState;
        this.authorizationEndpointState = authorizationEndpointState;
        this.tokenEndpointState = tokenEndpointState;
        this.clientIdState = clientIdState;
        this.clientSecretState = clientSecretState;
        this.certificateState = certificateState;
        this.keyState = keyState;
        this.errorState = errorState;
        this.principalsState = principalsState;
        this.provisionerState = provisionerState;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PeerListNamesKt.CaSaveButton(this, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
