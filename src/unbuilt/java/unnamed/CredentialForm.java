/*
 * Composable body of a credential entry screen. It builds a vertically scrolling column whose
 * first row holds a title, a clear button and a submit button. A small spacer follows, then the
 * CredentialFields block, which receives the user, secret, kind, style, the enabled and busy
 * flags, and the six action callbacks. The column and the row are each opened with
 * startReusableNode and closed by their own endNode, so the two calls must stay balanced.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

public final class CredentialForm implements TernaryFunction {
    public final String user;
    public final String secret;
    public final CredentialKind kind;
    public final CredentialStyle style;
    public final boolean enabled;
    public final boolean busy;
    public final Function1 onActionOne;
    public final Function1 onActionTwo;
    public final Function1 onActionThree;
    public final Function1 onActionFour;
    public final Function1 onActionFive;
    public final Function1 onActionSix;
    public final Function0 onClear;
    public final Function0 onSubmit;

    public CredentialForm(String user, String secret, CredentialKind kind, CredentialStyle style, boolean enabled, boolean busy,
            Function1 onActionOne, Function1 onActionTwo, Function1 onActionThree, Function1 onActionFour, Function1 onActionFive, Function1 onActionSix,
            Function0 onClear, Function0 onSubmit) {
        this.user = user;
        this.secret = secret;
        this.kind = kind;
        this.style = style;
        this.enabled = enabled;
        this.busy = busy;
        this.onActionOne = onActionOne;
        this.onActionTwo = onActionTwo;
        this.onActionThree = onActionThree;
        this.onActionFour = onActionFour;
        this.onActionFive = onActionFive;
        this.onActionSix = onActionSix;
        this.onClear = onClear;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int intValue = (Integer) obj3;
        Composer composer = (Composer) obj2;
        // When the changed bits allow skipping, the whole group is skipped, and none of the nodes
        // below are emitted or updated.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier modifier = Modifier.Companion;
            // The column modifier chains jb7.e, a vertical scroll whose state is remembered across
            // recompositions, and gp3.E with 24 and 12.
            Modifier columnModifier = gp3.E(ScrollModifiers.verticalScroll(jb7.e(modifier, 1.0F), ScrollModifiers.rememberScrollState(composer), true), 24.0F, 12.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Opens the column node. On first composition a new layout node is created from the
            // factory, and on recomposition the existing node is reused. The setters below then
            // apply the measure policy, composition locals, key hash and modifier to whichever
            // node is current.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiNodeSetter setPolicy = UiNodeSetter.SET_MEASURE_POLICY;
            Updater.set(composer, setPolicy, columnPolicy);
            UiNodeSetter setLocals = UiNodeSetter.SET_LOCALS;
            Updater.set(composer, setLocals, locals);
            UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
            Updater.set(composer, setKeyHash, Integer.valueOf(hashCode));
            NodeReconciler.reconcile(composer);
            UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
            Updater.set(composer, setModifier, columnMaterialized);
            Modifier rowModifier = jb7.e(modifier, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row is a child of the column: it is opened while the column node is still open,
            // and its children are centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            // The row's key hash is set through JsonBuilder.setCompositeKeyHash, in place of the
            // direct Updater call used for the column.
            JsonBuilder.setCompositeKeyHash(rowHashCode, composer, setKeyHash, composer);
            Updater.set(composer, setModifier, rowMaterialized);
            // The title text comes from a string resource and is given a SpacerDimension of 1.0
            // with true; the two buttons follow it in the same row.
            String title = StringResourceCalls.stringResource(composer, 2131820850);
            TextStyle titleStyle = TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).h;
            MaterialTextCalls.text(title, new SpacerDimension(1.0F, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
            ir0 clearContent = hp3.B;
            ButtonJobStateCalls.button(this.onClear, null, false, null, null, null, clearContent, composer, 805306368, 510);
            String user = this.user;
            boolean userBlank = StringUtils.isBlank(user);
            // Both values are checked with StringUtils.isBlank. For example, a user of alice with
            // a secret of only spaces gives canSubmit false.
            String secret = this.secret;
            // Submitting needs both a user and a secret.
            boolean canSubmit = !userBlank && !StringUtils.isBlank(secret);
            ir0 submitContent = hp3.C;
            ButtonJobStateCalls.button(this.onSubmit, null, canSubmit, null, null, null, submitContent, composer, 805306368, 506);
            // Closes the row, so the spacer and CredentialFields below are placed in the column
            // beneath the row.
            composer.endNode();
            SpacerCalls.spacer(composer, jb7.g(modifier, 4.0F));
            DeviceSettingsScreens.CredentialFields(user, secret, this.kind, this.style, this.enabled, this.busy, this.onActionOne, this.onActionTwo, this.onActionThree, this.onActionFour, this.onActionFive, this.onActionSix, composer, 0);
            // Closes the column opened at the start of this branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
