package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The vault list's sections under one class, by kind. Kind 13 is the step-CA section (the list's
 * "stepca-ca-section" item): the authority list (SharedHelpers2.PeerList) over the repository,
 * expanded unless the hidden-sections set holds "stepca"; a tap on its header toggles that name.
 */
public final class CaSectionLambda implements TriFunction {
    public final CaDiscoveryRepository repository;
    public final KeyManagerViewModel viewModel;
    public final MutableState hiddenSections;
    public final byte kind;

    public CaSectionLambda(CaDiscoveryRepository repository, KeyManagerViewModel viewModel, MutableState hiddenSections, byte kind) {
        this.repository = repository;
        this.viewModel = viewModel;
        this.hiddenSections = hiddenSections;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 13: {
                int flags = (Integer) changed;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute((flags & 17) != 16, flags & 1)) {
                    MutableState hidden = this.hiddenSections;
                    boolean expanded = !((Set) hidden.getValue()).contains("stepca");
                    boolean stateChanged = impl.changed(hidden);
                    Object onToggle = impl.rememberedValue();
                    if (stateChanged || onToggle == ComposerEmptySlot.EMPTY) {
                        onToggle = (Function0) () -> {
                            Set next = new HashSet((Set) hidden.getValue());
                            if (!next.remove("stepca")) {
                                next.add("stepca");
                            }
                            hidden.setValue(next);
                            return Unit.INSTANCE;
                        };
                        impl.updateRememberedValue(onToggle);
                    }
                    SharedHelpers2.PeerList(this.repository, expanded, (Function0) onToggle, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("CaSectionLambda kind " + this.kind + " is not in the build");
        }
    }
}
