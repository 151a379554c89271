/*
 * Renders one of two Compose bodies from a single Function2, chosen by switchId. Branch 0 is a
 * host authentication form with a header line, an optional host field, a passphrase note, a
 * password field, a save checkbox row and a hint. Branch 1 is a panel with a content slot, two
 * text buttons, an optional caption, a preference checkbox and a done button. The composer calls
 * invoke with the Composer and a change mask. invoke casts the shared Object fields to the types
 * its branch needs, emits layout nodes directly through the Composer and returns the Unit
 * singleton. Input and output go through the MutableState fields and through callbacks remembered
 * in the slot table, so recompositions reuse the same listeners.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Composable body shared by two screens. The Object fields are reused by both. With switchId 0
 * they hold a ConnectionProfile, an AuthPromptMode, a passphrase string and a placeholder string. With
 * switchId 1 the same fields hold a FocusRequester, a HostTrustState, the done callback and
 * SharedPreferences. invoke casts them back, so each constructor only works with its own branch.
 */
public final class HostAuthScreenContent implements Function2 {
    // selects which of the two composable bodies invoke renders
    public final byte switchId;
    /**
     * In branch 0, true draws an extra full-width element tinted with the content accent color and
     * the local brush above the header. In branch 1 it is handed to the content lambda, and when
     * it is true the bottom caption is left out.
     */
    public final boolean showProgress;
    public final Object host;
    /**
     * Branch 0 shows and edits this text in the host field. Branch 1 gives it to the first text
     * button's action and label.
     */
    public final MutableState hostNameState;
    /**
     * Branch 0 passes it to the password field. Branch 1 wires it to the back text button.
     */
    public final ValueProducer onBackClick;
    /**
     * In branch 0, true selects the host:port header when the profile is neither RDP nor GLKVM,
     * and adds the editable host field. Branch 1 passes it as the back button's third argument.
     */
    public final boolean useKeyAuth;
    public final Object authType;
    public final MutableState passwordState;
    public final Object passphrase;
    public final Object placeholder;
    /**
     * Boolean state behind the checkbox in both branches.
     */
    public final MutableState checkedState;

