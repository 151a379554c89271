package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;
import java.util.Set;

import sh.haven.core.local.proot.Distro;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionBase;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

public final class ComposeBlockLambda2 implements Callback2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeBlockLambda2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    private final Object renderHelpHint(Object obj, Object obj2) {
        MutableState expanded = (MutableState) this.first;
        MutableState helpExplain = (MutableState) this.second;
        MutableState helpText = (MutableState) this.third;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean skipping = (intValue & 3) != 2;
        int changed = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(skipping, changed)) {
            MeasurePolicy itemState = ItemStateFactory.create(ColorScheme.arrangementTop, ComposeKeys.alignStart, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = Broadcast.materialize(composerImpl, companion);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.startReplaceableGroup();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, itemState);
            NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
            Integer integer = hashCode;
            NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
            NodeUpdater.commitKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
            boolean expandedValue = (Boolean) expanded.getValue();
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composables.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new StateSetterFunction(expanded, (byte) 9);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            CoroutineLauncher.showVisibility(expandedValue, (Callback1) rememberedValue, null, CoroutineLauncher.composableLambda(-1301739562, new SizedValueLambda(expanded, helpExplain, helpText, (byte) 0), composerImpl), composerImpl, 3120, 4);
            String explain = (String) LayoutHelpers.spacedValue(companion, 12.0F, composerImpl, helpExplain);
            Modifier explainModifier = SizeModifiers.fillWidth(companion, 1.0F);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(helpExplain, (byte) 10);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            TextField2.field(explain, (Callback1) rememberedValue2, explainModifier, false, false, null, SizeConvertKt.explainLabel, SizeConvertKt.explainPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 14156208, 12582912, 8257336);
            String text = (String) LayoutHelpers.spacedValue(companion, 8.0F, composerImpl, helpText);
            Modifier textModifier = SizeModifiers.fillWidth(companion, 1.0F);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new StateSetterFunction(helpText, (byte) 11);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            TextField2.field(text, (Callback1) rememberedValue3, textModifier, false, false, null, SizeConvertKt.textLabel, SizeConvertKt.textPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 14156208, 12582912, 8257336);
            TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).bodyMedium;
            long secondaryText = ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText;
            Text.text("Use \\u001b for Escape, \\u0003 for Ctrl+C, \\n for Enter", PaddingFactory.padding(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 54, 0, 131064);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object renderTitleAndSubtitle(Object obj, Object obj2) {
        String title = (String) this.first;
        String subtitle = (String) this.second;
        MutableState editableTitle = (MutableState) this.third;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean skipping = (intValue & 3) != 2;
        int changed = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(skipping, changed)) {
            MeasurePolicy itemState = ItemStateFactory.create(ColorScheme.arrangementTop, ComposeKeys.alignStart, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = Broadcast.materialize(composerImpl, companion);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.startReplaceableGroup();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, itemState);
            NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
            Integer integer = hashCode;
            NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
            NodeUpdater.commitKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
            String value = (String) editableTitle.getValue();
            Modifier titleModifier = SizeModifiers.fillWidth(companion, 1.0F);
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == Composables.EMPTY) {
                rememberedValue = new StateSetterFunction(editableTitle, (byte) 15);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            TextField2.field(value, (Callback1) rememberedValue, titleModifier, false, false, null, ColorScheme.titleLabel, ColorScheme.titlePlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 14156208, 12582912, 8257336);
            CompositionLocalKey themeKey = ThemeAccess.LOCAL;
            TextStyle textStyle = TextStyleHolder.of(composerImpl, themeKey).bodyMedium;
            Text.text(title, PaddingFactory.padding(companion, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 131068);
            TextStyle textStyle2 = TextStyleHolder.of(composerImpl, themeKey).bodyMedium;
            long secondaryText = ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText;
            Text.text(subtitle, PaddingFactory.padding(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composerImpl, 48, 0, 131064);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object renderSheetContent(Object obj, Object obj2) {
        Callback1 extra = (Callback1) this.first;
        AccountConfig writingConfig = (AccountConfig) this.second;
        MutableState showDialog = (MutableState) this.third;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean skipping = (intValue & 3) != 2;
        int changed = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(skipping, changed)) {
            boolean composerImplChanged = composerImpl.changed(extra) | composerImpl.changedInstance(writingConfig);
            Object rememberedValue = composerImpl.rememberedValue();
            if (composerImplChanged || rememberedValue == Composables.EMPTY) {
                rememberedValue = new ActionDispatcher6(extra, writingConfig, showDialog, (byte) 13);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ColorScheme2.textButton((ValueProducer) rememberedValue, null, false, null, null, null, SpacerLayout.confirmContent, composerImpl, 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object renderDialogContent(Object obj, Object obj2) {
        ComposeDraft details = (ComposeDraft) this.first;
        ValueProducer onDiscard = (ValueProducer) this.second;
        MutableState showConfirmDiscard = (MutableState) this.third;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean skipping = (intValue & 3) != 2;
        int changed = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(skipping, changed)) {
            boolean composerImplChanged = composerImpl.changedInstance(details) | composerImpl.changed(onDiscard);
            Object rememberedValue = composerImpl.rememberedValue();
            if (composerImplChanged || rememberedValue == Composables.EMPTY) {
                rememberedValue = new DiscardLambda(details, onDiscard, showConfirmDiscard, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ArrangementHelper.menuItem((ValueProducer) rememberedValue, null, false, null, null, MarqueeModifier.discardContent, composerImpl, 1572864, 62);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UiNodeFactory nodeConstructor = LayoutNode2.CONSTRUCTOR;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Object empty = Composables.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ManageSftpState sftpState = (ManageSftpState) first;
                    Bitmap contentPreview = (Bitmap) second;
                    CountHolder srcFileCount = (CountHolder) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, intValue & 1)) {
                        BiasAlignment center = ComposeKeys.alignCenter;
                        Modifier fillSize = SizeModifiers.FILL_SIZE;
                        CompositionLocalKey colorKey = ColorKey.LOCAL;
                        Modifier backdrop = CoroutineScopeProvider.background(fillSize, ColorValues.withAlpha(ColorValue.of(composerImpl, colorKey).backdrop, 0.9F), Globals.backgroundShape);
                        boolean composerImplChanged = composerImpl.changedInstance(sftpState);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new ComposeRouteLambda(sftpState, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Modifier clickable = Globals.clickable(backdrop, false, null, null, (ValueProducer) rememberedValue, 15);
                        MeasurePolicy boxPolicy = BoxPolicies.create(center, false);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, clickable);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReplaceableGroup();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
                        Integer integer = hashCode;
                        NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
                        NodeUpdater.commitKeyHash(composerImpl);
                        NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
                        ImageUtils.image(AndroidImageBitmap_androidKt.asImageBitmap(contentPreview), StringResources.string(composerImpl, 2131822829), PaddingFactory.paddingAll(fillSize, 16.0F), ContentScales.FIT, composerImpl, 24960);
                        String countText = MathUtils2.format(((CountHolderImpl) srcFileCount).getCount());
                        TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).labelLarge;
                        long overlayText = ColorValue.of(composerImpl, colorKey).overlayText;
                        BiasAlignment bottomCenter = ComposeKeys.alignBottomCenter;
                        Text.text(countText, PaddingFactory.paddingSymmetric(CoroutineScopeProvider.background(PaddingFactory.padding(BoxScopeImpl.INSTANCE.align(companion, bottomCenter), 0.0F, 0.0F, 0.0F, 32.0F, 7),
                                ColorValues.withAlpha(ColorValue.of(composerImpl, colorKey).overlayBackground, 0.7F), ((Dimens) composerImpl.consume(DimensKey.LOCAL)).smallShape), 12.0F, 4.0F), overlayText, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131064);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LifecycleHolder lifecycle = (LifecycleHolder) first;
                    Callback1 onChange = (Callback1) second;
                    ValueProducer action = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    SizeConvertKt.observeLifecycle(lifecycle, onChange, action, composer, CharUtils.changedFlags(1));
                    return unit;
                }
            case 2:
                {
                    Modifier outer = (Modifier) first;
                    MutableState contentWidth = (MutableState) second;
                    ContentLambda inner = (ContentLambda) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, intValue & 1)) {
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ScrollLambda(contentWidth, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Modifier sized = MarqueeModifier.onSizeChanged(outer, (Callback1) rememberedValue);
                        MeasurePolicy boxPolicy = BoxPolicies.create(ComposeKeys.alignTopStart, true);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, sized);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReplaceableGroup();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
                        Integer integer = hashCode;
                        NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
                        NodeUpdater.commitKeyHash(composerImpl);
                        NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
                        ScrollContent.render(0, inner, composerImpl, true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ContentLambda title = (ContentLambda) first;
                    Modifier container = (Modifier) second;
                    ContentLambda content = (ContentLambda) third;
                    Composer composer = (Composer) obj;
                    Globals.titledContainer(title, container, content, composer, CharUtils.changedFlags(391));
                    return unit;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) first;
                    HeaderContent header = (HeaderContent) second;
                    ContentLambda detail = (ContentLambda) third;
                    Composer composer = (Composer) obj;
                    MathUtils3.entryRow(modifier, header, detail, composer, CharUtils.changedFlags(3079));
                    return unit;
                }
            case 5:
                {
                    PlatformServices platformServices = (PlatformServices) first;
                    LogStore logStorage = (LogStore) second;
                    ContentLambda content = (ContentLambda) third;
                    Composer composer = (Composer) obj;
                    ScreenUtils.provide(platformServices, logStorage, content, composer, CharUtils.changedFlags(1));
                    return unit;
                }
            case 6:
                {
                    ConnectionsViewModel viewModel = (ConnectionsViewModel) first;
                    MutableState showAddProfileDialog = (MutableState) second;
                    Context context = (Context) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, intValue & 1)) {
                        boolean composerImplChanged = composerImpl.changed(showAddProfileDialog) | composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(context);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new ActionDispatcher3((byte) 12, showAddProfileDialog, viewModel, context);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ColorScheme2.textButton((ValueProducer) rememberedValue, null, false, null, null, null, CoroutineScopeProvider.addProfileContent, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ConnectionsViewModel viewModel = (ConnectionsViewModel) first;
                    ConnectionProfile profile = (ConnectionProfile) second;
                    MutableState pending = (MutableState) third;
                    String firstValue = (String) obj;
                    String secondValue = (String) obj2;
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new ProfileUpdateTask(viewModel, firstValue, profile, secondValue, null), 3);
                    pending.setValue(null);
                    return unit;
                }
            case 8:
                {
                    Map connectedAt = (Map) first;
                    ConnectionProfile profile = (ConnectionProfile) second;
                    Callback1 onToggle = (Callback1) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, intValue & 1)) {
                        Long connected = (Long) connectedAt.get(profile.id);
                        boolean autoReconnect = profile.autoReconnect;
                        boolean composerImplChanged = composerImpl.changed(onToggle) | composerImpl.changedInstance(profile);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new BoundCallback(onToggle, profile, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ConfirmDialogs.connectionStatus(connected, autoReconnect, (ValueProducer) rememberedValue, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Modifier modifier = (Modifier) first;
                    SurfaceStyle style = (SurfaceStyle) second;
                    ContentLambda content = (ContentLambda) third;
                    Composer composer = (Composer) obj;
                    ConflictResolver.surface(modifier, style, content, composer, CharUtils.changedFlags(385));
                    return unit;
                }
            case 10:
                {
                    Callback1 navigateConnections = (Callback1) first;
                    Distro distroToOpen = (Distro) second;
                    DesktopViewModel desktopViewModel = (DesktopViewModel) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, intValue & 1)) {
                        boolean composerImplChanged = composerImpl.changed(navigateConnections) | composerImpl.changedInstance(distroToOpen) | composerImpl.changedInstance(desktopViewModel);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new ActionDispatcher3(navigateConnections, distroToOpen, desktopViewModel, (byte) 17);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ColorScheme2.textButton((ValueProducer) rememberedValue, null, false, null, null, null, DesktopContents.openContent, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    DesktopViewModel desktopViewModel = (DesktopViewModel) first;
                    ViewModelHolder distrosState = (ViewModelHolder) second;
                    ViewModelHolder showSetupWizard = (ViewModelHolder) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, intValue & 1)) {
                        DistroState value = (DistroState) distrosState.getValue();
                        boolean booleanValue = (Boolean) showSetupWizard.getValue();
                        boolean composerImplChanged = composerImpl.changedInstance(desktopViewModel);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new ToggleLambda(desktopViewModel, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Callback2 installDistroCallback = (Callback2) rememberedValue;
                        boolean composerImplChanged2 = composerImpl.changedInstance(desktopViewModel);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (composerImplChanged2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ToggleLambda2(desktopViewModel, (byte) 4);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        ColorScheme.showSetupDialog(value, booleanValue, installDistroCallback, (ValueProducer) rememberedValue2, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    NodeSetter setModifier = ComposeKeys.setModifier;
                    NodeSetter setKeyHash = ComposeKeys.setKeyHash;
                    NodeSetter setLocalScope = ComposeKeys.setLocalScope;
                    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    Iterable entries = (List) first;
                    MutableState selectedFiles = (MutableState) second;
                    MutableState selectedNames = (MutableState) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    HorizontalBias alignStart = ComposeKeys.alignStart;
                    VerticalArrangement arrangementTop = ColorScheme.arrangementTop;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        Modifier scrolled = SpacerLayout.verticalScroll(companion, SpacerLayout.rememberScroll(composerImpl), true);
                        MeasurePolicy column = ItemStateFactory.create(arrangementTop, alignStart, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, scrolled);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReplaceableGroup();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, column);
                        NodeUpdater.set(composerImpl, setLocalScope, localScope);
                        LayoutHelpers.setKeyHash(hashCode, composerImpl, setKeyHash, composerImpl);
                        NodeUpdater.set(composerImpl, setModifier, materialized);
                        String header = StringResources.string(composerImpl, 2131821664);
                        TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).bodyMedium;
                        Text.text(header, null, ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl,
                                0, 0, 131066);
                        ColumnSpacer.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
                        SizeConvertKt.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.startReplaceableGroup(1571397458);
                        for (SftpEntry entry : (Iterable<SftpEntry>) entries) {
                            boolean contains = ((Set) selectedFiles.getValue()).contains(entry.key);
                            String label = entry.label();
                            Modifier rowModifier = SizeModifiers.fillWidth(companion, 1.0F);
                            VerticalAlign centerVertically = ComposeKeys.alignCenterVertically;
                            MeasurePolicy row = LayoutFactory.row(ColorScheme.arrangementStart, centerVertically, composerImpl, 48);
                            int rowHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocalScope = composerImpl.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = Broadcast.materialize(composerImpl, rowModifier);
                            CommonDefaults.DEFAULT.getClass();
                            composerImpl.startReplaceableGroup();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(composerImpl, setMeasurePolicy, row);
                            NodeUpdater.set(composerImpl, setLocalScope, rowLocalScope);
                            LayoutHelpers.setKeyHash(rowHashCode, composerImpl, setKeyHash, composerImpl);
                            NodeUpdater.set(composerImpl, setModifier, rowMaterialized);
                            boolean entryChanged = composerImpl.changedInstance(entry);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (entryChanged || rememberedValue == empty) {
                                rememberedValue = new ToggleLambda3(selectedFiles, entry, (byte) 0);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            Broadcast.checkbox(contains, (Callback1) rememberedValue, null, false, null, composerImpl, 0, 60);
                            Modifier textModifier = SizeModifiers.fillWidth(companion, 1.0F);
                            MeasurePolicy textColumn = ItemStateFactory.create(arrangementTop, alignStart, composerImpl, 0);
                            int textHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                            CompositionLocalMap textLocalScope = composerImpl.getCurrentCompositionLocalMap();
                            Modifier textMaterialized = Broadcast.materialize(composerImpl, textModifier);
                            composerImpl.startReplaceableGroup();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(composerImpl, setMeasurePolicy, textColumn);
                            NodeUpdater.set(composerImpl, setLocalScope, textLocalScope);
                            LayoutHelpers.setKeyHash(textHashCode, composerImpl, setKeyHash, composerImpl);
                            NodeUpdater.set(composerImpl, setModifier, textMaterialized);
                            CompositionLocalKey themeKey = ThemeAccess.LOCAL;
                            Text.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, themeKey).bodyLarge,
                                    composerImpl, 0, 0, 131070);
                            Text.text(StringResources.formatted(2131821660, new Object[]{entry.size, entry.modified}, composerImpl), null, 0L, 0L, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, themeKey).bodyMedium, composerImpl, 0, 0, 131070);
                            String description = entry.description;
                            TextStyle descriptionStyle = TextStyleHolder.of(composerImpl, themeKey).bodyMedium;
                            Text.text(description, null, ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    descriptionStyle, composerImpl, 0, 0, 131066);
                            if (contains) {
                                composerImpl.startReplaceableGroup(1301832245);
                                String storedName = (String) ((Map) selectedNames.getValue()).get(entry.key);
                                String name = storedName == null ? label : storedName;
                                Modifier fieldModifier = PaddingFactory.padding(SizeModifiers.fillWidth(companion, 1.0F), 0.0F, 4.0F, 0.0F, 4.0F, 5);
                                boolean fieldChanged = composerImpl.changedInstance(entry);
                                Object rememberedValue2 = composerImpl.rememberedValue();
                                if (fieldChanged || rememberedValue2 == empty) {
                                    rememberedValue2 = new ToggleLambda3(selectedNames, entry, (byte) 1);
                                    composerImpl.updateRememberedValue(rememberedValue2);
                                }
                                TextField2.field(name, (Callback1) rememberedValue2, fieldModifier, false, false, null, ColorScheme.nameLabel, null, null, null, null, false, null,
                                        null, null, true, 0, 0, null, null, composerImpl, 1573248, 12582912, 8257464);
                                composerImpl.endReplaceableGroup();
                            } else {
                                composerImpl.startReplaceableGroup(1302499148);
                                composerImpl.endReplaceableGroup();
                            }
                            composerImpl.endNode();
                            composerImpl.endNode();
                            SizeConvertKt.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        }
                        composerImpl.endReplaceableGroup();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ViewModelHolder searchQuery = (MutableState) first;
                    IndexSource filteredResults = (IndexSource) second;
                    IndexSource totalResults = (IndexSource) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        String counter = ((String) searchQuery.getValue()).length() == 0 ? "" : ((IndexHolder) filteredResults).getIndex() + "/" + ((IndexHolder) totalResults).getIndex();
                        TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).labelSmall;
                        Text.text(counter, null, ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl,
                                0, 0, 131066);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ContentState state = (ContentState) first;
                    IndexSource filteredResults = (IndexSource) second;
                    IndexSource totalResults = (IndexSource) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        if (state instanceof ContentStateLoaded) {
                            composerImpl.startReplaceableGroup(-1613980031);
                            String counter = StringResources.formatted(2131821579, new Object[]{((IndexHolder) filteredResults).getIndex(), ((IndexHolder) totalResults).getIndex()}, composerImpl);
                            TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).labelSmall;
                            long secondaryText = ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText;
                            Text.text(counter, PaddingFactory.paddingSymmetric(SizeModifiers.fillWidth(companion, 1.0F), 12.0F, 4.0F), secondaryText, 0L, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, textStyle, composerImpl, 48, 0, 131064);
                            composerImpl.endReplaceableGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-1613559640);
                            composerImpl.endReplaceableGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    String error = (String) first;
                    BoolHolder reason = (BoolHolder) second;
                    MutableState reasonText = (MutableState) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        MeasurePolicy column = ItemStateFactory.create(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11)), ComposeKeys.alignStart, composerImpl, 6);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, companion);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReplaceableGroup();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, column);
                        NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
                        Integer integer = hashCode;
                        NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
                        NodeUpdater.commitKeyHash(composerImpl);
                        NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
                        String title = StringResources.string(composerImpl, 2131821123);
                        CompositionLocalKey themeKey = ThemeAccess.LOCAL;
                        Text.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, themeKey).bodyLarge, composerImpl, 0,
                                0, 131070);
                        if (error != null) {
                            composerImpl.startReplaceableGroup(911773809);
                            TextStyle textStyle = TextStyleHolder.of(composerImpl, themeKey).bodyMedium;
                            Text.text(error, null, ColorValue.of(composerImpl, ColorKey.LOCAL).errorText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                                    composerImpl, 0, 0, 131066);
                            composerImpl.endReplaceableGroup();
                        } else {
                            composerImpl.startReplaceableGroup(911980982);
                            composerImpl.endReplaceableGroup();
                        }
                        String value = (String) reasonText.getValue();
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new TextChangeLambda(reasonText, (byte) 15);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Callback1 onChange = (Callback1) rememberedValue;
                        String hint = StringResources.string(composerImpl, 2131821124);
                        boolean reasonChanged = composerImpl.changedInstance(reason);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (reasonChanged || rememberedValue2 == empty) {
                            rememberedValue2 = new ConfirmLambda(reason, reasonText, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        TextField2.reasonField(value, onChange, hint, null, false, false, 0, (ValueProducer) rememberedValue2, null, null, null, null, composerImpl, 48, 3960);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    SourceConfigPair configs = (SourceConfigPair) first;
                    Coordinates coordinates = (Coordinates) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) obj;
                    ArrangementHelper.sourceRow(configs, coordinates, modifier, composer, CharUtils.changedFlags(1));
                    return unit;
                }
            case 17:
                {
                    List actions = (List) first;
                    ValueProducer onDismiss = (ValueProducer) second;
                    TriFunction runAction = (TriFunction) third;
                    Composer composer = (Composer) obj;
                    ActionSheets.actionList(actions, onDismiss, runAction, composer, CharUtils.changedFlags(49));
                    return unit;
                }
            case 18:
                {
                    DesktopViewModel desktopViewModel = (DesktopViewModel) first;
                    TabState tabState = (TabState) second;
                    String tabId = (String) third;
                    Composer composer = (Composer) obj;
                    ColorFactory.desktopTab(desktopViewModel, tabState, tabId, composer, CharUtils.changedFlags(9));
                    return unit;
                }
            case 19:
                {
                    KnownHostEntry entry = (KnownHostEntry) first;
                    ValueProducer onConfirm = (ValueProducer) second;
                    ValueProducer onReject = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    ActionSheets.hostKeyPrompt(entry, onConfirm, onReject, composer, CharUtils.changedFlags(1));
                    return unit;
                }
            case 20:
                {
                    PreviewModel previewState = (PreviewModel) first;
                    MutableState showFullScreen = (MutableState) second;
                    ValueProducer onClose = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        if (!(previewState instanceof PreviewLoaded) && !(previewState instanceof PreviewError)) {
                            composerImpl.startReplaceableGroup(-655732274);
                            composerImpl.endReplaceableGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-656389598);
                            Dialogs.fullScreen(null, 0L, 0L, null, CoroutineLauncher.composableLambda(2043838934, new PreviewDialogLambda(previewState, showFullScreen, onClose, (byte) 11), composerImpl), composerImpl, 196608);
                            composerImpl.endReplaceableGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    ScanRequest request = (ScanRequest) first;
                    ValueProducer onDismiss = (ValueProducer) second;
                    MutableState showSourcePicker = (MutableState) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        boolean composerImplChanged = composerImpl.changedInstance(request) | composerImpl.changed(onDismiss);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new ScanLambda(request, onDismiss, showSourcePicker, (byte) 2);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ColorScheme2.textButton((ValueProducer) (FunctionBase) rememberedValue, null, false, null, null, null, ArrangementHelper.dismissContent, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                return renderHelpHint(obj, obj2);
            case 23:
                {
                    RetryModel vm = (RetryModel) first;
                    MutableState appError = (MutableState) second;
                    MutableState errorMessage = (MutableState) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        boolean composerImplChanged = composerImpl.changedInstance(vm);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (composerImplChanged || rememberedValue == empty) {
                            rememberedValue = new ActionDispatcher6(vm, appError, errorMessage, (byte) 4);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ColorScheme2.textButton((ValueProducer) rememberedValue, null, false, null, null, null, ColorScheme.retryContent, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                return renderTitleAndSubtitle(obj, obj2);
            case 25:
                {
                    TotpEntry entry = (TotpEntry) first;
                    ValueProducer onCopy = (ValueProducer) second;
                    ValueProducer onDelete = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    ScreenContent.totpRow(entry, onCopy, onDelete, composer, CharUtils.changedFlags(1));
                    return unit;
                }
            case 26:
                {
                    LifecycleHolder lifecycle = (LifecycleHolder) second;
                    Callback1 onChange = (Callback1) third;
                    Composer composer = (Composer) obj;
                    TextField2.render(first, lifecycle, onChange, composer, CharUtils.changedFlags(1));
                    return unit;
                }
            case 27:
                return renderSheetContent(obj, obj2);
            case 28:
                return renderDialogContent(obj, obj2);
            default:
                {
                    AccountsViewModel vm = (AccountsViewModel) first;
                    ViewModelHolder listState = (MutableState) second;
                    String title = (String) third;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean skipping = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(skipping, changed)) {
                        if (((ListState) listState.getValue()).mode() == ListStateKind.FOLDERS) {
                            composerImpl.startReplaceableGroup(58850485);
                            List accounts = ((ListState) listState.getValue()).accounts;
                            ListStateItem selected = ((ListState) listState.getValue()).selected();
                            boolean composerImplChanged = composerImpl.changedInstance(vm);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (composerImplChanged || rememberedValue == empty) {
                                rememberedValue = new MethodReference(1, vm, AccountsViewModel.class, "selectAccount", "selectAccount(Ljava/lang/String;)V", 0,
                                        (byte) 22);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            PaddingFactory.folderList(accounts, selected, (Callback1) (FunctionBase) rememberedValue, composerImpl, 0);
                            composerImpl.endReplaceableGroup();
                        } else {
                            composerImpl.startReplaceableGroup(58997797);
                            MeasurePolicy column = ItemStateFactory.create(ColorScheme.arrangementTop, ComposeKeys.alignStart, composerImpl, 0);
                            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                            CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                            Modifier materialized = Broadcast.materialize(composerImpl, companion);
                            CommonDefaults.DEFAULT.getClass();
                            composerImpl.startReplaceableGroup();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, column);
                            NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
                            Integer integer = hashCode;
                            NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
                            NodeUpdater.commitKeyHash(composerImpl);
                            NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
                            Text.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 0, 24960,
                                    241662);
                            ListStateItem selected = ((ListState) listState.getValue()).selected();
                            if (selected == null) {
                                composerImpl.startReplaceableGroup(-495162256);
                                composerImpl.endReplaceableGroup();
                            } else {
                                composerImpl.startReplaceableGroup(-495162255);
                                String name = selected.name;
                                TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).labelSmall;
                                Text.text(name, null, ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1,
                                        0, textStyle, composerImpl, 0, 24960, 110586);
                                composerImpl.endReplaceableGroup();
                            }
                            composerImpl.endNode();
                            composerImpl.endReplaceableGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    public ComposeBlockLambda2(Object first, Object second, Object third, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
