/*
 * Composable body that lays out one connection section from shared MutableState fields. Discovered
 * hosts are filtered by the query text, with jump hosts added after the matches, and the result is
 * remembered until the entries or the query change. Next come a host count, a picker surface for
 * the selected SSH profile and an optional subtitle. Hosts then appear as a collapsible group or
 * as inline rows with a query field. Below these sit a row holding the description and detail
 * fields, an SSH profile selector shown when any such profile exists, a quick-actions header and
 * finally the caller's content slot. Edits go back through FieldValueSetter callbacks into the
 * same MutableState objects that later passes read.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Holds only the state captured for one invocation. Every MutableState field is read and written
 * by the composables built inside invoke, so the caller and those children share one value.
 */
public final class ConnectionListContent implements TriFunction {
    /**
     * Elements are cast to DiscoveredHost. A source of "jump" places a host after the query
     * matches and exempts it from the filter.
     */
    public final List entries;
    /**
     * Elements are cast to ConnectionProfile and scanned twice, once for the picker surface and
     * once for the SSH selector.
     */
    public final List candidates;
    public final String subtitle;
    public final MutableState query;
    public final ComposableLambda content;
    /**
     * Profile whose id is left out of both SSH scans. When it is null, the scans compare ids
     * against null.
     */
    public final ConnectionProfile excluded;
    /**
     * Holds the chosen profile id as a String. Both scans match candidates against it.
     */
    public final MutableState selectedKey;
    public final ValueProducer onAction;
    public final boolean enabled;
    public final ResultCallback3 onDismiss;
    public final boolean compact;
    public final MutableState detail;
    public final MutableState status;
    public final MutableState description;
    /**
     * Read only through ConnectionFormKt.isEnabled, whose result hides the detail field.
     */
    public final MutableState error;

