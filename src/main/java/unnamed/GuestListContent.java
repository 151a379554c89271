/*
 * Fills a LazyColumn for a guest list: one fixed item built from source and proxyEnabled, then one
 * row for each element of the list that itemsState yields. The list is read once per invoke, and
 * that same reference feeds the key factory, the content-type action and HostRowContent, so all
 * three index one snapshot. Every row receives all ten constructor values, including the three
 * MutableState holders that the rows share.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class GuestListContent implements ResultCallback3 {

    public final VpnProfileEditor source;
    public final ValueHolder5 proxyEnabled;
    public final ValueHolder5 onSelect;
    public final ValueHolder5 onRemove;
    public final ValueHolder5 onUpdate;
    public final ValueHolder5 onRefresh;
    public final ValueHolder5 itemsState;
    public final MutableState headerState;
    public final MutableState footerState;
    public final MutableState emptyState;

    public GuestListContent(VpnProfileEditor guests, ValueHolder5 enabled, ValueHolder5 items, ValueHolder5 callback, ValueHolder5 remove, ValueHolder5 update, ValueHolder5 refresh, MutableState header, MutableState footer, MutableState empty) {
        this.source = guests;
        this.proxyEnabled = enabled;
        this.itemsState = items;
        this.onSelect = callback;
        this.onRemove = remove;
        this.onUpdate = update;
        this.onRefresh = refresh;
        this.headerState = header;
        this.footerState = footer;
        this.emptyState = empty;
    }

    /** Over the Compose states the tunnel list (SettingsScreenContent3 variant 2) holds. */
    public GuestListContent(VpnProfileEditor guests, State enabled, State items, State callback, State remove, State update, State refresh, MutableState header, MutableState footer, MutableState empty) {
        // Each State is wrapped by a getValue method reference, so the holder reads the State's
        // current value each time it is asked rather than a value taken here.
        this(guests, (ValueHolder5) enabled::getValue, (ValueHolder5) items::getValue, (ValueHolder5) callback::getValue, (ValueHolder5) remove::getValue, (ValueHolder5) update::getValue, (ValueHolder5) refresh::getValue, header, footer, empty);
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        // Throws NullPointerException when the scope is null, before any item is added.
        $this$LazyColumn.getClass();
        // The key is a fixed string and there is no content type, so this entry stays first and
        // keeps its identity whatever the list holds; with an empty list it is the only item.
        $this$LazyColumn.item("guest-auto-proxy", null, (Function3) new ComposableLambdaImpl(1982616393, true, new ComposeLambda(source, proxyEnabled, (byte) 26)));
        // The list is read here once; an empty list adds zero rows.
        List allHosts = (List) itemsState.getValue();
        DbMappingFunction mapping = new DbMappingFunction((byte) 19);
        ((LazyListScope) $this$LazyColumn).items(allHosts.size(), new ItemFactory(mapping, allHosts, (byte) 4), new ListGetAction((byte) 26, allHosts), (Function4) new ComposableLambdaImpl(802480018, true, new HostRowContent(allHosts, source, onSelect, onRemove, onUpdate, onRefresh, itemsState, headerState, footerState, emptyState)));
        return UnitHolder.INSTANCE;
    }
}
