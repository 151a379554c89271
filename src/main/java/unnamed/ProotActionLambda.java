/*
 * Dispatches two-argument callbacks from a desktop screen onto its DesktopViewModel, with the
 * constructor's kind byte choosing the action. Kinds 1 and 2 manage PRoot root filesystems: kind 1
 * sets bind paths, and kind 2 starts a fetch in the view model's coroutine scope. The remaining
 * kinds forward integer pairs to the view model's button, click, move and wheel senders. The
 * caller must pass the argument types that each kind casts to. Every branch that does not throw
 * returns UnitHolder.INSTANCE.
 */
package unnamed;

import java.util.List;

import sh.haven.core.local.proot.Arch;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.RootfsSource;

public final class ProotActionLambda implements Function2 {
    /**
     * Set once and not checked by the constructor, so a value such as 28 or -1 only shows its
     * effect in invoke, where it falls to the default.
     */
    public final byte classId;
    public final DesktopViewModel this$0;

    public ProotActionLambda(DesktopViewModel desktopViewModel, byte b) {
        this.classId = b;
        this.this$0 = desktopViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This partial holds the rootfs binds (1), a distro's rootfs fetch (2), the scancode senders (8 RDP, 9 SPICE)
        // and the screen's pointer slots (10 on); kinds 0 and 3-7 wait in src/unbuilt (the PRoot actions and buttons on
        // ClientActionCallback, ProotButtonAction, DesktopButtonAction, ActionButtonsKt and other names defined nowhere);
        // no built file makes them.
        int iIntValue;
        switch (this.classId) {
            case 0: case 3: case 4: case 5: case 6: case 7:
                // These kinds fail at call time, not at construction, so an instance holding one
                // of them can be built and passed around.
                throw new IllegalStateException("ProotActionLambda kind " + this.classId + " is not in the build");
            case 1:
                String rootfsPath = (String) obj;
                List binds = (List) obj2;
                // obj is the rootfs path and obj2 the bind list, handed on unchanged to the PRoot
                // manager.
                this.this$0.sessionManager.getProotManager().setCustomBinds(rootfsPath, binds);
                return UnitHolder.INSTANCE;
            case 2:
                Distro distro = (Distro) obj;
                Arch arch = (Arch) obj2;
                // Looks up the source for the requested architecture; a distro with no entry for
                // that arch yields null, and then no fetch is started.
                RootfsSource rootfsSource = (RootfsSource) distro.getRootfsSources().get(arch);
                if (rootfsSource != null) {
                    DesktopViewModel desktopViewModel = this.this$0;
                    CoroutineLauncher.launch$default(ContextsKt.scopeOf(desktopViewModel), null, null, new SuspendBlock3(desktopViewModel, distro, arch, rootfsSource, null, (byte) 15), 3);
                }
                return UnitHolder.INSTANCE;
            case 8:
                // obj must be an Integer, while obj2 is passed on as a boxed Boolean without
                // unboxing.
                this.this$0.sendUpButton(((Integer) obj).intValue(), (Boolean) obj2);
                return UnitHolder.INSTANCE;
            case 9:
                this.this$0.sendDownButton(((Integer) obj).intValue(), (Boolean) obj2);
                return UnitHolder.INSTANCE;
            // From here the kinds repeat in groups of five: clicks with button 1, 2 and 3, then a
            // move plus one wheel-up step, then a bare move. Kinds 10 to 14, 15 to 19 and 20 to 24
            // follow this pattern, and so do 25 onward.
            case 10:
                // Both arguments are unboxed as ints, so a null or non-Integer argument throws
                // before anything is sent.
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 1);
                return UnitHolder.INSTANCE;
            case 11:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 2);
                return UnitHolder.INSTANCE;
            case 12:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 3);
                return UnitHolder.INSTANCE;
            case 13:
                // Sends the move before the wheel step, so the view model gets the coordinates
                // ahead of the scroll.
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                this.this$0.sendWheelUp(1);
                return UnitHolder.INSTANCE;
            case 14:
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return UnitHolder.INSTANCE;
            case 15:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 1);
                return UnitHolder.INSTANCE;
            case 16:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 2);
                return UnitHolder.INSTANCE;
            case 17:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 3);
                return UnitHolder.INSTANCE;
            case 18:
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                this.this$0.sendWheelUp(1);
                return UnitHolder.INSTANCE;
            case 19:
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return UnitHolder.INSTANCE;
            case 20:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 1);
                return UnitHolder.INSTANCE;
            case 21:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 2);
                return UnitHolder.INSTANCE;
            case 22:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 3);
                return UnitHolder.INSTANCE;
            case 23:
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                this.this$0.sendWheelUp(1);
                return UnitHolder.INSTANCE;
            case 24:
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return UnitHolder.INSTANCE;
            case 25:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 1);
                return UnitHolder.INSTANCE;
            case 26:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 2);
                return UnitHolder.INSTANCE;
            case 27:
                this.this$0.sendClick(((Integer) obj).intValue(), ((Integer) obj2).intValue(), 3);
                return UnitHolder.INSTANCE;
            default:
                // Catches 28 and above as well as negative kinds; all of them behave like 13, a
                // move followed by one wheel-up step.
                this.this$0.sendMove(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                this.this$0.sendWheelUp(1);
                return UnitHolder.INSTANCE;
        }
    }
}
