/*
 * Draws one of three Compose UIs from a single TriFunction, and the variant byte set by the chosen
 * constructor decides which. invoke takes the Composer from its second argument and the change
 * flags from its third, and it returns UnitHolder.INSTANCE on every path. Each constructor fills
 * the same eleven fields besides variant with values of different kinds, so each branch casts them
 * back to the types that constructor stored. Click actions are cached with rememberedValue and
 * rebuilt only when the states they are keyed on change. Every optional section opens and closes
 * its own replace group, even when empty, so the slot table keeps one shape across recompositions.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

/**
 * Composable content for three menus, picked by {@code variant}: the connection options menu (0),
 * the security settings section (1) and the SFTP toolbar actions (2).
 * <p>In the build: variant 0 (the connection form's proxy menu, SettingsFieldLambda tag 0),
 * variant 1 (the Settings page's security section, SettingsPage.kt) and variant 2 (the Files
 * page's toolbar). In variant 1 the two warning rows' states hold the credential and ssh-key
 * keystores' KeystoreStatus.
 */
public final class ConnectionSettingsContent implements TriFunction {
    /**
     * Holds 0, 1 or 2, fixed by the constructor. invoke's switch treats any value other than 0 and
     * 1 as the toolbar branch.
     */
    public final byte variant;
    /**
     * In variant 0 this is a MutableState. In variant 1 it is the holder of the biometric switch
     * state, and in variant 2 it is the SftpViewModel, which is why the field is typed Object.
     */
    public final Object stateF;
    public final MutableState stateB;
    /**
     * In variant 0 this wraps a MutableState that invoke casts back. In variant 1 its value is the
     * ImageMode whose label the timer row shows, and in variant 2 it is the list of
     * ConnectionProfile searched by id.
     */
    public final ValueHolder5 stateG;
    /**
     * In variant 2 it holds the selected profile id as a String. A null id hides every toolbar
     * element after the first button.
     */
    public final MutableState stateC;
    /**
     * In variant 1 it holds the boolean behind the setScreenSecurity row. In variant 2 it holds
     * the boolean that, together with Forms.getRequiresValue, gates the first toolbar button.
     */
    public final ValueHolder5 stateH;
    /**
     * In variant 0 this is the protocol string compared with "SSH". In variant 1 it is the holder
     * behind the setRemoteClipboardToLocalEnabled row, and in variant 2 it is the holder passed to
     * Forms.getRequiresValue.
     */
    public final Object protocol;
    /**
     * In variant 0 this is the label text of the SSH item. In variant 1 it is the holder behind
     * the setSudoPromptDetectionEnabled row, and in variant 2 it is the label state drawn on the
     * ProfileCapture2 button.
     */
    public final Object subtitle;
    /**
     * In variant 0 this is the List of TunnelConfig. In variant 1 it is the first KeystoreStatus
     * holder, and in variant 2 it is the label state drawn on the button whose action is
     * ActionDispatcher10 tag 16.
     */
    public final Object connections;
    /**
     * In variant 1 it is captured by the second warning row's action. In variant 2 it holds the
     * boolean that says whether the options menu is expanded.
     */
    public final MutableState stateD;
    /**
     * In variant 0 this is a nullable ResultCallback3, and its presence adds the navigation items.
     * In variant 1 it is the second KeystoreStatus holder, and in variant 2 it is the holder of
     * the MenuOption shown as selected.
     */
    public final Object onDismiss;
    /**
     * In variant 0 this is a MutableState. In variant 1 it is the SettingsViewModel, and in
     * variant 2 it is the MutableState handed to RemoteCapture.
     */
    public final Object stateE;

    /**
     * The variant 0 constructor wraps stateG and stateH with MutableStateHolder.of to fit their
     * ValueHolder5 fields, and invoke casts both back to MutableState. onDismiss may be null.
     */
    public ConnectionSettingsContent(MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, String protocol, List connections, ResultCallback3 onDismiss, MutableState stateG, String subtitle, MutableState stateH) {
        this.variant = 0;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.protocol = protocol;
        this.connections = connections;
        this.onDismiss = onDismiss;
        this.stateG = MutableStateHolder.of(stateG);
        this.subtitle = subtitle;
        this.stateH = MutableStateHolder.of(stateH);
    }

