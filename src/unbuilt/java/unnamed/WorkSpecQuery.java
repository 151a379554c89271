package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable that looks up one work spec by id. It appends that spec's tags to the caller's list and
 * returns the work info for the same id. The list is changed in place, so the caller reads the
 * tags after call() returns.
 */
public final class WorkSpecQuery implements Callable {
    public final WorkManagerHolder workManager;
    public final ArrayList tags;
    public final String id;

    public WorkSpecQuery(WorkManagerHolder workManagerHolder, ArrayList arrayList, String str) {
        this.workManager = workManagerHolder;
        this.tags = arrayList;
        this.id = str;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.workManager.workDatabase;
        ReplaceWithLocationBridge tagDao = workDatabase.C();
        String str = this.id;
        // addAll keeps any entries already in the list, so reusing one list across calls gathers
        // tags from every call.
        this.tags.addAll(tagDao.getTagsForWorkSpec(str));
        return workDatabase.B().getWorkInfo(str);
    }
}
