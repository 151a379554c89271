/*
 * Builds the vault screen's lazy list from a LazyListScope. It first adds a CA section and an
 * optional empty-state item. Then each non-empty category (SSH keys, drives, passwords, TOTP, age
 * keys, identities) gets a keyed header followed by its rows. A footer spacer comes last. Every
 * category uses the same pattern: a header item, then items() with a count, a key function, a
 * content-type function and a composable row lambda. SSH and drives collapse through boolean flags
 * fixed at construction, while the other four collapse when their name appears in the shared
 * hiddenSections set. A collapsed category keeps its header but lists no rows.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function4;
import kotlin.collections.EmptyList;

public final class VaultSectionsContent implements ResultCallback3 {
    /**
     * When true, an empty-state item is added right after the CA section.
     */
    public final boolean visible;
    /**
     * Decides whether SSH rows are listed. The SSH header is still added when this is false.
     */
    public final boolean sshExpanded;
    /**
     * The header and rows read this list, but whether the SSH section appears at all is decided by
     * sshKeyState.
     */
    public final List sshKeys;
    /**
     * An empty list leaves out both the drive header and its rows.
     */
    public final List drives;
    /**
     * When false, the drive header stays but its rows collapse to none.
     */
    public final boolean driveVisible;
    public final CaDiscoveryRepository caRepository;
    public final KeyManagerViewModel navigator;
    /**
     * Holds a Set of section names. When 'passwords', 'totp', 'age' or 'identities' is in it, that
     * section's rows are hidden. It is also passed to the CA section and to the four section
     * headers.
     */
    public final MutableState hiddenSections;
    public final MutableState sshKeyState;
    public final MutableState sshHeaderState;
    public final MutableState sshHeaderSelection;
    public final ValueHolder5 sshSelection;
    /**
     * Shared row content used by both the SSH rows and the drive rows.
     */
    public final ComposableLambda itemContent;
    /**
     * Read through getValue() as a List on every build of the scope, as are totp, ageKeys and
     * identities.
     */
    public final ValueHolder5 passwords;
    public final MutableState passwordState;
    public final ValueHolder5 totp;
    public final MutableState totpState;
    public final ValueHolder5 ageKeys;
    public final ValueHolder5 identities;
    public final MutableState identityState;

    public VaultSectionsContent(boolean visible, boolean sshExpanded, List sshKeys, List drives, boolean driveVisible, CaDiscoveryRepository caRepository, KeyManagerViewModel navigator, MutableState hiddenSections, MutableState sshKeyState, MutableState sshHeaderState, MutableState sshHeaderSelection, ValueHolder5 sshSelection, ComposableLambda itemContent, ValueHolder5 passwords, MutableState passwordState, ValueHolder5 totp, MutableState totpState, ValueHolder5 ageKeys, ValueHolder5 identities, MutableState identityState) {
        this.visible = visible;
        this.sshExpanded = sshExpanded;
        this.sshKeys = sshKeys;
        this.drives = drives;
        this.driveVisible = driveVisible;
        this.caRepository = caRepository;
        this.navigator = navigator;
        this.hiddenSections = hiddenSections;
        this.sshKeyState = sshKeyState;
        this.sshHeaderState = sshHeaderState;
        this.sshHeaderSelection = sshHeaderSelection;
        this.sshSelection = sshSelection;
        this.itemContent = itemContent;
        this.passwords = passwords;
        this.passwordState = passwordState;
        this.totp = totp;
        this.totpState = totpState;
        this.ageKeys = ageKeys;
        this.identities = identities;
        this.identityState = identityState;
    }

    @Override
    public final Object invoke(Object object) {
        final KeyManagerViewModel keyManagerViewModel = this.navigator;
        final MutableState mutableState2 = this.hiddenSections;
        LazyListScope composeDsl = (LazyListScope) object;
        // getClass() throws NullPointerException on a null scope before anything is added.
        composeDsl.getClass();
        // The CA section is added first on every build. The integer given to ComposableLambdaImpl
        // is that lambda's fixed group key, and true marks it as tracked.
        ComposableLambda composableLambda = new ComposableLambdaImpl(771561095, true, new CaSectionLambda(this.caRepository, keyManagerViewModel, mutableState2, (byte) 13));
        ComposeDsl.addItem(composeDsl, "stepca-ca-section", composableLambda, 2);
        if (this.visible) {
            ComposeDsl.addItem(composeDsl, "empty-state", VaultSectionsContentSlotsKt.vaultEmptyState, 2);
        }
        MutableState mutableState22 = this.sshKeyState;
        // An empty list in sshKeyState skips the SSH header and rows entirely.
        boolean empty = ((List) mutableState22.getValue()).isEmpty();
        ComposableLambda content = this.itemContent;
        // Collapsed sections use this empty list, which makes their items() count 0.
        List emptyList = EmptyList.INSTANCE;
        if (!empty) {
            ScaffoldContentLambda header = new ScaffoldContentLambda(mutableState22, this.sshKeys, this.sshExpanded, keyManagerViewModel, this.sshHeaderState, this.sshHeaderSelection, this.sshSelection);
            ComposeDsl.addItem(composeDsl, "ssh-header", new ComposableLambdaImpl(-1890263975, true, header), 2);
            // Collapsed sections render no items.
            List listX = this.sshExpanded ? this.sshKeys : emptyList;
            ItemKeyLambda itemKeyLambda = new ItemKeyLambda((byte) 7);
            // The count comes from the chosen list. For example, 5 SSH keys with sshExpanded false
            // give 0 rows under a visible header.
            int size = listX.size();
            ItemBinder fa1 = new ItemBinder(itemKeyLambda, listX, (byte) 19);
            ListGetAction ga1 = new ListGetAction((byte) 15, listX);
            ComposableContentLambda sshContent = new ComposableContentLambda(listX, content, this.sshKeys, this.sshSelection, (byte) 3);
            ComposableLambda composableLambda1 = new ComposableLambdaImpl(2039820996, true, sshContent);
            // The arguments follow LazyListScope.items(count, key, contentType, itemContent).
            // ItemBinder gives each index its key, ListGetAction gives its content type, and the
            // composable lambda draws the row.
            composeDsl.items(size, fa1, ga1, (Function4) composableLambda1);
        }
        List driveList = this.drives;
        if (!driveList.isEmpty()) {
            boolean driveVisible = this.driveVisible;
            ComposableLambda6 driveHeader = new ComposableLambda6(driveList, driveVisible, keyManagerViewModel, (byte) 3);
            ComposeDsl.addItem(composeDsl, "drive-header", new ComposableLambdaImpl(1364411482, true, driveHeader), 2);
            // driveVisible false keeps the drive header but swaps in the empty list.
            if (!driveVisible) {
                driveList = emptyList;
            }
            SectionKeyLambda sectionKeyLambda = new SectionKeyLambda((byte) 1);
            int size = driveList.size();
            ItemBinder fa1 = new ItemBinder(sectionKeyLambda, driveList, (byte) 17);
            ListGetAction ga1 = new ListGetAction((byte) 13, driveList);
            ItemContentLambda driveContent = new ItemContentLambda(driveList, content, (byte) 1);
            ComposableLambda composableLambda1 = new ComposableLambdaImpl(802480018, true, driveContent);
            composeDsl.items(size, fa1, ga1, (Function4) composableLambda1);
        }
        if (!((List) this.passwords.getValue()).isEmpty()) {
            VaultSectionContent ez = new VaultSectionContent(keyManagerViewModel, this.passwords, mutableState2, (byte) 1);
            ComposeDsl.addItem(composeDsl, "password-header", new ComposableLambdaImpl(324119643, true, ez), 2);
            // Rows are hidden by name. For example, with hiddenSections {'totp'} and 3 passwords,
            // 3 password rows are emitted while the TOTP section lists 0.
            List obj4 = !((Set) mutableState2.getValue()).contains("passwords") ? (List) this.passwords.getValue() : emptyList;
            SectionKeyLambda sectionKeyLambda = new SectionKeyLambda((byte) 2);
            int size = obj4.size();
            ItemBinder fa1 = new ItemBinder(sectionKeyLambda, obj4, (byte) 18);
            ListGetAction ga1 = new ListGetAction((byte) 14, obj4);
            ListItemContent listItemContent = new ListItemContent(obj4, this.passwordState, (byte) 1);
            ComposableLambda composableLambda2 = new ComposableLambdaImpl(802480018, true, listItemContent);
            composeDsl.items(size, fa1, ga1, (Function4) composableLambda2);
        }
        if (!((List) this.totp.getValue()).isEmpty()) {
            VaultSectionContent ez2 = new VaultSectionContent(keyManagerViewModel, this.totp, mutableState2, (byte) 2);
            ComposeDsl.addItem(composeDsl, "totp-header", new ComposableLambdaImpl(-716172196, true, ez2), 2);
            // The same name check runs with 'totp'. Each of these four sections keeps its header
            // even when its rows are hidden.
            List obj5 = !((Set) mutableState2.getValue()).contains("totp") ? (List) this.totp.getValue() : emptyList;
            SectionKeyLambda sectionKeyLambda2 = new SectionKeyLambda((byte) 3);
            int size2 = obj5.size();
            ItemBinder fa12 = new ItemBinder(sectionKeyLambda2, obj5, (byte) 14);
            ListGetAction ga12 = new ListGetAction((byte) 10, obj5);
            ComposeContentLambda7 composeContentLambda7 = new ComposeContentLambda7(obj5, keyManagerViewModel, this.totpState, (byte) 2);
            ComposableLambda composableLambda3 = new ComposableLambdaImpl(802480018, true, composeContentLambda7);
            composeDsl.items(size2, fa12, ga12, (Function4) composableLambda3);
        }
        if (!((List) this.ageKeys.getValue()).isEmpty()) {
            VaultSectionContent ez3 = new VaultSectionContent(keyManagerViewModel, this.ageKeys, mutableState2, (byte) 3);
            ComposeDsl.addItem(composeDsl, "age-header", new ComposableLambdaImpl(-1756464035, true, ez3), 2);
            List obj6 = !((Set) mutableState2.getValue()).contains("age") ? (List) this.ageKeys.getValue() : emptyList;
            // The age and identity sections build their item keys with ActionFunction rather than
            // SectionKeyLambda.
            ActionFunction ti = new ActionFunction((byte) 28);
            int size3 = obj6.size();
            ItemBinder fa13 = new ItemBinder(ti, obj6, (byte) 15);
            ListGetAction ga13 = new ListGetAction((byte) 11, obj6);
            ItemContentLambda itemContentLambda = new ItemContentLambda(obj6, keyManagerViewModel, (byte) 0);
            ComposableLambda composableLambda4 = new ComposableLambdaImpl(802480018, true, itemContentLambda);
            composeDsl.items(size3, fa13, ga13, (Function4) composableLambda4);
        }
        if (!((List) this.identities.getValue()).isEmpty()) {
            VaultSectionContent ez4 = new VaultSectionContent(keyManagerViewModel, this.identities, mutableState2, (byte) 0);
            ComposeDsl.addItem(composeDsl, "identity-header", new ComposableLambdaImpl(1498211422, true, ez4), 2);
            List obj7 = !((Set) mutableState2.getValue()).contains("identities") ? (List) this.identities.getValue() : emptyList;
            ActionFunction ti2 = new ActionFunction((byte) 29);
            int size4 = obj7.size();
            ItemBinder fa14 = new ItemBinder(ti2, obj7, (byte) 16);
            ListGetAction ga14 = new ListGetAction((byte) 12, obj7);
            // Identity rows also receive sshKeyState along with identityState.
            ComposableContentLambda composableContentLambda = new ComposableContentLambda(obj7, keyManagerViewModel, mutableState22, this.identityState, (byte) 2);
            ComposableLambda composableLambda5 = new ComposableLambdaImpl(802480018, true, composableContentLambda);
            composeDsl.items(size4, fa14, ga14, (Function4) composableLambda5);
        }
        // The footer spacer is added last on every build, even when every category is skipped.
        ComposeDsl.addItem(composeDsl, "footer-spacer", VaultSectionsContentSlotsKt.vaultFooterSpacer, 2);
        return UnitHolder.INSTANCE;
    }
}
