/*
 * Callback selected by a byte id whose branches hand the input to other helpers: a dispatcher type
 * filter, key-event routing, a list to LazyIntValue conversion, and DesktopManager line and entry
 * processing. Each branch returns the helper's result or the unit object.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sh.haven.core.local.DesktopManager;

public final class ToolDescriptionProvider implements ResultCallback3 {
    public final byte classId;

    public ToolDescriptionProvider(byte classId) {
        this.classId = classId;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object input) {
        Object windowId;
        String message;
        byte id = this.classId;
        Object unit = UnitHolder.INSTANCE;
        switch (id) {
            case 3:
                // Returns the input only when it is a CoroutineDispatcherBase and null otherwise,
                // so a value of another type never throws here.
                return input instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase) input : null;
            case 13:
                KeyEventRouting.routeKeyEvent((EntityWriter) input);
                return unit;
            case 14:
                List list = (List) input;
                Object defaultConverter = LazyIntValue.DEFAULT_CONVERTER;
                // Expects at least two elements, an Integer first and a Float second; a shorter
                // list throws IndexOutOfBoundsException and a null element throws at getClass. The
                // whole list also goes to the ListCollector.
                Object first = list.get(0);
                first.getClass();
                int intValue = ((Integer) first).intValue();
                Object second = list.get(1);
                second.getClass();
                return new LazyIntValue(intValue, ((Float) second).floatValue(), new ListCollector((byte) 0, list));
            case 15:
                KeyEventRouting.routeKeyEvent((EntityWriter) input);
                return unit;
            case 16:
                ((String) input).getClass();
                return unit;
            case 17:
                return DesktopManager.mapOutputLine((String) input);
            case 18:
                return DesktopManager.filterOutputLine((String) input);
            case 19:
                return DesktopManager.parseOutputLine((String) input);
            case 20:
                return DesktopManager.trimOutputLine((String) input);
            case 21:
                return DesktopManager.formatEntry((Map.Entry) input);
            case 22:
                return DesktopManager.matchOutputLine((String) input);
        }
    }
}
