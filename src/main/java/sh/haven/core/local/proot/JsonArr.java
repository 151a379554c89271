/*
 * Wraps an ordered list of parsed JSON values as one node of the JsonVal tree. The as* conversions
 * delegate to JsonVal's defaults, and callers reach the elements through getItems.
 */
package sh.haven.core.local.proot;

import java.util.List;

/** JSON array — items in order. */
final class JsonArr implements JsonVal {
    private final List<JsonVal> items;

    public JsonArr(List<? extends JsonVal> items) {
        // getClass on a null list throws NullPointerException, which rejects null at construction.
        items.getClass();
        // The caller's list reference is stored as is, so later changes to that list show through
        // getItems.
        this.items = (List<JsonVal>)items;
    }

    @Override
    public List<JsonVal> asArray(String at) {
        return JsonVal.super.asArray(at);
    }

    @Override
    public JsonObj asObject(String at) {
        return JsonVal.super.asObject(at);
    }

    @Override
    public String asString(String at) {
        return JsonVal.super.asString(at);
    }

    public List<JsonVal> getItems() {
        return items;
    }
}
