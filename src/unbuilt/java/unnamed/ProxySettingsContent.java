/*
 * Composes a connection settings form in which each control reads and writes a caller-owned
 * MutableState. When the identity list is non-empty, an identity picker comes first, labelled by
 * the identity whose id is selected. Then follow an auto toggle, an IP-stack dropdown with a hint
 * for the two single-stack choices, a host field, a step list for the options text, a fallback
 * toggle shown only when the parsed options contain a ConfigArgument, a verbose toggle and a user
 * field. Two section headers end the form, each followed by a caller-supplied composable.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;

public final class ProxySettingsContent implements TriFunction {

    /**
     * Drawn right after the first section header, as $afterFooter is after the second; both
     * receive this composer and the constant 6 as their int argument.
     */
    public final ComposableLambda $beforeFooter;
    public final ComposableLambda $afterFooter;
    /**
     * An empty list removes the identity picker entirely; otherwise the list is searched for the
     * entry matching $selectedIdentityId.
     */
    public final List $identities;
    public final MutableState $isAutoEnabled;
    public final MutableState $hostVal;
    public final List $ports;
    public final List $options;
    public final MutableState $userVal;
    public final MutableState $isFallbackEnabled;
    public final MutableState $isVerboseEnabled;
    public final MutableState $optionsVal;
    /**
     * Holds an identity id or the literal "__none__", and is read both for the picker label and by
     * the picker's content lambda.
     */
    public final MutableState $selectedIdentityId;
    /**
     * Holds the dropdown's selected key; only IPV4_ONLY and IPV6_ONLY make a hint appear below it.
     */
    public final MutableState $selectedIpStack;

    public ProxySettingsContent(
            List list,
            MutableState mutableState,
            MutableState mutableState2,
            List list2,
            List list3,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5,
            MutableState mutableState6,
            ComposableLambda composableLambda,
            ComposableLambda composableLambda2,
            MutableState mutableState7,
            MutableState mutableState8) {
        // Argument order differs from field order, and most arguments share the MutableState type,
        // so callers must pass them positionally exactly as declared here.
        this.$identities = list;
        this.$isAutoEnabled = mutableState;
        this.$hostVal = mutableState2;
        this.$ports = list2;
        this.$options = list3;
        this.$optionsVal = mutableState3;
        this.$isFallbackEnabled = mutableState4;
        this.$isVerboseEnabled = mutableState5;
        this.$userVal = mutableState6;
        this.$beforeFooter = composableLambda;
        this.$afterFooter = composableLambda2;
        this.$selectedIdentityId = mutableState7;
        this.$selectedIpStack = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the receiver scope and is only null-checked; obj3 is the Compose change-flags
        // int.
        TextModifierDefaults TextModifierDefaults2 = (TextModifierDefaults) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Integer num = 6;
        TextModifierDefaults2.getClass();
        // Masked flags equal to 16 make the first shouldExecute argument false, letting the
        // composer skip the whole form via skipToGroupEnd.
        int i = intValue & 17;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(i != 16, intValue & 1)) {
            List list = this.$identities;
            Companion companion = Companion.INSTANCE;
            Object base64Encoder01 = ComposerEmptySlot.EMPTY;
            // Each branch opens its own keyed replace group, including an empty one, so the slot
            // layout stays consistent when the identity list switches between empty and non-empty.
            if (!list.isEmpty()) {
                composerImpl.startReplaceGroup(-681961297);
                ZombieLifecycle.addSpacer(composerImpl, DimensionUtils.withPadding(companion, 4f));
                // The picker's expanded flag is held by the composition, created once as false,
                // and is lost if this group leaves the composition.
                Object objRememberedValue = composerImpl.rememberedValue();
                if (objRememberedValue == base64Encoder01) {
                    objRememberedValue = MutableStates.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                MutableState mutableState = (MutableState) objRememberedValue;
                MutableState mutableState2 = this.$selectedIdentityId;
                Object next = null;
                // The linear search returns the first identity with a matching id, so duplicates
                // resolve to the earliest entry; no match leaves next null.
                for (Object obj4 : list) {
                    if (Objects2.areEqual(((SshIdentity) obj4).id, (String) mutableState2.getValue())) {
                        next = obj4;
                        break;
                    }
                }
                SshIdentity sshIdentity = (SshIdentity) next;
                String textWithModifier;
                // A matched identity shows its own name; the literal "__none__" and every other
                // unmatched id each get a separate string resource.
                if (sshIdentity != null) {
                    composerImpl.startReplaceGroup(-1546011004);
                    composerImpl.endReplaceGroup();
                    textWithModifier = sshIdentity.name;
                } else if (Objects2.areEqual((String) mutableState2.getValue(), "__none__")) {
                    textWithModifier = CodeHelpers.textWithModifier(composerImpl, -1546006703, 2131821310, composerImpl, false);
                } else {
                    textWithModifier = CodeHelpers.textWithModifier(composerImpl, -1546003947, 2131821305, composerImpl, false);
                }
                boolean z = ((Boolean) mutableState.getValue()).booleanValue();
                Object objRememberedValue2 = composerImpl.rememberedValue();
                if (objRememberedValue2 == base64Encoder01) {
                    // Built only on first composition: the state it writes is the remembered flag
                    // above, whose identity never changes, so no changed() check is needed.
                    objRememberedValue2 = new PreferenceSetter(mutableState, (byte) 1);
                    composerImpl.updateRememberedValue(objRememberedValue2);
                }
                // HintLambda gets the computed label, the expanded flag, the selection state and
                // the identity list, and is wrapped as a composable lambda under a fixed key.
                CoroutineLauncher.toggle(z, (ResultCallback3) objRememberedValue2, null, CoroutineLauncher.composableLambda(-1829840049, new HintLambda(textWithModifier, mutableState, mutableState2, this.$identities), composerImpl), composerImpl, 3120, 4);
                String stringResource = NetworkUtils.getStringResource(composerImpl, 2131821301);
                ProvidableCompositionLocal compositionKey = LocalTextStyle.KEY;
                TextComposable.Text(stringResource, null, ColorScheme4.of(composerImpl, ColorKey.KEY).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, compositionKey).labelStyle, composerImpl, 0, 0, 131066);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-678898590);
                composerImpl.endReplaceGroup();
            }
            String strStringWithPadding = Concat.stringWithPadding(4f, 2131821490, composerImpl, composerImpl, companion);
            MutableState mutableState3 = this.$isAutoEnabled;
            boolean z2 = ((Boolean) mutableState3.getValue()).booleanValue();
            // changed() ties the remembered setter to this exact MutableState instance; if the
            // caller supplies a new state object, the setter is rebuilt instead of writing to the
            // old one. The setters below follow the same pattern.
            boolean zInvalid = composerImpl.changed(mutableState3);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (zInvalid || objRememberedValue3 == base64Encoder01) {
                objRememberedValue3 = new PreferenceSetter(mutableState3, (byte) 2);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            ConnectionFormKt.SettingsToggleItem(strStringWithPadding, z2, (ResultCallback3) objRememberedValue3, NetworkUtils.getStringResource(composerImpl, 2131821236), false, composerImpl, 0, 16);
            String strStringWithPadding2 = Concat.stringWithPadding(8f, 2131821009, composerImpl, composerImpl, companion);
            ProvidableCompositionLocal compositionKey2 = LocalTextStyle.KEY;
            TextComposable.Text(strStringWithPadding2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, compositionKey2).bodyStyle, composerImpl, 0, 0, 131070);
            // The first item of each pair uses the same key strings that the hint logic compares
            // against $selectedIpStack; the second is display text from resources.
            List listOfAll = AndroidHelpers.listOfAll(new Pair2("AUTO", Concat.stringWithPadding(4f, 2131821002, composerImpl, composerImpl, companion)), new Pair2("IPV4_ONLY", NetworkUtils.getStringResource(composerImpl, 2131821004)), new Pair2("IPV6_ONLY", NetworkUtils.getStringResource(composerImpl, 2131821007)), new Pair2("IPV6_PREFERRED", NetworkUtils.getStringResource(composerImpl, 2131821008)), new Pair2("IPV4_PREFERRED", NetworkUtils.getStringResource(composerImpl, 2131821005)));
            // Fills the weighted row width; ItemListRenderer receives the five options and
            // $selectedIpStack.
            MathUtils.Dropdown(ShapeFactory.fillWidth(DimensionUtils.weight(companion, 1.0f), ShapeFactory.defaultShape(composerImpl), false), 0.0f, CoroutineLauncher.composableLambda(1889589995, new ItemListRenderer(listOfAll, this.$selectedIpStack, (byte) 0), composerImpl), composerImpl, 384);
            // Reading the state here subscribes this body to it, so a new selection recomposes the
            // form and re-evaluates the hint.
            String selectedIpStack = (String) this.$selectedIpStack.getValue();
            String textWithModifier2 = null;
            // AUTO, both preferred modes and any unknown value leave textWithModifier2 null, so no
            // hint text is drawn.
            if (Objects2.areEqual(selectedIpStack, "IPV4_ONLY")) {
                textWithModifier2 = CodeHelpers.textWithModifier(composerImpl, -1545839396, 2131821003, composerImpl, false);
            } else if (Objects2.areEqual(selectedIpStack, "IPV6_ONLY")) {
                textWithModifier2 = CodeHelpers.textWithModifier(composerImpl, -1545836196, 2131821006, composerImpl, false);
            } else {
                composerImpl.startReplaceGroup(-676191299);
                composerImpl.endReplaceGroup();
            }
            // The hint uses the same color and label style as the identity caption above.
            if (textWithModifier2 != null) {
                composerImpl.startReplaceGroup(-676088285);
                TextComposable.Text(textWithModifier2, null, ColorScheme4.of(composerImpl, ColorKey.KEY).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, compositionKey2).labelStyle, composerImpl, 0, 0, 131066);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-675852158);
                composerImpl.endReplaceGroup();
            }
            MutableState mutableState4 = this.$hostVal;
            String str = (String) JsonBuilder.stateValue(companion, 8f, composerImpl, mutableState4);
            Modifier composeModifierWeight = DimensionUtils.weight(companion, 1.0f);
            boolean zInvalid2 = composerImpl.changed(mutableState4);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (zInvalid2 || objRememberedValue4 == base64Encoder01) {
                objRememberedValue4 = new PreferenceSetter(mutableState4, (byte) 3);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            MathUtils.TextField(str, (ResultCallback3) objRememberedValue4, composeModifierWeight, false, false, null, PropertyKeys.slot129, PropertyKeys.slot130, null, null, PropertyKeys.slot131, false, null, null, null, true, 0, 0, null, null, composerImpl, 14156160, 12583296, 8253240);
            MutableState mutableState5 = this.$optionsVal;
            String str2 = (String) JsonBuilder.stateValue(companion, 8f, composerImpl, mutableState5);
            boolean zInvalid3 = composerImpl.changed(mutableState5);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (zInvalid3 || objRememberedValue5 == base64Encoder01) {
                objRememberedValue5 = new PreferenceSetter(mutableState5, (byte) 4);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            // renderStepList gets the options text, the $ports and $options lists, and the setter
            // for $optionsVal.
            ConnectionFormKt.renderStepList(str2, this.$ports, this.$options, (ResultCallback3) objRememberedValue5, composerImpl, 0);
            // The options text is parsed on every composition to decide whether the fallback
            // toggle appears; an empty result skips the scan.
            List listParse = AuthMethodResolver.INSTANCE.parse((String) mutableState5.getValue());
            if (!listParse.isEmpty()) {
                Iterator it = listParse.iterator();
                // Stops at the first ConfigArgument, so the fallback toggle appears at most once;
                // running out of elements uses the same empty group key as the empty-list case,
                // giving both no-toggle paths one slot layout.
                while (true) {
                    if (it.hasNext()) {
                        if (it.next() instanceof ConfigArgument) {
                            composerImpl.startReplaceGroup(-674022693);
                            String stringResource2 = NetworkUtils.getStringResource(composerImpl, 2131821029);
                            MutableState mutableState6 = this.$isFallbackEnabled;
                            boolean zInvalid4 = composerImpl.changed(mutableState6);
                            Object objRememberedValue6 = composerImpl.rememberedValue();
                            if (zInvalid4 || objRememberedValue6 == base64Encoder01) {
                                objRememberedValue6 = new PreferenceSetter(mutableState6, (byte) 5);
                                composerImpl.updateRememberedValue(objRememberedValue6);
                            }
                            // $isFallbackEnabled is read only inside this branch, so the form does
                            // not depend on it while the toggle is hidden.
                            ConnectionFormKt.SettingsToggleItem(stringResource2, ((Boolean) mutableState6.getValue()).booleanValue(), (ResultCallback3) objRememberedValue6, NetworkUtils.getStringResource(composerImpl, 2131821030), false, composerImpl, 0, 16);
                            composerImpl.endReplaceGroup();
                            break;
                        }
                    } else {
                        composerImpl.startReplaceGroup(-673616190);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                }
            } else {
                composerImpl.startReplaceGroup(-673616190);
                composerImpl.endReplaceGroup();
            }
            // The verbose toggle is shown unconditionally, after the optional fallback toggle.
            String stringResource3 = NetworkUtils.getStringResource(composerImpl, 2131821501);
            MutableState mutableState7 = this.$isVerboseEnabled;
            boolean zInvalid5 = composerImpl.changed(mutableState7);
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (zInvalid5 || objRememberedValue7 == base64Encoder01) {
                objRememberedValue7 = new PreferenceSetter(mutableState7, (byte) 6);
                composerImpl.updateRememberedValue(objRememberedValue7);
            }
            ConnectionFormKt.SettingsToggleItem(stringResource3, ((Boolean) mutableState7.getValue()).booleanValue(), (ResultCallback3) objRememberedValue7, NetworkUtils.getStringResource(composerImpl, 2131821254), false, composerImpl, 0, 16);
            MutableState mutableState8 = this.$userVal;
            String str3 = (String) JsonBuilder.stateValue(companion, 8f, composerImpl, mutableState8);
            String stringResource4 = NetworkUtils.getStringResource(composerImpl, 2131821186);
            String stringResource5 = NetworkUtils.getStringResource(composerImpl, 2131821271);
            Modifier composeModifierWeight2 = DimensionUtils.weight(companion, 1.0f);
            boolean zInvalid6 = composerImpl.changed(mutableState8);
            Object objRememberedValue8 = composerImpl.rememberedValue();
            if (zInvalid6 || objRememberedValue8 == base64Encoder01) {
                objRememberedValue8 = new PreferenceSetter(mutableState8, (byte) 7);
                composerImpl.updateRememberedValue(objRememberedValue8);
            }
            MathUtils.OutlinedTextField(str3, (ResultCallback3) objRememberedValue8, stringResource4, composeModifierWeight2, false, false, 0, null, null, stringResource5, null, null, composerImpl, 3072, 3568);
            ConnectionFormKt.SectionHeader(NetworkUtils.getStringResource(composerImpl, 2131821453), composerImpl, 0);
            // Caller content runs in the order header, $beforeFooter, header, $afterFooter, on
            // every execution of this body.
            this.$beforeFooter.invoke(composerImpl, num);
            ConnectionFormKt.SectionHeader(NetworkUtils.getStringResource(composerImpl, 2131821459), composerImpl, 0);
            this.$afterFooter.invoke(composerImpl, num);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
