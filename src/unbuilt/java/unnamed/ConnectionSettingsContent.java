/*
 * Draws a dropdown of connection options through a Compose lambda. invoke's case 0 adds a first
 * item, an SSH item when protocol is "SSH", three proxy items, one item per TunnelConfig after a
 * divider, and five navigation items after another divider when the callback is non-null. A second
 * constructor stores an SftpViewModel and state holders under variant 2. Click actions are cached
 * in the slot table and replaced only when their keyed states change. Each optional section has a
 * matching empty group, so the slot layout stays stable between recompositions.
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

/**
 * Composable content for three menus, picked by {@code variant}: the connection options menu (0),
 * the security settings section (1) and the SFTP toolbar actions (2).
 */
public final class ConnectionSettingsContent implements TriFunction {
    /**
     * Set to 0 or 2 by the two constructors and read by invoke's switch.
     */
    public final byte variant;
    public final Object stateF;
    public final MutableState stateB;
    public final ValueHolder5 stateG;
    public final MutableState stateC;
    public final ValueHolder5 stateH;
    public final Object protocol;
    public final Object subtitle;
    public final Object connections;
    public final MutableState stateD;
    public final Object onDismiss;
    public final Object stateE;

    /**
     * All eleven values are stored unwrapped. invoke later casts stateG and stateH back to
     * MutableState, and onDismiss may be null.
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
        this.stateG = stateG;
        this.subtitle = subtitle;
        this.stateH = stateH;
    }


    /**
     * Stores variant 2 with the SftpViewModel in stateF. Each argument goes to the field of the
     * same name.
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
        // This is the slot sentinel that rememberedValue returns before a value is stored. Each
        // cache check below rebuilds when it sees it.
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
                    // Traced: i = 16 yields false, and i = 0, 1 or 17 yield true. The low bit goes
                    // to shouldExecute with it, and shouldExecute picks between running and
                    // skipping.
                    boolean shouldRun = (i & 17) != 16;
                    Composer ls = (Composer) obj2;
                    if (ls.shouldExecute(shouldRun, i & 1)) {
                        ContentLambda firstItem = PropertyKeys.slot5;
                        // Bitwise | keeps all five changed calls running. Each one consumes and
                        // records a slot, and || would skip some and misalign the slots after it.
                        boolean firstChanged = ls.changed(this.stateB) | ls.changed(this.stateC) | ls.changed(this.stateD) | ls.changed(stateE) | ls.changed(stateF);
                        Object lz = ls.rememberedValue();
                        if (firstChanged || lz == empty) {
                            lz = new ConnectionCapture1(this.stateB, this.stateC, this.stateD, stateE, stateF, stateG);
                            ls.updateRememberedValue(lz);
                        }
                        // This first item has no condition, so it is drawn before any optional
                        // section on every composition.
                        StringCap0.dropdownItem(firstItem, (ValueProducer) lz, null, null, null, false, null, null, ls, 6, 508);
                        // Only the exact, case-sensitive string "SSH" adds this item. A null
                        // protocol would throw, since equals is called on it.
                        if (protocol.equals("SSH")) {
                            ls.startReplaceGroup(-1736902464);
                            ContentLambda sshLabel = CoroutineLauncher.rememberComposable(1991975568, new LabelComposable(subtitle, (byte) 2), ls);
                            boolean sshChanged = ls.changed(stateE) | ls.changed(this.stateB) | ls.changed(this.stateC) | ls.changed(this.stateD);
                            Object sshAction = ls.rememberedValue();
                            if (sshChanged || sshAction == empty) {
                                sshAction = new ConsentUiTask(stateE, this.stateB, this.stateC, this.stateD, stateG, (byte) 4);
                                ls.updateRememberedValue(sshAction);
                            }
                            StringCap0.dropdownItem(sshLabel, (ValueProducer) sshAction, null, null, null, false, null, null, ls, 6, 508);
                            ls.endReplaceGroup();
                        } else {
                            // The empty group's distinct key lets a change of protocol replace the
                            // SSH group instead of shifting later slots.
                            ls.startReplaceGroup(-1736351811);
                            ls.endReplaceGroup();
                        }
                        ls.startReplaceGroup(1883654494);
                        // The list is fixed at three labels in this order. Each iteration
                        // remembers its own label and action inside the surrounding group.
                        for (String str : (List<String>) ListBuilders.listOf(new String[]{"SOCKS5", "SOCKS4", "HTTP"})) {
                            ContentLambda proxyLabel = CoroutineLauncher.rememberComposable(-2070462875, new LabelComposable(str, (byte) 3), ls);
                            boolean proxyChanged = ls.changed(this.stateB) | ls.changed(str) | ls.changed(this.stateD) | ls.changed(stateE) | ls.changed(stateF) | ls.changed(stateH);
                            Object proxyAction = ls.rememberedValue();
                            if (proxyChanged || proxyAction == empty) {
                                // Keying on and capturing str binds each action to its own proxy
                                // label.
                                proxyAction = new ProfileCapture(str, this.stateB, this.stateD, stateE, stateF, stateH, stateG);
                                ls.updateRememberedValue(proxyAction);
                            }
                            StringCap0.dropdownItem(proxyLabel, (ValueProducer) proxyAction, null, null, null, false, null, null, ls, 6, 508);
                        }
                        ls.endReplaceGroup();
                        // With no connections, neither the divider nor any tunnel item is drawn.
                        if (!connections.isEmpty()) {
                            ls.startReplaceGroup(-1735031335);
                            SyntheticReceiver9.divider(null, 0.0f, 0L, ls, 0, 7);
                            for (TunnelConfig tunnelConfig : (List<TunnelConfig>) connections) {
                                ContentLambda tunnelLabel = CoroutineLauncher.rememberComposable(-744910096, new ProviderContent(tunnelConfig, (byte) 0), ls);
                                // changedInstance compares by reference, so a fresh TunnelConfig
                                // object forces a new action even if it equals the old one.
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
                        // A null callback omits the divider and the five items. Otherwise each
                        // item's action is keyed on the callback alone.
                        if (bVar != null) {
                            ls.startReplaceGroup(-1732965929);
                            SyntheticReceiver9.divider(null, 0.0f, 0L, ls, 0, 7);
                            ContentLambda rememberComposable1 = PropertyKeys.slot6;
                            boolean changed1 = ls.changed(bVar);
                            Object rememberedValue = ls.rememberedValue();
                            if (changed1 || rememberedValue == empty) {
                                // Tags 2, 3, 4, 0, 1 pair with labels slot6 to slot10 in that
                                // order, so any reordering must keep each pair together.
                                rememberedValue = new NavCapture(bVar, stateG, (byte) 2);
                                ls.updateRememberedValue(rememberedValue);
                            }
                            StringCap0.dropdownItem(rememberComposable1, (ValueProducer) rememberedValue, null, null, null, false, null, null, ls, 6, 508);
                            ContentLambda rememberComposable2 = PropertyKeys.slot7;
                            boolean changed2 = ls.changed(bVar);
                            Object rememberedValue2 = ls.rememberedValue();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new NavCapture(bVar, stateG, (byte) 3);
                                ls.updateRememberedValue(rememberedValue2);
                            }
                            StringCap0.dropdownItem(rememberComposable2, (ValueProducer) rememberedValue2, null, null, null, false, null, null, ls, 6, 508);
                            ContentLambda rememberComposable3 = PropertyKeys.slot8;
                            boolean changed3 = ls.changed(bVar);
                            Object rememberedValue3 = ls.rememberedValue();
                            if (changed3 || rememberedValue3 == empty) {
                                rememberedValue3 = new NavCapture(bVar, stateG, (byte) 4);
                                ls.updateRememberedValue(rememberedValue3);
                            }
                            StringCap0.dropdownItem(rememberComposable3, (ValueProducer) rememberedValue3, null, null, null, false, null, null, ls, 6, 508);
                            ContentLambda rememberComposable4 = PropertyKeys.slot9;
                            boolean changed4 = ls.changed(bVar);
                            Object rememberedValue4 = ls.rememberedValue();
                            if (changed4 || rememberedValue4 == empty) {
                                rememberedValue4 = new NavCapture(bVar, stateG, (byte) 0);
                                ls.updateRememberedValue(rememberedValue4);
                            }
                            StringCap0.dropdownItem(rememberComposable4, (ValueProducer) rememberedValue4, null, null, null, false, null, null, ls, 6, 508);
                            ContentLambda rememberComposable5 = PropertyKeys.slot10;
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
                        // Skipping leaves the recorded items untouched.
                        ls.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
