/*
 * Draws either a form (a menu over a list, a text field, two check rows and a cancel/submit row)
 * or, for kind 1, the action buttons of one ChatUiMessage, depending on the kind byte set by the
 * constructor. Kind 1 shows a first action only when the message text is non-empty and a second
 * only when its parts list is non-empty. Each action object is remembered until one of its keyed
 * inputs changes. Both branches take the Composer and a change mask as p2 and p3, and they call
 * skipToGroupEnd when shouldExecute declines.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.Arrangement;

public final class AppScreenLambda implements TriFunction {
    /**
     * The constructor at 521 sets 1, the one at 534 sets 0, and the Function0/Function4 form
     * chains to 534, so kind here is only 0 or 1.
     */
    public final byte kind;
    /**
     * For kind 1, items is the ChatUiMessage and secondaryItems the MessageActions; kind 0 uses
     * the two lists as in the form.
     */
    public final Object items;
    public final Object secondaryItems;
    public final Object title;
    public final Object header;
    public final MutableState state;
    /**
     * For kind 1, onAction is the Context and onDismiss a String, and both are passed to
     * ConsentUiTask.
     */
    public final Object onAction;
    public final Object footer;
    public final Object onDismiss;
    /**
     * For kind 1, onConfirm is the CoroutineScope, and title, header and footer are the three
     * Strings passed to MessageActionLambda.
     */
    public final Object onConfirm;

    /**
     * The kind-1 inputs are stored by type into the generic fields. invoke casts them back in the
     * same mapping, so changing a parameter's field breaks a cast in case 1.
     */
    public AppScreenLambda(ChatUiMessage items, MessageActions secondaryItems, Context onAction, String onDismiss, CoroutineScope onConfirm, String title, String header, String footer, MutableState state) {
        kind = 1;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.title = title;
        this.header = header;
        this.footer = footer;
        this.state = state;
    }

    public AppScreenLambda(List items, List secondaryItems, MutableState state, MutableState onAction, MutableState onDismiss, MutableState onConfirm, MutableState title, ValueProducer header, FourArgFunction footer) {
        kind = 0;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.title = title;
        this.header = header;
        this.footer = footer;
    }

    /**
     * Kind 0 as NetworkUtils.ProxyConfigSection builds it: its cancel callback a plain Function0 and
     * its submit callback a Function4, each handed on as the kind-0 form takes it.
     */
    public AppScreenLambda(List items, List secondaryItems, MutableState state, MutableState onAction, MutableState onDismiss, MutableState onConfirm, MutableState title, Function0 header, Function4 footer) {
        // An argument that already has the needed interface is passed on as the same object.
        // Otherwise a wrapper forwards each call to its invoke.
        this(items, secondaryItems, state, onAction, onDismiss, onConfirm, title,
                header instanceof ValueProducer ? (ValueProducer) header : new ValueProducer() {
                    @Override
                    public Object produce() {
                        return header.invoke();
                    }
                },
                footer instanceof FourArgFunction ? (FourArgFunction) footer : footer::invoke);
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte b = kind;
        MutableState mutableState2 = state;
        UnitHolder unitolder = UnitHolder.INSTANCE;
        Object obj = onConfirm;
        Object obj2 = onDismiss;
        Object obj3 = footer;
        Object obj4 = onAction;
        Object obj5 = header;
        Object obj6 = title;
        Object obj7 = secondaryItems;
        Object obj8 = items;
        // kind selects which of the three screen sections this lambda draws
        switch (b) {
            case 0:
                List list = (List)obj8;
                List secondaryItems = (List)obj7;
                MutableState mutableState21 = (MutableState)obj4;
                MutableState mutableState22 = (MutableState)obj2;
                MutableState mutableState23 = (MutableState)obj;
                MutableState mutableState24 = (MutableState)obj6;
                ValueProducer composableLambda = (ValueProducer)obj5;
                FourArgFunction ir = (FourArgFunction)obj3;
                PaddingValues paddingValues = (PaddingValues)p1;
                Composer composer = (Composer)p2;
                int i = (Integer)p3;
                paddingValues.getClass();
                // Bits 1 and 2 get 4 when the padding changed and 2 when it did not; for example,
                // i = 0 with the same padding becomes 2.
                if ((i & 6) == 0) {
                    i |= (((Composer)composer).changed(paddingValues) ? 4 : 2);
                }
                // Only a masked value of 18 makes condition false. For example, i = 0x12 reads 18,
                // while i = 2 reads 2 and draws the form.
                boolean condition = (i & 0x13) != 18;
                Composer composer2 = (Composer)composer;
                if (composer2.shouldExecute(condition, i & 1)) {
                    Modifier columnAlign = ShapeFactory.verticalScroll(MailScreensKt.padAll(MailScreensKt.withPadding(DimensionUtils.fillSize, paddingValues), 16f), ShapeFactory.rememberScroll(composer2), true);
                    MeasurePolicy columnMeasurePolicy = ItemStateFactory.create(new SpacedArrangement(16f, true, new Preconditions((byte)11)), ComposeKeys.startAlignLarge, composer2, 6);
                    int v2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    dn5 persistentMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = Broadcast.materialize(composer2, columnAlign);
                    CommonDefaults.DEFAULT.getClass();
                    // The column node is created while inserting and reused afterwards. It stays
                    // open until the second endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(AlignmentSpec.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposePreviewContent setCompose = ComposeKeys.setMeasurePolicy;
                    ViewUtilsKt.set(composer2, setCompose, columnMeasurePolicy);
                    ComposePreviewContent setCompose2 = ComposeKeys.setLocalMap;
                    ViewUtilsKt.set(composer2, setCompose2, persistentMap);
                    Integer intValue = v2;
                    ComposePreviewContent setCompose3 = ComposeKeys.setKeyHash;
                    ViewUtilsKt.set(composer2, setCompose3, intValue);
                    ViewUtilsKt.checkKeyHash(composer2);
                    ComposePreviewContent setCompose4 = ComposeKeys.setModifier;
                    ViewUtilsKt.set(composer2, setCompose4, modifier2);
                    TextComposable.text(NetworkUtils.string(composer2, 2131823043), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 0x3FFFE);
                    Modifier rowVerticalAlign = ComposeUnits.EMPTY;
                    // Null and empty lists show separate notices and leave out the menu, the field
                    // and the check rows, but the button row is still drawn.
                    if (list == null) {
                        composer2.startReplaceGroup(-1327100819);
                        TextComposable.text(NetworkUtils.string(composer2, 2131823048), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 0x3FFFE);
                        composer2.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer2.startReplaceGroup(-1327098123);
                        TextComposable.text(NetworkUtils.string(composer2, 2131823049), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 0x3FFFE);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1809787327);
                        boolean cond = (Boolean)mutableState2.getValue();
                        Object obj11 = composer2.rememberedValue();
                        if (obj11 == ComposerEmptySlot.EMPTY) {
                            obj11 = new StateUpdater(state, (byte)2);
                            composer2.updateRememberedValue(obj11);
                        }
                        CoroutineLauncher.expandableMenu(cond, (ResultCallback3)obj11, null, CoroutineLauncher.rememberLambda(-2121341833, new MenuContentLambda(mutableState21, state, list, (byte)16), composer2), composer2, 0xC30, 4);
                        EditableText uiMessage = (EditableText)mutableState22.getValue();
                        // Stays null when secondaryItems is empty, so the field gets no extra
                        // composable.
                        ir0 composableLambda2 = null;
                        if (secondaryItems.isEmpty()) {
                            composer2.startReplaceGroup(1811453917);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(1811472084);
                            composableLambda2 = CoroutineLauncher.rememberLambda(870905319, new ComposeContentBlock(secondaryItems, mutableState22), composer2);
                            composer2.endReplaceGroup();
                        }
                        Modifier rowWeight = DimensionUtils.fillWidth(rowVerticalAlign, 1f);
                        Object obj14 = composer2.rememberedValue();
                        if (obj14 == ComposerEmptySlot.EMPTY) {
                            obj14 = new StateUpdater(mutableState22, (byte)3);
                            composer2.updateRememberedValue(obj14);
                        }
                        MathUtils.textField(uiMessage, (ResultCallback3)obj14, rowWeight, false, null, MailScreensKt.fieldLabel, composableLambda2, MailScreensKt.fieldPlaceholder, null, null, null, false, 0, 0, null, null, composer2, 1573296, 384, 8383928);
                        String text = NetworkUtils.string(composer2, 2131823055);
                        // This local Boolean shadows the field state until the end of the block;
                        // the earlier uses above still refer to the field.
                        boolean state = (Boolean)mutableState23.getValue();
                        Object obj17 = composer2.rememberedValue();
                        if (obj17 == ComposerEmptySlot.EMPTY) {
                            obj17 = new StateUpdater(mutableState23, (byte)4);
                            composer2.updateRememberedValue(obj17);
                        }
                        NetworkUtils.checkRow(text, state, (ResultCallback3)obj17, composer2, 0x180);
                        String text2 = NetworkUtils.string(composer2, 2131823054);
                        boolean state2 = (Boolean)mutableState24.getValue();
                        Object obj20 = composer2.rememberedValue();
                        if (obj20 == ComposerEmptySlot.EMPTY) {
                            obj20 = new StateUpdater(mutableState24, (byte)5);
                            composer2.updateRememberedValue(obj20);
                        }
                        NetworkUtils.checkRow(text2, state2, (ResultCallback3)obj20, composer2, 0x180);
                        composer2.endReplaceGroup();
                    }
                    Modifier rowModifier3 = DimensionUtils.fillWidth(rowVerticalAlign, 1f);
                    MeasurePolicy rowHorizontalAlign = LayoutFactory.create(Arrangement.INSTANCE.getCenter(), ComposeKeys.rowAlign, composer2, 6);
                    int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    dn5 dateText = composer2.getCurrentCompositionLocalMap();
                    Modifier agentScreenLambda = Broadcast.materialize(composer2, rowModifier3);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(AlignmentSpec.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ViewUtilsKt.set(composer2, setCompose, rowHorizontalAlign);
                    ViewUtilsKt.set(composer2, setCompose2, dateText);
                    JsonBuilder.applyKeyHash(i3, composer2, setCompose3, composer2);
                    ViewUtilsKt.set(composer2, setCompose4, agentScreenLambda);
                    ContextsKt.outlinedButton(composableLambda, null, false, null, null, null, MailScreensKt.cancelContent, composer2, 0x30000000, 0x1FE);
                    // The buttons are separated by a spacer whose modifier is the empty modifier
                    // given height 8.
                    SpacerCalls.spacer(composer2, DimensionUtils.height(rowVerticalAlign, 8f));
                    // Submit is enabled only with a selected ConnectionProfile and non-blank field
                    // text.
                    boolean enabled = ((ConnectionProfile)mutableState21.getValue()) != null && !StringUtils.isBlank(((EditableText)mutableState22.getValue()).annotated.text);
                    // With the single | both changed calls run, so slot reads stay in order. The
                    // SubmitAction is rebuilt when the profile state or the submit function
                    // changes.
                    boolean cond2 = composer2.changed(mutableState21) | composer2.changed(ir);
                    Object agentScreenLambda2 = composer2.rememberedValue();
                    if (cond2 || agentScreenLambda2 == ComposerEmptySlot.EMPTY) {
                        agentScreenLambda2 = new SubmitAction(mutableState21, ir, mutableState22, mutableState23, mutableState24);
                        composer2.updateRememberedValue(agentScreenLambda2);
                    }
                    ContextsKt.button((ValueProducer)agentScreenLambda2, null, enabled, null, null, null, null, null, MailScreensKt.confirmContent, composer2, 0x30000000, 0x1FA);
                    // These close the button row and then the column, matching the two
                    // startReusableNode calls.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitolder;
            case 1:
                // Kind 1 reads items as the message, secondaryItems as its actions, onAction as
                // the Context, onDismiss as a String and onConfirm as the scope.
                ChatUiMessage chatScreenLambda = (ChatUiMessage)obj8;
                MessageActions splashscreenScreenLambda = (MessageActions)obj7;
                Context animatevectorcomponentGroup = (Context)obj4;
                String graphicslayerscopeView = (String)obj2;
                CoroutineScope scopeSwitcher = (CoroutineScope)obj;
                String iconsBasic = (String)obj6;
                String iconsImage = (String)obj5;
                String iconsToggle = (String)obj3;
                TextModifierDefaults alignment2 = (TextModifierDefaults)p1;
                Composer composer3 = (Composer)p2;
                int intValue3 = (Integer)p3;
                // getClass throws NullPointerException on a null p1 before anything is drawn.
                alignment2.getClass();
                // Only bits 0 and 4 of the mask are tested. For example, intValue3 = 0x11 reads
                // 17, not 16, so the buttons are drawn; 0x10 reads 16 and leaves the choice to
                // shouldExecute.
                boolean condition2 = (intValue3 & 0x11) != 16;
                Composer composer4 = (Composer)composer3;
                if (composer4.shouldExecute(condition2, intValue3 & 1)) {
                    // The first action appears only when the message text has at least one
                    // character; an empty string leaves only an empty group.
                    if (chatScreenLambda.text.length() > 0) {
                        composer4.startReplaceGroup(-1483567549);
                        ir0 composableLambda3 = ShapeFactory.firstActionLabel;
                        // ConsentUiTask is rebuilt when the actions, the message, the Context or
                        // the String changes. state is captured but is not one of the keys.
                        boolean cond5 = composer4.changedInstance(splashscreenScreenLambda) | composer4.changedInstance(chatScreenLambda) | composer4.changedInstance(animatevectorcomponentGroup) | composer4.changed(graphicslayerscopeView);
                        Object obj24 = composer4.rememberedValue();
                        if (cond5 || obj24 == ComposerEmptySlot.EMPTY) {
                            ConsentUiTask function2 = new ConsentUiTask(splashscreenScreenLambda, chatScreenLambda, animatevectorcomponentGroup, graphicslayerscopeView, state, (byte)1);
                            obj24 = function2;
                            composer4.updateRememberedValue(function2);
                        }
                        // The label and icon come from the static ShapeFactory.firstActionLabel
                        // and firstActionIcon, so every message shares them.
                        ComposeWidgets.actionButton(composableLambda3, (ValueProducer)obj24, null, ShapeFactory.firstActionIcon, null, false, null, null, composer4, 0xC06, 0x1F4);
                        composer4.endReplaceGroup();
                    } else {
                        // The empty branch still opens and closes a group with its own key, so the
                        // slots stay aligned whether the button is shown or not.
                        composer4.startReplaceGroup(-1483088010);
                        composer4.endReplaceGroup();
                    }
                    // The second action appears only when the message has at least one part.
                    if (!chatScreenLambda.parts.isEmpty()) {
                        composer4.startReplaceGroup(-1483008526);
                        ir0 composableLambda4 = ShapeFactory.secondActionLabel;
                        // Six inputs key this action: the message, the scope, the Context and the
                        // three Strings. The single | makes every changed call run.
                        boolean cond7 = (composer4.changedInstance(chatScreenLambda) | composer4.changedInstance(scopeSwitcher)) | composer4.changedInstance(animatevectorcomponentGroup) | composer4.changed(iconsBasic) | composer4.changed(iconsImage) | composer4.changed(iconsToggle);
                        Object obj27 = composer4.rememberedValue();
                        if (cond7 || obj27 == ComposerEmptySlot.EMPTY) {
                            // MessageActionLambda gets kind byte 0 followed by state, the message,
                            // the scope, the Context and the three Strings in field order title,
                            // header, footer.
                            MessageActionLambda messageAction = new MessageActionLambda((byte)0, state, chatScreenLambda, scopeSwitcher, animatevectorcomponentGroup, iconsBasic, iconsImage, iconsToggle);
                            composer4.updateRememberedValue(messageAction);
                            obj27 = messageAction;
                        }
                        ComposeWidgets.actionButton(composableLambda4, (ValueProducer)obj27, null, ShapeFactory.secondActionIcon, null, false, null, null, composer4, 0xC06, 0x1F4);
                        composer4.endReplaceGroup();
                    } else {
                        // As with the first action, the absent case keeps its own empty group.
                        composer4.startReplaceGroup(-1481959114);
                        composer4.endReplaceGroup();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                // Kind 1 returns the same UnitHolder.INSTANCE as kind 0, whether or not either
                // button was drawn.
                return unitolder;
        }
    }
}
