package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Server settings form, drawn by invoke. Every MutableState is read with getValue on each pass, so the form
 * always shows current values. The handlers built here keep the holders themselves, not their
 * values.
 */
public final class ServerSettingsContent
implements Function2 {
    public final CoroutineScope navigator;
    public final TernaryFunction onAction;
    public final ActionCallbacks onBack;
    public final TernaryFunction onImport;
    public final MutableState isBusy;
    public final MutableState urlText;
    public final MutableState nameText;
    public final MutableState isDefault;
    public final MutableState items;
    public final MutableState titleText;
    public final MutableState subtitleText;
    public final MutableState hintText;
    public final MutableState label1;
    public final MutableState label2;
    public final MutableState label3;
    public final MutableState selectedItems;
    public final MutableState certText;
    public final MutableState caCertText;
    public final MutableState errorText;
    public final MutableState errorMessage;
    public final MutableState warningText;
    public final MutableState keyText;
    public final ActionCallbacks onClearKey;
    public final MutableState isEnabled;
    public final MutableState caCert;
    public final MutableState clientCert;
    public final MutableState privateKey;

    /**
     * Stores every holder and callback as given. None is checked for null here.
     */
    public ServerSettingsContent(CoroutineScope navigator, TernaryFunction onAction, ActionCallbacks onBack, TernaryFunction onImport, MutableState isBusy, MutableState urlText, MutableState nameText, MutableState isDefault, MutableState items, MutableState titleText, MutableState subtitleText, MutableState hintText, MutableState label1, MutableState label2, MutableState label3, MutableState selectedItems, MutableState certText, MutableState caCertText, MutableState errorText, MutableState errorMessage, MutableState warningText, MutableState keyText, ActionCallbacks onClearKey, MutableState isEnabled, MutableState caCert, MutableState clientCert, MutableState privateKey) {
        this.navigator = navigator;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onImport = onImport;
        this.isBusy = isBusy;
        this.urlText = urlText;
        this.nameText = nameText;
        this.isDefault = isDefault;
        this.items = items;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.selectedItems = selectedItems;
        this.certText = certText;
        this.caCertText = caCertText;
        this.errorText = errorText;
        this.errorMessage = errorMessage;
        this.warningText = warningText;
        this.keyText = keyText;
        this.onClearKey = onClearKey;
        this.isEnabled = isEnabled;
        this.caCert = caCert;
        this.clientCert = clientCert;
        this.privateKey = privateKey;
    }

    /**
     * The form as the CA editor (SharedHelpers2.ShowTunnelEditor) builds it: its look-up and
     * discovery as Kotlin functions and its fields as Compose states, handed on as they are.
     */
    public ServerSettingsContent(CoroutineScope navigator, Function3 onAction, ActionCallbacks onBack, Function3 onImport, MutableState isBusy, MutableState urlText, MutableState nameText, MutableState isDefault, MutableState items, MutableState titleText, MutableState subtitleText, MutableState hintText, MutableState label1, MutableState label2, MutableState label3, MutableState selectedItems, MutableState certText, MutableState caCertText, MutableState errorText, MutableState errorMessage, MutableState warningText, MutableState keyText, ActionCallbacks onClearKey, MutableState isEnabled, MutableState caCert, MutableState clientCert, MutableState privateKey) {
        this(navigator, onAction::invoke, onBack, onImport::invoke, isBusy, urlText, nameText, isDefault, items, titleText, subtitleText, hintText, label1, label2, label3, selectedItems, certText, caCertText, errorText, errorMessage, warningText, keyText, onClearKey, isEnabled, caCert, clientCert, privateKey);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer rawComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // False only when the low two bits of changed are exactly 2. For example, changed 6 gives
        // 6 & 3 = 2, so false. Changed 7 gives 3, so true, with force 1.
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) rawComposer;
        // When U refuses, only X runs and nothing is emitted.
        if (composer.shouldExecute(shouldCompose, force)) {
            Modifier baseModifier = Modifier.Companion;
            Modifier scrollModifier = ScrollModifiers.verticalScroll(jb7.i(jb7.e(baseModifier, 1.0F), 0.0F, 480.0F, 1), ScrollModifiers.rememberScrollState(composer), true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new du(8.0F, true, new mf((byte) 11)), Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            // Emit the column node that hosts the whole form
            composer.startReusableNode();
            // S picks between creating the node through k(nodeFactory) and reusing it through p0.
            // The setters after it run in both cases.
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiNodeSetter setPolicy = UiNodeSetter.SET_MEASURE_POLICY;
            // Policy, local map and key hash are set before the modifier. The row and the button
            // row below keep the same order.
            Updater.set(composer, setPolicy, columnPolicy);
            UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
            Updater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
            Updater.set(composer, setKeyHash, keyHashValue);
            NodeReconciler.reconcile(composer);
            UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
            Updater.set(composer, setModifier, columnModifier);
            // Every d0 is matched by a q(false) on each path, empty else branches included, so
            // both sides of a condition leave the same nesting.
            composer.startReplaceGroup(-1789636843);
            MutableState isBusy = this.isBusy;
            // busy is read once, and that value decides the layout for the whole pass.
            boolean busy = (Boolean) isBusy.getValue();
            CoroutineScope navigator = this.navigator;
            MutableState titleText = this.titleText;
            MutableState subtitleText = this.subtitleText;
            MutableState hintText = this.hintText;
            MutableState label1 = this.label1;
            MutableState label2 = this.label2;
            MutableState label3 = this.label3;
            MutableState certText = this.certText;
            MutableState caCertText = this.caCertText;
            MutableState errorText = this.errorText;
            // Composer.Companion.getEmpty() marks a slot with nothing stored yet. Each P/m0 pair below builds its handler
            // once and reuses it on later passes.
            Object empty = Composer.Companion.getEmpty();
            if (!busy) {
                composer.startReplaceGroup(-1789851209);
                String heading = StringResourceCalls.stringResource(composer, 2131822997);
                ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
                MaterialTextCalls.text(heading, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, typographyKey).k, composer, 0, 0,
                        131070);
                MutableState urlText = this.urlText;
                String url = (String) urlText.getValue();
                KeyboardOptionsSpec urlKeyboard = new KeyboardOptionsSpec(5, 0, null, 122);
                Modifier urlModifier = jb7.e(baseModifier, 1.0F);
                // This setter keeps only urlText, which never changes, so it is built once and
                // never rebuilt.
                Object urlSetter = composer.rememberedValue();
                if (urlSetter == empty) {
                    urlSetter = new FieldSetter(urlText, (byte) 18);
                    composer.updateRememberedValue(urlSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(url, (Function1) urlSetter, urlModifier, false, false, null, ScreenComposables.urlLabel, ScreenComposables.urlPlaceholder, null, null, null, false, null, urlKeyboard, null,
                        true, 0, 0, null, null, composer, 14156208, 12582912, 8224568);
                MutableState nameText = this.nameText;
                String name = (String) nameText.getValue();
                KeyboardOptionsSpec nameKeyboard = new KeyboardOptionsSpec(0, 0, null, 126);
                Modifier nameModifier = jb7.e(baseModifier, 1.0F);
                Object nameSetter = composer.rememberedValue();
                if (nameSetter == empty) {
                    nameSetter = new FieldSetter(nameText, (byte) 26);
                    composer.updateRememberedValue(nameSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(name, (Function1) nameSetter, nameModifier, false, false, null, ScreenComposables.nameLabel, ScreenComposables.namePlaceholder, null, null, null, false, null, nameKeyboard, null,
                        true, 0, 0, null, null, composer, 14156208, 12779520, 8224568);
                MutableState isDefault = this.isDefault;
                // The marker row appears only for the default entry.
                if ((Boolean) isDefault.getValue()) {
                    composer.startReplaceGroup(-1788511234);
                    Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    // Same node steps as the outer column. The row's q(true) comes before the
                    // group's q(false).
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setPolicy, rowPolicy);
                    Updater.set(composer, setLocalMap, rowLocalMap);
                    KeyHashHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    Updater.set(composer, setModifier, rowModifier);
                    CircularProgressCalls.circularProgressIndicator(jb7.m(baseModifier, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                    MaterialTextCalls.text(StringResourceCalls.stringResource(composer, 2131822999), gp3.H(baseModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, typographyKey).l, composer, 48, 0, 131068);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1787912531);
                    composer.endReplaceGroup();
                }
                MutableState items = this.items;
                // The loop below reads items again, so both reads see this pass's list. An empty
                // list shows neither the heading nor any entry.
                boolean noItems = ((List) items.getValue()).isEmpty();
                MutableState selectedItems = this.selectedItems;
                if (!noItems) {
                    composer.startReplaceGroup(-1787829792);
                    String itemsHeading = StringResourceCalls.stringResource(composer, 2131822998);
                    TextStyle headingStyle = TextStyleHolder.of(composer, typographyKey).k;
                    MaterialTextCalls.text(itemsHeading, gp3.H(baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, headingStyle, composer, 48, 0, 131068);
                    for (ResolvedProvisioner item : (List<ResolvedProvisioner>) items.getValue()) {
                        // The click handler is rebuilt when the item in this slot differs from the
                        // stored one, because ItemBinder keeps the item. The other holders it
                        // keeps are the same objects on every pass.
                        boolean itemChanged = composer.changedInstance(item);
                        Object onItemClick = composer.rememberedValue();
                        if (itemChanged || onItemClick == empty) {
                            ItemBinder binder = new ItemBinder(titleText, subtitleText, hintText, label1, label2, label3, selectedItems, certText, urlText, caCertText, errorText, items, isBusy, item);
                            composer.updateRememberedValue(binder);
                            onItemClick = binder;
                        }
                        ButtonJobStateCalls.button((Function0) onItemClick, jb7.e(baseModifier, 1.0F), false, null, null, null,
                                a30.O(-1378204744, new ItemContent(item, (byte) 21), composer), composer, 805306416, 508);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1786986995);
                    composer.endReplaceGroup();
                }
                MutableState errorMessage = this.errorMessage;
                String error = (String) errorMessage.getValue();
                // Nothing is shown while errorMessage is null. Any string, even an empty one, is
                // shown.
                if (error == null) {
                    composer.startReplaceGroup(-1786942356);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1786942355);
                    MaterialTextCalls.text(error, null, ColorValue.of(composer, ColorSchemeKt.getLocalColorScheme()).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).l, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
                // Saving needs an https URL and a non-blank name
                boolean canSave = !(Boolean) isDefault.getValue()
                        && HexParser.startsWith(StringUtils.trim((String) urlText.getValue()).toString(), "https://", false)
                        && StringUtils.trim((String) nameText.getValue()).toString().length() > 0;
                Modifier saveModifier = jb7.e(baseModifier, 1.0F);
                boolean navigatorChanged = composer.changedInstance(navigator);
                TernaryFunction onAction = this.onAction;
                // This uses | rather than ||, so h runs for both navigator and onAction on every
                // pass. A short-circuit would skip the second check.
                boolean saveChanged = navigatorChanged | composer.changedInstance(onAction);
                Object onSave = composer.rememberedValue();
                if (saveChanged || onSave == empty) {
                    ValidationRunner runner = new ValidationRunner(navigator, errorMessage, items, isDefault, onAction, urlText, nameText, selectedItems, titleText, subtitleText, hintText, label1, label2, label3, certText, caCertText, errorText, isBusy);
                    composer.updateRememberedValue(runner);
                    onSave = runner;
                }
                // canSave is recomputed each pass, so the button follows the fields as they are
                // edited.
                ButtonJobStateCalls.button((Function0) onSave, saveModifier, canSave, null, null, null, ScreenComposables.saveButtonContent, composer, 805306416, 504);
                Object onToggle = composer.rememberedValue();
                // This handler keeps only isBusy, so it is built once.
                if (onToggle == empty) {
                    onToggle = new CertDismissHandler(isBusy, (byte) 3);
                    composer.updateRememberedValue(onToggle);
                }
                ButtonJobStateCalls.button((Function0) onToggle, jb7.e(baseModifier, 1.0F), false, null, null, null, ScreenComposables.modeSwitchContent, composer, 805306422, 508);
                composer.endReplaceGroup();
            } else {
                // This branch's group opens and closes at once. The fields after it sit directly
                // in the column.
                composer.startReplaceGroup(-1784448467);
                composer.endReplaceGroup();
                String errorValue = (String) errorText.getValue();
                Modifier errorModifier = jb7.e(baseModifier, 1.0F);
                Object errorSetter = composer.rememberedValue();
                if (errorSetter == empty) {
                    errorSetter = new FieldSetter(errorText, (byte) 27);
                    composer.updateRememberedValue(errorSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(errorValue, (Function1) errorSetter, errorModifier, false, false, null, ScreenComposables.errorTextLabel, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                String caCertValue = (String) caCertText.getValue();
                KeyboardOptionsSpec caCertKeyboard = new KeyboardOptionsSpec(5, 0, null, 122);
                Modifier caCertModifier = jb7.e(baseModifier, 1.0F);
                Object caCertSetter = composer.rememberedValue();
                if (caCertSetter == empty) {
                    caCertSetter = new FieldSetter(caCertText, (byte) 28);
                    composer.updateRememberedValue(caCertSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(caCertValue, (Function1) caCertSetter, caCertModifier, false, false, null, ScreenComposables.caCertLabel, ScreenComposables.caCertPlaceholder, null, null, null, false, null, caCertKeyboard, null,
                        true, 0, 0, null, null, composer, 14156208, 12582912, 8224568);
                String label1Value = (String) label1.getValue();
                KeyboardOptionsSpec label1Keyboard = new KeyboardOptionsSpec(5, 0, null, 123);
                Modifier label1Modifier = jb7.e(baseModifier, 1.0F);
                Object label1Setter = composer.rememberedValue();
                if (label1Setter == empty) {
                    label1Setter = new FieldSetter(label1, (byte) 29);
                    composer.updateRememberedValue(label1Setter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(label1Value, (Function1) label1Setter, label1Modifier, false, false, null, ScreenComposables.label1Title, null, null, null, null, false, null, label1Keyboard, null,
                        true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                String label2Value = (String) label2.getValue();
                KeyboardOptionsSpec label2Keyboard = new KeyboardOptionsSpec(5, 0, null, 123);
                Modifier label2Modifier = jb7.e(baseModifier, 1.0F);
                Object label2Setter = composer.rememberedValue();
                if (label2Setter == empty) {
                    label2Setter = new StateUpdater(label2, (byte) 0);
                    composer.updateRememberedValue(label2Setter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(label2Value, (Function1) label2Setter, label2Modifier, false, false, null, ScreenComposables.label2Title, null, null, null, null, false, null, label2Keyboard, null,
                        true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                String label3Value = (String) label3.getValue();
                KeyboardOptionsSpec label3Keyboard = new KeyboardOptionsSpec(5, 0, null, 123);
                Modifier label3Modifier = jb7.e(baseModifier, 1.0F);
                Object label3Setter = composer.rememberedValue();
                if (label3Setter == empty) {
                    label3Setter = new FieldSetter(label3, (byte) 19);
                    composer.updateRememberedValue(label3Setter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(label3Value, (Function1) label3Setter, label3Modifier, false, false, null, ScreenComposables.label3Title, null, null, null, null, false, null, label3Keyboard, null,
                        true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                String subtitleValue = (String) subtitleText.getValue();
                Modifier subtitleModifier = jb7.e(baseModifier, 1.0F);
                Object subtitleSetter = composer.rememberedValue();
                if (subtitleSetter == empty) {
                    subtitleSetter = new FieldSetter(subtitleText, (byte) 20);
                    composer.updateRememberedValue(subtitleSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(subtitleValue, (Function1) subtitleSetter, subtitleModifier, false, false, null, ScreenComposables.subtitleLabel, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                String hintValue = (String) hintText.getValue();
                String hintLabel = StringResourceCalls.stringResource(composer, 2131823015);
                String hintPlaceholder = StringResourceCalls.stringResource(composer, 2131823016);
                Modifier hintModifier = jb7.e(baseModifier, 1.0F);
                Object hintSetter = composer.rememberedValue();
                if (hintSetter == empty) {
                    hintSetter = new FieldSetter(hintText, (byte) 21);
                    composer.updateRememberedValue(hintSetter);
                }
                MaterialThemeAndFieldCalls.textField(hintValue, (Function1) hintSetter, hintLabel, hintModifier, false, false, 0, null, hintPlaceholder, null, null, null, composer, 3120, 3824);
                String titleValue = (String) titleText.getValue();
                Modifier titleModifier = jb7.e(baseModifier, 1.0F);
                Object titleSetter = composer.rememberedValue();
                if (titleSetter == empty) {
                    titleSetter = new FieldSetter(titleText, (byte) 22);
                    composer.updateRememberedValue(titleSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(titleValue, (Function1) titleSetter, titleModifier, false, false, null, ScreenComposables.titleLabel, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                MutableState warningText = this.warningText;
                String warningValue = (String) warningText.getValue();
                Modifier warningModifier = jb7.e(baseModifier, 1.0F);
                Object warningSetter = composer.rememberedValue();
                if (warningSetter == empty) {
                    warningSetter = new FieldSetter(warningText, (byte) 23);
                    composer.updateRememberedValue(warningSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(warningValue, (Function1) warningSetter, warningModifier, false, false, null, ScreenComposables.warningLabel, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                String certValue = (String) certText.getValue();
                KeyboardOptionsSpec certKeyboard = new KeyboardOptionsSpec(0, 0, null, 126);
                Modifier certModifier = jb7.g(jb7.e(baseModifier, 1.0F), 120.0F);
                Object certSetter = composer.rememberedValue();
                if (certSetter == empty) {
                    certSetter = new FieldSetter(certText, (byte) 24);
                    composer.updateRememberedValue(certSetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(certValue, (Function1) certSetter, certModifier, false, false, null, ScreenComposables.certLabel, ScreenComposables.certPlaceholder, null, null, null, false, null, certKeyboard,
                        null, false, 0, 0, null, null, composer, 14156208, 196608, 8355640);
                ActionCallbacks onBack = this.onBack;
                boolean onBackChanged = composer.changedInstance(onBack);
                Object onPickCert = composer.rememberedValue();
                // Rebuilt when onBack changes, because PickerLauncher keeps it.
                if (onBackChanged || onPickCert == empty) {
                    onPickCert = new PickerLauncher(onBack, (byte) 9);
                    composer.updateRememberedValue(onPickCert);
                }
                ButtonJobStateCalls.button((Function0) onPickCert, null, false, null, null, null, ScreenComposables.pickCertContent, composer, 805306368, 510);
                MutableState keyText = this.keyText;
                String keyValue = (String) keyText.getValue();
                KeyboardOptionsSpec keyKeyboard = new KeyboardOptionsSpec(0, 0, null, 126);
                Modifier keyModifier = jb7.e(baseModifier, 1.0F);
                Object keySetter = composer.rememberedValue();
                if (keySetter == empty) {
                    keySetter = new FieldSetter(keyText, (byte) 25);
                    composer.updateRememberedValue(keySetter);
                }
                MaterialThemeAndFieldCalls.outlinedTextField(keyValue, (Function1) keySetter, keyModifier, false, false, null, ScreenComposables.keyLabel, ScreenComposables.keyPlaceholder, null, null, null, false, null, keyKeyboard,
                        null, true, 0, 0, null, null, composer, 14156208, 12779520, 8224568);
                Modifier buttonRowModifier = jb7.e(baseModifier, 1.0F);
                // The button row repeats the column's node steps and is closed by the q(true)
                // after the clear button.
                MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(new du(4.0F, true, new mf((byte) 11)), Alignment.Companion.getTop(), composer, 6);
                int buttonRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setPolicy, buttonRowPolicy);
                Updater.set(composer, setLocalMap, buttonRowLocalMap);
                KeyHashHelper.setKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
                Updater.set(composer, setModifier, buttonRowMaterialized);
                ActionCallbacks onClearKey = this.onClearKey;
                boolean onClearKeyChanged = composer.changedInstance(onClearKey);
                Object onClear = composer.rememberedValue();
                // Rebuilt when onClearKey changes, because PickerLauncher keeps it.
                if (onClearKeyChanged || onClear == empty) {
                    onClear = new PickerLauncher(onClearKey, (byte) 10);
                    composer.updateRememberedValue(onClear);
                }
                ButtonJobStateCalls.button((Function0) onClear, null, false, null, null, null, ScreenComposables.clearKeyContent, composer, 805306368, 510);
                composer.endNode();
                MutableState isEnabled = this.isEnabled;
                // Importing needs an https URL and a PEM certificate
                boolean canImport = !(Boolean) isEnabled.getValue()
                        && HexParser.startsWith(StringUtils.trim((String) caCertText.getValue()).toString(), "https://", false)
                        && StringUtils.contains((String) certText.getValue(), "BEGIN CERTIFICATE", false);
                // | keeps both h calls on every pass, as with the save handler.
                boolean navigatorChanged = composer.changedInstance(navigator);
                TernaryFunction onImport = this.onImport;
                boolean importChanged = navigatorChanged | composer.changedInstance(onImport);
                Object onImportClick = composer.rememberedValue();
                // caCert is read before the check so that the import handler and the error text
                // below share the same holder.
                MutableState caCert = this.caCert;
                if (importChanged || onImportClick == empty) {
                    onImportClick = new DialogLauncher(navigator, caCert, isEnabled, onImport, caCertText, certText, keyText, (byte) 7);
                    composer.updateRememberedValue(onImportClick);
                }
                ButtonJobStateCalls.button((Function0) onImportClick, null, canImport, null, null, null, a30.O(1045660385, new CertRequestHandler(isEnabled, (byte) 10), composer), composer, 805306368,
                        506);
                // caCert, clientCert and privateKey each hold an error string or null. Each
                // non-null one is shown, in this order, with the same styling as errorMessage.
                String caCertError = (String) caCert.getValue();
                if (caCertError == null) {
                    composer.startReplaceGroup(-1777802812);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1777802811);
                    MaterialTextCalls.text(caCertError, null, ColorValue.of(composer, ColorSchemeKt.getLocalColorScheme()).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).l, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
                String clientCertError = (String) clientCert.getValue();
                if (clientCertError == null) {
                    composer.startReplaceGroup(-1777542908);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1777542907);
                    MaterialTextCalls.text(clientCertError, null, ColorValue.of(composer, ColorSchemeKt.getLocalColorScheme()).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).l, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
                String privateKeyError = (String) privateKey.getValue();
                if (privateKeyError == null) {
                    composer.startReplaceGroup(-1777288956);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1777288955);
                    MaterialTextCalls.text(privateKeyError, null, ColorValue.of(composer, ColorSchemeKt.getLocalColorScheme()).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).l, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
            }
            // Closes the outer group, then the column node, mirroring the d0 and g0 at the top.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
