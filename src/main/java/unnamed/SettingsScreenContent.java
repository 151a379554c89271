package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Partial: kind 4 only (the settings screen's logging section: the connection log switch, the RDP
 * options, the log entries and the verbose switch while logging is on, and the logcat capture
 * entry), a column's content taking its scope, the composer and change flags. The first commit's
 * full class, with its other kinds, waits in src/unbuilt; its kinds join this one when they come
 * in.
 */
public final class SettingsScreenContent implements TriFunction {
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final MutableState stateHolder;
    public final Object senary;
    public final Object septenary;

    /**
     * Kind 4, handled by the default branch of invoke since there is no case 4. firstDialogVisible
     * goes into stateHolder, apart from the other dialog flag in senary.
     */
    public SettingsScreenContent(SettingsViewModel settingsViewModel, EnvironmentInfo environmentInfo, State connectionLogging, State rdpProgressiveUpgrade, State rdpAvcEnabled, MutableState firstDialogVisible, MutableState secondDialogVisible, State verboseLogging) {
        this.kind = (byte) 4;
        this.primary = settingsViewModel;
        this.secondary = environmentInfo;
        this.tertiary = connectionLogging;
        this.quaternary = rdpProgressiveUpgrade;
        this.quinary = rdpAvcEnabled;
        this.stateHolder = firstDialogVisible;
        this.senary = secondDialogVisible;
        this.septenary = verboseLogging;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            default: {
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.primary;
                EnvironmentInfo environmentInfo = (EnvironmentInfo) this.secondary;
                State connectionLogging = (State) this.tertiary;
                State rdpProgressiveUpgrade = (State) this.quaternary;
                State rdpAvcEnabled = (State) this.quinary;
                MutableState firstDialogVisible = (MutableState) this.stateHolder;
                MutableState secondDialogVisible = (MutableState) this.senary;
                State verboseLogging = (State) this.septenary;
                ColumnScope textModifierDefaults = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                Object emptySlot = ComposerEmptySlot.EMPTY;
                // Same as kind 0: if the change state is unknown, compare the text defaults and
                // record 4 or 2.
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= ((Composer) composer5).changed(textModifierDefaults) ? 4 : 2;
                }
                boolean shouldRun = (iIntValue4 & 19) != 18;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute(shouldRun, iIntValue4 & 1)) {
                    ImageVector filledIcon = CommonUtils.getFilledIcon();
                    String stringResource10 = NetworkUtils.getStringResource(composerImpl5, 2131822324);
                    String stringResource11 = NetworkUtils.getStringResource(composerImpl5, 2131822323);
                    boolean zBooleanValue5 = (Boolean) connectionLogging.getValue();
                    boolean zChangedInstance14 = composerImpl5.changedInstance(settingsViewModel2);
                    Object objRememberedValue28 = composerImpl5.rememberedValue();
                    if (zChangedInstance14 || objRememberedValue28 == emptySlot) {
                        FunctionAdapter functionAdapter5 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setConnectionLoggingEnabled",
                                "setConnectionLoggingEnabled(Z)V", 0, (byte) 26);
                        composerImpl5.updateRememberedValue(functionAdapter5);
                        objRememberedValue28 = functionAdapter5;
                    }
                    ComposeNetworkUi.ShowLabeledField(filledIcon, stringResource10, stringResource11, zBooleanValue5, (Function1) objRememberedValue28, composerImpl5, 0);
                    // Each RDP toggle has its own isEnabled() check and its own pair of groups, so
                    // either can be moved on its own.
                    if (environmentInfo.isEnabled()) {
                        composerImpl5.startReplaceGroup(1731270688);
                        ImageVector imageVector6 = VncIconsAndUtils.getBugReportIcon();
                        String stringResource12 = NetworkUtils.getStringResource(composerImpl5, 2131822561);
                        String stringResource13 = NetworkUtils.getStringResource(composerImpl5, 2131822560);
                        boolean zBooleanValue6 = (Boolean) rdpProgressiveUpgrade.getValue();
                        boolean zChangedInstance15 = composerImpl5.changedInstance(settingsViewModel2);
                        Object objRememberedValue29 = composerImpl5.rememberedValue();
                        if (zChangedInstance15 || objRememberedValue29 == emptySlot) {
                            FunctionAdapter functionAdapter6 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setRdpProgressiveUpgrade",
                                    "setRdpProgressiveUpgrade(Z)V", 0, (byte) 27);
                            composerImpl5.updateRememberedValue(functionAdapter6);
                            objRememberedValue29 = functionAdapter6;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector6, stringResource12, stringResource13, zBooleanValue6, (Function1) objRememberedValue29, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(1731662776);
                        composerImpl5.endReplaceGroup();
                    }
                    if (environmentInfo.isEnabled()) {
                        composerImpl5.startReplaceGroup(1731741392);
                        ImageVector imageVector7 = VncIconsAndUtils.getBugReportIcon();
                        String stringResource14 = NetworkUtils.getStringResource(composerImpl5, 2131822554);
                        String stringResource15 = NetworkUtils.getStringResource(composerImpl5, 2131822553);
                        boolean zBooleanValue7 = (Boolean) rdpAvcEnabled.getValue();
                        boolean zChangedInstance16 = composerImpl5.changedInstance(settingsViewModel2);
                        Object objRememberedValue30 = composerImpl5.rememberedValue();
                        if (zChangedInstance16 || objRememberedValue30 == emptySlot) {
                            FunctionAdapter functionAdapter7 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setRdpAvcEnabled", "setRdpAvcEnabled(Z)V", 0,
                                    (byte) 28);
                            composerImpl5.updateRememberedValue(functionAdapter7);
                            objRememberedValue30 = functionAdapter7;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector7, stringResource14, stringResource15, zBooleanValue7, (Function1) objRememberedValue30, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(1732087352);
                        composerImpl5.endReplaceGroup();
                    }
                    // Both log dialog entries and the verbose switch appear only while connection
                    // logging is on. Turning it off removes all three together.
                    if ((Boolean) connectionLogging.getValue()) {
                        composerImpl5.startReplaceGroup(1732157629);
                        ImageVector imageVector8 = EnumSetUtil.getIcon();
                        String stringResource16 = NetworkUtils.getStringResource(composerImpl5, 2131822722);
                        String stringResource17 = NetworkUtils.getStringResource(composerImpl5, 2131822721);
                        Object objRememberedValue31 = composerImpl5.rememberedValue();
                        if (objRememberedValue31 == emptySlot) {
                            // Cached without a key and bound to the first composition's holder,
                            // like the next entry.
                            objRememberedValue31 = new ResetStateAction2(firstDialogVisible, (byte) 2);
                            composerImpl5.updateRememberedValue(objRememberedValue31);
                        }
                        ComposeNetworkUi.showTitledSection(imageVector8, stringResource16, stringResource17, (ValueProducer) objRememberedValue31, composerImpl5, 3072);
                        ImageVector imageVector9 = EnumSetUtil.getIcon();
                        String stringResource18 = NetworkUtils.getStringResource(composerImpl5, 2131822552);
                        String stringResource19 = NetworkUtils.getStringResource(composerImpl5, 2131822551);
                        Object objRememberedValue32 = composerImpl5.rememberedValue();
                        if (objRememberedValue32 == emptySlot) {
                            objRememberedValue32 = new ResetStateAction2(secondDialogVisible, (byte) 2);
                            composerImpl5.updateRememberedValue(objRememberedValue32);
                        }
                        ComposeNetworkUi.showTitledSection(imageVector9, stringResource18, stringResource19, (ValueProducer) objRememberedValue32, composerImpl5, 3072);
                        ImageVector imageVector10 = VncIconsAndUtils.getBugReportIcon();
                        String stringResource20 = NetworkUtils.getStringResource(composerImpl5, 2131822719);
                        String stringResource21 = NetworkUtils.getStringResource(composerImpl5, 2131822718);
                        boolean zBooleanValue8 = (Boolean) verboseLogging.getValue();
                        boolean zChangedInstance17 = composerImpl5.changedInstance(settingsViewModel2);
                        Object objRememberedValue33 = composerImpl5.rememberedValue();
                        if (zChangedInstance17 || objRememberedValue33 == emptySlot) {
                            FunctionAdapter functionAdapter8 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setVerboseLoggingEnabled",
                                    "setVerboseLoggingEnabled(Z)V", 0, (byte) 29);
                            composerImpl5.updateRememberedValue(functionAdapter8);
                            objRememberedValue33 = functionAdapter8;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector10, stringResource20, stringResource21, zBooleanValue8, (Function1) objRememberedValue33, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(1733136888);
                        composerImpl5.endReplaceGroup();
                    }
                    Context context2 = (Context) composerImpl5.consume(AndroidLocals.LOCAL_CONTEXT);
                    ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
                    Object objRememberedValue34 = composerImpl5.rememberedValue();
                    if (objRememberedValue34 == emptySlot) {
                        // Connection state is sampled from ShizukuShell.binder once, on first
                        // composition. After that it changes only through writes to this holder,
                        // which is handed to ConsentUiTask.
                        objRememberedValue34 = MutableStates.mutableStateOf(ShizukuShell.binder != null);
                        composerImpl5.updateRememberedValue(objRememberedValue34);
                    }
                    MutableState shizukuConnected = (MutableState) objRememberedValue34;
                    String stringResource22 = NetworkUtils.getStringResource(composerImpl5, 2131822439);
                    String stringResource23 = NetworkUtils.getStringResource(composerImpl5, 2131822441);
                    String stringResource24 = NetworkUtils.getStringResource(composerImpl5, 2131822440);
                    ImageVector imageVector11 = VncIconsAndUtils.getBugReportIcon();
                    String stringResource25 = NetworkUtils.getStringResource(composerImpl5, 2131822438);
                    int groupKey;
                    int summaryResource;
                    // Each summary has its own group key, so a change of state swaps groups
                    // instead of reusing one slot.
                    if ((Boolean) shizukuConnected.getValue()) {
                        groupKey = -416905162;
                        summaryResource = 2131822437;
                    } else {
                        groupKey = -416901897;
                        summaryResource = 2131822436;
                    }
                    String stringResourceResolveStringKey = KeyedStrings.resolveStringKey(composerImpl5, groupKey, summaryResource, composerImpl5, false);
                    // Use | rather than || so that every changed() call runs and records its
                    // argument, even after an earlier one has already reported a change.
                    // Short-circuiting would leave the later strings unrecorded and give wrong
                    // answers next time.
                    boolean zChanged7 = composerImpl5.changedInstance(context2) | composerImpl5.changed(stringResource22) | composerImpl5.changed(stringResource23) | composerImpl5.changed(stringResource24);
                    Object objRememberedValue35 = composerImpl5.rememberedValue();
                    if (zChanged7 || objRememberedValue35 == emptySlot) {
                        // Rebuilt when the context or any of the three strings changes. It keeps
                        // the same connection holder each time.
                        ConsentUiTask consentUiTask = new ConsentUiTask(context2, stringResource22, stringResource23, stringResource24, shizukuConnected);
                        composerImpl5.updateRememberedValue(consentUiTask);
                        objRememberedValue35 = consentUiTask;
                    }
                    ComposeNetworkUi.showTitledSection(imageVector11, stringResource25, stringResourceResolveStringKey, (ValueProducer) objRememberedValue35, composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