    public ConnectionListContent(List entries, List candidates, String subtitle, MutableState query, ComposableLambda content, ConnectionProfile excluded, MutableState selectedKey, ValueProducer onAction, boolean enabled, ResultCallback3 onDismiss, boolean compact, MutableState detail, MutableState status, MutableState description, MutableState error) {
        this.entries = entries;
        this.candidates = candidates;
        this.subtitle = subtitle;
        this.query = query;
        this.content = content;
        this.excluded = excluded;
        this.selectedKey = selectedKey;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.compact = compact;
        this.detail = detail;
        this.status = status;
        this.description = description;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        NodeSetter alignStart = ComposeKeys.layoutAlignStart;
        NodeSetter alignStretch = ComposeKeys.layoutAlignStretch;
        NodeSetter alignCenter = ComposeKeys.layoutAlignCenter;
        NodeSetter alignEnd = ComposeKeys.layoutAlignEnd;
        TextModifierDefaults scope = (TextModifierDefaults) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // Throws NullPointerException when no scope is passed, before any composing starts.
        scope.getClass();
        // Only bits 0 and 4 of the flags are tested. A masked value of exactly 16 passes false as
        // the first argument, which lets the composer skip the body. Bit 0 is passed on as the
        // force argument.
        int changedMask = flags & 17;
        int forceFlag = flags & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changedMask != 16, forceFlag)) {
            ConnectionProfile selectedProfile = null;
            String queryText = (String) this.query.getValue();
            List entries = this.entries;
            ValueProducer onAction = this.onAction;
            // Non-short-circuit | makes changed record both the list and the query text on every
            // pass. With || a true first result would skip the second call and shift the stored
            // slot values.
            boolean changed = composerImpl.changed(entries) | composerImpl.changed(queryText);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.empty;
            // The filtered list is rebuilt only on first composition or when the entries or query
            // change. Otherwise the remembered list is reused as it is.
            if (changed || rememberedValue == empty) {
                // The query is lowercased with Locale.ROOT, so host names are matched without
                // locale-specific case rules.
                String lowerQuery = ((String) this.query.getValue()).toLowerCase(Locale.ROOT);
                ArrayList jumpHosts = new ArrayList();
                ArrayList otherHosts = new ArrayList();
                // Splits the hosts by source. Jump hosts skip the query filter and are appended
                // after the matches.
                for (Object entry : entries) {
                    if (((DiscoveredHost) entry).source.equals("jump")) {
                        jumpHosts.add(entry);
                    } else {
                        otherHosts.add(entry);
                    }
                }
                ArrayList matches = new ArrayList();
                for (Object entry : otherHosts) {
                    DiscoveredHost host = (DiscoveredHost) entry;
                    // An empty query keeps every non-jump host. Otherwise a host stays when its
                    // address starts with the lowercased query, compared case-sensitively, or when
                    // its lowercased hostname contains the query. Example: query "nas" keeps
                    // hostname "MyNAS". A host with a null hostname and a non-matching address is
                    // dropped.
                    if (lowerQuery.length() != 0 && !StringsKt__StringsJVMKt.startsWith(host.address, lowerQuery, false)) {
                        String hostname = host.hostname;
                        if (hostname == null) {
                            continue;
                        } else {
                            String lowerHostname = hostname.toLowerCase(Locale.ROOT);
                            if (!StringsKt__StringsKt.contains(lowerHostname, lowerQuery, false)) {
                                continue;
                            }
                        }
                    }
                    matches.add(entry);
                }
                // Matches come before jump hosts in the combined list, which is passed to take
                // with a limit of 8 and stored as the remembered value.
                rememberedValue = CollectionUtils.take(CollectionUtils.plus(matches, jumpHosts), 8);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            List shownHosts = (List) rememberedValue;
            // First scan: takes the first candidate whose id equals the selected key, is not the
            // excluded id and is SSH-type. selectedProfile stays null when none qualifies, and
            // that value goes to the picker surface.
            Iterator it = this.candidates.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                ConnectionProfile profile = (ConnectionProfile) next;
                if (Objects2.equalsNullable(profile.id, (String) this.selectedKey.getValue()) && !Objects2.equalsNullable(profile.id, this.excluded != null ? this.excluded.id : null) && profile.isSshType()) {
                    selectedProfile = profile;
                    break;
                }
            }
            // Each branch opens and closes its own group, even an empty one, so the slot layout
            // stays aligned when the list switches between empty and non-empty.
            if (!shownHosts.isEmpty()) {
                composerImpl.startReplaceableGroup(1631767370);
                String countText = NetworkUtils.formatString(R.string.connection_nearby_count, new Object[]{Integer.valueOf(shownHosts.size())}, composerImpl);
                TextStyle countStyle = TextStyleHolder.of(composerImpl, TextStyleLocal.current).countStyle;
                TextComposable.text(countText, null, ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composerImpl, 0, 0, 131066);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1632065962);
                composerImpl.endReplaceableGroup();
            }
            // The picker surface takes weight 1 and centered arrangement. It receives the first
            // scan's profile together with the action, enabled, dismiss and compact values.
            Coroutines.surface(DimensionUtils.weight(ComposeUnits.INSTANCE, 1.0f), Arrangement.INSTANCE.getCenter(), null, null, 0, 0, CoroutineLauncher.composableLambda(-872115501, new ConnectionPickerContent(onAction, this.enabled, selectedProfile, this.onDismiss, this.compact), composerImpl), composerImpl, 1572918, 60);
            String subtitle = this.subtitle;
            if (subtitle == null) {
                composerImpl.startReplaceableGroup(1634736673);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1634736674);
                TextStyle subtitleStyle = TextStyleHolder.of(composerImpl, TextStyleLocal.current).subtitleStyle;
                TextComposable.text(subtitle, null, ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 0, 0, 131066);
                composerImpl.endReplaceableGroup();
            }
            // Remembered with no key, so the expanded flag starts false and survives
            // recomposition. Each rememberedValue call reads the next slot, so the order of
            // remember steps in this body must not change between passes.
            Object expandedValue = composerImpl.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = MutableStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(expandedValue);
            }
            MutableState expanded = (MutableState) expandedValue;
            boolean noHosts = true;
            // The branch depends on the size of the raw entries list, not the filtered one.
            // Example: with 4 entries and a query leaving 1 host, the collapsible group is still
            // used. The query field below appears only in the other branch, though the group
            // content also receives the query state.
            if (entries.size() > 3) {
                composerImpl.startReplaceableGroup(1635391487);
                boolean isExpanded = ((Boolean) expanded.getValue()).booleanValue();
                Object toggleExpanded = composerImpl.rememberedValue();
                if (toggleExpanded == empty) {
                    // Created once with no key, since the expanded state it writes is itself
                    // remembered once.
                    toggleExpanded = new FieldValueSetter(expanded, (byte) 10);
                    composerImpl.updateRememberedValue(toggleExpanded);
                }
                CoroutineLauncher.animatedVisibility(isExpanded, (ResultCallback3) toggleExpanded, null, CoroutineLauncher.composableLambda(275131504, new ConnectionGroupContent(shownHosts, this.query, expanded, this.detail, this.status, (byte) 0), composerImpl), composerImpl, 3120, 4);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1638728327);
                // Inline rows and their 4-unit spacer appear only when the filtered list has at
                // least one host.
                if (!shownHosts.isEmpty()) {
                    noHosts = false;
                }
                if (!noHosts) {
                    composerImpl.startReplaceableGroup(1638852296);
                    Coroutines.surface(null, new SpacedArrangement(6, true, new mf((byte) 11)), null, null, 0, 0, CoroutineLauncher.composableLambda(91994909, new ConnectionRowContent(shownHosts, this.query, this.detail, this.status, (byte) 0), composerImpl), composerImpl, 1572912, 61);
                    SpacerCalls.spacer(composerImpl, DimensionUtils.height(ComposeUnits.INSTANCE, 4));
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(1640145802);
                    composerImpl.endReplaceableGroup();
                }
                String queryValue = (String) this.query.getValue();
                Modifier queryModifier = DimensionUtils.weight(ComposeUnits.INSTANCE, 1.0f);
                // The callback is rebuilt when the query state object itself changes, not when its
                // text changes.
                boolean queryChanged = composerImpl.changed(this.query);
                Object onQueryChange = composerImpl.rememberedValue();
                if (queryChanged || onQueryChange == empty) {
                    onQueryChange = new FieldValueSetter(this.query, (byte) 11);
                    composerImpl.updateRememberedValue(onQueryChange);
                }
                // Typing writes into the query state. That changes the query text read at the top
                // of this body, so the next pass rebuilds the filtered list.
                TextLabelComponents.textField(queryValue, (ResultCallback3) onQueryChange, queryModifier, false, false, null, ConnectionListSlots.queryLabel, ConnectionListSlots.queryPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 14156160, 12582912, 8257336);
                composerImpl.endReplaceableGroup();
            }
            SpacerCalls.spacer(composerImpl, DimensionUtils.height(ComposeUnits.INSTANCE, 4));
            // Starts a row layout node with spacing 8. The following steps create a node on
            // insertion or reuse the existing one, then set the measure policy, composition
            // locals, key hash and modifier in that order before the children are emitted. endNode
            // closes it after the detail field.
            MeasurePolicy rowMeasurePolicy = ModifierFactory.rowMeasurePolicy(new SpacedArrangement(8, true, new mf((byte) 11)), ComposeKeys.startAlignSmall, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, ComposeUnits.INSTANCE);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.constructor);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.emitValue(composerImpl, alignEnd, rowMeasurePolicy);
            ViewUtilsKt.emitValue(composerImpl, alignCenter, localMap);
            ViewUtilsKt.emitValue(composerImpl, alignStretch, keyHash);
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, alignStart, materialized);
            String descriptionValue = (String) this.description.getValue();
            // The description field gets a weight element of 1.0 with its flag set, while the
            // detail field beside it has a fixed width of 80.
            WeightElement descriptionWeight = new WeightElement(1.0f, true);
            boolean descriptionChanged = composerImpl.changed(this.description);
            Object onDescriptionChange = composerImpl.rememberedValue();
            if (descriptionChanged || onDescriptionChange == empty) {
                onDescriptionChange = new FieldValueSetter(this.description, (byte) 12);
                composerImpl.updateRememberedValue(onDescriptionChange);
            }
            TextLabelComponents.textField(descriptionValue, (ResultCallback3) onDescriptionChange, descriptionWeight, false, false, null, ConnectionListSlots.descriptionLabel, ConnectionListSlots.descriptionPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 14155776, 12582912, 8257336);
            // When isEnabled reports true for the error state, the detail field is omitted and
            // only the description field fills the row.
            if (!ConnectionFormKt.isEnabled(this.error)) {
                composerImpl.startReplaceableGroup(-1768687082);
                String detailValue = (String) this.detail.getValue();
                KeyboardOptions keyboardOptions = new KeyboardOptions(3, 0, null, 123);
                Modifier detailModifier = DimensionUtils.width(ComposeUnits.INSTANCE, 80);
                boolean detailChanged = composerImpl.changed(this.detail);
                Object onDetailChange = composerImpl.rememberedValue();
                // Rebuilt only when the detail state object changes or on first composition. Edits
                // go through the setter into the same detail state that the host lists receive.
                if (detailChanged || onDetailChange == empty) {
                    onDetailChange = new FieldValueSetter(this.detail, (byte) 13);
                    composerImpl.updateRememberedValue(onDetailChange);
                }
                TextLabelComponents.textField(detailValue, (ResultCallback3) onDetailChange, detailModifier, false, false, null, ConnectionListSlots.detailLabel, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composerImpl, 1573248, 12779520, 8224696);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(-1768176946);
                composerImpl.endReplaceableGroup();
            }
            composerImpl.endNode();
            // Second scan: collects every SSH-type candidate except the excluded id, whether
            // selected or not. The selector section appears only when this list is non-empty.
            ArrayList sshProfiles = new ArrayList();
            for (Object candidate : this.candidates) {
                ConnectionProfile profile = (ConnectionProfile) candidate;
                if (!Objects2.equalsNullable(profile.id, this.excluded != null ? this.excluded.id : null) && profile.isSshType()) {
                    sshProfiles.add(candidate);
                }
            }
            if (!sshProfiles.isEmpty()) {
                composerImpl.startReplaceableGroup(1642567181);
                SpacerCalls.spacer(composerImpl, DimensionUtils.height(ComposeUnits.INSTANCE, 4));
                // Remembered once with no key. The picker's expanded flag starts false and belongs
                // to this group, which exists only while SSH profiles are present.
                Object pickerValue = composerImpl.rememberedValue();
                if (pickerValue == empty) {
                    pickerValue = MutableStates.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(pickerValue);
                }
                MutableState pickerExpanded = (MutableState) pickerValue;
                // Reuses selectedProfile, already handed to the picker surface. It now holds the
                // SSH profile matching the selected key, or null when none matches.
                Iterator profileIterator = sshProfiles.iterator();
                while (true) {
                    if (!profileIterator.hasNext()) {
                        selectedProfile = null;
                        break;
                    }
                    Object next = profileIterator.next();
                    if (Objects2.equalsNullable(((ConnectionProfile) next).id, (String) this.selectedKey.getValue())) {
                        selectedProfile = (ConnectionProfile) next;
                        break;
                    }
                }
                boolean isPickerExpanded = ((Boolean) pickerExpanded.getValue()).booleanValue();
                Object togglePicker = composerImpl.rememberedValue();
                if (togglePicker == empty) {
                    togglePicker = new FieldValueSetter(pickerExpanded, (byte) 14);
                    composerImpl.updateRememberedValue(togglePicker);
                }
                // The expandable picker content gets the current selection, its own expanded
                // state, the selected-key state and the SSH profile list.
                CoroutineLauncher.animatedVisibility(isPickerExpanded, (ResultCallback3) togglePicker, null, CoroutineLauncher.composableLambda(521255055, new ComposeSlotHost(selectedProfile, pickerExpanded, this.selectedKey, sshProfiles, (byte) 4), composerImpl), composerImpl, 3120, 4);
                // The summary row appears only when the selected key matches one of the listed SSH
                // profiles. It shows icons around the profile label.
                if (selectedProfile != null) {
                    composerImpl.startReplaceableGroup(1644894010);
                    Modifier paddingEachSideDefault = MailScreensKt.paddingEachSideDefault(DimensionUtils.weight(ComposeUnits.INSTANCE, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy selectedRowPolicy = ModifierFactory.rowMeasurePolicy(c26.j, ComposeKeys.centerAlignSmall, composerImpl, 54);
                    int selectedKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap selectedLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier selectedMaterialized = Broadcast.materialize(composerImpl, paddingEachSideDefault);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(AlignmentSpec.constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl, alignEnd, selectedRowPolicy);
                    ViewUtilsKt.emitValue(composerImpl, alignCenter, selectedLocalMap);
                    ViewUtilsKt.emitValue(composerImpl, alignStretch, selectedKeyHash);
                    ViewUtilsKt.emitUnit(composerImpl);
                    ViewUtilsKt.emitValue(composerImpl, alignStart, selectedMaterialized);
                    // Icons are drawn at sizes 16, 14, 14 and 16 with 4-unit spacers between them,
                    // and the label uses the item text style in the secondary color.
                    IconLabelComponents.drawTextLabel(MutableStates.createIcon(), null, DimensionUtils.size(ComposeUnits.INSTANCE, 16), ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).primary, composerImpl, 432, 0);
                    SpacerCalls.spacer(composerImpl, DimensionUtils.width(ComposeUnits.INSTANCE, 4));
                    IconLabelComponents.drawTextLabel(Objects2.defaultIcon(), null, DimensionUtils.size(ComposeUnits.INSTANCE, 14), ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).secondary, composerImpl, 432, 0);
                    SpacerCalls.spacer(composerImpl, DimensionUtils.width(ComposeUnits.INSTANCE, 4));
                    String label = selectedProfile.label;
                    TextStyle itemStyle = TextStyleHolder.of(composerImpl, TextStyleLocal.current).itemStyle;
                    TextComposable.text(label, null, ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, itemStyle, composerImpl, 0, 0, 131066);
                    SpacerCalls.spacer(composerImpl, DimensionUtils.width(ComposeUnits.INSTANCE, 4));
                    IconLabelComponents.drawTextLabel(Objects2.defaultIcon(), null, DimensionUtils.size(ComposeUnits.INSTANCE, 14), ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).secondary, composerImpl, 432, 0);
                    SpacerCalls.spacer(composerImpl, DimensionUtils.width(ComposeUnits.INSTANCE, 4));
                    IconLabelComponents.drawTextLabel(ViewUtilsKt.getStorageIcon(), null, DimensionUtils.size(ComposeUnits.INSTANCE, 16), ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).primary, composerImpl, 432, 0);
                    composerImpl.endNode();
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(1646262474);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1646285290);
                composerImpl.endReplaceableGroup();
            }
            // The header text comes from the quick-actions string resource. The caller's content
            // slot then runs last, with the composer and a flags value of 6.
            ConnectionFormKt.SectionHeader(NetworkUtils.getStringResource(composerImpl, R.string.connection_quick_actions), composerImpl, 0);
            this.content.invoke(composer, 6);
        } else {
            // Reached when the composer reports that the body can be skipped. Unit is returned on
            // both paths.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
