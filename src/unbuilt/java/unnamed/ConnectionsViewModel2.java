/*
 * Keeps the selected screen in savedStateHandle under "selected_screen_route" and exposes it as
 * the selectedScreen StateFlow. The constructor finds or creates a flow for that key, seeding the
 * stored value with the Connections route when none exists. It then reads the current route to
 * compute the starting screen. selectScreen writes a new route string back through the handle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;
import kotlinx.coroutines.flow.StateFlow;

public final class ConnectionsViewModel2 extends kq9 {
    public final gi6 savedStateHandle;
    public final StateFlow selectedScreen;

    @Inject
    public ConnectionsViewModel2(gi6 savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The Connections route is the fallback both for seeding the handle and for resolving a
        // missing route.
        String initialRoute = ScreenRoute.Connections.route;
        iy holder = savedStateHandle.b;
        LinkedHashMap flows = (LinkedHashMap) holder.c;
        LinkedHashMap mutableFlows = (LinkedHashMap) holder.d;
        // A key already registered in the mutable-flow map takes precedence, and its flow is used;
        // otherwise the read-only flow map is used.
        boolean containsKey = mutableFlows.containsKey("selected_screen_route");
        LinkedHashMap regular = (LinkedHashMap) holder.a;
        StateFlow routeFlow;
        if (containsKey) {
            Object it = mutableFlows.get("selected_screen_route");
            if (it == null) {
                // The initial route is written only when the handle has no value yet, so a
                // restored route is kept.
                if (!regular.containsKey("selected_screen_route")) {
                    regular.put("selected_screen_route", initialRoute);
                }
                // In either map, a missing flow is created once from the stored value and cached
                // under the key for later lookups.
                it = gp3.p(regular.get("selected_screen_route"));
                mutableFlows.put("selected_screen_route", it);
            }
            routeFlow = FlowViews.asStateFlow((ValueHolderStateFlow) it);
        } else {
            Object it2 = flows.get("selected_screen_route");
            if (it2 == null) {
                if (!regular.containsKey("selected_screen_route")) {
                    regular.put("selected_screen_route", initialRoute);
                }
                it2 = gp3.p(regular.get("selected_screen_route"));
                flows.put("selected_screen_route", it2);
            }
            routeFlow = FlowViews.asStateFlow((ValueHolderStateFlow) it2);
        }
        SessionFlowCollector screens = new SessionFlowCollector(routeFlow, this, (byte) 11);
        hm0 scope = bx9.t(this);
        Object obj;
        try {
            // The starting value prefers the mutable flow's current value and falls back to the
            // regular map when that flow is absent or holds null.
            ValueHolderStateFlow saved = (ValueHolderStateFlow) mutableFlows.get("selected_screen_route");
            if (saved != null) {
                obj = ((ValueHolderMutableStateFlow) saved).getValue();
                if (obj == null) {
                    obj = regular.get("selected_screen_route");
                }
            } else {
                obj = regular.get("selected_screen_route");
            }
        } catch (ClassCastException e) {
            regular.remove("selected_screen_route");
            flows.remove("selected_screen_route");
            mutableFlows.remove("selected_screen_route");
            obj = null;
        }
        String route = (String) obj;
        ScreenRoute initialValue = fromRouteName(route == null ? ScreenRoute.Connections.route : route);
        this.selectedScreen = FlowViews.Z(screens, scope, v87.a, initialValue);
    }

    /**
     * Does a linear search of ScreenRoute.entries for the first route string equal to str; a name
     * matching no entry, including null, yields Connections.
     */
    public static ScreenRoute fromRouteName(String str) {
        ug2 entries = ScreenRoute.entries;
        l1 it = hf5.e(entries, entries);
        Object obj;
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((ScreenRoute) obj).route.equals(str)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ScreenRoute screenRoute = (ScreenRoute) obj;
        return screenRoute == null ? ScreenRoute.Connections : screenRoute;
    }

    public final void selectScreen(ScreenRoute screen) {
        String route = screen.route;
        gi6 handle = this.savedStateHandle;
        ArrayList acceptable = ii6.a;
        // The route is stored only if it is an instance of one of the classes in ii6.a; the first
        // match updates the handle and returns.
        if (acceptable == null || !acceptable.isEmpty()) {
            for (Class type : (ArrayList<Class>) acceptable) {
                if (type.isInstance(route)) {
                    // An existing t15 entry under the key is updated through g, and other entry
                    // types are left untouched.
                    Object live = handle.a.get("selected_screen_route");
                    t15 liveData;
                    if (live instanceof t15) {
                        liveData = (t15) live;
                    } else {
                        liveData = null;
                    }
                    if (liveData != null) {
                        liveData.g(route);
                    }
                    // Note the argument order for handle.b.p: value first, key second.
                    handle.b.p(route, "selected_screen_route");
                    return;
                }
            }
        }
        // Reached when no listed class accepts the route, including when ii6.a is empty.
        Errors.fail(HashUtils.concat("Can't put value with type ", route.getClass(), " into saved state"));
    }
}
