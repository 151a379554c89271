package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** The composition local of the current LifecycleOwner (lifecycle-runtime-compose) under the name the composables read it by. */
public final class Defaults3 {
    public static final ProvidableCompositionLocal defaultSpec = LocalLifecycleOwnerKt.getLocalLifecycleOwner();

    private Defaults3() {
    }
}
