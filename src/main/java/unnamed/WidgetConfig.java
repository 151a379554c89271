package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** One Connections widget's settings: its group (null for all) and sort order. */
public final class WidgetConfig {
    public final String groupId;
    public final String groupLabel;
    public final SortOrder sortOrder;

    public WidgetConfig(String groupId, String groupLabel, SortOrder sortOrder) {
        this.groupId = groupId;
        this.groupLabel = groupLabel;
        this.sortOrder = sortOrder;
    }

    /** Reads the keys that the config screen writes for widget appWidgetId. */
    public static WidgetConfig load(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("haven_connections_widget_prefs", 0);
        SortOrder order = SortOrder.SAVED_ORDER;
        String name = prefs.getString("sort_order_" + appWidgetId, null);
        for (SortOrder candidate : SortOrder.values()) {
            if (candidate.name().equals(name)) {
                order = candidate;
            }
        }
        return new WidgetConfig(prefs.getString("group_id_" + appWidgetId, null),
                prefs.getString("group_label_" + appWidgetId, null), order);
    }
}
