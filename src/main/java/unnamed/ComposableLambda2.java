package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Partial of the waiting ComposableLambda2 (the first commit's merged class; its kinds' other constructors wait
 * there): kind 3, the desktop setup card's shell field and its menu (ProotSetupScreen): the draft's shell in a
 * read-only field and, while [expanded], the [shells] to pick from; a pick sets the draft's shell command
 * (RecipientSink kind 0) and closes the menu.
 */
public final class ComposableLambda2 implements Function3 {
    public final String shell;
    public final Function1 onChange;
    public final DesktopSetupDraft draft;
    public final MutableState expanded;
    public final List shells;

    public ComposableLambda2(String shell, Function1 onChange, DesktopSetupDraft draft, MutableState expanded, List shells) {
        this.shell = shell;
        this.onChange = onChange;
        this.draft = draft;
        this.expanded = expanded;
        this.shells = shells;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ProotSetupFields.menuField((ExposedDropdownMenuBoxScope) scope, this.shell, StringResources.get(composer, R.string.proot_setup_shell),
                    this.shells, this.expanded, new RecipientSink(this.onChange, this.draft, (byte) 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