    /**
     * Variant 0 as SettingsFieldLambda builds it, its navigation callback typed as a Function1; one
     * that is no ResultCallback3 is handed on through one.
     */
    public ConnectionSettingsContent(MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, String protocol, List connections, Function1 onDismiss, MutableState stateG, String subtitle, MutableState stateH) {
        // A null callback stays null, so invoke then leaves out the divider and all five
        // navigation items. A callback that already is a ResultCallback3 is stored as it is,
        // without a wrapper.
        this(stateB, stateC, stateD, stateE, stateF, protocol, connections, onDismiss == null || onDismiss instanceof ResultCallback3 ? (ResultCallback3) onDismiss : (ResultCallback3) onDismiss::invoke, stateG, subtitle, stateH);
    }

    /**
     * Parameter names do not match the roles the fields take in invoke. The view model lands in
     * stateE. The holders for the biometric switch, the ImageMode label, screen security,
     * clipboard, sudo detection and the two keystore statuses land in stateF, stateG, stateH,
     * protocol, subtitle, connections and onDismiss. stateB, stateC and stateD stay raw
     * MutableStates, captured by the three row actions.
     */
    public ConnectionSettingsContent(SettingsViewModel stateE, MutableState stateF, MutableState stateG, MutableState stateB, MutableState stateH, MutableState protocol, MutableState subtitle, MutableState connections, MutableState stateC, MutableState onDismiss, MutableState stateD) {
        this.variant = 1;
        this.stateE = stateE;
        this.stateF = MutableStateHolder.of(stateF);
        this.stateG = MutableStateHolder.of(stateG);
        this.stateB = stateB;
        this.stateH = MutableStateHolder.of(stateH);
        this.protocol = MutableStateHolder.of(protocol);
        this.subtitle = MutableStateHolder.of(subtitle);
        this.connections = MutableStateHolder.of(connections);
        this.stateC = stateC;
        this.onDismiss = MutableStateHolder.of(onDismiss);
        this.stateD = stateD;
    }

