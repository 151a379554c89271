package unnamed;

import android.os.Build;

import java.util.ArrayList;

import sh.haven.app.HavenApp;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

// kind selects the startup task: 0 update check, 1 USB mount scan, otherwise crash sweeps.
// Partial: kinds 1 and 2, the ones HavenApp launches; kind 0 waits with the first commit's whole class in src/unbuilt.
public final class SweepTask extends ContinuationImpl3 implements Function2 {

    /**
     * 0 and 1 select their own task. Every other value behaves like 2.
     */
    public final byte kind;
    public final HavenApp app;

    public SweepTask(HavenApp havenApp, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.app = havenApp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored. The copy keeps the task kind, and any kind other than 0 or 1 becomes 2.
        byte b = this.kind;
        HavenApp havenApp = this.app;
        switch (b) {
            case 0:
                return new SweepTask(havenApp, continuation, (byte) 0);
            case 1:
                return new SweepTask(havenApp, continuation, (byte) 1);
            default:
                return new SweepTask(havenApp, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All branches create a fresh task, run it once and return unit, whatever invokeSuspend
        // returned.
        switch (b) {
            case 0:
                ((SweepTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SweepTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((SweepTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        HavenApp havenApp = this.app;
        switch (b) {
            case 0:
                // The update check: its runner (UpdateRunner, attached through DispatchCoroutine2 kind 28)
                // is in no file, and no file launches this kind; it waits with the whole class in src/unbuilt.
                throw new IllegalStateException("SweepTask kind 0 (the update check) is not in the build");
            case 1:
                AppUtils2.throwIfError(obj);
                LazyRef mountRef = havenApp.portForwardRegistry;
                if (mountRef == null) {
                    Objects2.throwUninitialized("usbMountCorrelator");
                    throw null;
                }
                UsbMountCorrelator usbMountCorrelator = (UsbMountCorrelator) mountRef.get();
                // Below API 30 this is only a null check, and claimedUuids is left as it was.
                if (Build.VERSION.SDK_INT < 30) {
                    usbMountCorrelator.getClass();
                } else {
                    Iterable iterable = usbMountCorrelator.listVolumes();
                    ArrayList arrayList = new ArrayList<>(CollectionExtensions.sizeOrDefault(iterable, 10));
                    for (MountEntry mountEntry : (Iterable<MountEntry>) iterable) {
                        arrayList.add(mountEntry.uuid);
                    }
                    // Replaces the claimed set wholesale with the uuids of the volumes listed now.
                    usbMountCorrelator.claimedUuids = CollectionUtils.toSet(arrayList);
                }
                return unit;
            default:
                AppUtils2.throwIfError(obj);
                // Each sweep has its own try, so a failed native sweep still lets the process-exit
                // sweep run. Exceptions are only logged.
                try {
                    new CrashLogReader(havenApp, (byte) 0).sweep();
                } catch (Exception e) {
                    StringFormatter.log("native crash sweep failed: ", e.getMessage(), "HavenApp");
                }
                try {
                    new CrashLogReader(havenApp, (byte) 1).sweep();
                } catch (Exception e2) {
                    StringFormatter.log("process exit sweep failed: ", e2.getMessage(), "HavenApp");
                }
                return unit;
        }
    }
}
