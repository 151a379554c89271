/*
 * Zero-argument function reference that calls ContextUtils.launchPicker with the launcher and view
 * model it holds; every $arity value takes that same call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PickerLauncherAction extends FunctionReferenceImpl implements ValueProducer {
    public final byte $arity;
    public final ManagedActivityResultLauncher launcher;
    public final RcloneConfigViewModel viewModel;

    public PickerLauncherAction(ManagedActivityResultLauncher launcher, RcloneConfigViewModel viewModel, byte b) {
        // Arity 0 together with the owner class, name and signature describes the referenced
        // function to Kotlin's function-reference support, which uses them for reflection and
        // equality.
        super(0, PaddingFactory.class, "launchPicker", "ImportRcloneConfigDialog$launchPicker(Landroidx/activity/compose/ManagedActivityResultLauncher;Lsh/haven/feature/connections/RcloneConfigViewModel;)V", 0);
        this.$arity = b;
        this.launcher = launcher;
        this.viewModel = viewModel;
    }

    @Override
    public final Object produce() {
        ManagedActivityResultLauncher launcher = this.launcher;
        RcloneConfigViewModel viewModel = this.viewModel;
        // All three branches are identical, so $arity does not change the result.
        switch (this.$arity) {
            case 0:
                ContextUtils.launchPicker(launcher, viewModel);
                return Unit.INSTANCE;
            case 1:
                ContextUtils.launchPicker(launcher, viewModel);
                return Unit.INSTANCE;
            default:
                ContextUtils.launchPicker(launcher, viewModel);
                return Unit.INSTANCE;
        }
    }
}
