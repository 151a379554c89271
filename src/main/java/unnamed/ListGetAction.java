/*
 * Looks up the list element at invoke's numeric index and returns null.
 */
package unnamed;

import java.util.List;

public final class ListGetAction implements ResultCallback3 {
    public final byte kind;
    public final List<?> list;

    public ListGetAction(byte kind, List<?> list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object t) {

        // intValue truncates, so a Double 2.9 reads index 2.
        this.list.get(((Number)t).intValue());
        return null;
    }
}
