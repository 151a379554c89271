/*
 * Renders one row of the tunnel profile list inside a lazy list. For the given index it takes the
 * TunnelConfig from items and reads the current connected and saved id sets, port map, session
 * list and profile list. From these it derives a forward count, an underlay label and a network
 * type. It then builds, or reuses from the composer's remembered slots, the action callbacks
 * allowed for that tunnel's type and connection state. Everything is passed to Spacer.HostRow. The
 * two derived values and every callback are recomputed only when their keys change.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HostRowContent implements FourArgFunction, Function4 {
    /**
     * Tunnel configs indexed by the lazy list's item index; the index passed in must be within
     * this list.
     */
    public final List items;
    public final VpnProfileEditor viewModel;
    /**
     * These holders are read on each composition. connectedHosts and savedHosts hold Sets of
     * tunnel ids, and portMap a Map from id to Integer port. sessions holds a List of
     * ResultWrapper, and profileList the List of TunnelConfig searched for underlay labels.
     */
    public final ValueHolder5 connectedHosts;
    public final ValueHolder5 savedHosts;
    public final ValueHolder5 portMap;
    public final ValueHolder5 sessions;
    public final ValueHolder5 profileList;
    /**
     * State holders handed, together with the row's tunnel, to StateAssignLambda for the edit,
     * toggle and delete actions.
     */
    public final MutableState onEdit;
    public final MutableState onToggle;
    public final MutableState onDelete;

    public HostRowContent(List list, VpnProfileEditor vpnProfileEditor, ValueHolder5 valueHolder5, ValueHolder5 valueHolder52, ValueHolder5 valueHolder53, ValueHolder5 valueHolder54, ValueHolder5 valueHolder55, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23) {
        this.items = list;
        this.viewModel = vpnProfileEditor;
        this.connectedHosts = valueHolder5;
        this.savedHosts = valueHolder52;
        this.portMap = valueHolder53;
        this.sessions = valueHolder54;
        this.profileList = valueHolder55;
        this.onEdit = mutableState2;
        this.onToggle = mutableState22;
        this.onDelete = mutableState23;
    }

    /** The lazy list's call of the row's content (item scope, index, composer, changed flags). */
    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Delegates to apply, which unboxes index and changed and casts the scope and composer.
        return apply(scope, index, composer, changed);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        ValueProducer connectAction;
        ValueProducer disconnectAction;
        ValueProducer anyConnectAction;
        ValueProducer editAction;
        ValueProducer toggleAction;
        LazyItemScope columnScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // When the caller left the scope bits (mask 6) undetermined, composer.changed is asked and
        // 4 or 2 is recorded. The index bits (mask 48) are filled the same way with 32 or 16.
        int dirty = changedFlags;
        if ((changedFlags & 6) == 0) {
            dirty = (((Composer) composer).changed(columnScope) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        Composer composerImpl = (Composer) composer;
        // When shouldExecute reports that the row need not run, the group is skipped and the
        // previous output stays.
        if (!composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composerImpl.skipToGroupEnd();
            return UnitHolder.INSTANCE;
        }
        TunnelConfig tunnelConfig = (TunnelConfig) this.items.get(index);
        // Opens the row's replaceable group, closed by the final endReplaceGroup. Every remembered
        // slot below lives inside it, in a fixed order.
        composerImpl.startReplaceableGroup(-1921274802);
        Set connected = (Set) this.connectedHosts.getValue();
        String id = tunnelConfig.id;
        byte[] configText = tunnelConfig.configText;
        boolean isConnected = connected.contains(id);
        boolean isSaved = ((Set) this.savedHosts.getValue()).contains(id);
        Integer port = (Integer) ((Map) this.portMap.getValue()).get(id);
        List sessionList = (List) this.sessions.getValue();
        int forwardCount;
        // Counts the sessions whose tunnel config id equals this row's id. Sessions for ids a, b,
        // a give 2 on row a, and an empty list gives 0. A count passing Integer.MAX_VALUE goes to
        // throwCountOverflow.
        if (sessionList != null && sessionList.isEmpty()) {
            forwardCount = 0;
        } else {
            Iterator it = sessionList.iterator();
            forwardCount = 0;
            while (it.hasNext()) {
                if (Objects2.equal(((ResultWrapper) it.next()).getTunnelConfigId(), id) && ++forwardCount < 0) {
                    AndroidHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // False only for Cloudflare Access tunnels, which get no connect, edit or toggle action
        // below.
        boolean notCloudflare = FilledIconCache.tunnelType(tunnelConfig) != VpnProtocol.CLOUDFLARE_ACCESS;
        ValueHolder5 valueHolder5 = this.profileList;
        List profiles = (List) valueHolder5.getValue();
        // The underlay label is cached in a remembered slot. It is rebuilt on first composition or
        // when the id, the config bytes or the profile list changes.
        boolean labelKeyChanged = composerImpl.changed(id) | composerImpl.changed(configText) | composerImpl.changed(profiles);
        Object underlayLabel = composerImpl.rememberedValue();
        Object empty = ComposerCompanion.empty;
        if (labelKeyChanged || underlayLabel == empty) {
            // Ordinal 4 takes the underlay id from the parsed AnyConnect config, and ordinal 6
            // from the parsed WireGuard config's name. Any other type, a failed parse, a null id
            // or a blank id leaves the label null.
            int ordinal = FilledIconCache.tunnelType(tunnelConfig).ordinal();
            String underlayId;
            if (ordinal != 4) {
                if (ordinal == 6) {
                    WireGuardConfig wireGuardConfig = NetworkUtils.parseWireGuardConfig(configText);
                    if (wireGuardConfig == null || (underlayId = wireGuardConfig.name) == null || StringUtils.isBlank(underlayId)) {
                        underlayId = null;
                    }
                } else {
                    underlayId = null;
                }
            } else {
                AnyConnectConfigBlob anyConnectConfig = Objects2.parseAnyConnectConfig(configText);
                if (anyConnectConfig == null || (underlayId = anyConnectConfig.underlayTunnelId) == null || StringUtils.isBlank(underlayId)) {
                    underlayId = null;
                }
            }
            if (underlayId != null) {
                // The first profile whose id matches supplies the label. With no match or a null
                // label, StringUtils.takeLast(8, ...) of the id is used instead.
                Iterator it2 = ((List) valueHolder5.getValue()).iterator();
                Object next;
                do {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it2.next();
                } while (!Objects2.equal(((TunnelConfig) next).id, underlayId));
                TunnelConfig underlayConfig = (TunnelConfig) next;
                String label;
                if (underlayConfig == null || (label = underlayConfig.label) == null) {
                    label = StringUtils.takeLast(8, underlayId);
                }
                underlayLabel = label;
            } else {
                underlayLabel = null;
            }
            // The result, null included, is stored so it is reused until a key changes.
            composerImpl.updateRememberedValue(underlayLabel);
        }
        String underlayName = (String) underlayLabel;
        // The network type is keyed on the id and config bytes only, so changes to the profile
        // list do not recompute it.
        boolean networkKeyChanged = composerImpl.changed(id) | composerImpl.changed(configText);
        Object rememberedNetwork = composerImpl.rememberedValue();
        if (networkKeyChanged || rememberedNetwork == empty) {
            int ordinal = FilledIconCache.tunnelType(tunnelConfig).ordinal();
            // Ordinal 0 parses the whole config as UTF-8 text. Other types get
            // NetworkType.DEFAULT, except ordinal 4 with a blank underlay tunnel id, which takes
            // its network from the config's underlayNetwork string. An ordinal 4 config that names
            // an underlay tunnel stays DEFAULT.
            if (ordinal != 0) {
                rememberedNetwork = NetworkType.DEFAULT;
                if (ordinal == 4) {
                    AnyConnectConfigBlob anyConnectConfig = Objects2.parseAnyConnectConfig(configText);
                    if (anyConnectConfig != null && StringUtils.isBlank(anyConnectConfig.underlayTunnelId)) {
                        rememberedNetwork = NetworkTypeCompanion.fromString(anyConnectConfig.underlayNetwork);
                    }
                }
            } else {
                rememberedNetwork = NetworkTypeParser.parse(new String(configText, Charsets.UTF_8));
            }
            composerImpl.updateRememberedValue(rememberedNetwork);
        }
        NetworkType networkType = (NetworkType) rememberedNetwork;
        VpnProfileEditor vpnProfileEditor = this.viewModel;
        // Each optional action opens its own keyed group, even when it stays empty. This way the
        // remembered slot of one branch is never read by the other when the state flips. Connect
        // is offered only to a tunnel that is neither connected nor Cloudflare Access.
        if (isConnected || !notCloudflare) {
            composerImpl.startReplaceableGroup(-1918634223);
            composerImpl.endReplaceGroup();
            connectAction = null;
        } else {
            composerImpl.startReplaceableGroup(-1918734539);
            // A lambda is recreated only when the view model or config instance changes. Otherwise
            // the remembered one is reused, so the callback object stays the same across
            // recompositions.
            boolean changed = composerImpl.changedInstance(vpnProfileEditor) | composerImpl.changedInstance(tunnelConfig);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new TunnelActionLambda(vpnProfileEditor, tunnelConfig, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            connectAction = (ValueProducer) remembered;
            composerImpl.endReplaceGroup();
        }
        // The kind 1 action exists only while the tunnel is connected.
        if (isConnected) {
            composerImpl.startReplaceableGroup(-1918505759);
            boolean changed = composerImpl.changedInstance(vpnProfileEditor) | composerImpl.changedInstance(tunnelConfig);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new TunnelActionLambda(vpnProfileEditor, tunnelConfig, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            disconnectAction = (ValueProducer) remembered;
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceableGroup(-1918386223);
            composerImpl.endReplaceGroup();
            disconnectAction = null;
        }
        // The kind 2 action exists only for a connected tunnel of type ANYCONNECT.
        if (isConnected && FilledIconCache.tunnelType(tunnelConfig) == VpnProtocol.ANYCONNECT) {
            composerImpl.startReplaceableGroup(-1917909598);
            boolean changed = composerImpl.changedInstance(vpnProfileEditor) | composerImpl.changedInstance(tunnelConfig);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new TunnelActionLambda(vpnProfileEditor, tunnelConfig, (byte) 2);
                composerImpl.updateRememberedValue(remembered);
            }
            anyConnectAction = (ValueProducer) remembered;
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceableGroup(-1917791023);
            composerImpl.endReplaceGroup();
            anyConnectAction = null;
        }
        if (notCloudflare) {
            composerImpl.startReplaceableGroup(-1917651275);
            // The edit, toggle and delete lambdas are keyed on the config instance alone; the
            // state holders they capture are not compared.
            boolean changed = composerImpl.changedInstance(tunnelConfig);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new StateAssignLambda(tunnelConfig, this.onEdit, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            editAction = (ValueProducer) remembered;
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceableGroup(-1917550959);
            composerImpl.endReplaceGroup();
            editAction = null;
        }
        // Toggle is withheld under the same condition as edit: a Cloudflare Access tunnel gets
        // neither.
        if (FilledIconCache.tunnelType(tunnelConfig) == VpnProtocol.CLOUDFLARE_ACCESS) {
            composerImpl.startReplaceableGroup(-1917069839);
            composerImpl.endReplaceGroup();
            toggleAction = null;
        } else {
            composerImpl.startReplaceableGroup(-1916995656);
            boolean changed = composerImpl.changedInstance(tunnelConfig);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new StateAssignLambda(tunnelConfig, this.onToggle, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            toggleAction = (ValueProducer) remembered;
            composerImpl.endReplaceGroup();
        }
        // Delete is offered on every path and remembered each time, so it needs no group of its
        // own.
        boolean deleteChanged = composerImpl.changedInstance(tunnelConfig);
        Object deleteAction = composerImpl.rememberedValue();
        if (deleteChanged || deleteAction == empty) {
            deleteAction = new StateAssignLambda(tunnelConfig, this.onDelete, (byte) 2);
            composerImpl.updateRememberedValue(deleteAction);
        }
        // All derived values and the five optional actions go to the row composable, with changed
        // flags 0.
        Spacer.HostRow(tunnelConfig, isConnected, isSaved, port, forwardCount, underlayName, networkType, connectAction, disconnectAction, anyConnectAction, editAction, toggleAction, (ValueProducer) deleteAction, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return UnitHolder.INSTANCE;
    }
}
