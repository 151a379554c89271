/*
 * Registers a parser post-processor built from the keys of a copied definitions map each time the
 * parser context event fires. A fixed, unmodifiable map from alert keywords to display titles is
 * also exposed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AlertExtension implements LinkListener, ParserExtension {
    public static final Map ALERT_TITLES;
    static {
        HashMap alerts = new HashMap();
        alerts.put("NOTE", "Note");
        alerts.put("TIP", "Tip");
        alerts.put("IMPORTANT", "Important");
        alerts.put("WARNING", "Warning");
        alerts.put("CAUTION", "Caution");
        ALERT_TITLES = Collections.unmodifiableMap(alerts);
    }

    public final HashMap definitions;

    public AlertExtension(BoxedValueMap brackets) {
        this.definitions = new HashMap(brackets.values);
    }

    @Override
    public final void onEvent(final ParserContext context) {
        // Keys are copied into a new set on each event, so a registered processor keeps the keys
        // as they were at that moment.
        final Set definitions = new HashSet(this.definitions.keySet());
        ((ArrayList) context.postProcessors).add(new AutolinkInlineParser(definitions));
    }
}
