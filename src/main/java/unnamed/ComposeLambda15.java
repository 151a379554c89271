/*
 * Renders one of two composable bodies chosen by kind. Kind 27 lays out a padded column with a
 * package-family title over a note, taking its data from first and second. Every other kind draws
 * a dialog button whose click passes the current value of nameState to onRename. Each constructor
 * fills only the fields its bodies read and nulls the rest, so kind 27 must be built with the
 * Object-pair constructor and the button kinds with the callback constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import sh.haven.core.local.proot.PackageFamily;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The rename dialog's confirm button (kind 1): hands the typed name to the rename callback; kind 0
 * the new-group dialog's Create button, handing the typed name to its create callback. The
 * waiting ComposeLambda15.java is the first commit's merged class under this name, whose kind 1 is
 * another body (an audit screen's icon button); the two meet when it comes in.
 */
public final class ComposeLambda15 implements Function2 {
    /**
     * Receives the typed name on click; null when the instance is built for kind 27.
     */
    public final Function1 onRename;
    public final MutableState nameState;
    public final byte kind;
    /**
     * Package family for kind 27, with second holding its note text; both are null for the button
     * kinds.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 27, the desktop setup card's compatibility note (ProotSetupScreen): a title naming the package family
     * [first] over the note [second].
     */
    public ComposeLambda15(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onRename = null;
        this.nameState = null;
    }

    public ComposeLambda15(Function1 onRename, MutableState nameState, byte kind) {
        this.onRename = onRename;
        this.nameState = nameState;
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Kind 27 branches off before the arguments are unpacked, because familyNote unpacks them
        // itself.
        if (this.kind == 27) {
            return familyNote(composerArg, changedArg);
        }
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed equal 2 only when the caller reports its inputs unchanged,
        // and only then may shouldExecute allow a skip. A skipped body must call skipToGroupEnd to
        // keep the composer's group position in step.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Kind 0 labels the button with the create string; any other kind uses the rename
            // string.
            ConnectionRowPartsKt.connectionDialogButton(kind == 0 ? R.string.new_group_create : R.string.connection_row_rename, () -> {
                // The state is read when the click happens, not when the button is composed, so
                // the callback gets the latest typed text.
                onRename.invoke(nameState.getValue());
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a column node by hand. It starts a reusable node, creates it on first insertion or
     * reuses the existing one on recomposition, and sets its layout values. It then emits two
     * texts with a spacer between them and closes the node with endNode.
     */
    private Object familyNote(Object left, Object right) {
        Function0 nodeFactory = AlignmentSpec.nodeFactory;
        Modifier companion = ComposeUnits.INSTANCE;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        PackageFamily packageFamily = (PackageFamily) first;
        String description = (String) second;
        Composer composer = (Composer) left;
        int changed = (Integer) right;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The 8-unit padding goes on the column itself, so it surrounds both texts.
            Modifier padded = MailScreensKt.padding(companion, 8.0f);
            MeasurePolicy columnPolicy = ItemStateFactory.measure(ColorScheme.columnArrangement, ComposeKeys.columnStart, composerImpl, 0);
            int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, padded);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Pushes the measure policy, composition-local map, key hash and padded modifier into
            // the node opened above; the endNode below must pair with that startReusableNode.
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, Integer.valueOf(hash));
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            // The title string resource is formatted with packageFamily.name() as its only
            // argument.
            String title = NetworkUtils.formatString(2131820692, new Object[]{packageFamily.name()}, composerImpl);
            ProvidableCompositionLocal textStyleKey = LocalTextStyle.key;
            TextStyle titleStyle = TextStyleHolder.of(composerImpl, textStyleKey).labelMedium;
            ProvidableCompositionLocal colorKey = LocalContentColor.key;
            Text.text(title, null, ColorValue.of(composerImpl, colorKey).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131066);
            // A 4-unit-high spacer separates the title from the note.
            Spacer.spacer(composerImpl, DimensionUtils.height(companion, 4.0f));
            TextStyle bodyStyle = TextStyleHolder.of(composerImpl, textStyleKey).bodySmall;
            Text.text(description, null, ColorValue.of(composerImpl, colorKey).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
            composerImpl.endNode();
            return unitHolder;
        }
        composerImpl.skipToGroupEnd();
        return unitHolder;
    }
}
