/*
 * Composable lambda that lays out an optional header and a body, with type choosing one of three
 * roles. Type 0 emits a single layout node whose alignment depends on whether a header exists, and
 * composes body inside it. Type 1 composes the header, if there is one, then the body. Any other
 * type wraps a type-1 instance with composableLambda and hands it to ComposeHelpers.ShowHeader.
 * Each branch skips to the end of its group when the Composer reports nothing to do.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    public final byte type;
    public final Function2 header;
    public final Function2 body;

    public ComposeSlotLambda(Function2 header, Function2 body, byte type) {
        this.type = type;
        this.header = header;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Function2 body = this.body;
        Function2 header = this.header;
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = ((Number) obj2).intValue();
                    boolean shouldCompose = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldCompose, forceFlag)) {
                        Modifier padded = MailScreensKt.windowInsetsPadding(ComposeUnits.INSTANCE, ComposeHelpers.paddingIcon);
                        // Alignment follows whether a header exists, even though this branch never
                        // composes the header itself.
                        NodeAlignment alignment = header == null ? ComposeKeys.alignmentNoHeader : ComposeKeys.alignmentWithHeader;
                        Modifier aligned = padded.then(new AlignmentModifier(alignment));
                        LayoutPolicy layoutPolicy = BoxLayouts.measurePolicy(ComposeKeys.topStart, false);
                        int compositeKeyHash = AndroidHelpers.compositeKeyHash(impl);
                        CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(impl, aligned);
                        // A node is created only while inserting. On recomposition the existing
                        // node is reused, and only its properties are updated below.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(AlignmentSpec.NODE_FACTORY);
                        } else {
                            impl.useNode();
                        }
                        ViewUtilsKt.emitValue(impl, ComposeKeys.setMeasurePolicy, layoutPolicy);
                        ViewUtilsKt.emitValue(impl, ComposeKeys.setLocalMap, localMap);
                        ComposePreviewContent setKeyHash = ComposeKeys.setCompositeKeyHash;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so an unchanged hash costs no update.
                        if (impl.getInserting() || !Objects2.areEqual(impl.rememberedValue(), compositeKeyHash)) {
                            CodeHelpers.setAndBind(compositeKeyHash, impl, compositeKeyHash, setKeyHash);
                        }
                        ViewUtilsKt.emitValue(impl, ComposeKeys.setModifier, materialized);
                        // Body is composed last, with changed flags 0, after the node's measure
                        // policy, locals, key hash and modifier are set.
                        CodeHelpers.invokeAndSet(0, body, impl, true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = ((Number) obj2).intValue();
                    Integer zero = 0;
                    boolean shouldCompose = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldCompose, forceFlag)) {
                        // Separate replace-group keys keep the header and no-header cases in
                        // different groups, so adding or removing the header does not reuse the
                        // other case's slots.
                        if (header == null) {
                            impl.startReplaceGroup(-1102039173);
                        } else {
                            impl.startReplaceGroup(795734342);
                            // Both header and body are called with changed flags 0.
                            header.invoke(impl, zero);
                        }
                        impl.endReplaceGroup();
                        body.invoke(impl, zero);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = ((Number) obj2).intValue();
                    boolean shouldCompose = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldCompose, forceFlag)) {
                        // This branch builds a new type-1 lambda on every run. composableLambda,
                        // with its fixed key, wraps that lambda for ShowHeader.
                        ComposeHelpers.ShowHeader(CoroutineLauncher.composableLambda(-459506658, new ComposeSlotLambda(header, body, (byte) 1), impl), impl, 438);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