    /**
     * Fills every field with the branch-0 types. Because of the casts in invoke, an instance built
     * here is only valid when switchId is 0.
     */
    public HostAuthScreenContent(boolean showProgress, ConnectionProfile host, boolean useKeyAuth, AuthPromptMode authType, String passphrase, String placeholder, ValueProducer onBackClick, MutableState hostNameState, MutableState passwordState, MutableState checkedState) {
        this.switchId = 0;
        this.showProgress = showProgress;
        this.host = host;
        this.useKeyAuth = useKeyAuth;
        this.authType = authType;
        this.passphrase = passphrase;
        this.placeholder = placeholder;
        this.onBackClick = onBackClick;
        this.hostNameState = hostNameState;
        this.passwordState = passwordState;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every shared field is read into a local once. Each branch then casts only the ones its
        // constructor filled.
        byte id = this.switchId;
        UnitHolder value = UnitHolder.INSTANCE;
        // terminal is the node factory given to createNode whenever a new layout node is inserted.
        // spec is the empty-slot marker that rememberedValue returns while nothing has been stored
        // yet.
        RestartKey terminal = AlignmentSpec.RESTART_KEY;
        Object spec = ComposerEmptySlot.INSTANCE;
        MutableState focusRequester = this.checkedState;
        Object ratio = this.placeholder;
        Object selectable = this.passphrase;
        Object text = this.authType;
        Object modifierState = this.host;
        switch (id) {
            case 0: {
                final ConnectionProfile profile = (ConnectionProfile) modifierState;
                final AuthPromptMode value22 = (AuthPromptMode) text;
                final String modifier = (String) selectable;
                final String element2 = (String) ratio;
                final Composer composer = (Composer) p1;
                int changedRow = (Integer) p2;
                // Under Compose's change-mask convention, low two bits equal to 2 on a skipping
                // composer make shouldExecute return false. The else branch then calls
                // skipToGroupEnd so the slot table stays aligned without re-emitting anything.
                boolean hasChangeFlag = (changedRow & 3) != 2;
                final Composer comp = (Composer) composer;
                if (comp.shouldExecute(hasChangeFlag, changedRow & 1)) {
                    // Outer column node. It is opened with startReusableNode, then createNode on
                    // insertion or useNode on recomposition. Its measure policy, composition
                    // locals, composite key hash and materialized modifier are emitted in that
                    // order, and the endNode at the end of the branch closes it.
                    MeasurePolicy columnMeasure = ItemStateFactory.create(ColorScheme.boxMeasurePolicy, ComposeKeys.startAlignLarge, comp, 0);
                    int type = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap layoutDirection = comp.getCurrentCompositionLocalMap();
                    Modifier boxChildren = ComposeUnits.INSTANCE;
                    Modifier boxMeasure = Broadcast.materializeModifier(comp, boxChildren);
                    CommonDefaults.DEFAULT.getClass();
                    comp.startReusableNode();
                    // createNode runs only the first time this position is composed. Later passes
                    // call useNode, which keeps the existing node and its state.
                    if (comp.getInserting()) {
                        comp.createNode(terminal);
                    } else {
                        comp.useNode();
                    }
                    ComposePreviewContent applyCallbacks = ComposeKeys.layoutAlignEnd;
                    ComposeNodes.emitValue(comp, applyCallbacks, columnMeasure);
                    ComposePreviewContent dataSource = ComposeKeys.layoutAlignCenter;
                    ComposeNodes.emitValue(comp, dataSource, layoutDirection);
                    Integer key = type;
                    ComposePreviewContent dataSourceRaw = ComposeKeys.layoutAlignStretch;
                    ComposeNodes.emitValue(comp, dataSourceRaw, key);
                    ComposeNodes.emitUnit(comp);
                    ComposePreviewContent listItemEntry = ComposeKeys.layoutAlignStart;
                    ComposeNodes.emitValue(comp, listItemEntry, boxMeasure);
                    // Each if/else opens a replace group with its own key, and the matching empty
                    // else group keeps both paths structurally balanced. That lets the composer
                    // match slots when the condition flips between recompositions.
                    if (this.showProgress) {
                        comp.startReplaceGroup(-1950600263);
                        ColorValue contentColor = ColorValue.of(comp, LocalContentColor.INSTANCE);
                        long typography = contentColor.accent;
                        Brush style = ((LocalBrushHolder) comp.consume(LocalBrush.INSTANCE)).brush;
                        RadioButtonKt.draw(MailScreensKt.paddingEachSide(DimensionUtils.fillMaxSize(boxChildren, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7), style, typography, 0L, 0.0F, 0.0F, null, ArrayUtils.dividerDrawer,
                                comp, 12582918, 120);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-1949491672);
                        comp.endReplaceGroup();
                    }
                    // The header format depends on the profile kind, tested in this order: RDP,
                    // GLKVM, key auth, then plain user@host:port, the port the profile's kind connects
                    // to (a VNC profile's VNC port).
                    boolean spacingMul = profile.isRdpType();
                    int sourceLength = ConnectionRowPartsKt.connectedPort(profile);
                    String screenWidth = profile.username;
                    String screenHeight = profile.host;
                    boolean digest = this.useKeyAuth;
                    if (spacingMul) {
                        comp.startReplaceGroup(-1949412963);
                        String separator = profile.rdpDomain;
                        // Example: rdpDomain null, username "user", host "srv" and rdpPort 3389
                        // give "user@srv:3389". A non-null rdpDomain "CORP" takes the username's
                        // place, giving "CORP@srv:3389".
                        StringUtils.generateBorderedBlock((separator != null ? separator : screenWidth) + "@" + screenHeight + ":" + profile.rdpPort, null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                        String rdpOptions = profile.rdpUsername;
                        // This second, secondary-colored line formats rdpUsername into a string
                        // resource. It appears only when rdpUsername is non-null and not blank.
                        if (rdpOptions != null && !StringChecks.isBlank(rdpOptions)) {
                            comp.startReplaceGroup(-1949174201);
                            String formatArgs = NetworkUtils.formatString(2131821370, new Object[]{rdpOptions}, comp);
                            TextStyle fontFamily = TextStyleHolder.of(comp, LocalTextStyle.INSTANCE).style;
                            StringUtils.generateBorderedBlock(formatArgs, null, ColorValue.of(comp, LocalContentColor.INSTANCE).secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, fontFamily, comp, 0, 0, 131066);
                            comp.endReplaceGroup();
                        } else {
                            comp.startReplaceGroup(-1948870680);
                            comp.endReplaceGroup();
                        }
                        comp.endReplaceGroup();
                    } else if (profile.isGlkvmType()) {
                        comp.startReplaceGroup(-1948804867);
                        // A blank username falls back to "admin" and a null glkvmPort falls back
                        // to 443. Example: username "", host "kvm" and glkvmPort null render
                        // "admin@kvm:443".
                        String pText = StringChecks.isBlank(screenWidth) ? "admin" : screenWidth;
                        Integer height = profile.glkvmPort;
                        int screenDensity = height != null ? height.intValue() : 443;
                        StringUtils.generateBorderedBlock(pText + "@" + screenHeight + ":" + screenDensity, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, comp, 0, 0, 262142);
                        comp.endReplaceGroup();
                    } else if (digest) {
                        comp.startReplaceGroup(-2002521759);
                        // The username is omitted here. Example: host "srv" with a connectedPort
                        // of 22 renders "srv:22".
                        StringUtils.generateBorderedBlock(screenHeight + ":" + sourceLength, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp,
                                0, 0, 262142);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-2002519563);
                        StringUtils.generateBorderedBlock(screenWidth + "@" + screenHeight + ":" + sourceLength, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, comp, 0, 0, 262142);
                        comp.endReplaceGroup();
                    }
                    // applyPadding receives the group key, and the endReplaceGroup after the text
                    // field closes that group. The field's change callback is built only while the
                    // remembered slot is still empty, so recompositions reuse the same
                    // StateUpdater.
                    if (digest) {
                        CodeHelpers.applyPadding(8.0F, -1948434758, comp, comp, boxChildren);
                        MutableState hostState = this.hostNameState;
                        String host = (String) hostState.getValue();
                        KeyboardOptions textStyle = new KeyboardOptions(1, 6, null, 115);
                        Modifier fieldModifier = DimensionUtils.fillMaxSize(boxChildren, 1.0F);
                        Object callback = comp.rememberedValue();
                        if (callback == spec) {
                            callback = new StateUpdater(hostState, (byte) 14);
                            comp.updateRememberedValue(callback);
                        }
                        MathUtils.textField(host, (ValueConsumer) callback, fieldModifier, false, false, null, ArrayUtils.hostFieldLabel, null, null, null, null, false, null,
                                textStyle, null, true, 0, 0, null, null, comp, 1573296, 12779520, 8224696);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-1947837016);
                        comp.endReplaceGroup();
                    }
                    // The note needs both the encrypted-key passphrase prompt mode and a non-null
                    // passphrase. If either is missing, only the empty group is emitted.
                    if (value22 == AuthPromptMode.ASSIGNED_ENCRYPTED_KEY_PASSPHRASE && modifier != null) {
                        CodeHelpers.applyPadding(4.0F, -1947715465, comp, comp, boxChildren);
                        String height = NetworkUtils.formatString(2131821374, new Object[]{modifier}, comp);
                        TextStyle fontStyle = TextStyleHolder.of(comp, LocalTextStyle.INSTANCE).style;
                        StringUtils.generateBorderedBlock(height, null, ColorValue.of(comp, LocalContentColor.INSTANCE).secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, fontStyle,
                                comp, 0, 0, 131066);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-1947360856);
                        comp.endReplaceGroup();
                    }
                    MutableState passwordHolder = this.passwordState;
                    // The value read here is the text the password field displays. Its change
                    // callback is remembered once, the same way as the host field's.
                    String password = (String) FieldHelper.readValue(boxChildren, 8.0F, comp, passwordHolder);
                    Modifier pixelSize = DimensionUtils.fillMaxSize(boxChildren, 1.0F);
                    Object onPasswordChange = comp.rememberedValue();
                    if (onPasswordChange == spec) {
                        onPasswordChange = new StateUpdater(passwordHolder, (byte) 15);
                        comp.updateRememberedValue(onPasswordChange);
                    }
                    MathUtils.passwordField(password, (ValueConsumer) onPasswordChange, element2, pixelSize, false, false, 2, this.onBackClick, null, null, null, null, comp, 1575984, 3888);
                    // The checkbox row is left out for ephemeral profiles and for every kind other
                    // than SSH, SMB, RDP and GLKVM.
                    if (!profile.ephemeral && (profile.isSshType() || profile.isSmbType() || profile.isRdpType() || profile.isGlkvmType())) {
                        comp.startReplaceGroup(-1946660070);
                        BiasAlignment.Vertical centerAlign = ComposeKeys.centerAlignSmall;
                        Modifier alpha2 = DimensionUtils.fillMaxSize(boxChildren, 1.0F);
                        RowMeasurePolicy rowPolicy = RowPolicyFactory.create(ColorScheme.colorGroup, centerAlign, comp, 48);
                        int padded2 = Long.hashCode(comp.getCompositeKeyHashCode());
                        CompositionLocalMap sourceHeight = comp.getCurrentCompositionLocalMap();
                        Modifier image2 = Broadcast.materializeModifier(comp, alpha2);
                        comp.startReusableNode();
                        if (comp.getInserting()) {
                            comp.createNode(terminal);
                        } else {
                            comp.useNode();
                        }
                        ComposeNodes.emitValue(comp, applyCallbacks, rowPolicy);
                        ComposeNodes.emitValue(comp, dataSource, sourceHeight);
                        FieldHelper.updateCompositeKeyHash(padded2, comp, dataSourceRaw, comp);
                        ComposeNodes.emitValue(comp, listItemEntry, image2);
                        // The checkbox reads checkedState, and its StateUpdater is created on the
                        // first composition and then reused.
                        boolean sample = (Boolean) focusRequester.getValue();
                        Object onCheckedChange = comp.rememberedValue();
                        if (onCheckedChange == spec) {
                            onCheckedChange = new StateUpdater(focusRequester, (byte) 16);
                            comp.updateRememberedValue(onCheckedChange);
                        }
                        Broadcast.checkbox(sample, (ValueConsumer) onCheckedChange, null, false, null, comp, 48, 60);
                        // The label resource is chosen by whether the prompt mode is the
                        // encrypted-key passphrase.
                        StringUtils.generateBorderedBlock(NetworkUtils.getStringResource(comp, value22 == AuthPromptMode.ASSIGNED_ENCRYPTED_KEY_PASSPHRASE ? 2131821375 : 2131821376), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, TextStyleHolder.of(comp, LocalTextStyle.INSTANCE).textColor, comp, 0, 0, 131070);
                        // Closes the checkbox row node. The outer column stays open until after
                        // the hint.
                        comp.endNode();
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-1945521688);
                        comp.endReplaceGroup();
                    }
                    // The hint appears only for SSH profiles prompted for a password or an
                    // unassigned key.
                    if (value22 == AuthPromptMode.PASSWORD_OR_UNASSIGNED_KEY && profile.isSshType()) {
                        CodeHelpers.applyPadding(8.0F, -1944908632, comp, comp, boxChildren);
                        String formatValue = NetworkUtils.getStringResource(comp, 2131821373);
                        TextStyle sessionExists = TextStyleHolder.of(comp, LocalTextStyle.INSTANCE).style;
                        StringUtils.generateBorderedBlock(formatValue, null, ColorValue.of(comp, LocalContentColor.INSTANCE).secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, sessionExists,
                                comp, 0, 0, 131066);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-1944570360);
                        comp.endReplaceGroup();
                    }
                    comp.endNode();
                } else {
                    comp.skipToGroupEnd();
                }
                // The lambda returns Unit whether the body ran or was skipped.
                return value;
            }
            default: {
                // Any switchId other than 0 lands here, so these casts assume the second
                // constructor filled the fields.
                final FocusRequester viewModel = (FocusRequester) modifierState;
                final HostTrustState trustLevel = (HostTrustState) text;
                final ValueProducer onDone = (ValueProducer) selectable;
                final SharedPreferences listener = (SharedPreferences) ratio;
                Composer internalComposer = (Composer) p1;
                int changed = (Integer) p2;
                boolean alpha3 = (changed & 3) != 2;
                int padding = changed & 1;
                final Composer comp3 = (Composer) internalComposer;
                if (comp3.shouldExecute(alpha3, padding)) {
                    Modifier units = ComposeUnits.INSTANCE;
                    // Outer padded column holding the first row, the optional caption and the
                    // bottom row. It is closed by the last endNode of the branch.
                    Modifier startMargin = MailScreensKt.paddingAll(units, 8.0F, 4.0F);
                    MeasurePolicy width = ItemStateFactory.create(ColorScheme.boxMeasurePolicy, ComposeKeys.startAlignLarge, comp3, 0);
                    int content = Long.hashCode(comp3.getCompositeKeyHashCode());
                    CompositionLocalMap scaleRatio = comp3.getCurrentCompositionLocalMap();
                    Modifier scaledWidth = Broadcast.materializeModifier(comp3, startMargin);
                    CommonDefaults.DEFAULT.getClass();
                    comp3.startReusableNode();
                    if (comp3.getInserting()) {
                        comp3.createNode(terminal);
                    } else {
                        comp3.useNode();
                    }
                    ComposePreviewContent dimension = ComposeKeys.layoutAlignEnd;
                    ComposeNodes.emitValue(comp3, dimension, width);
                    ComposePreviewContent aspectRatio = ComposeKeys.layoutAlignCenter;
                    ComposeNodes.emitValue(comp3, aspectRatio, scaleRatio);
                    Integer composableHash = content;
                    ComposePreviewContent baseLineRaw = ComposeKeys.layoutAlignStretch;
                    ComposeNodes.emitValue(comp3, baseLineRaw, composableHash);
                    ComposeNodes.emitUnit(comp3);
                    ComposePreviewContent baseLineRapidRaw = ComposeKeys.layoutAlignStart;
                    ComposeNodes.emitValue(comp3, baseLineRapidRaw, scaledWidth);
                    BiasAlignment.Vertical centerAlign = ComposeKeys.centerAlignSmall;
                    ColorGroup padding2 = ColorScheme.colorGroup;
                    // First row, vertically centered, holding the weighted content slot and two
                    // text buttons. It is closed by the endNode right after the back button.
                    RowMeasurePolicy width2 = RowPolicyFactory.create(padding2, centerAlign, comp3, 48);
                    int distanceX = Long.hashCode(comp3.getCompositeKeyHashCode());
                    CompositionLocalMap gc = comp3.getCurrentCompositionLocalMap();
                    State checkedReader = focusRequester;
                    Modifier measureSize = Broadcast.materializeModifier(comp3, units);
                    comp3.startReusableNode();
                    if (comp3.getInserting()) {
                        comp3.createNode(terminal);
                    } else {
                        comp3.useNode();
                    }
                    ComposeNodes.emitValue(comp3, dimension, width2);
                    ComposeNodes.emitValue(comp3, aspectRatio, gc);
                    FieldHelper.updateCompositeKeyHash(distanceX, comp3, baseLineRaw, comp3);
                    // The content slot's modifier is given weight 1.0 with fill true and then has
                    // the FocusRequester attached. The content therefore takes the row's remaining
                    // width and can be focused through that requester.
                    Modifier contentModifier = ModifierExtensions.attach(LayoutHelpers.setModifierAndWeight(comp3, measureSize, baseLineRapidRaw, 1.0F, true), viewModel);
                    boolean retainedState = this.showProgress;
                    MutableState hostState = this.hostNameState;
                    // The content lambda captures the trust state, showProgress, the weighted
                    // modifier and both text states. composableLambda gives it a fixed key so
                    // recomposition can reuse the same lambda.
                    MathUtils.layoutContainer(LambdaFactory.composableLambda(-1200548568, new ContentLambda(trustLevel, retainedState, contentModifier, this.passwordState, hostState, (byte) 8), comp3), comp3, 6);
                    // The action is rebuilt when hostState is a different object than last time,
                    // and not only when the slot is empty. This keeps it from holding on to a
                    // replaced state.
                    boolean condition = comp3.changed(hostState);
                    Object surfaceParams = comp3.rememberedValue();
                    if (condition || surfaceParams == spec) {
                        surfaceParams = new StateAction(hostState, (byte) 14);
                        comp3.updateRememberedValue(surfaceParams);
                    }
                    ArrayUtils.textButton((ValueProducer) surfaceParams, null, false, null, null, LambdaFactory.composableLambda(1959861543, new ButtonContent(hostState, (byte) 24), comp3), comp3,
                            1572864, 62);
                    ComposableLambda stackItem = ActionBar.backButtonContent;
                    // The back button gets useKeyAuth as its third argument, where the first
                    // button gets false.
                    ArrayUtils.textButton(this.onBackClick, null, this.useKeyAuth, null, null, stackItem, comp3, 1572864, 58);
                    comp3.endNode();
                    // The caption uses the tertiary content color and a small leading and top
                    // padding.
                    if (!retainedState) {
                        comp3.startReplaceGroup(-1711201159);
                        String contextTheme = NetworkUtils.getStringResource(comp3, 2131823363);
                        TextStyle context = TextStyleHolder.of(comp3, LocalTextStyle.INSTANCE).style;
                        long tertiaryColor = ColorValue.of(comp3, LocalContentColor.INSTANCE).tertiary;
                        StringUtils.generateBorderedBlock(contextTheme, MailScreensKt.paddingEachSide(units, 4.0F, 2.0F, 0.0F, 0.0F, 12), tertiaryColor, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, context, comp3, 48, 0, 131064);
                        comp3.endReplaceGroup();
                    } else {
                        comp3.startReplaceGroup(-1710906659);
                        comp3.endReplaceGroup();
                    }
                    // Bottom row, full width, using the screenKind arrangement. It holds a nested
                    // row with the checkbox and its label, followed by the done button.
                    Arrangement.Horizontal sourceHeightInitial = ColorScheme.screenKind;
                    Modifier modifierChildren = DimensionUtils.fillMaxSize(units, 1.0F);
                    RowMeasurePolicy columnMeasure3 = RowPolicyFactory.create(sourceHeightInitial, centerAlign, comp3, 54);
                    int drawerRaw = Long.hashCode(comp3.getCompositeKeyHashCode());
                    CompositionLocalMap screen = comp3.getCurrentCompositionLocalMap();
                    Modifier screenProgress = Broadcast.materializeModifier(comp3, modifierChildren);
                    comp3.startReusableNode();
                    if (comp3.getInserting()) {
                        comp3.createNode(terminal);
                    } else {
                        comp3.useNode();
                    }
                    ComposeNodes.emitValue(comp3, dimension, columnMeasure3);
                    ComposeNodes.emitValue(comp3, aspectRatio, screen);
                    FieldHelper.updateCompositeKeyHash(drawerRaw, comp3, baseLineRaw, comp3);
                    ComposeNodes.emitValue(comp3, baseLineRapidRaw, screenProgress);
                    RowMeasurePolicy rowsChildren = RowPolicyFactory.create(padding2, centerAlign, comp3, 48);
                    int measureH = Long.hashCode(comp3.getCompositeKeyHashCode());
                    CompositionLocalMap errorData = comp3.getCurrentCompositionLocalMap();
                    Modifier errorAction = Broadcast.materializeModifier(comp3, units);
                    comp3.startReusableNode();
                    if (comp3.getInserting()) {
                        comp3.createNode(terminal);
                    } else {
                        comp3.useNode();
                    }
                    ComposeNodes.emitValue(comp3, dimension, rowsChildren);
                    ComposeNodes.emitValue(comp3, aspectRatio, errorData);
                    FieldHelper.updateCompositeKeyHash(measureH, comp3, baseLineRaw, comp3);
                    ComposeNodes.emitValue(comp3, baseLineRapidRaw, errorAction);
                    boolean buttonItemWidth = (Boolean) checkedReader.getValue();
                    // The listener holds the SharedPreferences and checkedState. It is rebuilt
                    // whenever a different SharedPreferences instance is passed in, so it always
                    // writes to the current one.
                    boolean prefsChanged = comp3.changedInstance(listener);
                    Object itemIndex = comp3.rememberedValue();
                    if (prefsChanged || itemIndex == spec) {
                        itemIndex = new OneStateQueryListener(listener, checkedReader, (byte) 11);
                        comp3.updateRememberedValue(itemIndex);
                    }
                    Broadcast.checkbox(buttonItemWidth, (ValueConsumer) itemIndex, null, false, null, comp3, 0, 60);
                    StringUtils.generateBorderedBlock(NetworkUtils.getStringResource(comp3, 2131823360), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(comp3, LocalTextStyle.INSTANCE).textColor, comp3, 0, 0, 131070);
                    // Closes the nested checkbox row. The next two endNode calls close the bottom
                    // row and then the outer column.
                    comp3.endNode();
                    ArrayUtils.textButton(onDone, null, false, null, null, ActionBar.doneButtonContent, comp3, 1572864, 62);
                    comp3.endNode();
                    comp3.endNode();
                } else {
                    comp3.skipToGroupEnd();
                }
                return value;
            }
        }
    }

    /**
     * Fills the same fields with the branch-1 types. switchId 1 sends invoke to the default
     * branch, which is the only branch whose casts fit these values.
     */
    public HostAuthScreenContent(boolean showProgress, FocusRequester viewModel, MutableState hostNameState, ValueProducer onBackClick, boolean useKeyAuth, HostTrustState trustState, MutableState passwordState, ValueProducer onDone, SharedPreferences preferences, MutableState checkedState) {
        this.switchId = 1;
        this.showProgress = showProgress;
        this.host = viewModel;
        this.hostNameState = hostNameState;
        this.onBackClick = onBackClick;
        this.useKeyAuth = useKeyAuth;
        this.authType = trustState;
        this.passwordState = passwordState;
        this.passphrase = onDone;
        this.placeholder = preferences;
        this.checkedState = checkedState;
    }
}
