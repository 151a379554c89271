package unnamed;

import androidx.compose.runtime.Composer;
import sh.haven.core.local.proot.PackageFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda that captures every input of the package install content and forwards
 * them in one call to DeviceSettingsScreens.packageInstallContent with the given composer. It
 * holds nine data values and six ValueProducer callbacks. The incoming changed flags are not
 * passed on; flags from AnimationDefaults.changedFlags(1) are passed instead, so the callee gets
 * the same flags on every call.
 */
public final class PackageInstallDialog implements Function2 {
    public final boolean isDangerous;
    public final DesktopEntry viewModel;
    public final boolean isLoading;
    public final PackageFamily family;
    public final DesktopInstance options;
    public final boolean showProgress;
    public final Integer count;
    public final boolean showSkip;
    public final String label;
    public final ValueProducer onConfirm;
    public final ValueProducer onCancel;
    public final ValueProducer onRetry;
    public final ValueProducer onDismiss;
    public final ValueProducer onDetails;
    public final ValueProducer onTimeout;

    /**
     * The forwarding call passes the fields in this constructor order, not in the order the fields
     * are declared.
     */
    public PackageInstallDialog(DesktopEntry desktopEntry, boolean z, DesktopInstance desktopInstance, boolean z2, boolean z3, PackageFamily packageFamily, boolean z4, Integer num, String str, ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, ValueProducer valueProducer4, ValueProducer valueProducer5, ValueProducer valueProducer6, int i) {
        this.viewModel = desktopEntry;
        this.isLoading = z;
        this.options = desktopInstance;
        this.showProgress = z2;
        this.showSkip = z3;
        this.family = packageFamily;
        this.isDangerous = z4;
        this.count = num;
        this.label = str;
        this.onConfirm = valueProducer;
        this.onCancel = valueProducer2;
        this.onRetry = valueProducer3;
        this.onDismiss = valueProducer4;
        this.onDetails = valueProducer5;
        this.onTimeout = valueProducer6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = AnimationDefaults.changedFlags(1);
        DeviceSettingsScreens.packageInstallContent(this.viewModel, this.isLoading, this.options, this.showProgress, this.showSkip, this.family, this.isDangerous, this.count, this.label, this.onConfirm, this.onCancel, this.onRetry, this.onDismiss, this.onDetails, this.onTimeout, composer, changed);
        return Unit.INSTANCE;
    }
}
