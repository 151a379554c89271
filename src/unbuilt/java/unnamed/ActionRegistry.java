/*
 * Holds a named, scoped set of action items in insertion order, owned by a session handle, plus a
 * handler function. Each item can be registered once. The first constructor installs a default
 * tool handler. The second delegates to it and then replaces the handler with a background job
 * bound to a second session handle.
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ActionRegistry {
    public final LinkedHashSet items;
    public final StateNode owner;
    public final ItemPredicate scope;
    public Function2 handler;
    public final String name;
    public final Visibility visibility;

    public ActionRegistry(String str, ItemPredicate itemPredicate, SessionHandle sessionHandle, OwnerToken ownerToken) {
        // getClass() throws NullPointerException on a null session handle before any field is set.
        sessionHandle.getClass();
        this.name = str;
        this.scope = itemPredicate;
        this.visibility = Visibility.LOCAL;
        this.items = new LinkedHashSet();
        // The session handle must also be a StateNode, or this cast throws ClassCastException.
        this.owner = (StateNode) sessionHandle;
        this.handler = new DefaultToolHandler(2, (ToolContext) null, (byte) 2);
    }

    public ActionRegistry(String str, ItemPredicate itemPredicate, SessionHandle sessionHandle, SessionHandle sessionHandle2) {
        this(str, itemPredicate, sessionHandle, (OwnerToken) null);
        // The delegated constructor has already set the default handler; this line overwrites it.
        this.handler = new AppBackgroundJob(sessionHandle2, null, (byte) 2);
    }

    public final ActionItem register(ActionItem actionItem) {
        actionItem.getClass();
        // LinkedHashSet.add returns false when an equal item is already present, and such a
        // duplicate is rejected with an IllegalArgumentException.
        if (this.items.add(actionItem)) {
            return actionItem;
        }
        Preconditions.throwIllegalArgumentPair(actionItem, " is already added");
        return null;
    }

    public final String toString() {
        String orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ActionRegistry.class).getSimpleName();
        String str = this.name;
        // With the name "tools" the result is ActionRegistry(tools); with a null name it is just
        // ActionRegistry.
        if (str != null) {
            str = Strings.concat("(", str, ")");
        } else {
            str = "";
        }
        return CodeHelpers.concat(orCreateKotlinClass, str);
    }
}
