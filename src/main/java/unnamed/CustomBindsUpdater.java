/*
 * Builds a list for a callback and returns UnitHolder.INSTANCE once the callback has run. The
 * state byte chooses how the list is built. In state 0, the default of the two-argument
 * constructor, each string pair becomes a trimmed CustomBind. Binds with an empty host are then
 * removed. State 1 appends a blank pair. Any other state passes the list through unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import sh.haven.core.local.proot.CustomBind;

public final class CustomBindsUpdater implements ValueProducer {
    /**
     * Chooses the branch in produce. It is 0 from the two-argument constructor and the given byte
     * from the three-argument one.
     */
    public final byte state;
    public final ResultCallback3 callback;
    public final List binds;

    public CustomBindsUpdater(ResultCallback3 resultCallback3, List list) {
        this.state = (byte) 0;
        this.binds = list;
        this.callback = resultCallback3;
    }

    @Override
    public final Object produce() {
        ResultCallback3 resultCallback3;
        List list;
        switch (this.state) {
            case 0:
                resultCallback3 = this.callback;
                list = this.binds;
                // In state 0, each Pair2 becomes a CustomBind with both strings trimmed, collected
                // into a pre-sized list.
                ArrayList arrayList = new ArrayList(CollectionExtensions.collectionSizeOrDefault(list, 10));
                for (Pair2 pair2 : (List<Pair2>) list) {
                    arrayList.add(new CustomBind(StringUtils.trim((String) pair2.first).toString(), StringUtils.trim((String) pair2.second).toString()));
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    // A bind whose host is empty after trimming is dropped. A pair of two blank
                    // strings trims to two empty strings and never reaches the callback.
                    if (((CustomBind) obj).getHost().length() > 0) {
                        arrayList2.add(obj);
                    }
                }
                list = arrayList2;
                break;
            case 1:
                resultCallback3 = this.callback;
                // State 1 hands over a new list with a blank pair appended.
                list = CollectionUtils.plusElement(this.binds, new Pair2("", ""));
                break;
            // State 2, and any value above it, passes the list on as given.
            case 2:
                resultCallback3 = this.callback;
                list = this.binds;
                break;
            default:
                resultCallback3 = this.callback;
                list = this.binds;
                break;
        }
        // Each state ends by handing its list to the callback exactly once.
        resultCallback3.invoke(list);
        return UnitHolder.INSTANCE;
    }

    public CustomBindsUpdater(byte b, ResultCallback3 resultCallback3, List list) {
        this.state = b;
        this.callback = resultCallback3;
        this.binds = list;
    }
}
