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
 * <p>In the build: variant 2 only (the Files page's toolbar); variants 0 and 1 wait in
 * src/unbuilt/java/unnamed/ConnectionSettingsContent.java.
 */
public final class ConnectionSettingsContent implements TriFunction {
    /**
     * Chooses the branch of invoke. It is 0, 1 or 2, and each constructor fixes it to one value.
     */
    public final byte variant;
    /**
     * Each Object field holds a different type in each variant. invoke casts it back according to
     * variant, so a field must only be read in the branch whose constructor filled it.
     */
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
     * Variant 2, the SFTP toolbar actions. stateF holds the SftpViewModel, and the ValueHolder5
     * arguments are read-only states.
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

    /**
     * Called with the composer as the second argument and the changed-flags Integer as the third;
     * the first is not read. Every branch returns the unit instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object empty = ComposerEmptySlot.EMPTY;
        switch (this.variant) {
            default:
                {
                    // In this variant stateF holds the SftpViewModel, and the fields below hold
                    // the states cast from them, as set by the third constructor.
                    SftpViewModel sftpViewModel = (SftpViewModel) this.stateF;
                    ValueHolder5 requiredState = (ValueHolder5) this.protocol;
                    ValueHolder5 firstLabelState = (ValueHolder5) this.subtitle;
                    ValueHolder5 secondLabelState = (ValueHolder5) this.connections;
                    ValueHolder5 menuOptionState = (ValueHolder5) this.onDismiss;
                    MutableState stateE = (MutableState) this.stateE;
                    int i3 = (Integer) obj3;
                    // Same skip test as in the other variants.
                    boolean shouldRun3 = (i3 & 17) != 16;
                    int executeBit = i3 & 1;
                    Composer ls3 = (Composer) obj2;
                    if (ls3.shouldExecute(shouldRun3, executeBit)) {
                        // The primary button shows only when stateH is true and
                        // Forms.getRequiresValue returns false for requiredState.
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
                        // Without a current profile id in stateC, the whole toolbar reduces to the
                        // empty group at the end of this branch.
                        if ((String) this.stateC.getValue() != null) {
                            ls3.startReplaceGroup(1512260551);
                            // stateB is part of the key because ProfileCapture2 captures it
                            // together with the view model.
                            boolean openChanged = ls3.changed(this.stateB) | ls3.changedInstance(sftpViewModel);
                            Object rememberedValue10 = ls3.rememberedValue();
                            if (openChanged || rememberedValue10 == empty) {
                                rememberedValue10 = new ProfileCapture2(sftpViewModel, this.stateB, (byte) 3);
                                ls3.updateRememberedValue(rememberedValue10);
                            }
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
                            // The composer's key hash is narrowed to an int and then stored on the
                            // node below.
                            int keyHash = Long.hashCode(ls3.getCompositeKeyHashCode());
                            CompositionLocalMap locals = ls3.getCurrentCompositionLocalMap();
                            Modifier modifier = ModifierMaterializer.materialize(ls3, ModifierRoot.INSTANCE);
                            // The box node is created on first insertion and reused on later
                            // passes. This must come before the NodeUpdater calls that follow.
                            ls3.startReusableNode();
                            if (ls3.getInserting()) {
                                ls3.createNode(NodeFactory.newNode);
                            } else {
                                ls3.useNode();
                            }
                            // Policy, locals, key hash and modifier are written into the current
                            // node. The hash is applied to the node right after it is set, before
                            // the modifier.
                            NodeUpdater.set(ls3, LayoutKeys.setPolicy, layoutPolicy);
                            NodeUpdater.set(ls3, LayoutKeys.setLocals, locals);
                            Integer boxedKeyHash = keyHash;
                            NodeUpdater.set(ls3, LayoutKeys.setKeyHash, boxedKeyHash);
                            NodeUpdater.applyKeyHash(ls3);
                            NodeUpdater.set(ls3, LayoutKeys.setModifier, modifier);
                            // The open and dismiss actions both only toggle stateD, so they are
                            // remembered once with no key.
                            Object menuOpenAction = ls3.rememberedValue();
                            if (menuOpenAction == empty) {
                                menuOpenAction = new MenuToggle(this.stateD, (byte) 19);
                                ls3.updateRememberedValue(menuOpenAction);
                            }
                            IconButtons.showButton((ValueProducer) menuOpenAction, null, false, null, null, ActionRunner2.menuButtonIcon, ls3, 1572870, 62);
                            // Whether the menu is expanded comes from stateD, the same state the
                            // two actions above change.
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
                                // The select handler needs stateD as well as the view model. It is
                                // keyed on the view model only.
                                menuSelectHandler = new MenuSelectHandler(sftpViewModel, this.stateD);
                                ls3.updateRememberedValue(menuSelectHandler);
                            }
                            Forms.showOptionsMenu(menuExpanded, selectedOption, onMenuDismiss, (ResultCallback3) menuSelectHandler, ls3, 384);
                            // Passing true closes the box node opened by startReusableNode, not a
                            // plain group.
                            ls3.endNode();
                            boolean viewModelChanged4 = ls3.changedInstance(sftpViewModel);
                            Object rememberedValue12 = ls3.rememberedValue();
                            if (viewModelChanged4 || rememberedValue12 == empty) {
                                rememberedValue12 = new ActionDispatcher10(sftpViewModel, (byte) 17);
                                ls3.updateRememberedValue(rememberedValue12);
                            }
                            IconButtons.showButton((ValueProducer) rememberedValue12, null, false, null, null, ActionRunner2.actionButtonIcon, ls3, 1572864, 62);
                            // This is a linear search for the first profile in stateG whose id
                            // equals the current id in stateC. If nothing matches, obj4 ends as
                            // null; if ids repeat, the first match wins.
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
                            // The SAF button is hidden when no profile matched or when the matched
                            // profile is not a SAF type.
                            if (bgVar != null && bgVar.isSafType()) {
                                ls3.startReplaceGroup(1514561464);
                                // Keyed on the list and the id states rather than on the matched
                                // profile; RemoteCapture receives the states themselves.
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
                            // This closes the group opened when stateC was non-null. Returning
                            // here skips the empty group below, which stands in for that group
                            // when stateC is null.
                            ls3.endReplaceGroup();
                            return unitHolder;
                        }
                        // The empty group is recorded only when stateC is null, so the slot layout
                        // matches the non-null case.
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