    /**
     * Stores each argument unwrapped in the field of the same name. The ValueHolder5 arguments are
     * read later through getValue.
     */
    public ConnectionSettingsContent(SftpViewModel stateF, MutableState stateB, ValueHolder5 stateG, MutableState stateC, ValueHolder5 stateH, ValueHolder5 protocol, ValueHolder5 subtitle, ValueHolder5 connections, MutableState stateD, ValueHolder5 onDismiss, MutableState stateE) {
        this.variant = 2;
        this.stateF = stateF;
        this.stateB = stateB;
        this.stateG = stateG;
        this.stateC = stateC;
        this.stateH = stateH;
        this.protocol = protocol;
        this.subtitle = subtitle;
        this.connections = connections;
        this.stateD = stateD;
        this.onDismiss = onDismiss;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // rememberedValue returns this sentinel when a slot has never been written, as on first
        // composition. That is why each cache check treats it like a changed key.
        Object empty = ComposerEmptySlot.EMPTY;
        switch (this.variant) {
            case 0:
                {
                    MutableState stateE = (MutableState) this.stateE;
                    MutableState stateF = (MutableState) this.stateF;
                    String protocol = (String) this.protocol;
                    List connections = (List) this.connections;
                    ResultCallback3 bVar = (ResultCallback3) this.onDismiss;
                    MutableState stateG = (MutableState) this.stateG;
                    String subtitle = (String) this.subtitle;
                    MutableState stateH = (MutableState) this.stateH;
                    int i = (Integer) obj3;
                    // Worked values: i = 16 gives false, while 0, 1 or 17 give true. shouldExecute
                    // also receives the low bit, and it decides between running the body and
                    // skipping to the group end.
                    boolean shouldRun = (i & 17) != 16;
                    Composer ls = (Composer) obj2;
                    if (ls.shouldExecute(shouldRun, i & 1)) {
                        ComposableLambda firstItem = PropertyKeys.slot5;
                        // The single | makes every changed call run. Each call records its
                        // argument in the slot table, so short-circuiting would leave later slots
                        // unread and out of step on the next pass.
                        boolean firstChanged = ls.changed(this.stateB) | ls.changed(this.stateC) | ls.changed(this.stateD) | ls.changed(stateE) | ls.changed(stateF);
                        Object lz = ls.rememberedValue();
                        if (firstChanged || lz == empty) {
                            // This is the cached action for the first item, which is drawn on
                            // every composition. It is replaced when any of stateB, stateC,
                            // stateD, stateE or stateF changes.
                            lz = new ConnectionCapture1(this.stateB, this.stateC, this.stateD, stateE, stateF, stateG);
                            ls.updateRememberedValue(lz);
                        }
                        StringCap0.dropdownItem(firstItem, (ValueProducer) lz, null, null, null, false, null, null, ls, 6, 508);
                        // The match is exact and case-sensitive: "ssh" adds no item. protocol must
                        // not be null, since equals is called on it.
                        if (protocol.equals("SSH")) {
                            ls.startReplaceGroup(-1736902464);
                            ComposableLambda sshLabel = CoroutineLauncher.rememberComposable(1991975568, new LabelComposable(subtitle, (byte) 2), ls);
                            boolean sshChanged = ls.changed(stateE) | ls.changed(this.stateB) | ls.changed(this.stateC) | ls.changed(this.stateD);
                            Object sshAction = ls.rememberedValue();
                            if (sshChanged || sshAction == empty) {
                                sshAction = new ConsentUiTask(stateE, this.stateB, this.stateC, this.stateD, stateG, (byte) 4);
                                ls.updateRememberedValue(sshAction);
                            }
                            StringCap0.dropdownItem(sshLabel, (ValueProducer) sshAction, null, null, null, false, null, null, ls, 6, 508);
                            ls.endReplaceGroup();
                        } else {
                            // The empty group has its own key, so switching the protocol swaps one
                            // group for another instead of shifting the slots of the items that
                            // follow.
                            ls.startReplaceGroup(-1736351811);
                            ls.endReplaceGroup();
                        }
                        ls.startReplaceGroup(1883654494);
                        // These are three items in the fixed order SOCKS5, SOCKS4, HTTP. The
                        // surrounding replace group keeps their three label and action slots
                        // together.
                        for (String str : (List<String>) ListBuilders.listOf(new String[]{"SOCKS5", "SOCKS4", "HTTP"})) {
                            ComposableLambda proxyLabel = CoroutineLauncher.rememberComposable(-2070462875, new LabelComposable(str, (byte) 3), ls);
                            boolean proxyChanged = ls.changed(this.stateB) | ls.changed(str) | ls.changed(this.stateD) | ls.changed(stateE) | ls.changed(stateF) | ls.changed(stateH);
                            Object proxyAction = ls.rememberedValue();
                            if (proxyChanged || proxyAction == empty) {
                                // The proxy label itself is both keyed and captured, so each of
                                // the three actions stays bound to its own proxy type.
                                proxyAction = new ProfileCapture(str, this.stateB, this.stateD, stateE, stateF, stateH, stateG);
                                ls.updateRememberedValue(proxyAction);
                            }
                            StringCap0.dropdownItem(proxyLabel, (ValueProducer) proxyAction, null, null, null, false, null, null, ls, 6, 508);
                        }
                        ls.endReplaceGroup();
                        // An empty list draws neither the divider nor any tunnel item.
                        if (!connections.isEmpty()) {
                            ls.startReplaceGroup(-1735031335);
                            SyntheticReceiver9.divider(null, 0.0f, 0L, ls, 0, 7);
                            // The list is cast to TunnelConfig elements, so an element of another
                            // type fails with ClassCastException here.
                            for (TunnelConfig tunnelConfig : (List<TunnelConfig>) connections) {
                                ComposableLambda tunnelLabel = CoroutineLauncher.rememberComposable(-744910096, new ProviderContent(tunnelConfig, (byte) 0), ls);
                                // changedInstance compares the config by identity, so a new
                                // TunnelConfig object rebuilds its action even when it is equal to
                                // the old one.
                                boolean tunnelChanged = ls.changed(this.stateD) | ls.changedInstance(tunnelConfig) | ls.changed(this.stateB) | ls.changed(this.stateC) | ls.changed(stateE) | ls.changed(stateF);
                                Object tunnelAction = ls.rememberedValue();
                                if (tunnelChanged || tunnelAction == empty) {
                                    tunnelAction = new ProfileCapture(tunnelConfig, this.stateD, this.stateB, this.stateC, stateE, stateF, stateG, (byte) 3);
                                    ls.updateRememberedValue(tunnelAction);
                                }
                                StringCap0.dropdownItem(tunnelLabel, (ValueProducer) tunnelAction, null, null, null, false, null, null, ls, 6, 508);
                            }
                            ls.endReplaceGroup();
                        } else {
                            ls.startReplaceGroup(-1733151619);
                            ls.endReplaceGroup();
                        }
                        // Each of the five items below has its own remembered action, keyed only
                        // on the callback, so a new callback rebuilds all five.
                        if (bVar != null) {
                            ls.startReplaceGroup(-1732965929);
                            SyntheticReceiver9.divider(null, 0.0f, 0L, ls, 0, 7);
                            ComposableLambda rememberComposable1 = PropertyKeys.slot6;
                            boolean changed1 = ls.changed(bVar);
                            Object rememberedValue = ls.rememberedValue();
                            if (changed1 || rememberedValue == empty) {
                                // NavCapture tags run 2, 3, 4, 0, 1 against the labels slot6 to
                                // slot10. Reordering items means moving each tag together with its
                                // label.
                                rememberedValue = new NavCapture(bVar, stateG, (byte) 2);
                                ls.updateRememberedValue(rememberedValue);
                            }
                            StringCap0.dropdownItem(rememberComposable1, (ValueProducer) rememberedValue, null, null, null, false, null, null, ls, 6, 508);
                            ComposableLambda rememberComposable2 = PropertyKeys.slot7;
                            boolean changed2 = ls.changed(bVar);
                            Object rememberedValue2 = ls.rememberedValue();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new NavCapture(bVar, stateG, (byte) 3);
                                ls.updateRememberedValue(rememberedValue2);
                            }
                            StringCap0.dropdownItem(rememberComposable2, (ValueProducer) rememberedValue2, null, null, null, false, null, null, ls, 6, 508);
                            ComposableLambda rememberComposable3 = PropertyKeys.slot8;
                            boolean changed3 = ls.changed(bVar);
                            Object rememberedValue3 = ls.rememberedValue();
                            if (changed3 || rememberedValue3 == empty) {
                                rememberedValue3 = new NavCapture(bVar, stateG, (byte) 4);
                                ls.updateRememberedValue(rememberedValue3);
                            }
                            StringCap0.dropdownItem(rememberComposable3, (ValueProducer) rememberedValue3, null, null, null, false, null, null, ls, 6, 508);
                            ComposableLambda rememberComposable4 = PropertyKeys.slot9;
                            boolean changed4 = ls.changed(bVar);
                            Object rememberedValue4 = ls.rememberedValue();
                            if (changed4 || rememberedValue4 == empty) {
                                rememberedValue4 = new NavCapture(bVar, stateG, (byte) 0);
                                ls.updateRememberedValue(rememberedValue4);
                            }
                            StringCap0.dropdownItem(rememberComposable4, (ValueProducer) rememberedValue4, null, null, null, false, null, null, ls, 6, 508);
                            ComposableLambda rememberComposable5 = PropertyKeys.slot10;
                            boolean changed5 = ls.changed(bVar);
                            Object rememberedValue5 = ls.rememberedValue();
                            if (changed5 || rememberedValue5 == empty) {
                                rememberedValue5 = new NavCapture(bVar, stateG, (byte) 1);
                                ls.updateRememberedValue(rememberedValue5);
                            }
                            StringCap0.dropdownItem(rememberComposable5, (ValueProducer) rememberedValue5, null, null, null, false, null, null, ls, 6, 508);
                            ls.endReplaceGroup();
                        } else {
                            ls.startReplaceGroup(-1728993155);
                            ls.endReplaceGroup();
                        }
                    } else {
                        // The Composer keeps what it recorded last time, so none of the items
                        // above is rebuilt.
                        ls.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            case 1:
                {
                    // In this branch stateE is the view model and the ValueHolder5 fields are read
                    // with getValue during composition.
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.stateE;
                    ValueHolder5 biometricState = (ValueHolder5) this.stateF;
                    ValueHolder5 clipboardState = (ValueHolder5) this.protocol;
                    ValueHolder5 sudoDetectionState = (ValueHolder5) this.subtitle;
                    ValueHolder5 firstSessionState = (ValueHolder5) this.connections;
                    ValueHolder5 secondSessionState = (ValueHolder5) this.onDismiss;
                    int i2 = (Integer) obj3;
                    boolean shouldRun2 = (i2 & 17) != 16;
                    Composer ls2 = (Composer) obj2;
                    if (ls2.shouldExecute(shouldRun2, i2 & 1)) {
                        // When biometrics are unavailable, the biometric row and its nested timer
                        // row collapse into one empty group.
                        if (settingsViewModel.biometricAvailable) {
                            ls2.startReplaceGroup(949897811);
                            ImageVector qh = VncIconsAndUtils.getFingerprintIcon();
                            String stringResource2 = NetworkUtils.getStringResource(ls2, 2131822307);
                            String stringResource3 = NetworkUtils.getStringResource(ls2, 2131822306);
                            boolean booleanValue = (Boolean) biometricState.getValue();
                            boolean viewModelChanged = ls2.changedInstance(settingsViewModel);
                            Object rememberedValue5 = ls2.rememberedValue();
                            if (viewModelChanged || rememberedValue5 == empty) {
                                // This binds to setBiometricEnabled on the view model. The JVM
                                // descriptor (Z)V marks a setter taking one boolean and returning
                                // nothing. It is rebuilt only when a different view model instance
                                // arrives.
                                rememberedValue5 = new BoundSetterReference(1, settingsViewModel, SettingsViewModel.class, "setBiometricEnabled", "setBiometricEnabled(Z)V", 0, (byte) 10);
                                ls2.updateRememberedValue(rememberedValue5);
                            }
                            ComposeNetworkUi.ShowLabeledField(qh, stringResource2, stringResource3, booleanValue, (ResultCallback3) (ReferenceAdapter) rememberedValue5, ls2, 0);
                            // The timer row follows the switch state, read again here, so turning
                            // biometrics off removes the row on the next composition.
                            if ((Boolean) biometricState.getValue()) {
                                ls2.startReplaceGroup(950279018);
                                ImageVector qh2 = NetworkUtils.getTimerIcon();
                                String stringResource4 = NetworkUtils.getStringResource(ls2, 2131822435);
                                // The row's value text is the label of the current ImageMode held
                                // in stateG.
                                String str2 = ((ImageMode) this.stateG.getValue()).label;
                                Object Function0 = ls2.rememberedValue();
                                // This has no keys: the ToggleCapture on stateB is created on
                                // first composition and kept from then on.
                                if (Function0 == empty) {
                                    Function0 = new ToggleCapture(this.stateB, (byte) 17);
                                    ls2.updateRememberedValue(Function0);
                                }
                                ComposeNetworkUi.ShowClickableField(qh2, stringResource4, str2, (ValueProducer) Function0, ls2, 3072);
                                ls2.endReplaceGroup();
                            } else {
                                ls2.startReplaceGroup(950573084);
                                ls2.endReplaceGroup();
                            }
                            ls2.endReplaceGroup();
                        } else {
                            ls2.startReplaceGroup(950583004);
                            ls2.endReplaceGroup();
                        }
                        // The screen security, clipboard and sudo detection rows follow, each
                        // drawn on every composition in this order. Each is bound to its own view
                        // model setter and rebuilt only when the view model instance changes.
                        ImageVector qh3 = Encoder.getSecurityIcon();
                        String stringResource5 = NetworkUtils.getStringResource(ls2, 2131822535);
                        String stringResource6 = NetworkUtils.getStringResource(ls2, 2131822534);
                        boolean booleanValue2 = (Boolean) this.stateH.getValue();
                        boolean viewModelChanged2 = ls2.changedInstance(settingsViewModel);
                        Object rememberedValue6 = ls2.rememberedValue();
                        if (viewModelChanged2 || rememberedValue6 == empty) {
                            rememberedValue6 = new BoundSetterReference(1, settingsViewModel, SettingsViewModel.class, "setScreenSecurity", "setScreenSecurity(Z)V", 0, (byte) 11);
                            ls2.updateRememberedValue(rememberedValue6);
                        }
                        ComposeNetworkUi.ShowLabeledField(qh3, stringResource5, stringResource6, booleanValue2, (ResultCallback3) (ReferenceAdapter) rememberedValue6, ls2, 0);
                        ImageVector qh4 = ClipboardIcons.getClipboardIcon();
                        String stringResource7 = NetworkUtils.getStringResource(ls2, 2131822568);
                        String stringResource8 = NetworkUtils.getStringResource(ls2, 2131822567);
                        boolean booleanValue3 = (Boolean) clipboardState.getValue();
                        boolean viewModelChanged3 = ls2.changedInstance(settingsViewModel);
                        Object rememberedValue7 = ls2.rememberedValue();
                        if (viewModelChanged3 || rememberedValue7 == empty) {
                            rememberedValue7 = new BoundSetterReference(1, settingsViewModel, SettingsViewModel.class, "setRemoteClipboardToLocalEnabled", "setRemoteClipboardToLocalEnabled(Z)V", 0, (byte) 12);
                            ls2.updateRememberedValue(rememberedValue7);
                        }
                        ComposeNetworkUi.ShowLabeledField(qh4, stringResource7, stringResource8, booleanValue3, (ResultCallback3) (ReferenceAdapter) rememberedValue7, ls2, 0);
                        ImageVector qh5 = VncIconsAndUtils.getFingerprintIcon();
                        String stringResource9 = NetworkUtils.getStringResource(ls2, 2131822635);
                        String stringResource10 = NetworkUtils.getStringResource(ls2, 2131822634);
                        boolean booleanValue4 = (Boolean) sudoDetectionState.getValue();
                        boolean viewModelChanged4 = ls2.changedInstance(settingsViewModel);
                        Object rememberedValue8 = ls2.rememberedValue();
                        if (viewModelChanged4 || rememberedValue8 == empty) {
                            rememberedValue8 = new BoundSetterReference(1, settingsViewModel, SettingsViewModel.class, "setSudoPromptDetectionEnabled", "setSudoPromptDetectionEnabled(Z)V", 0, (byte) 13);
                            ls2.updateRememberedValue(rememberedValue8);
                        }
                        ComposeNetworkUi.ShowLabeledField(qh5, stringResource9, stringResource10, booleanValue4, (ResultCallback3) (ReferenceAdapter) rememberedValue8, ls2, 0);
                        // The warning row is shown only for PERMANENT. Any other KeystoreStatus
                        // records an empty group.
                        KeystoreStatus firstValue = (KeystoreStatus) firstSessionState.getValue();
                        // PERMANENT is fetched once and reused for the second comparison. Enum
                        // constants compare by identity with ==.
                        KeystoreStatus permanent = KeystoreStatus.PERMANENT;
                        if (firstValue == permanent) {
                            ls2.startReplaceGroup(952138026);
                            ImageVector qh6 = WarningIcons.getWarningIcon();
                            String stringResource11 = NetworkUtils.getStringResource(ls2, 2131822625);
                            String stringResource12 = NetworkUtils.getStringResource(ls2, 2131822624);
                            Object lz3 = ls2.rememberedValue();
                            if (lz3 == empty) {
                                // This keyless cache creates the ToggleCapture on stateC once and
                                // reuses it.
                                lz3 = new ToggleCapture(this.stateC, (byte) 18);
                                ls2.updateRememberedValue(lz3);
                            }
                            ComposeNetworkUi.ShowClickableField(qh6, stringResource11, stringResource12, (ValueProducer) lz3, ls2, 3072);
                            ls2.endReplaceGroup();
                        } else {
                            ls2.startReplaceGroup(952462844);
                            ls2.endReplaceGroup();
                        }
                        // The second status follows the same PERMANENT-only rule, and its action
                        // captures stateD.
                        if ((KeystoreStatus) secondSessionState.getValue() == permanent) {
                            ls2.startReplaceGroup(952548094);
                            ImageVector qh7 = WarningIcons.getWarningIcon();
                            String stringResource13 = NetworkUtils.getStringResource(ls2, 2131822328);
                            String stringResource14 = NetworkUtils.getStringResource(ls2, 2131822327);
                            Object lz4 = ls2.rememberedValue();
                            if (lz4 == empty) {
                                lz4 = new ToggleCapture(this.stateD, (byte) 19);
                                ls2.updateRememberedValue(lz4);
                            }
                            ComposeNetworkUi.ShowClickableField(qh7, stringResource13, stringResource14, (ValueProducer) lz4, ls2, 3072);
                            ls2.endReplaceGroup();
                        } else {
                            ls2.startReplaceGroup(952884444);
                            ls2.endReplaceGroup();
                        }
                    } else {
                        ls2.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            default:
                {
                    // This branch runs for variant 2 and for any variant value other than 0 and 1.
                    SftpViewModel sftpViewModel = (SftpViewModel) this.stateF;
                    ValueHolder5 requiredState = (ValueHolder5) this.protocol;
                    ValueHolder5 firstLabelState = (ValueHolder5) this.subtitle;
                    ValueHolder5 secondLabelState = (ValueHolder5) this.connections;
                    ValueHolder5 menuOptionState = (ValueHolder5) this.onDismiss;
                    MutableState stateE = (MutableState) this.stateE;
                    int i3 = (Integer) obj3;
                    boolean shouldRun3 = (i3 & 17) != 16;
                    int executeBit = i3 & 1;
                    Composer ls3 = (Composer) obj2;
                    if (ls3.shouldExecute(shouldRun3, executeBit)) {
                        // The first button appears only when stateH is true and
                        // Forms.getRequiresValue returns false. Otherwise an empty group keeps
                        // later slots aligned.
                        if ((Boolean) this.stateH.getValue() && !Forms.getRequiresValue(requiredState)) {
                            ls3.startReplaceGroup(1511802216);
                            boolean viewModelChanged = ls3.changedInstance(sftpViewModel);
                            Object rememberedValue9 = ls3.rememberedValue();
                            if (viewModelChanged || rememberedValue9 == empty) {
                                rememberedValue9 = new ActionDispatcher10(sftpViewModel, (byte) 15);
                                ls3.updateRememberedValue(rememberedValue9);
                            }
                            IconButtons.showButton((ValueProducer) rememberedValue9, null, false, null, null, ActionRunner2.primaryButtonIcon, ls3, 1572864, 62);
                            ls3.endReplaceGroup();
                        } else {
                            ls3.startReplaceGroup(1512125112);
                            ls3.endReplaceGroup();
                        }
                        // A null selected id leaves this block and records only the empty group
                        // after it. A non-null id closes its group and returns early.
                        if ((String) this.stateC.getValue() != null) {
                            ls3.startReplaceGroup(1512260551);
                            // This action is rebuilt when stateB or the view model instance
                            // changes.
                            boolean openChanged = ls3.changed(this.stateB) | ls3.changedInstance(sftpViewModel);
                            Object rememberedValue10 = ls3.rememberedValue();
                            if (openChanged || rememberedValue10 == empty) {
                                rememberedValue10 = new ProfileCapture2(sftpViewModel, this.stateB, (byte) 3);
                                ls3.updateRememberedValue(rememberedValue10);
                            }
                            // The button's content is a remembered composable that draws
                            // firstLabelState, under its own fixed key.
                            IconButtons.showButton((ValueProducer) rememberedValue10, null, false, null, null, CoroutineLauncher.rememberComposable(2044446906, new BookmarkToolbarContent(firstLabelState, (byte) 9), ls3), ls3, 1572864, 62);
                            boolean viewModelChanged2 = ls3.changedInstance(sftpViewModel);
                            Object rememberedValue11 = ls3.rememberedValue();
                            if (viewModelChanged2 || rememberedValue11 == empty) {
                                rememberedValue11 = new ActionDispatcher10(sftpViewModel, (byte) 16);
                                ls3.updateRememberedValue(rememberedValue11);
                            }
                            IconButtons.showButton((ValueProducer) rememberedValue11, null, false, null, null, CoroutineLauncher.rememberComposable(-1779296463, new BookmarkToolbarContent(secondLabelState, (byte) 10), ls3), ls3, 1572864, 62);
                            // Box layout node holding the menu button and its dropdown
                            LayoutPolicy layoutPolicy = BoxLayouts.boxPolicy(LayoutKeys.topStart, false);
                            // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>>
                            // 32)). For example, 0x0000000100000002 becomes 3.
                            int keyHash = Long.hashCode(ls3.getCompositeKeyHashCode());
                            CompositionLocalMap locals = ls3.getCurrentCompositionLocalMap();
                            Modifier modifier = ModifierMaterializer.materialize(ls3, ModifierRoot.INSTANCE);
                            // getInserting is true on first composition, so the node is created
                            // then and reused afterwards. endNode further down must close it
                            // before the next button is emitted.
                            ls3.startReusableNode();
                            if (ls3.getInserting()) {
                                ls3.createNode(NodeFactory.newNode);
                            } else {
                                ls3.useNode();
                            }
                            // Setting these after the create-or-use choice makes both paths update
                            // the policy, the locals, the key hash and the modifier.
                            NodeUpdater.set(ls3, LayoutKeys.setPolicy, layoutPolicy);
                            NodeUpdater.set(ls3, LayoutKeys.setLocals, locals);
                            Integer boxedKeyHash = keyHash;
                            NodeUpdater.set(ls3, LayoutKeys.setKeyHash, boxedKeyHash);
                            NodeUpdater.applyKeyHash(ls3);
                            NodeUpdater.set(ls3, LayoutKeys.setModifier, modifier);
                            Object menuOpenAction = ls3.rememberedValue();
                            // The open and dismiss actions are two keyless MenuToggle caches on
                            // stateD, tags 19 and 20, each created once.
                            if (menuOpenAction == empty) {
                                menuOpenAction = new MenuToggle(this.stateD, (byte) 19);
                                ls3.updateRememberedValue(menuOpenAction);
                            }
                            IconButtons.showButton((ValueProducer) menuOpenAction, null, false, null, null, ActionRunner2.menuButtonIcon, ls3, 1572870, 62);
                            // The expanded flag is the boolean in stateD, the same state both
                            // toggles act on.
                            boolean menuExpanded = (Boolean) this.stateD.getValue();
                            MenuOption selectedOption = (MenuOption) menuOptionState.getValue();
                            Object menuDismissAction = ls3.rememberedValue();
                            if (menuDismissAction == empty) {
                                menuDismissAction = new MenuToggle(this.stateD, (byte) 20);
                                ls3.updateRememberedValue(menuDismissAction);
                            }
                            ValueProducer onMenuDismiss = (ValueProducer) menuDismissAction;
                            boolean viewModelChanged3 = ls3.changedInstance(sftpViewModel);
                            Object menuSelectHandler = ls3.rememberedValue();
                            if (viewModelChanged3 || menuSelectHandler == empty) {
                                // Keyed only on the view model instance, and it captures stateD
                                // too.
                                menuSelectHandler = new MenuSelectHandler(sftpViewModel, this.stateD);
                                ls3.updateRememberedValue(menuSelectHandler);
                            }
                            Forms.showOptionsMenu(menuExpanded, selectedOption, onMenuDismiss, (ResultCallback3) menuSelectHandler, ls3, 384);
                            ls3.endNode();
                            boolean viewModelChanged4 = ls3.changedInstance(sftpViewModel);
                            Object rememberedValue12 = ls3.rememberedValue();
                            if (viewModelChanged4 || rememberedValue12 == empty) {
                                rememberedValue12 = new ActionDispatcher10(sftpViewModel, (byte) 17);
                                ls3.updateRememberedValue(rememberedValue12);
                            }
                            IconButtons.showButton((ValueProducer) rememberedValue12, null, false, null, null, ActionRunner2.actionButtonIcon, ls3, 1572864, 62);
                            // This is a linear search for the first ConnectionProfile whose id
                            // equals the current stateC value. obj4 ends as null when the list is
                            // empty or nothing matches. Example: ids a, b, b with stateC b picks
                            // the first b.
                            Iterator it2 = ((List) this.stateG.getValue()).iterator();
                            Object obj4;
                            do {
                                if (!it2.hasNext()) {
                                    obj4 = null;
                                    break;
                                }
                                obj4 = it2.next();
                            } while (!Objects2.equals(((ConnectionProfile) obj4).id, (String) this.stateC.getValue()));
                            ConnectionProfile bgVar = (ConnectionProfile) obj4;
                            // Only a profile that is found and whose isSafType returns true adds
                            // the last button. A missing profile draws the empty group instead.
                            if (bgVar != null && bgVar.isSafType()) {
                                ls3.startReplaceGroup(1514561464);
                                // The action is rebuilt when the profile list state or the
                                // selected id state changes.
                                boolean safChanged = ls3.changed(this.stateG) | ls3.changed(this.stateC);
                                Object rememberedValue13 = ls3.rememberedValue();
                                if (safChanged || rememberedValue13 == empty) {
                                    rememberedValue13 = new RemoteCapture(this.stateG, this.stateC, stateE, (byte) 5);
                                    ls3.updateRememberedValue(rememberedValue13);
                                }
                                IconButtons.showButton((ValueProducer) rememberedValue13, null, false, null, null, ActionRunner2.safButtonIcon, ls3, 1572864, 62);
                                ls3.endReplaceGroup();
                            } else {
                                ls3.startReplaceGroup(1514899736);
                                ls3.endReplaceGroup();
                            }
                            // This closes the group opened for a non-null id. Returning here means
                            // the empty group below is recorded only when the id is null.
                            ls3.endReplaceGroup();
                            return unitHolder;
                        }
                        ls3.startReplaceGroup(1514921560);
                        ls3.endReplaceGroup();
                    } else {
                        ls3.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
