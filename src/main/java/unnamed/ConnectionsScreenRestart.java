package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The connections screen's restart block (ConnectionScreenKt.connectionsScreen): composes it again
 * with the same arguments. It waits with the screen it restarts.
 */
public final class ConnectionsScreenRestart implements Function2 {
    public final Function1 onSessionRequested;
    public final Function1 onDesktopRequested;
    public final Function1 onTerminalRequested;
    public final Function1 onFilesRequested;
    public final Function1 onEditorRequested;
    public final Function1 onSettingsRequested;
    public final ValueProducer onFirstFlag;
    public final ValueProducer onSecondFlag;
    public final ValueProducer onOpenSettings;
    public final ComposableLambda navigation;
    public final ConnectionsViewModel viewModel;
    public final int changed;

    public ConnectionsScreenRestart(Function1 onSessionRequested, Function1 onDesktopRequested, Function1 onTerminalRequested, Function1 onFilesRequested, Function1 onEditorRequested, Function1 onSettingsRequested, ValueProducer onFirstFlag, ValueProducer onSecondFlag, ValueProducer onOpenSettings, ComposableLambda navigation, ConnectionsViewModel viewModel, int changed) {
        this.onSessionRequested = onSessionRequested;
        this.onDesktopRequested = onDesktopRequested;
        this.onTerminalRequested = onTerminalRequested;
        this.onFilesRequested = onFilesRequested;
        this.onEditorRequested = onEditorRequested;
        this.onSettingsRequested = onSettingsRequested;
        this.onFirstFlag = onFirstFlag;
        this.onSecondFlag = onSecondFlag;
        this.onOpenSettings = onOpenSettings;
        this.navigation = navigation;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ConnectionScreenKt.connectionsScreen(onSessionRequested, onDesktopRequested, onTerminalRequested, onFilesRequested, onEditorRequested, onSettingsRequested, onFirstFlag, onSecondFlag, onOpenSettings, navigation,
                viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
