/*
 * Gives the widget host a list factory per request, built for the widget id in the intent, or 0
 * when that extra is absent; a null intent throws at once.
 */
package sh.haven.app.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ShareListWidgetFactory;

public final class ConnectionsWidgetService extends RemoteViewsService {
    @Override // android.widget.RemoteViewsService
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        intent.getClass();
        return new ShareListWidgetFactory(getApplicationContext(), intent.getIntExtra("appWidgetId", 0));
    }
}
