/*
 * Draws two Compose screen sections from one TriFunction whose kind byte, fixed by the
 * constructor, picks the branch in invoke. Kind 0 is a scrolling column: a title, then either a
 * notice (when the list is null or empty) or a menu, an editable text field and two check rows,
 * and finally a centered row of cancel and submit buttons. Any other kind takes the settings
 * branch, which draws about, guide, update and support rows and picks the update rows by a
 * ReleaseChannel ordinal. The nine generic fields carry each kind's inputs, and only the casts in
 * invoke give their real types.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import android.content.Context;
import android.content.pm.PackageInfo;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Partial: kind 0, NetworkUtils.ProxyConfigSection's form (a profile menu, the command field, two
 * switch rows, cancel and submit), and kind 2, the Settings page's about, user guide, update and
 * support rows (SettingsPage.kt builds it). Kind 1 (a chat message's actions) waits in src/unbuilt.
 */
public final class AppScreenLambda implements TriFunction {
    /**
     * Only the constructors set this; both here set 0.
     */
    public final byte kind;
    /**
     * Kind 0: the list handed to the menu content; null or empty shows a notice instead. Kind 2:
     * the PackageInfo whose versionName fills the about row.
     */
    public final Object items;
    /**
     * Kind 0: the list behind the text field's extra composable, which is left out when the list
     * is empty. Kind 2: the SettingsViewModel that drives the update rows.
     */
    public final Object secondaryItems;
    /**
     * Kind 0: the Boolean state of the second check row. Kind 2: a MutableStateHolder whose true
     * value replaces the update row's label with one fixed string.
     */
    public final Object title;
    /**
     * Kind 0: the ValueProducer run by the outlined button. Kind 2: the Context given to both
     * SystemActionLauncher actions.
     */
    public final Object header;
    /**
     * Kind 0: the Boolean passed as the menu's first argument and written by its remembered
     * StateUpdater. Kind 2: captured by the about row's click action.
     */
    public final MutableState state;
    /**
     * Kind 0: the state of the selected ConnectionProfile, which must be non-null before submit is
     * enabled. Kind 2: captured by the guide row's click action.
     */
    public final Object onAction;
    /**
     * Kind 0: the FourArgFunction handed to SubmitAction. Kind 2: a MutableStateHolder over the
     * Boolean shown as the update-check switch.
     */
    public final Object footer;
    /**
     * Kind 0: the EditableText state behind the field, whose text must be non-blank before submit
     * is enabled. Kind 2: a MutableStateHolder over the UpdateInfo that picks the status text.
     */
    public final Object onDismiss;
    /**
     * Kind 0: the Boolean state of the first check row. Kind 2: the state that McpServerLambda
     * receives for the update row's action.
     */
    public final Object onConfirm;

