package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The install log as ConnectionStatusViewModel shows it (kind 1): the log's entries combined with
 * the selected distro id; no selection shows every entry, a selection only that distro's entries.
 */
public final class StatusMapper extends ContinuationImpl3 implements TriFunction {
    public final ConnectionStatusViewModel viewModel;
    public final byte kind;
    public Object entries;
    public Object selected;

    public StatusMapper(ConnectionStatusViewModel viewModel, Continuation continuation, byte kind) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call gets a fresh instance holding its own entries and selection.
        StatusMapper mapper = new StatusMapper(this.viewModel, (Continuation) obj3, this.kind);
        mapper.entries = obj;
        mapper.selected = obj2;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfError(obj);
        List<ProotInstallLogSummary> list = (List) this.entries;
        String distroId = (String) this.selected;
        if (distroId == null) {
            return list;
        }
        ArrayList<ProotInstallLogSummary> shown = new ArrayList<>();
        for (ProotInstallLogSummary item : list) {
            if (distroId.equals(item.distroId)) {
                shown.add(item);
            }
        }
        return shown;
    }
}
