package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements TriFunction {
    // Selects which lambda body invoke runs.
    public final byte tag;
    public final Object slotD;
    public final Object slotE;
    public final Object slotF;
    public final Object slotC;
    public final Object slotB;

    public ComposableLambda2(String text, MutableState mutableState2, List list, ResultCallback3 resultCallback3, ResultCallback3 resultCallback32) {
        this.tag = (byte) 8;
        this.slotD = text;
        this.slotF = mutableState2;
        this.slotC = list;
        this.slotB = resultCallback3;
        this.slotE = resultCallback32;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte tag = this.tag;
        Modifier composeUnits = ComposeUnits.INSTANCE;
        Object composerEmptySlot = ComposerEmptySlot.INSTANCE;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object slotF = this.slotF;
        Object slotE = this.slotE;
        Object slotB = this.slotB;
        Object slotD = this.slotD;
        Object slotC = this.slotC;
        switch (tag) {
            case 0:
                {
                    List list = (List) slotC;
                    String query = (String) slotD;
                    ResultCallback3 callback = (ResultCallback3) slotB;
                    ResultCallback3 otherCallback = (ResultCallback3) slotE;
                    ValueProducer action = (ValueProducer) slotF;
                    ContentScope contentScope = (ContentScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    contentScope.getClass();
                    boolean changed = (intValue & 0x11) != 16;
                    int dirty = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed, dirty)) {
                        Modifier paddingHorizontalVertical = MailScreensKt.paddingHorizontalVertical(DimensionUtils.weight(composeUnits, 1.0f), 16.0f, 8.0f);
                        MeasurePolicy rememberItemState = ItemStateFactory.rememberItemState(new SpacedArrangement(8.0f, true, new Preconditions((byte) 11)), ComposeKeys.startAlignLarge, composerImpl, 6);
                        int compositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialize = Broadcast.materialize(composerImpl, paddingHorizontalVertical);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReusableNode();
                        boolean inserting = composerImpl.getInserting();
                        Function0 nodeConstructor = AlignmentSpec.X;
                        if (inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setPolicy = ComposeKeys.layoutAlignEnd;
                        ViewUtilsKt.emitValue(composerImpl, setPolicy, rememberItemState);
                        NodeSetter setLocalMap = ComposeKeys.layoutAlignCenter;
                        ViewUtilsKt.emitValue(composerImpl, setLocalMap, currentCompositionLocalMap);
                        Integer valueOf = compositeKey;
                        NodeSetter setCompositeKey = ComposeKeys.layoutAlignStretch;
                        ViewUtilsKt.emitValue(composerImpl, setCompositeKey, valueOf);
                        ViewUtilsKt.emitUnit(composerImpl);
                        NodeSetter setModifier = ComposeKeys.layoutAlignStart;
                        ViewUtilsKt.emitValue(composerImpl, setModifier, materialize);
                        Modifier modifier = DimensionUtils.weight(composeUnits, 1.0f);
                        RowItemState rememberItemState2 = RowItemStateFactory.rememberItemState(Lists2.horizontalArrangement, ComposeKeys.centerAlignSmall, composerImpl, 54);
                        int compositeKey2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialize2 = Broadcast.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, setPolicy, rememberItemState2);
                        ViewUtilsKt.emitValue(composerImpl, setLocalMap, currentCompositionLocalMap2);
                        JsonBuilder.emitHash(compositeKey2, composerImpl, setCompositeKey, composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, setModifier, materialize2);
                        String title = NetworkUtils.getStringResource(composerImpl, 2131820943);
                        ProvidableCompositionLocal localTextStyle = LocalTextStyle.INSTANCE;
                        TextComposable.renderText(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, localTextStyle).bodyStyle, composerImpl, 0,
                                0, 131070);
                        ContextsKt.showContent(action, null, false, null, null, null, ShapeFactory.defaultShape, composerImpl, 805306368, 510);
                        composerImpl.endNode();
                        if (list.isEmpty()) {
                            composerImpl.startReplaceGroup(-867510590);
                            String stringResource = NetworkUtils.getStringResource(composerImpl, 2131820942);
                            TextStyle fontFamily2 = TextStyleHolder.of(composerImpl, localTextStyle).labelStyle;
                            long colorValue = ColorValue.of(composerImpl, LocalContentColor.INSTANCE).value;
                            TextComposable.renderText(stringResource, MailScreensKt.paddingHorizontalVerticalDefault(composeUnits, 0.0f, 16.0f, 1), colorValue, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    fontFamily2, composerImpl, 48, 0, 131064);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-867153470);
                            Modifier listModifier = DimensionUtils.animateRotation(DimensionUtils.weight(composeUnits, 1.0f), 0.0f, 360.0f, 1);
                            boolean changedInstance = composerImpl.changedInstance(list) | composerImpl.changed(query) | composerImpl.changed(callback) | composerImpl.changed(otherCallback);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (changedInstance || rememberedValue == composerEmptySlot) {
                                StateLambda stateLambda = new StateLambda(list, query, callback, otherCallback, (byte) 2);
                                composerImpl.updateRememberedValue(stateLambda);
                                rememberedValue = stateLambda;
                            }
                            ByteUtils.showProgress(listModifier, null, null, null, null, null, false, null, (ResultCallback3) rememberedValue, composerImpl, 6, 510);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ResultCallback3 callback = (ResultCallback3) slotB;
                    List list = (List) slotC;
                    Iterable sshKeys = (List) slotD;
                    MutableState expandedState = (MutableState) slotE;
                    MutableState menuState = (MutableState) slotF;
                    ContentScope contentScope = (ContentScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue2 = (Integer) arg2;
                    contentScope.getClass();
                    boolean changedArgs = (intValue2 & 0x11) != 16;
                    int dirty = intValue2 & 1;
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.shouldExecute(changedArgs, dirty)) {
                        if (!(Boolean) expandedState.getValue()) {
                            composerImpl2.startReplaceGroup(1356201883);
                            ComposableLambda firstItemText = PropertyKeys.firstItemText;
                            boolean changed = composerImpl2.changed(callback) | composerImpl2.changedInstance(list);
                            Object rememberedValue2 = composerImpl2.rememberedValue();
                            if (changed || rememberedValue2 == composerEmptySlot) {
                                rememberedValue2 = new ResetFlagAction(list, callback, menuState, (byte) 0);
                                composerImpl2.updateRememberedValue(rememberedValue2);
                            }
                            ComposeWidgets.AlertDialog(firstItemText, (ValueProducer) rememberedValue2, null, null, null, false, null, null, composerImpl2, 6, 508);
                            ComposableLambda secondItemText = PropertyKeys.secondItemText;
                            Object rememberedValue3 = composerImpl2.rememberedValue();
                            if (rememberedValue3 == composerEmptySlot) {
                                rememberedValue3 = new ResetStateAction4(expandedState, (byte) 9);
                                composerImpl2.updateRememberedValue(rememberedValue3);
                            }
                            ComposeWidgets.AlertDialog(secondItemText, (ValueProducer) rememberedValue3, null, null, PropertyKeys.secondItemIcon, false, null, null, composerImpl2, 24630, 492);
                            ComposableLambda thirdItemText = PropertyKeys.thirdItemText;
                            boolean changed2 = composerImpl2.changed(callback) | composerImpl2.changedInstance(list);
                            Object rememberedValue4 = composerImpl2.rememberedValue();
                            if (changed2 || rememberedValue4 == composerEmptySlot) {
                                rememberedValue4 = new ResetFlagAction(list, callback, menuState, (byte) 1);
                                composerImpl2.updateRememberedValue(rememberedValue4);
                            }
                            ComposeWidgets.AlertDialog(thirdItemText, (ValueProducer) rememberedValue4, null, null, null, false, null, null, composerImpl2, 6, 508);
                            ComposableLambda fourthItemText = PropertyKeys.fourthItemText;
                            boolean changed3 = composerImpl2.changed(callback) | composerImpl2.changedInstance(list);
                            Object rememberedValue5 = composerImpl2.rememberedValue();
                            if (changed3 || rememberedValue5 == composerEmptySlot) {
                                rememberedValue5 = new ResetFlagAction(list, callback, menuState, (byte) 2);
                                composerImpl2.updateRememberedValue(rememberedValue5);
                            }
                            ComposeWidgets.AlertDialog(fourthItemText, (ValueProducer) rememberedValue5, null, null, null, false, null, null, composerImpl2, 6, 508);
                            composerImpl2.endReplaceGroup();
                        } else {
                            composerImpl2.startReplaceGroup(1357308304);
                            ComposableLambda expandedFirstItemText = PropertyKeys.expandedFirstItemText;
                            boolean changed4 = composerImpl2.changed(callback) | composerImpl2.changedInstance(list);
                            Object rememberedValue6 = composerImpl2.rememberedValue();
                            if (changed4 || rememberedValue6 == composerEmptySlot) {
                                rememberedValue6 = new MapBuildingAction(list, callback, menuState, expandedState, (byte) 0);
                                composerImpl2.updateRememberedValue(rememberedValue6);
                            }
                            ComposeWidgets.AlertDialog(expandedFirstItemText, (ValueProducer) rememberedValue6, null, null, null, false, null, null, composerImpl2, 6, 508);
                            ComposableLambda expandedSecondItemText = PropertyKeys.expandedSecondItemText;
                            boolean changed5 = composerImpl2.changed(callback) | composerImpl2.changedInstance(list);
                            Object rememberedValue7 = composerImpl2.rememberedValue();
                            if (changed5 || rememberedValue7 == composerEmptySlot) {
                                MapBuildingAction mapBuildingAction = new MapBuildingAction(list, callback, menuState, expandedState, (byte) 1);
                                composerImpl2.updateRememberedValue(mapBuildingAction);
                                rememberedValue7 = mapBuildingAction;
                            }
                            ComposeWidgets.AlertDialog(expandedSecondItemText, (ValueProducer) rememberedValue7, null, null, null, false, null, null, composerImpl2, 6, 508);
                            for (SshKey sshKey : (Iterable<SshKey>) sshKeys) {
                                ComposableLambda rememberComposableLambda = CoroutineLauncher.rememberComposableLambda(692445386, new SshKeyLambda(sshKey, (byte) 0), composerImpl2);
                                boolean changed6 = composerImpl2.changed(callback) | composerImpl2.changedInstance(list) | composerImpl2.changedInstance(sshKey);
                                Object rememberedValue8 = composerImpl2.rememberedValue();
                                if (changed6 || rememberedValue8 == composerEmptySlot) {
                                    ConsentUiTask consentUiTask = new ConsentUiTask(list, sshKey, callback, menuState, expandedState, (byte) 2);
                                    composerImpl2.updateRememberedValue(consentUiTask);
                                    rememberedValue8 = consentUiTask;
                                }
                                ComposeWidgets.AlertDialog(rememberComposableLambda, (ValueProducer) rememberedValue8, null, null, null, false, null, null, composerImpl2, 6, 508);
                            }
                            composerImpl2.endReplaceGroup();
                        }
                    } else {
                        composerImpl2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Iterable options = (List) slotC;
                    MutableState selectedState = (MutableState) slotD;
                    MutableState expandedState = (MutableState) slotB;
                    List list = (List) slotE;
                    MutableState otherState = (MutableState) slotF;
                    LazyItemScope lazyItemScope = (LazyItemScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue3 = (Integer) arg2;
                    lazyItemScope.getClass();
                    if ((intValue3 & 6) == 0) {
                        intValue3 |= ((intValue3 & 8) == 0 ? ((Composer) composer).changed(lazyItemScope) : ((Composer) composer).changedInstance(lazyItemScope)) ? 4 : 2;
                    }
                    boolean changedArgs = (intValue3 & 0x13) != 18;
                    int dirty = intValue3 & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changedArgs, dirty)) {
                        Iterator it2 = options.iterator();
                        Object match;
                        do {
                            if (!it2.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it2.next();
                        } while (!Objects2.equal(((Pair2) match).first, (String) selectedState.getValue()));
                        Pair2 pair2 = (Pair2) match;
                        String str2;
                        if (pair2 == null || (str2 = (String) pair2.second) == null) {
                            str2 = (String) selectedState.getValue();
                        }
                        Modifier modifier = lazyItemScope.tagged(DimensionUtils.weight(composeUnits, 1.0f), "PrimaryNotEditable", true);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == composerEmptySlot) {
                            rememberedValue = new ValueChangeSink((byte) 22);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Kotlin.showTextField(str2, (ResultCallback3) rememberedValue, modifier, false, true, null, PropertyKeys.fieldLabel, null, null,
                                CoroutineLauncher.rememberComposableLambda(-2064362172, new BooleanStateLambda(expandedState, (byte) 13), composerImpl), null, false, null, null, null, false, 0,
                                0, null, null, composerImpl, 806903856, 0, 8388008);
                        boolean booleanValue = (Boolean) expandedState.getValue();
                        Object rememberedValue9 = composerImpl.rememberedValue();
                        if (rememberedValue9 == composerEmptySlot) {
                            rememberedValue9 = new SettingToggle(expandedState, (byte) 5);
                            composerImpl.updateRememberedValue(rememberedValue9);
                        }
                        lazyItemScope.item(booleanValue, (ValueProducer) rememberedValue9, null, null, false, null, 0L, 0.0f,
                                CoroutineLauncher.rememberComposableLambda(1955501323, new ListRouteLambda(list, selectedState, otherState, expandedState, (byte) 2), composerImpl), composerImpl, 48,
                                6 | intValue3 << 3 & 0x70);
                        return unit;
                    }
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
            case 3:
                {
                    String text = (String) slotD;
                    ResultCallback3 callback = (ResultCallback3) slotB;
                    DesktopSetupDraft setupDraft = (DesktopSetupDraft) slotE;
                    MutableState expandedState = (MutableState) slotF;
                    List list = (List) slotC;
                    LazyItemScope lazyItemScope2 = (LazyItemScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue4 = (Integer) arg2;
                    lazyItemScope2.getClass();
                    if ((intValue4 & 6) == 0) {
                        intValue4 |= ((intValue4 & 8) == 0 ? ((Composer) composer).changed(lazyItemScope2) : ((Composer) composer).changedInstance(lazyItemScope2)) ? 4 : 2;
                    }
                    boolean changedArgs = (intValue4 & 0x13) != 18;
                    int dirty = intValue4 & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changedArgs, dirty)) {
                        Modifier modifier = lazyItemScope2.tagged(DimensionUtils.weight(composeUnits, 1.0f), "PrimaryNotEditable", true);
                        boolean changed = composerImpl.changed(callback) | composerImpl.changedInstance(setupDraft);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == composerEmptySlot) {
                            rememberedValue = new DraftUpdateLambda(callback, setupDraft, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Kotlin.showTextField(text, (ResultCallback3) rememberedValue, modifier, false, false, null, Objects2.fieldLabel, null, null,
                                CoroutineLauncher.rememberComposableLambda(1198274243, new ComposeContentLambda8(expandedState, (byte) 16), composerImpl), null, false, null, null, null, true, 0, 0,
                                null, null, composerImpl, 806879232, 12582912, 8256952);
                        boolean booleanValue2 = (Boolean) expandedState.getValue();
                        Object rememberedValue10 = composerImpl.rememberedValue();
                        if (rememberedValue10 == composerEmptySlot) {
                            rememberedValue10 = new ResetLambda(expandedState, (byte) 17);
                            composerImpl.updateRememberedValue(rememberedValue10);
                        }
                        lazyItemScope2.item(booleanValue2, (ValueProducer) rememberedValue10, null, null, false, null, 0L, 0.0f,
                                CoroutineLauncher.rememberComposableLambda(1565750794, new ComposeSlotHost(list, callback, setupDraft, expandedState, (byte) 7), composerImpl), composerImpl, 48,
                                6 | intValue4 << 3 & 0x70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    TriFunction labelContent = (TriFunction) slotD;
                    MutableState expandedState = (MutableState) slotF;
                    List list = (List) slotC;
                    ResultCallback3 callback = (ResultCallback3) slotB;
                    LazyItemScope lazyItemScope3 = (LazyItemScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue5 = (Integer) arg2;
                    lazyItemScope3.getClass();
                    if ((intValue5 & 6) == 0) {
                        Composer composerImpl = (Composer) composer;
                        intValue5 |= ((intValue5 & 8) == 0 ? composerImpl.changed(lazyItemScope3) : composerImpl.changedInstance(lazyItemScope3)) ? 4 : 2;
                    }
                    boolean changedArgs = (intValue5 & 0x13) != 18;
                    int dirty = intValue5 & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changedArgs, dirty)) {
                        String text = (String) labelContent.invoke(slotE, composerImpl, 0);
                        Modifier modifier = lazyItemScope3.tagged(DimensionUtils.weight(composeUnits, 1.0f), "PrimaryNotEditable", true);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == composerEmptySlot) {
                            rememberedValue = new TextChangeSink((byte) 16);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Kotlin.showTextField(text, (ResultCallback3) rememberedValue, modifier, false, true, null, null, null, null,
                                CoroutineLauncher.rememberComposableLambda(-1439518171, new ResultLambda(expandedState, (byte) 3), composerImpl), null, false, null, null, null, false, 0, 0,
                                null, null, composerImpl, 805330992, 0, 8388072);
                        boolean booleanValue3 = (Boolean) expandedState.getValue();
                        Object rememberedValue11 = composerImpl.rememberedValue();
                        if (rememberedValue11 == composerEmptySlot) {
                            rememberedValue11 = new StateWriterLambda(expandedState, (byte) 9);
                            composerImpl.updateRememberedValue(rememberedValue11);
                        }
                        lazyItemScope3.item(booleanValue3, (ValueProducer) rememberedValue11, null, null, false, null, 0L, 0.0f,
                                CoroutineLauncher.rememberComposableLambda(-1101602196, new ComposeSlotHost(list, callback, labelContent, expandedState, (byte) 9), composerImpl), composerImpl, 48,
                                6 | intValue5 << 3 & 0x70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ActionList actionList = (ActionList) slotC;
                    MutableState actionsState = (MutableState) slotD;
                    ValueProducer secondAction = (ValueProducer) slotF;
                    ValueProducer menuAction = (ValueProducer) slotB;
                    MutableState menuExpanded = (MutableState) slotE;
                    ColumnScope columnScope = (ColumnScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue6 = (Integer) arg2;
                    columnScope.getClass();
                    boolean changedArgs = (intValue6 & 0x11) != 16;
                    int dirty = intValue6 & 1;
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.shouldExecute(changedArgs, dirty)) {
                        if (actionList != null && !actionList.items.isEmpty()) {
                            composerImpl3.startReplaceGroup(-679774810);
                            boolean changed7 = composerImpl3.changed(actionsState);
                            Object rememberedValue12 = composerImpl3.rememberedValue();
                            if (changed7 || rememberedValue12 == composerEmptySlot) {
                                rememberedValue12 = new StateWriterLambda(actionsState, (byte) 23);
                                composerImpl3.updateRememberedValue(rememberedValue12);
                            }
                            ArrayUtils.showAction((ValueProducer) rememberedValue12, null, false, null, null, CoroutineScopeProvider.firstButtonContent, composerImpl3, 1572864, 62);
                            composerImpl3.endReplaceGroup();
                        } else {
                            composerImpl3.startReplaceGroup(-679437499);
                            composerImpl3.endReplaceGroup();
                        }
                        if (secondAction != null) {
                            composerImpl3.startReplaceGroup(-679389790);
                            ArrayUtils.showAction(secondAction, null, false, null, null, CoroutineScopeProvider.secondButtonContent, composerImpl3, 1572864, 62);
                            composerImpl3.endReplaceGroup();
                        } else {
                            composerImpl3.startReplaceGroup(-679171643);
                            composerImpl3.endReplaceGroup();
                        }
                        if (menuAction != null) {
                            composerImpl3.startReplaceGroup(-679097367);
                            LayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(ComposeKeys.topLeft, false);
                            int compositeKey3 = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                            CompositionLocalMap currentCompositionLocalMap3 = composerImpl3.getCurrentCompositionLocalMap();
                            Modifier materialize3 = Broadcast.materialize(composerImpl3, composeUnits);
                            CommonDefaults.DEFAULT.getClass();
                            composerImpl3.startReusableNode();
                            if (composerImpl3.getInserting()) {
                                composerImpl3.createNode(AlignmentSpec.X);
                            } else {
                                composerImpl3.useNode();
                            }
                            ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignEnd, boxPolicy);
                            ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap3);
                            Integer valueOf2 = compositeKey3;
                            ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignStretch, valueOf2);
                            ViewUtilsKt.emitUnit(composerImpl3);
                            ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignStart, materialize3);
                            Object rememberedValue13 = composerImpl3.rememberedValue();
                            if (rememberedValue13 == composerEmptySlot) {
                                rememberedValue13 = new StateWriterLambda(menuExpanded, (byte) 24);
                                composerImpl3.updateRememberedValue(rememberedValue13);
                            }
                            ArrayUtils.showAction((ValueProducer) rememberedValue13, null, false, null, null, CoroutineScopeProvider.menuButtonContent, composerImpl3, 1572870, 62);
                            boolean booleanValue4 = (Boolean) menuExpanded.getValue();
                            Object rememberedValue14 = composerImpl3.rememberedValue();
                            if (rememberedValue14 == composerEmptySlot) {
                                rememberedValue14 = new StateWriterLambda(menuExpanded, (byte) 25);
                                composerImpl3.updateRememberedValue(rememberedValue14);
                            }
                            ComposeWidgets.NavigationItem(booleanValue4, (ValueProducer) rememberedValue14, null, 0L, null, null, null, 0L, 0.0f,
                                    CoroutineLauncher.rememberComposableLambda(-1831028389, new UploadLambda(menuAction, menuExpanded, (byte) 1), composerImpl3), composerImpl3, 48, 2044);
                            composerImpl3.endNode();
                            composerImpl3.endReplaceGroup();
                        } else {
                            composerImpl3.startReplaceGroup(-678178651);
                            composerImpl3.endReplaceGroup();
                        }
                    } else {
                        composerImpl3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    LauncherHandle launcher = (LauncherHandle) slotC;
                    MutableState firstDialogState = (MutableState) slotD;
                    Settings settings = (Settings) slotB;
                    MutableState secondDialogState = (MutableState) slotE;
                    ValueHolder5 syncState = (MutableState) slotF;
                    ContentScope contentScope = (ContentScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    contentScope.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composer).changed(contentScope) ? 4 : 2;
                    }
                    boolean changedArgs = (intValue & 0x13) != 18;
                    int dirty = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changedArgs, dirty)) {
                        ImageVector createIcon = FlowConverter.createIcon();
                        String stringResource2 = NetworkUtils.getStringResource(composerImpl, 2131822368);
                        String stringResource3 = NetworkUtils.getStringResource(composerImpl, 2131822367);
                        Object rememberedValue15 = composerImpl.rememberedValue();
                        if (rememberedValue15 == composerEmptySlot) {
                            rememberedValue15 = new ValueLambda(firstDialogState, (byte) 4);
                            composerImpl.updateRememberedValue(rememberedValue15);
                        }
                        ComposeNetworkUi.showTitledSection(createIcon, stringResource2, stringResource3, (ValueProducer) rememberedValue15, composerImpl, 3072);
                        ImageVector cloudDownloadIcon = CommonUtils.getCloudDownloadIcon();
                        String stringResource4 = NetworkUtils.getStringResource(composerImpl, 2131822572);
                        String stringResource5 = NetworkUtils.getStringResource(composerImpl, 2131822571);
                        boolean launcherChanged = composerImpl.changedInstance(launcher);
                        Object rememberedValue16 = composerImpl.rememberedValue();
                        if (launcherChanged || rememberedValue16 == composerEmptySlot) {
                            rememberedValue16 = new PickerLauncher(launcher, (byte) 8);
                            composerImpl.updateRememberedValue(rememberedValue16);
                        }
                        ComposeNetworkUi.showTitledSection(cloudDownloadIcon, stringResource4, stringResource5, (ValueProducer) rememberedValue16, composerImpl, 0);
                        composerImpl.startReplaceGroup(-2054061910);
                        ValueHolder5 rememberValueOf = UiUtils.rememberValueOf(settings.choices, composerImpl, 0);
                        ValueHolder5 rememberValueOf2 = UiUtils.rememberValueOf(settings.selectedChoice, composerImpl, 0);
                        ValueHolder5 rememberValueOf3 = UiUtils.rememberValueOf(settings.selectionDetail, composerImpl, 0);
                        Iterator it3 = ((List) rememberValueOf.getValue()).iterator();
                        String str3;
                        Object match;
                        do {
                            boolean hasNext = it3.hasNext();
                            str3 = null;
                            if (!hasNext) {
                                match = null;
                                break;
                            }
                            match = it3.next();
                        } while (!Objects2.equal(((Pair2) match).first, (String) rememberValueOf2.getValue()));
                        Pair2 pair23 = (Pair2) match;
                        if (pair23 != null) {
                            str3 = (String) pair23.second;
                        }
                        ImageVector syncIcon = NetworkUtils.getSyncIcon();
                        String stringResource6 = NetworkUtils.getStringResource(composerImpl, 2131822300);
                        String description;
                        if (str3 != null) {
                            composerImpl.startReplaceGroup(-1022523564);
                            description = NetworkUtils.formatString(2131822298, new Object[]{str3, (String) rememberValueOf3.getValue()}, composerImpl);
                            composerImpl.endReplaceGroup();
                        } else {
                            description = ComposeStrings.stringInGroup(composerImpl, -1022400153, 2131822299, composerImpl, false);
                        }
                        Object rememberedValue17 = composerImpl.rememberedValue();
                        if (rememberedValue17 == composerEmptySlot) {
                            rememberedValue17 = new ValueLambda(secondDialogState, (byte) 5);
                            composerImpl.updateRememberedValue(rememberedValue17);
                        }
                        ComposeNetworkUi.showTitledSection(syncIcon, stringResource6, description, (ValueProducer) rememberedValue17, composerImpl, 3072);
                        composerImpl.endReplaceGroup();
                        if ((SyncState) syncState.getValue() instanceof SyncActive) {
                            composerImpl.startReplaceGroup(749488705);
                            Modifier paddingHorizontalVerticalDefault2 = MailScreensKt.paddingHorizontalVerticalDefault(composeUnits, 8.0f, 0.0f, 2);
                            Arrays.showIcon(CoroutineScopeProvider.headlineContent, paddingHorizontalVerticalDefault2, null, CoroutineScopeProvider.supportingContent, null, null, composerImpl, 24630, 492);
                            composerImpl.endReplaceGroup();
                            return unit;
                        }
                        composerImpl.startReplaceGroup(749800379);
                        composerImpl.endReplaceGroup();
                        return unit;
                    }
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
            case 7:
                {
                    String text = (String) slotD;
                    MutableState expandedState = (MutableState) slotB;
                    List list = (List) slotC;
                    Function2 desktopToolHandler = (Function2) slotE;
                    MutableState selectionState = (MutableState) slotF;
                    LazyItemScope lazyItemScope4 = (LazyItemScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue7 = (Integer) arg2;
                    lazyItemScope4.getClass();
                    if ((intValue7 & 6) == 0) {
                        intValue7 |= ((intValue7 & 8) == 0 ? ((Composer) composer).changed(lazyItemScope4) : ((Composer) composer).changedInstance(lazyItemScope4)) ? 4 : 2;
                    }
                    boolean changedArgs = (intValue7 & 0x13) != 18;
                    int dirty = intValue7 & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changedArgs, dirty)) {
                        if (text == null) {
                            text = ComposeStrings.stringInGroup(composerImpl, 26853522, 2131822290, composerImpl, false);
                        } else {
                            composerImpl.startReplaceGroup(26852995);
                            composerImpl.endReplaceGroup();
                        }
                        Modifier modifier = lazyItemScope4.tagged(DimensionUtils.weight(composeUnits, 1.0f), "PrimaryNotEditable", true);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == composerEmptySlot) {
                            rememberedValue = new SftpResultMapper((byte) 3);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Kotlin.showTextField(text, (ResultCallback3) rememberedValue, modifier, false, true, null, CoroutineScopeProvider.fieldLabel, null, null,
                                CoroutineLauncher.rememberComposableLambda(1734089344, new ResultLambda(expandedState, (byte) 14), composerImpl), null, false, null, null, null, false, 0, 0,
                                null, null, composerImpl, 806903856, 0, 8388008);
                        boolean booleanValue5 = (Boolean) expandedState.getValue();
                        Object rememberedValue18 = composerImpl.rememberedValue();
                        if (rememberedValue18 == composerEmptySlot) {
                            rememberedValue18 = new ResetStateAction2(expandedState, (byte) 23);
                            composerImpl.updateRememberedValue(rememberedValue18);
                        }
                        lazyItemScope4.item(booleanValue5, (ValueProducer) rememberedValue18, null, null, false, null, 0L, 0.0f,
                                CoroutineLauncher.rememberComposableLambda(1776172889, new ComposeSlotHost(list, desktopToolHandler, selectionState, expandedState, (byte) 16), composerImpl), composerImpl, 48,
                                6 | intValue7 << 3 & 0x70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    String text = (String) slotD;
                    MutableState expandedState = (MutableState) slotF;
                    List list = (List) slotC;
                    ResultCallback3 callback = (ResultCallback3) slotB;
                    ResultCallback3 otherCallback = (ResultCallback3) slotE;
                    LazyItemScope lazyItemScope5 = (LazyItemScope) arg0;
                    Composer composer = (Composer) arg1;
                    int intValue8 = (Integer) arg2;
                    lazyItemScope5.getClass();
                    if ((intValue8 & 6) == 0) {
                        Composer composerImpl = (Composer) composer;
                        intValue8 |= ((intValue8 & 8) == 0 ? composerImpl.changed(lazyItemScope5) : composerImpl.changedInstance(lazyItemScope5)) ? 4 : 2;
                    }
                    boolean changedArgs = (intValue8 & 0x13) != 18;
                    int dirty = intValue8 & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changedArgs, dirty)) {
                        Modifier tagged = DimensionUtils.weight(lazyItemScope5.tagged(composeUnits, "PrimaryNotEditable", true), 1.0f);
                        Object rememberedValue19 = composerImpl.rememberedValue();
                        if (rememberedValue19 == composerEmptySlot) {
                            rememberedValue19 = new SftpResultMapper((byte) 16);
                            composerImpl.updateRememberedValue(rememberedValue19);
                        }
                        Kotlin.showTextField(text, (ResultCallback3) rememberedValue19, tagged, false, true, null, ActionRunner2.defaultAction, null, null,
                                CoroutineLauncher.rememberComposableLambda(462313495, new BenchmarkScreenLambda(expandedState, (byte) 2), composerImpl), null, false, null, null, null, true, 0, 0,
                                null, null, composerImpl, 806903856, 12582912, 8256936);
                        boolean booleanValue6 = (Boolean) expandedState.getValue();
                        Object rememberedValue20 = composerImpl.rememberedValue();
                        if (rememberedValue20 == composerEmptySlot) {
                            rememberedValue20 = new ValueLambda(expandedState, (byte) 29);
                            composerImpl.updateRememberedValue(rememberedValue20);
                        }
                        lazyItemScope5.item(booleanValue6, (ValueProducer) rememberedValue20, null, null, false, null, 0L, 0.0f,
                                CoroutineLauncher.rememberComposableLambda(-425256866, new ComposeSlotHost(list, callback, expandedState, otherCallback, (byte) 18), composerImpl), composerImpl, 48,
                                6 | intValue8 << 3 & 0x70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    DecodeFunction decodeFunction = (DecodeFunction) slotC;
                    String command = (String) slotD;
                    AtomicBoolean commandSent = (AtomicBoolean) slotB;
                    TerminalSession session = (TerminalSession) slotE;
                    SessionControls[] controls = (SessionControls[]) slotF;
                    byte[] bArr = (byte[]) arg0;
                    Integer offsetValue = (Integer) arg1;
                    int offset = offsetValue;
                    Integer lengthValue = (Integer) arg2;
                    int length = lengthValue;
                    bArr.getClass();
                    decodeFunction.decode(bArr, offsetValue, lengthValue);
                    if (command != null && !commandSent.get()) {
                        Charset charset;
                        String str4 = new String(bArr, offset, length, charset = TextCharsets.DEFAULT);
                        // Matches ANSI CSI sequences and OSC sequences terminated by BEL
                        Pattern pattern = Pattern.compile("\u001b(?:\\[[^a-zA-Z]*[a-zA-Z]|][^\u0007]*\u0007)");
                        pattern.getClass();
                        String replaceAll = pattern.matcher(str4).replaceAll("");
                        replaceAll.getClass();
                        String trimmed = StringUtils.trim(replaceAll).toString();
                        if (trimmed.length() > 0) {
                            char lastChar = StringUtils.lastChar(trimmed);
                            if (lastChar == '>' || lastChar == '#' || lastChar == '$' || lastChar == '%') {
                                if (commandSent.compareAndSet(false, true)) {
                                    Log.d("TerminalViewModel", session.name + ": shell prompt detected ('" + lastChar + "'), sending session manager command");
                                    SessionControls sessionControls = controls[0];
                                    if (sessionControls != null) {
                                        ResultCallback3 send = sessionControls.send;
                                        byte[] bytes = command.concat("\n").getBytes(charset);
                                        bytes.getClass();
                                        send.invoke(bytes);
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
        }
    }

    public ComposableLambda2(TriFunction triFunction, Object obj, MutableState mutableState2, List list, ResultCallback3 resultCallback3) {
        this.tag = (byte) 4;
        this.slotD = triFunction;
        this.slotE = obj;
        this.slotF = mutableState2;
        this.slotC = list;
        this.slotB = resultCallback3;
    }

    public ComposableLambda2(ActionList actionList, MutableState mutableState2, ValueProducer valueProducer, ValueProducer valueProducer2, MutableState mutableState22) {
        this.tag = (byte) 5;
        this.slotC = actionList;
        this.slotD = mutableState2;
        this.slotF = valueProducer;
        this.slotB = valueProducer2;
        this.slotE = mutableState22;
    }

    public ComposableLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.tag = b;
        this.slotC = obj;
        this.slotD = obj2;
        this.slotB = obj3;
        this.slotE = obj4;
        this.slotF = obj5;
    }

    public ComposableLambda2(String str, ResultCallback3 resultCallback3, DesktopSetupDraft desktopSetupDraft, MutableState mutableState2, List list) {
        this.tag = (byte) 3;
        this.slotD = str;
        this.slotB = resultCallback3;
        this.slotE = desktopSetupDraft;
        this.slotF = mutableState2;
        this.slotC = list;
    }

    public ComposableLambda2(ResultCallback3 resultCallback3, List list, List list2, MutableState mutableState2, MutableState mutableState22) {
        this.tag = (byte) 1;
        this.slotB = resultCallback3;
        this.slotC = list;
        this.slotD = list2;
        this.slotE = mutableState2;
        this.slotF = mutableState22;
    }

    public ComposableLambda2(String str, MutableState mutableState2, List list, Function2 desktopToolHandler, MutableState mutableState22) {
        this.tag = (byte) 7;
        this.slotD = str;
        this.slotB = mutableState2;
        this.slotC = list;
        this.slotE = desktopToolHandler;
        this.slotF = mutableState22;
    }
}