    /**
     * Each argument is stored unchanged in the field of the same name; the field comments above
     * give the role each plays in invoke.
     */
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
        // A header that is already a ValueProducer, or a footer that is already a FourArgFunction,
        // is cast and passed on as the same object. Any other value is wrapped so that each call
        // is forwarded to its invoke.
        this(items, secondaryItems, state, onAction, onDismiss, onConfirm, title,
                header instanceof ValueProducer ? (ValueProducer) header : new ValueProducer() {
                    @Override
                    public Object produce() {
                        return header.invoke();
                    }
                },
                footer instanceof FourArgFunction ? (FourArgFunction) footer : footer::invoke);
    }

    /**
     * Kind 2 stores title, footer and onDismiss wrapped by MutableStateHolder.of, and keeps state,
     * onAction and onConfirm as given. invoke casts the three wrapped fields to ValueHolder5, so
     * MutableStateHolder.of must return that type, or the first composition throws
     * ClassCastException.
     */
    public AppScreenLambda(PackageInfo items, SettingsViewModel secondaryItems, MutableState title, Context header, MutableState state, MutableState onAction, MutableState footer, MutableState onDismiss, MutableState onConfirm) {
        kind = 2;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.title = MutableStateHolder.of(title);
        this.header = header;
        this.state = state;
        this.onAction = onAction;
        this.footer = MutableStateHolder.of(footer);
        this.onDismiss = MutableStateHolder.of(onDismiss);
        this.onConfirm = onConfirm;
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
        // Kind 0 takes the first case. Every other value falls to default; the constructors here
        // set only 0 or 2.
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
                // p1 is the content padding, p2 the Composer, and p3 the change mask supplied by
                // the caller.
                int i = (Integer)p3;
                // getClass throws NullPointerException on a null padding before anything is
                // emitted.
                paddingValues.getClass();
                // When bits 1 and 2 of the mask (value 6) carry no answer for the padding, the
                // composer is asked: 4 marks it changed and 2 unchanged. For example, i = 0 with
                // an unchanged padding becomes i = 2.
                if ((i & 6) == 0) {
                    i |= (((Composer)composer).changed(paddingValues) ? 4 : 2);
                }
                // The masked bits are 0x13. With i = 2 they read 2, not 18, so condition is true.
                // With i = 0x12 they read 18, condition is false, and shouldExecute may skip the
                // body; skipToGroupEnd below then keeps the earlier output.
                boolean condition = (i & 0x13) != 18;
                Composer composer2 = (Composer)composer;
                if (composer2.shouldExecute(condition, i & 1)) {
                    // The column fills its space, applies paddingValues and then padAll 16, and
                    // scrolls vertically with a scroll state remembered in this composition.
                    Modifier columnAlign = ShapeFactory.verticalScroll(MailScreensKt.padAll(MailScreensKt.withPadding(DimensionUtils.fillSize, paddingValues), 16f), ShapeFactory.rememberScroll(composer2), true);
                    // Children are placed with a 16 spacing and the start alignment from
                    // ComposeKeys.startAlignLarge.
                    MeasurePolicy columnMeasurePolicy = ItemStateFactory.create(new SpacedArrangement(16f, true, new Preconditions((byte)11)), ComposeKeys.startAlignLarge, composer2, 6);
                    int v2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = Broadcast.materialize(composer2, columnAlign);
                    CommonDefaults.DEFAULT.getClass();
                    // Opens the column's layout node: a new node is created while inserting, and
                    // the existing one is reused on later passes. The four set calls then push the
                    // measure policy, the local map, the key hash and the modifier into it. This
                    // node stays open until the second endNode near the end of the branch.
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
                    // The heading text is shown before the list check, so it appears in every
                    // case.
                    TextComposable.text(NetworkUtils.string(composer2, 2131823043), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 0x3FFFE);
                    Modifier rowVerticalAlign = ComposeUnits.EMPTY;
                    // A null list and an empty list each show their own notice inside their own
                    // replace group, and both leave out the menu, the field and the check rows.
                    // The button row below is still drawn in both cases.
                    if (list == null) {
                        composer2.startReplaceGroup(-1327100819);
                        TextComposable.text(NetworkUtils.string(composer2, 2131823048), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 0x3FFFE);
                        composer2.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer2.startReplaceGroup(-1327098123);
                        TextComposable.text(NetworkUtils.string(composer2, 2131823049), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 0x3FFFE);
                        composer2.endReplaceGroup();
                    } else {
                        // Each callback remembered in this group is created on the first
                        // composition, when rememberedValue returns ComposerEmptySlot.EMPTY, and
                        // is reused on every later one.
                        composer2.startReplaceGroup(1809787327);
                        boolean cond = (Boolean)mutableState2.getValue();
                        Object obj11 = composer2.rememberedValue();
                        if (obj11 == ComposerEmptySlot.EMPTY) {
                            obj11 = new StateUpdater(state, (byte)2);
                            composer2.updateRememberedValue(obj11);
                        }
                        // The menu content is remembered under its own key, and its lambda
                        // receives the selected-profile state, state and the list.
                        CoroutineLauncher.expandableMenu(cond, (ResultCallback3)obj11, null, CoroutineLauncher.rememberLambda(-2121341833, new MenuContentLambda(mutableState21, state, list, (byte)16), composer2), composer2, 0xC30, 4);
                        EditableText uiMessage = (EditableText)mutableState22.getValue();
                        // Stays null unless secondaryItems has entries. The empty case still opens
                        // and closes its own group, so the two outcomes keep separate slots.
                        ComposableLambda composableLambda2 = null;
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
                        // The field shows the current EditableText from mutableState22, and its
                        // remembered StateUpdater writes edits back to that same state.
                        MathUtils.textField(uiMessage, (ResultCallback3)obj14, rowWeight, false, null, MailScreensKt.fieldLabel, composableLambda2, MailScreensKt.fieldPlaceholder, null, null, null, false, 0, 0, null, null, composer2, 1573296, 384, 8383928);
                        String text = NetworkUtils.string(composer2, 2131823055);
                        // From here to the end of this block, state names this Boolean local
                        // rather than the field. The field uses for the menu above come before
                        // this line and are not affected.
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
                        // Both check rows follow the same pattern: read the Boolean, then pass a
                        // StateUpdater, remembered once, that writes to the same state.
                        NetworkUtils.checkRow(text2, state2, (ResultCallback3)obj20, composer2, 0x180);
                        composer2.endReplaceGroup();
                    }
                    // The button row fills the width and centers its children; its layout node is
                    // opened the same way as the column's.
                    Modifier rowModifier3 = DimensionUtils.fillWidth(rowVerticalAlign, 1f);
                    MeasurePolicy rowHorizontalAlign = LayoutFactory.create(Arrangement.INSTANCE.getCenter(), ComposeKeys.rowAlign, composer2, 6);
                    int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap dateText = composer2.getCurrentCompositionLocalMap();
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
                    // header from the constructor is the cancel action. An 8-wide spacer separates
                    // it from submit.
                    ContextsKt.outlinedButton(composableLambda, null, false, null, null, null, MailScreensKt.cancelContent, composer2, 0x30000000, 0x1FE);
                    // The spacer between the two buttons takes the empty modifier with padAll 4.
                    SpacerCalls.spacer(composer2, MailScreensKt.padAll(rowVerticalAlign, 4f));
                    // Submit needs a selected profile and non-blank field text. For example, a
                    // chosen profile with the text "  " leaves the button disabled, and so does
                    // any text with no profile chosen.
                    boolean enabled = ((ConnectionProfile)mutableState21.getValue()) != null && !StringUtils.isBlank(((EditableText)mutableState22.getValue()).annotated.text);
                    // The single | makes both changed calls run every time, so each reads its slot
                    // in order. SubmitAction is rebuilt when either the selected-profile state or
                    // the submit function differs, and it also receives the field state and both
                    // check-row states.
                    boolean cond2 = composer2.changed(mutableState21) | composer2.changed(ir);
                    Object agentScreenLambda2 = composer2.rememberedValue();
                    if (cond2 || agentScreenLambda2 == ComposerEmptySlot.EMPTY) {
                        agentScreenLambda2 = new SubmitAction(mutableState21, ir, mutableState22, mutableState23, mutableState24);
                        composer2.updateRememberedValue(agentScreenLambda2);
                    }
                    ContextsKt.button((ValueProducer)agentScreenLambda2, null, enabled, null, null, null, null, null, MailScreensKt.confirmContent, composer2, 0x30000000, 0x1FA);
                    // The first endNode closes the button row and the second closes the column;
                    // their count and order must match the two startReusableNode calls.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return the same UnitHolder.INSTANCE, whether or not they drew
                // anything.
                return unitolder;
            default:
                PackageInfo modeScreenLambda = (PackageInfo)obj8;
                SettingsViewModel settings = (SettingsViewModel)obj7;
                ValueHolder5 valueholder5 = (ValueHolder5)obj6;
                Context context2 = (Context)obj5;
                MutableState mutableState25 = (MutableState)obj4;
                ValueHolder5 valueholder52 = (ValueHolder5)obj3;
                ValueHolder5 mutableState26 = (ValueHolder5)obj2;
                MutableState mutableState27 = (MutableState)obj;
                // In this branch p1 is the ColumnScope the rows are placed in, and only its null
                // check is made.
                ColumnScope divider = (ColumnScope)p1;
                Composer composer5 = (Composer)p2;
                int intValue10 = (Integer)p3;
                divider.getClass();
                // The mask is not updated for p1, so only bits 0 and 4 decide. For example,
                // intValue10 = 0x11 reads 17, not 16, so the rows are drawn.
                boolean condition4 = (intValue10 & 0x11) != 16;
                Composer composer6 = (Composer)composer5;
                if (composer6.shouldExecute(condition4, intValue10 & 1)) {
                    ImageVector icon = CoroutineLauncher.versionIcon();
                    String title = NetworkUtils.string(composer6, 2131822210);
                    // The subtitle is the literal "v" followed by the package's versionName.
                    String subtitle = Strings.concat("v", modeScreenLambda.versionName);
                    // The about row's click action captures state and is built only on the first
                    // composition.
                    Object obj31 = composer6.rememberedValue();
                    if (obj31 == ComposerEmptySlot.EMPTY) {
                        StateClickAction aboutRowScreenLambda = new StateClickAction(state, (byte)11);
                        obj31 = aboutRowScreenLambda;
                        composer6.updateRememberedValue(aboutRowScreenLambda);
                    }
                    ComposeNetworkUi.infoRow(icon, title, subtitle, (ValueProducer)obj31, composer6, 0xC00);
                    // icon vectors are built once and cached in a static field
                    ImageVector aboutRowLink = BodyFactory.menuBookIcon;
                    if (aboutRowLink == null) {
                        // The icon is made of four paths, each filled with a SolidColorBrush of
                        // ColorValues.defaultFill, added to one builder. The first path comes from
                        // PathBuilder2 calls, and the other three are PathNode lists that share
                        // one CloseCommand.
                        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.MenuBook", 24f, 24f, 24f, 24f, 0, 0, true, 0x60);
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.defaultFill);
                        PathBuilder2 pathBuilder = HashUtils.pathFrom(21f, 5f);
                        pathBuilder.relativeCurveTo(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f);
                        pathBuilder.relativeCurveTo(-1.95f, 0f, -4.05f, 0.4f, -5.5f, 1.5f);
                        pathBuilder.relativeCurveTo(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f);
                        pathBuilder.reflectiveCurveTo(2.45f, 4.9f, 1f, 6f);
                        pathBuilder.relativeVerticalLineTo(14.65f);
                        pathBuilder.relativeCurveTo(0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f);
                        pathBuilder.relativeCurveTo(0.1f, 0f, 0.15f, -0.05f, 0.25f, -0.05f);
                        pathBuilder.curveTo(3.1f, 20.45f, 5.05f, 20f, 6.5f, 20f);
                        pathBuilder.relativeCurveTo(1.95f, 0f, 4.05f, 0.4f, 5.5f, 1.5f);
                        pathBuilder.relativeCurveTo(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                        pathBuilder.relativeCurveTo(1.65f, 0f, 3.35f, 0.3f, 4.75f, 1.05f);
                        pathBuilder.relativeCurveTo(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f);
                        pathBuilder.relativeCurveTo(0.25f, 0f, 0.5f, -0.25f, 0.5f, -0.5f);
                        pathBuilder.verticalLineTo(6f);
                        pathBuilder.curveTo(22.4f, 5.55f, 21.75f, 5.25f, 21f, 5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(21f, 18.5f);
                        pathBuilder.relativeCurveTo(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f);
                        pathBuilder.relativeCurveTo(-1.7f, 0f, -4.15f, 0.65f, -5.5f, 1.5f);
                        pathBuilder.verticalLineTo(8f);
                        pathBuilder.relativeCurveTo(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                        pathBuilder.relativeCurveTo(1.2f, 0f, 2.4f, 0.15f, 3.5f, 0.5f);
                        pathBuilder.verticalLineTo(18.5f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(vectorBuilder, pathBuilder.commands, solidColorBrush);
                        SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorValues.defaultFill);
                        ArrayList pathData2 = new ArrayList(32);
                        pathData2.add(new MoveToCommand(17.5f, 10.5f));
                        pathData2.add(new PathNode.RelativeCurveTo(0.88f, 0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        pathData2.add(new VerticalToCommand(9.24f));
                        pathData2.add(new CurveToCommand(19.21f, 9.09f, 18.36f, 9f, 17.5f, 9f));
                        pathData2.add(new PathNode.RelativeCurveTo(-1.7f, 0f, -3.24f, 0.29f, -4.5f, 0.83f));
                        pathData2.add(new PathNode.RelativeVerticalTo(1.66f));
                        pathData2.add(new CurveToCommand(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f));
                        CloseCommand figureStart = CloseCommand.INSTANCE;
                        pathData2.add(figureStart);
                        ImageVectorBuilder.addPath(vectorBuilder, pathData2, solidColorBrush2);
                        SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorValues.defaultFill);
                        ArrayList pathData3 = new ArrayList(32);
                        pathData3.add(new MoveToCommand(13f, 12.49f));
                        pathData3.add(new PathNode.RelativeVerticalTo(1.66f));
                        pathData3.add(new PathNode.RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                        pathData3.add(new PathNode.RelativeCurveTo(0.88f, 0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        pathData3.add(new VerticalToCommand(11.9f));
                        pathData3.add(new PathNode.RelativeCurveTo(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f));
                        pathData3.add(new CurveToCommand(15.8f, 11.66f, 14.26f, 11.96f, 13f, 12.49f));
                        pathData3.add(figureStart);
                        ImageVectorBuilder.addPath(vectorBuilder, pathData3, solidColorBrush3);
                        SolidColorBrush solidColorBrush4 = new SolidColorBrush(ColorValues.defaultFill);
                        ArrayList pathData4 = new ArrayList(32);
                        pathData4.add(new MoveToCommand(17.5f, 14.33f));
                        pathData4.add(new PathNode.RelativeCurveTo(-1.7f, 0f, -3.24f, 0.29f, -4.5f, 0.83f));
                        pathData4.add(new PathNode.RelativeVerticalTo(1.66f));
                        pathData4.add(new PathNode.RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                        pathData4.add(new PathNode.RelativeCurveTo(0.88f, 0f, 1.73f, 0.09f, 2.5f, 0.26f));
                        pathData4.add(new PathNode.RelativeVerticalTo(-1.52f));
                        pathData4.add(new CurveToCommand(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f));
                        // The fourth list gets no CloseCommand of its own here. closeAndBuild
                        // receives figureStart, the builder and the last brush, and its result
                        // becomes the cached icon.
                        aboutRowLink = HashCombiner.closeAndBuild(pathData4, figureStart, vectorBuilder, pathData4, solidColorBrush4);
                        BodyFactory.menuBookIcon = aboutRowLink;
                    }
                    String title2 = NetworkUtils.string(composer6, 2131822717);
                    String subtitle2 = NetworkUtils.string(composer6, 2131822716);
                    Object obj34 = composer6.rememberedValue();
                    if (obj34 == ComposerEmptySlot.EMPTY) {
                        // The guide row's action captures onAction and, like the about row's, is
                        // built once and then reused.
                        StateClickAction aboutRowScreenLambda2 = new StateClickAction(mutableState25, (byte)12);
                        obj34 = aboutRowScreenLambda2;
                        composer6.updateRememberedValue(aboutRowScreenLambda2);
                    }
                    ComposeNetworkUi.infoRow(aboutRowLink, title2, subtitle2, (ValueProducer)obj34, composer6, 0xC00);
                    // The update rows depend on the ordinal of the ReleaseChannel read from
                    // settings.pendingRequests. Ordinal 0 gives a switch plus a status row, 1 and
                    // 2 each give one row, and any higher ordinal throws. Each case has its own
                    // replace group.
                    ReleaseChannel releaseChannelSettingsRow = (ReleaseChannel)settings.pendingRequests.getValue();
                    switch (releaseChannelSettingsRow.ordinal()) {
                        case 0:
                            composer6.startReplaceGroup(-822177597);
                            ImageVector systemImageSettingsRow = SettingsIcons.updateIcon();
                            String title3 = NetworkUtils.string(composer6, 2131822695);
                            String subtitle3 = NetworkUtils.string(composer6, 2131822694);
                            // The switch reflects the footer holder's Boolean.
                            boolean checked = (Boolean)valueholder52.getValue();
                            // The bound callback is rebuilt only when a different
                            // SettingsViewModel instance arrives.
                            boolean cond8 = composer6.changedInstance(settings);
                            Object obj36 = composer6.rememberedValue();
                            if (cond8 || obj36 == ComposerEmptySlot.EMPTY) {
                                // The descriptor (Z)V marks a method taking one boolean and
                                // returning nothing, so the switch's callback targets
                                // settings.setUpdateCheckEnabled.
                                BoundMethodLambda setEnabled = new BoundMethodLambda(1, settings, SettingsViewModel.class, "setUpdateCheckEnabled", "setUpdateCheckEnabled(Z)V", 0, (byte)14);
                                obj36 = setEnabled;
                                composer6.updateRememberedValue(setEnabled);
                            }
                            ComposeNetworkUi.switchRow(systemImageSettingsRow, title3, subtitle3, checked, (ResultCallback3)(BoundCallableRef)obj36, composer6, 0);
                            // The status text follows the UpdateInfo held in onDismiss. null,
                            // AvailableUpdate and UpdateCheckSkipped each show a fixed string,
                            // UpdateUpToDate formats its detail, and UpdateCheckFailed formats its
                            // message.
                            UpdateInfo info = (UpdateInfo)mutableState26.getValue();
                            String text;
                            if (info == null) {
                                text = CodeHelpers.groupString(composer6, 1081870744, 2131822691, composer6, false);
                            } else if (info instanceof AvailableUpdate) {
                                text = CodeHelpers.groupString(composer6, 1081875261, 2131822707, composer6, false);
                            } else if (info instanceof UpdateUpToDate) {
                                composer6.startReplaceGroup(1081879914);
                                String upToDateText = NetworkUtils.formattedString(2131822696, new Object[]{((UpdateUpToDate)info).detail}, composer6);
                                composer6.endReplaceGroup();
                                text = upToDateText;
                            } else if (info instanceof UpdateCheckFailed) {
                                composer6.startReplaceGroup(1081884893);
                                String failedText = NetworkUtils.formattedString(2131822690, new Object[]{((UpdateCheckFailed)info).message}, composer6);
                                composer6.endReplaceGroup();
                                text = failedText;
                            } else {
                                // UpdateCheckSkipped is matched with equals against its single
                                // INSTANCE. Any other UpdateInfo type reaches missingBranch and
                                // throws, so a new type needs its own branch here.
                                if (!info.equals(UpdateCheckSkipped.INSTANCE)) {
                                    throw HashUtils.missingBranch(composer6, 1081869398, false);
                                }
                                text = CodeHelpers.groupString(composer6, 1081889561, 2131822693, composer6, false);
                            }
                            // The state is read a second time, and only an AvailableUpdate is
                            // kept. That value picks the icon here and the version shown in the
                            // label below.
                            UpdateInfo info2 = (UpdateInfo)mutableState26.getValue();
                            AvailableUpdate updateAvailableSettingsRow = info2 instanceof AvailableUpdate ? (AvailableUpdate)info2 : null;
                            ImageVector imageVector = updateAvailableSettingsRow != null ? Coroutines.availableIcon() : AnimationDefaults.checkIcon();
                            String label;
                            // While the title holder reads true, the label is one fixed string,
                            // whatever the update state. Otherwise an available update shows its
                            // version, and any other state shows a third string.
                            if ((Boolean)valueholder5.getValue()) {
                                label = CodeHelpers.groupString(composer6, -820818588, 2131822697, composer6, false);
                            } else {
                                if (updateAvailableSettingsRow != null) {
                                    composer6.startReplaceGroup(-820692883);
                                    label = NetworkUtils.formattedString(2131822706, new Object[]{updateAvailableSettingsRow.version}, composer6);
                                    composer6.endReplaceGroup();
                                } else {
                                    label = CodeHelpers.groupString(composer6, -820568387, 2131822692, composer6, false);
                                }
                            }
                            // The action is rebuilt when the available update, the title holder or
                            // the view model changes; | keeps all three changed calls running.
                            boolean cond9 = (composer6.changedInstance(updateAvailableSettingsRow) | composer6.changed(valueholder5)) | composer6.changedInstance(settings);
                            Object obj38 = composer6.rememberedValue();
                            if (cond9 || obj38 == ComposerEmptySlot.EMPTY) {
                                McpServerLambda settingsScreenLambda = new McpServerLambda(updateAvailableSettingsRow, settings, mutableState27, valueholder5, (byte)10);
                                obj38 = settingsScreenLambda;
                                composer6.updateRememberedValue(settingsScreenLambda);
                            }
                            // The label goes in the title position and the status text in the
                            // subtitle position used by the other rows.
                            ComposeNetworkUi.infoRow(imageVector, label, text, (ValueProducer)obj38, composer6, 0);
                            composer6.endReplaceGroup();
                            break;
                        case 1:
                            composer6.startReplaceGroup(-820026259);
                            ImageVector releaseChannelSettingsRow2 = SettingsIcons.updateIcon();
                            String settingsRow2 = NetworkUtils.string(composer6, 2131822695);
                            String releaseChannelSettingsRow3 = NetworkUtils.string(composer6, 2131822701);
                            // For ordinal 1 the row's action opens a SystemActionLauncher on the
                            // Context, rebuilt whenever a different Context arrives.
                            boolean cond10 = composer6.changedInstance(context2);
                            Object obj41 = composer6.rememberedValue();
                            if (cond10 || obj41 == ComposerEmptySlot.EMPTY) {
                                SystemActionLauncher releaseChannelScreenLambda = new SystemActionLauncher(context2, (byte)10);
                                obj41 = releaseChannelScreenLambda;
                                composer6.updateRememberedValue(releaseChannelScreenLambda);
                            }
                            ComposeNetworkUi.infoRow(releaseChannelSettingsRow2, settingsRow2, releaseChannelSettingsRow3, (ValueProducer)obj41, composer6, 0);
                            composer6.endReplaceGroup();
                            break;
                        case 2:
                            composer6.startReplaceGroup(-819549665);
                            ImageVector settingsRow3 = SettingsIcons.updateIcon();
                            String wifiSettingsRow = NetworkUtils.string(composer6, 2131822695);
                            String wifiSettingsRow2 = NetworkUtils.string(composer6, 2131822693);
                            // For ordinal 2 the action captures nothing from this lambda, so it is
                            // built once and never replaced.
                            Object obj43 = composer6.rememberedValue();
                            if (obj43 == ComposerEmptySlot.EMPTY) {
                                SimpleAction updateRowScreenLambda = new SimpleAction((byte)5);
                                obj43 = updateRowScreenLambda;
                                composer6.updateRememberedValue(updateRowScreenLambda);
                            }
                            ComposeNetworkUi.infoRow(settingsRow3, wifiSettingsRow, wifiSettingsRow2, (ValueProducer)obj43, composer6, 0xC00);
                            composer6.endReplaceGroup();
                            break;
                        default:
                            throw HashUtils.missingBranch(composer6, 1081855029, false);
                    }
                    // The favorite icon is built on first use from one filled path and stored in
                    // ColorFactory.favoriteIcon, so later compositions reuse the same ImageVector.
                    ImageVector favoriteIcon = ColorFactory.favoriteIcon;
                    if (favoriteIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Favorite", 24f, 24f, 24f, 24f, 0, 0, false, 0x60);
                        SolidColorBrush solidColorBrush5 = new SolidColorBrush(ColorValues.defaultFill);
                        PathBuilder2 imageVectorBuilder = new PathBuilder2((byte)3);
                        imageVectorBuilder.moveTo(12f, 21.35f);
                        imageVectorBuilder.relativeLineTo(-1.45f, -1.32f);
                        imageVectorBuilder.curveTo(5.4f, 15.36f, 2f, 12.28f, 2f, 8.5f);
                        imageVectorBuilder.curveTo(2f, 5.42f, 4.42f, 3f, 7.5f, 3f);
                        imageVectorBuilder.relativeCurveTo(1.74f, 0f, 3.41f, 0.81f, 4.5f, 2.09f);
                        imageVectorBuilder.curveTo(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f);
                        imageVectorBuilder.curveTo(19.58f, 3f, 22f, 5.42f, 22f, 8.5f);
                        imageVectorBuilder.relativeCurveTo(0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f);
                        imageVectorBuilder.lineTo(12f, 21.35f);
                        imageVectorBuilder.close();
                        ImageVectorBuilder.addPath(builder, imageVectorBuilder.commands, solidColorBrush5);
                        favoriteIcon = builder.build();
                        ColorFactory.favoriteIcon = favoriteIcon;
                    }
                    String donateRowTitle = NetworkUtils.string(composer6, 2131822637);
                    String donateRowSubtitle = NetworkUtils.string(composer6, 2131822636);
                    // The support row's launcher is keyed on the Context, the same way as the
                    // ordinal-1 row.
                    boolean cond11 = composer6.changedInstance(context2);
                    Object donateRowAction = composer6.rememberedValue();
                    if (cond11 || donateRowAction == ComposerEmptySlot.EMPTY) {
                        SystemActionLauncher donateRowScreenLambda = new SystemActionLauncher(context2, (byte)11);
                        donateRowAction = donateRowScreenLambda;
                        composer6.updateRememberedValue(donateRowScreenLambda);
                    }
                    ComposeNetworkUi.infoRow(favoriteIcon, donateRowTitle, donateRowSubtitle, (ValueProducer)donateRowAction, composer6, 0);
                } else {
                    // When shouldExecute declines, none of the five rows is emitted again, and the
                    // earlier output stays in place.
                    composer6.skipToGroupEnd();
                }
                return unitolder;
        }
    }
}
