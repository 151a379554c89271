/*
 * Restartable composable lambda that calls RouteSelectionPanel again with every argument captured
 * at construction. invoke ignores the incoming flags value and builds both flag words from the
 * stored ones before passing the composer through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScaffoldBody implements Function2 {
    public final PanelState panelState;
    public final List colors;
    public final ListEvent flags;
    public final boolean scrollState;
    public final DetailEvent floatingAction;
    public final StateActions elevation;
    public final int offset;
    public final float shape;
    public final Function1 state;
    public final Function1 onSelect;
    public final ValueProducer topBar;
    public final Function2 content;
    public final ValueProducer onDismiss;
    public final Function1 drawer;
    public final Function1 container;
    public final Function1 items;
    public final Function1 overlay;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Stores each argument in the matching field; the two trailing ints are the changed and
     * default flag words.
     */
    public ScaffoldBody(PanelState panelState, List list, ListEvent listEvent, boolean z, DetailEvent detailEvent, StateActions stateActions, int i, float f, Function1 function1, Function1 function12, ValueProducer valueProducer, Function2 function2, ValueProducer valueProducer2, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i2, int i3) {
        this.panelState = panelState;
        this.colors = list;
        this.flags = listEvent;
        this.scrollState = z;
        this.floatingAction = detailEvent;
        this.elevation = stateActions;
        this.offset = i;
        this.shape = f;
        this.state = function1;
        this.onSelect = function12;
        this.topBar = valueProducer;
        this.content = function2;
        this.onDismiss = valueProducer2;
        this.drawer = function13;
        this.container = function14;
        this.items = function15;
        this.overlay = function16;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored changed flags before normalizing; for example, a stored 0
        // becomes 1.
        int changed = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
        // The default-parameter flags are normalized but not or-ed with anything, so they keep the
        // bits stored at construction.
        int defaults = ComposeFlags.updateChangedFlags(this.defaultFlags);
        // The argument order must match RouteSelectionPanel's parameters exactly. The field names
        // don't follow it: for example, colors holds the List and shape holds the float.
        ComposeNetworkUi.RouteSelectionPanel(this.panelState, this.colors, this.flags, this.scrollState, this.floatingAction, this.elevation, this.offset, this.shape, this.state, this.onSelect, this.topBar, this.content, this.onDismiss, this.drawer, this.container, this.items, this.overlay, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
