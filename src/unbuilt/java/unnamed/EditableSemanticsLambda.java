/*
 * A single Function1 that writes accessibility semantics into the EntityWriter it receives. The
 * kind byte, fixed by each constructor, picks one of two behaviours. Kind 0 handles an editable
 * field: it sets a flag, may write a chosen text value, and adds a setText action in both of its
 * branches. Kind 1 adds dismiss, expand or partial-expand actions for a sheet, based on the
 * sheet's current and anchored states. The shared fields hold different types per kind, so invoke
 * casts payload, callback and context according to kind.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.Unit;

public final class EditableSemanticsLambda implements Function1 {
    /**
     * 0 comes from the text-field constructor and 1 from the sheet constructor; invoke treats any
     * value other than 0 as the sheet case.
     */
    public final byte kind;
    public final boolean flag;
    public final String primaryValue;
    public final String fallbackValue;
    public final Object payload;
    public final ValueProducer callback;
    public final Object context;
    public final String tag;

    /**
     * Kind 0 constructor: payload holds a String, callback a MultiAction and context a
     * SemanticsTarget, which invoke casts back to these types.
     */
    public EditableSemanticsLambda(String tag, boolean flag, String primaryValue, String fallbackValue, String payload, MultiAction action, SemanticsTarget semanticsTarget) {
        this.kind = (byte) 0;
        this.tag = tag;
        this.flag = flag;
        this.primaryValue = primaryValue;
        this.fallbackValue = fallbackValue;
        this.payload = payload;
        this.callback = action;
        this.context = semanticsTarget;
    }

    /**
     * Kind 1 constructor: payload holds the SheetState and context the CoroutineScope handed to
     * the expand and partial-expand actions.
     */
    public EditableSemanticsLambda(boolean flag, SheetState sheetState, String tag, String primaryValue, String fallbackValue, ValueProducer action, CoroutineScope scope) {
        this.kind = (byte) 1;
        this.flag = flag;
        this.payload = sheetState;
        this.tag = tag;
        this.primaryValue = primaryValue;
        this.fallbackValue = fallbackValue;
        this.callback = action;
        this.context = scope;
    }

    @Override
    public final Object invoke(Object receiver) {
        byte kind = this.kind;
        Object context = this.context;
        ValueProducer callback = this.callback;
        String fallbackValue = this.fallbackValue;
        String primaryValue = this.primaryValue;
        String tag = this.tag;
        Object payload = this.payload;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                String text = (String) payload;
                MultiAction multiAction = (MultiAction) callback;
                SemanticsTarget semanticsTarget = (SemanticsTarget) context;
                EntityWriter entityWriter = (EntityWriter) receiver;
                // Only the tag "SecondaryEditable" writes a value. flag true picks primaryValue
                // and flag false picks fallbackValue; for example, flag false puts fallbackValue
                // under defaultKey before the payload text is written.
                if (tag.equals("SecondaryEditable")) {
                    PropertyWriter.setFlag(entityWriter, 0);
                    String value = fallbackValue;
                    if (flag) {
                        value = primaryValue;
                    }
                    entityWriter.put(ArgumentKeys.defaultKey, value);
                    PropertyWriter.writeValue(text, entityWriter);
                } else {
                    PropertyWriter.setFlag(entityWriter, 6);
                }
                entityWriter.put(SemanticsProperties.setText, new AccessibilityAction(null, new TaskDispatcher3(multiAction, tag, semanticsTarget, (byte) 24)));
                return Unit.INSTANCE;
            default:
                SheetState sheetState = (SheetState) payload;
                ChannelHolder channelHolder = sheetState.anchoredDraggableState;
                CoroutineScope scope = (CoroutineScope) context;
                EntityWriter writer = (EntityWriter) receiver;
                // With flag false no sheet actions are added. Expand is offered only while the
                // state is PartiallyExpanded. Otherwise partialExpand is offered only if that
                // anchor exists, so a sheet without it gets dismiss alone.
                if (flag) {
                    writer.put(SemanticsProperties.dismiss, new AccessibilityAction(tag, new ActionWrapper(callback, (byte) 21)));
                    if (((SheetState2) channelHolder.state.getValue()) == SheetState2.PartiallyExpanded) {
                        writer.put(SemanticsProperties.expand, new AccessibilityAction(primaryValue, new ActionDispatcher6(sheetState, scope, sheetState, (byte) 18)));
                    } else if (channelHolder.getAnchors().map.containsKey(SheetState2.PartiallyExpanded)) {
                        writer.put(SemanticsProperties.partialExpand, new AccessibilityAction(fallbackValue, new ActionDispatcher7(sheetState, scope, (byte) 14)));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
