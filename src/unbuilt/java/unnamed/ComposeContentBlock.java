/*
 * Composable content lambda that lays out a tag editor in a spaced column: a header, a full-width
 * text field showing titleState, then one filter chip per tag. A chip is drawn as selected when
 * its tag equals the current title, and its click action is built from the tag and titleState. The
 * field's change callback and each chip's action are remembered, and rebuilt only when the state
 * or the tag changes.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposeContentBlock implements Function2 {
    public final byte variant;
    public final List tags;
    public final MutableState titleState;

    /**
     * Selects variant 0; the parameter order, state before list, tells this overload apart from
     * the other constructor.
     */
    public ComposeContentBlock(MutableState mutableState2, List list) {
        this.variant = (byte) 0;
        this.titleState = mutableState2;
        this.tags = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // Follows Compose's changed-flags rule: low bits equal to 2 mean the parameters
                // are unchanged, which lets shouldExecute skip the body. For example, flags 2
                // gives false.
                boolean changed = (iIntValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, iIntValue & 1)) {
                    // Column measure policy with a spacing of 8.0F between children and start
                    // alignment.
                    MeasurePolicy columnPolicy = ItemStateFactory.create(new SpacedArrangement(8.0F, true, new AlignmentFunction((byte) 11)), ComposeNodes.horizontalStart, composerImpl, 6);
                    // Folds the 64-bit composite key hash into an int for the node's key-hash
                    // setter.
                    int i = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier baseModifier = ComposeUnits.INSTANCE;
                    Modifier composeModifierQ = Broadcast.materialize(composerImpl, baseModifier);
                    CommonDefaults.DEFAULT.getClass();
                    // Node emission order: start a reusable node, create it when inserting or
                    // reuse the existing one, then apply the policy, locals, key hash and modifier
                    // setters before emitting the children.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(AlignmentSpec.CONSTRUCTOR);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl, ComposeNodes.setMeasurePolicy, columnPolicy);
                    ViewUtilsKt.emitValue(composerImpl, ComposeNodes.setLocalMap, localMap);
                    Integer keyHash = i;
                    ViewUtilsKt.emitValue(composerImpl, ComposeNodes.setCompositeKeyHash, keyHash);
                    ViewUtilsKt.emitUnit(composerImpl);
                    ViewUtilsKt.emitValue(composerImpl, ComposeNodes.setModifier, composeModifierQ);
                    TextComposable.text(NetworkUtils.getStringResource(composerImpl, R.string.content_tags), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, TypographyLocals.LOCAL_TYPOGRAPHY).headerStyle, composerImpl, 0, 0, 131070);
                    String title = (String) this.titleState.getValue();
                    Modifier fullWidth = DimensionUtils.fillWidth(baseModifier, 1.0F);
                    // The writer is recreated when titleState changes or when the slot is empty on
                    // first composition, so the callback always targets the current state.
                    boolean stateChanged = composerImpl.changed(this.titleState);
                    Object remembered = composerImpl.rememberedValue();
                    Object base64Encoder = ComposerEmptySlot.EMPTY;
                    if (stateChanged || remembered == base64Encoder) {
                        remembered = new StateWriter(this.titleState, (byte) 18);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    TextFieldComposable.textField(title, (Function1) remembered, fullWidth, false, false, null, CoroutineScopeProvider.LABEL, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573248, 12582912, 8257464);
                    // A replace group wraps the loop, so a change in the number of tags recomposes
                    // as one group.
                    composerImpl.startReplaceGroup(127478232);
                    for (String str : (List<String>) this.tags) {
                        // Selection is plain equality, so if tags contain duplicates that equal
                        // the title, every one of those chips is shown as selected.
                        boolean zQ = Equality.areEqual((String) this.titleState.getValue(), str);
                        // The non-short-circuit | makes both changed calls run every time, which
                        // keeps the composer's slot reads in step across recompositions.
                        boolean z = composerImpl.changed(this.titleState) | composerImpl.changed(str);
                        Object objP = composerImpl.rememberedValue();
                        if (z || objP == base64Encoder) {
                            objP = new ValueSetterAction2(str, this.titleState, (byte) 11);
                            composerImpl.updateRememberedValue(objP);
                        }
                        ChipComposable.filterChip(zQ, (ValueProducer) objP, Coroutines.composableLambda(-2025734650, new ComposeLambda13(str, (byte) 1), composerImpl), null, false, null, null, null, null, composerImpl, 384, 4088);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeContentBlock(List list, MutableState mutableState2) {
        this.variant = (byte) 1;
        this.tags = list;
        this.titleState = mutableState2;
    }
}
