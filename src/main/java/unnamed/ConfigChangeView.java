/*
 * A bare View used only as a hook: each configuration change it receives runs the stored action,
 * and the new configuration itself is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
   public final TaskRunner2 action;

   public ConfigChangeView(TaskRunner2 action, Context context) {
      super(context);
      this.action = action;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      this.action.run();
   }
}
