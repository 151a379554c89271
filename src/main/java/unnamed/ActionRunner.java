package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Partial: the widget configuration buttons' labels only. The first commit's ActionRunner (a
 * refresh callback, kinds 0/1) waits in src/unbuilt; its members join this class when it comes in.
 */
public final class ActionRunner {
    public static final Function3 primaryAction = WidgetConfigParts.saveLabel;
    public static final Function3 secondaryAction = WidgetConfigParts.cancelLabel;

    private ActionRunner() {
    }
}
