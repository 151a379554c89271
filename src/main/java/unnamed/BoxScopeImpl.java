package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** foundation-layout's box scope (BoxScopeInstance: align inside a Box) under the name its Java callers read it by. */
public final class BoxScopeImpl {
    public static final BoxScopeInstance INSTANCE = BoxScopeInstance.INSTANCE;

    private BoxScopeImpl() {
    }
}
