/*
 * Acts as a composable body taking a Composer and a changed-flags Integer, with four bodies picked
 * by kind. Each constructor fixes kind and spreads its arguments over the eight Object slots, and
 * the matching body casts the same slots back, so a slot's meaning depends on kind. Kind 0 lays
 * out a title, three text fields that share one callback and ActionSet, and a button with a menu
 * whose visibility lives in a MutableState. Kind 2 shows one input field with a remembered
 * keyboard handler. Kinds 1 and 3 hand every stored value straight to IconSourceD.render and
 * Spacer.renderList.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Map;

import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public final byte kind; // which invoke() body to run (0..3)

    /**
     * All kinds share these slots; the constructor for the current kind shows what each one holds.
     */
    public final Object primary;
    public final Object actions;
    public final Object secondary;
    public final Object content;
    public final Object modifier;
    public final Object onClick;
    public final Object visibility;
    public final Object state;

    /**
     * Kind 1 stores eight values for IconSourceD.render; anonStub is ignored.
     */
    public ScreenContentLambda4(IconScope scope, Function2 firstHandler, LabeledFunction onFirst, Function2 secondHandler, LabeledFunction onSecond, LabeledFunction onThird, String text, LabeledFunction onFourth, int anonStub) {
        kind = 1;
        this.primary = scope;
        this.secondary = firstHandler;
        this.modifier = onFirst;
        this.onClick = secondHandler;
        this.actions = onSecond;
        this.visibility = onThird;
        this.content = text;
        this.state = onFourth;
    }

    /**
     * Kind 2: the buffer and the five other states feed the keyboard handler, and valueState also
     * supplies the text shown.
     */
    public ScreenContentLambda4(KeyboardInputBuffer buffer, MutableState visibilityState, MutableState primaryState, MutableState secondaryState, MutableState clickState, MutableState actionsState, Modifier layoutModifier, MutableState valueState) {
        kind = 2;
        this.content = buffer;
        this.visibility = visibilityState;
        this.primary = primaryState;
        this.secondary = secondaryState;
        this.onClick = clickState;
        this.actions = actionsState;
        this.modifier = layoutModifier;
        this.state = valueState;
    }

    /**
     * Kind 3 runs through the default body of invoke; anonStub is ignored.
     */
    public ScreenContentLambda4(TunnelConfig config, Integer num, ArrayList list, Map map, Map map2, ColorKey colorKey, ResultCallback3 callback, LabeledFunction producer, int anonStub) {
        kind = 3;
        this.content = config;
        this.primary = num;
        this.secondary = list;
        this.actions = map;
        this.visibility = map2;
        this.state = colorKey;
        this.onClick = callback;
        this.modifier = producer;
    }

    /**
     * Kind 0: str, str2 and str3 are the three fields' current text, and callback and actionSet go
     * to every field's handler.
     */
    public ScreenContentLambda4(String str, ResultCallback3 callback, ActionSet actionSet, String str2, String str3, LabeledFunction onPick, MutableState menuVisible, PackageFamily family) {
        kind = 0;
        this.content = str;
        this.onClick = callback;
        this.actions = actionSet;
        this.primary = str2;
        this.secondary = str3;
        this.modifier = onPick;
        this.visibility = menuVisible;
        this.state = family;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is final and only the constructors set it, so every value seen here is 0 to 3 and
        // each body finds the types its constructor stored.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                final String str = (String) this.content;
                final ResultCallback3 callback = (ResultCallback3) this.onClick;
                final ActionSet actions = (ActionSet) this.actions;
                final String str2 = (String) this.primary;
                final String str3 = (String) this.secondary;
                final LabeledFunction onPick = (LabeledFunction) this.modifier;
                final MutableState menuVisible = (MutableState) this.visibility;
                final PackageFamily family = (PackageFamily) this.state;
                // Worked example: flags 2 gives 2 & 3 = 2, so active is false and bit 0 is clear,
                // which allows a skip; flags 0, 1 or 3 all give active true.
                boolean active = (flags & 3) != 2;
                int extractBits0 = flags & 1;
                if (!composer.shouldExecute(active, extractBits0)) {
                    composer.skipToGroupEnd();
                } else {
                    // The outer node's measure policy, from ColorScheme.top and
                    // ComposeKeys.startAlignment.
                    MeasurePolicy policy = ItemStateFactory.create(ColorScheme.top, ComposeKeys.startAlignment, composer, 0);
                    // The composite key hash is folded to an int with Long.hashCode and later
                    // stored on the node.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier units = ComposeUnits.INSTANCE;
                    Modifier composeModifier = Broadcast.composeModifier(composer, units);
                    CommonDefaults.DEFAULT.getClass();
                    // startNode has to come before createNode or useNode. The node is created on
                    // first insertion and reused on recomposition, then its policy, locals, key
                    // hash and modifier are set in this order.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(AlignmentSpec.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, policy);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, locals);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStretch, Integer.valueOf(keyHash));
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, composeModifier);
                    // The title is drawn in the body text style and the current content color,
                    // above the fields.
                    String str4 = NetworkUtils.getStringResource(composer, R.string.session_name_title);
                    TextStyle span = TextStyleHolder.of(composer, LocalTextStyle.local).body;
                    Text.render(str4, null, ColorValue.of(composer, LocalContentColor.local).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, span, composer, 0, 0, 131066);
                    Spacer.place(composer, DimensionUtils.height(units, 8.0f));
                    Modifier depth = DimensionUtils.fillWidth(units, 1.0f);
                    // All three field handlers are keyed the same way on callback and actions.
                    // actions is compared by identity through changedInstance, and the variant
                    // byte 0, 1 or 2 tells the handlers apart.
                    boolean dirty1 = composer.changed(callback) | composer.changedInstance(actions);
                    Object rememberedValue1 = composer.rememberedValue();
                    if (dirty1 || rememberedValue1 == ComposerEmptySlot.EMPTY_SLOT) {
                        rememberedValue1 = new ClickHandler(callback, actions, (byte) 0);
                        composer.updateRememberedValue(rememberedValue1);
                    }
                    // The first field shows str; 8 dp spacers separate the fields.
                    MathUtils.textField(str, (ResultCallback3) rememberedValue1, depth, false, false, null, Objects2.firstFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                    Spacer.place(composer, DimensionUtils.height(units, 8.0f));
                    Modifier depth2 = DimensionUtils.fillWidth(units, 1.0f);
                    boolean dirty2 = composer.changed(callback) | composer.changedInstance(actions);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (dirty2 || rememberedValue2 == ComposerEmptySlot.EMPTY_SLOT) {
                        rememberedValue2 = new ClickHandler(callback, actions, (byte) 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The second field shows str2 with handler variant 1.
                    MathUtils.textField(str2, (ResultCallback3) rememberedValue2, depth2, false, false, null, Objects2.secondFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                    Spacer.place(composer, DimensionUtils.height(units, 8.0f));
                    Modifier depth3 = DimensionUtils.fillWidth(units, 1.0f);
                    boolean dirty3 = composer.changed(callback) | composer.changedInstance(actions);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (dirty3 || rememberedValue3 == ComposerEmptySlot.EMPTY_SLOT) {
                        rememberedValue3 = new ClickHandler(callback, actions, (byte) 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Only the third field also gets a composable built from onPick, and its flag
                    // arguments differ from those of the other two.
                    MathUtils.textField(str3, (ResultCallback3) rememberedValue3, depth3, false, false, null, Objects2.thirdFieldLabel, null, null,
                            AsmUtil.lambda(1416790897, new TextLambda(onPick, (byte) 12), composer), null, false, null, null, null, true, 0, 0,
                            null, null, composer, 806879616, 12582912, 8256952);
                    Spacer.place(composer, DimensionUtils.height(units, 8.0f));
                    // A second node, with ComposeKeys.topLeft as its box policy, holds the button
                    // and its menu.
                    ScrollState boxPolicy = ScrollStateFactory.create(ComposeKeys.topLeft, false);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier2 = Broadcast.composeModifier(composer, units);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(AlignmentSpec.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, boxPolicy);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, locals2);
                    // Here the key hash is stored through JsonBuilder.emitInt rather than
                    // emitValue.
                    JsonBuilder.emitInt(keyHash2, composer, ComposeKeys.layoutAlignStretch, composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, composeModifier2);
                    // Remembered with no keys, so this StateLambda over menuVisible is built on
                    // first composition and then kept.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerEmptySlot.EMPTY_SLOT) {
                        rememberedValue = new StateLambda(menuVisible, (byte) 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonRow.render((LabeledFunction) rememberedValue, AsmUtil.lambda(-1623656841, new FamilyLambda(family, (byte) 0), composer), null, false, null, Objects2.buttonContent,
                            null, null, null, null, composer, 196662, 2012);
                    // Reading menuVisible during composition makes this body recompose when the
                    // flag changes.
                    boolean booleanValue = ((Boolean) menuVisible.getValue()).booleanValue();
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == ComposerEmptySlot.EMPTY_SLOT) {
                        // The second StateLambda, variant 23, is also built only once and becomes
                        // the NavigationItem's handler.
                        rememberedValue4 = new StateLambda(menuVisible, (byte) 23);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The menu content receives callback, actions and menuVisible.
                    ComposeWidgets.NavigationItem(booleanValue, (LabeledFunction) rememberedValue4, null, 0L, null, null, null, 0L, 0.0f,
                            AsmUtil.lambda(155134645, new ComposeLambda7(callback, actions, menuVisible, (byte) 7), composer), composer, 48, 2044);
                    composer.endDefaults(true);
                    composer.endDefaults(true);
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                IconScope scope = (IconScope) this.primary;
                Function2 firstHandler = (Function2) this.secondary;
                LabeledFunction onFirst = (LabeledFunction) this.modifier;
                Function2 secondHandler = (Function2) this.onClick;
                LabeledFunction onSecond = (LabeledFunction) this.actions;
                LabeledFunction onThird = (LabeledFunction) this.visibility;
                String str5 = (String) this.content;
                LabeledFunction onFourth = (LabeledFunction) this.state;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes updateChangedFlags(1) instead of the caller's flags.
                IconSourceD.render(scope, firstHandler, onFirst, secondHandler, onSecond, onThird, str5, onFourth, composer3, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 2: {
                KeyboardInputBuffer buffer = (KeyboardInputBuffer) this.content;
                MutableState visibilityState = (MutableState) this.visibility;
                MutableState primaryState = (MutableState) this.primary;
                MutableState secondaryState = (MutableState) this.secondary;
                MutableState clickState = (MutableState) this.onClick;
                MutableState actionsState = (MutableState) this.actions;
                Modifier layoutModifier = (Modifier) this.modifier;
                MutableState valueState = (MutableState) this.state;
                Composer composer5 = (Composer) p1;
                int flags4 = ((Integer) p2).intValue();
                // Same skip rule as kind 0: flags 2 allows a skip, and any other value of the low
                // two bits runs the body.
                boolean active4 = (flags4 & 3) != 2;
                int extractBits2 = 1 & flags4;
                if (!composer5.shouldExecute(active4, extractBits2)) {
                    composer5.skipToGroupEnd();
                } else {
                    // valueState is read during composition, so a change to it recomposes this
                    // field.
                    EditableText value = (EditableText) valueState.getValue();
                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, 0, null, 124);
                    // The handler is rebuilt when the buffer instance or any of the five states
                    // changes, or on first composition.
                    boolean dirty = composer5.changedInstance(buffer) | composer5.changed(visibilityState) | composer5.changed(primaryState) | composer5.changed(secondaryState) | composer5.changed(clickState) | composer5.changed(actionsState);
                    Object handler = composer5.rememberedValue();
                    if (dirty || handler == ComposerEmptySlot.EMPTY_SLOT) {
                        handler = new KeyboardHandler(buffer, visibilityState, primaryState, secondaryState, clickState, actionsState, valueState);
                        composer5.updateRememberedValue(handler);
                    }
                    // The field shows value with default keyboard options and the remembered
                    // handler.
                    InputField.show(value, (ResultCallback3) handler, layoutModifier, false, null, keyboardOptions, null, false, 0, 0, null, null, null, null, null, composer5, 1572864, 0, 65464);
                }
                return UnitHolder.INSTANCE;
            }
            // Kind 3 lands here. Like kind 1, it ignores the incoming flags beyond the null check
            // and passes a fixed updateChangedFlags value.
            default: {
                TunnelConfig config = (TunnelConfig) this.content;
                Integer num = (Integer) this.primary;
                ArrayList list = (ArrayList) this.secondary;
                Map map = (Map) this.actions;
                Map map2 = (Map) this.visibility;
                ColorKey colorKey = (ColorKey) this.state;
                ResultCallback3 callback2 = (ResultCallback3) this.onClick;
                LabeledFunction producer = (LabeledFunction) this.modifier;
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                Spacer.renderList(config, num, list, map, map2, colorKey, callback2, producer, composer7, AnimationDefaults.updateChangedFlags(12582913));
                return UnitHolder.INSTANCE;
            }
        }
    }
}
