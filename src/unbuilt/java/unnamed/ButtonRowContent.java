/*
 * A three-argument composable body that lays out a row of icon buttons. An optional header button
 * appears while step is below maxStep, and the title and subtitle buttons always do. Icon and
 * badge buttons follow their flags, and a last button runs a remembered MenuStateAction over
 * state. Each optional button sits in its own replace group, with a different group key for the
 * shown and the hidden branch, so the two layouts are told apart between recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ButtonRowContent implements TernaryFunction {
    public final int step;
    public final int maxStep;
    public final ValueProducer header;
    public final ValueProducer title;
    public final ValueProducer subtitle;
    public final boolean showIcon;
    public final ValueProducer icon;
    public final boolean showBadge;
    public final ValueProducer badge;
    public final MutableState state;

    public ButtonRowContent(int step, int maxStep, ValueProducer valueProducer, ValueProducer valueProducer2,
                            ValueProducer valueProducer3, boolean z, ValueProducer valueProducer4, boolean z2, ValueProducer valueProducer5, MutableState mutableState2) {
        this.step = step;
        this.maxStep = maxStep;
        this.header = valueProducer;
        this.title = valueProducer2;
        this.subtitle = valueProducer3;
        this.showIcon = z;
        this.icon = valueProducer4;
        this.showBadge = z2;
        this.badge = valueProducer5;
        this.state = mutableState2;
    }

    @Override
    public Object b(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // (changed & 17) != 16 is false only when bit 16 is set and bit 1 clear; e.g. changed = 16
        // gives false and lets shouldExecute skip, while 0 or 17 give true.
        boolean shouldCompose = (changed & 17) != 16;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            // When step has reached maxStep, no header button is drawn, but an empty group under
            // the other key still opens and closes.
            if (this.step < this.maxStep) {
                composerImpl.startReplaceGroup(1521881584);
                MaterialIconButtonCalls.iconButton(this.header, null, false, null, null, ActionRunner2.headerItemContent, composerImpl, 1572864, 62);
            } else {
                composerImpl.startReplaceGroup(1522060330);
            }
            // Each endReplaceGroup closes whichever branch's group was just opened; every start
            // must be matched before the next button is emitted.
            composerImpl.endReplaceGroup();
            MaterialIconButtonCalls.iconButton(this.title, null, false, null, null, ActionRunner2.titleItemContent, composerImpl, 1572864, 62);
            MaterialIconButtonCalls.iconButton(this.subtitle, null, false, null, null, ActionRunner2.subtitleItemContent, composerImpl, 1572864, 62);
            if (this.showIcon) {
                composerImpl.startReplaceGroup(1522377336);
                MaterialIconButtonCalls.iconButton(this.icon, null, false, null, null, ActionRunner2.iconItemContent, composerImpl, 1572864, 62);
            } else {
                composerImpl.startReplaceGroup(1522548394);
            }
            composerImpl.endReplaceGroup();
            if (this.showBadge) {
                composerImpl.startReplaceGroup(1522589438);
                MaterialIconButtonCalls.iconButton(this.badge, null, false, null, null, ActionRunner2.badgeItemContent, composerImpl, 1572864, 62);
            } else {
                composerImpl.startReplaceGroup(1522754730);
            }
            composerImpl.endReplaceGroup();
            Object obj4 = ComposerEmptySlot.EMPTY;
            Object defaultIcon = composerImpl.rememberedValue();
            // The action is created only when the slot is empty, so later passes reuse the one
            // holding the state captured first.
            if (defaultIcon == obj4) {
                MenuStateAction menuStateAction = new MenuStateAction(this.state, (byte) 27);
                composerImpl.updateRememberedValue(menuStateAction);
                defaultIcon = menuStateAction;
            }
            MaterialIconButtonCalls.iconButton((ValueProducer) defaultIcon, null, false, null, null, ActionRunner2.stateItemContent, composerImpl, 1572870, 62);
        } else {
            // Skipping reuses the previous output up to the group's end, keeping the slot table
            // aligned without emitting any buttons.
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
