package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Partial: kind 2 only (the terminal's link hook: a web, mail or phone link opened, primaryMessage
 * shown when no app opens it, fallbackMessage for any other link). Kinds 0 and 1 wait with the first
 * commit's whole class in src/unbuilt, on ub6.
 */
public final class ToastOrLinkAction implements ResultCallback3 {
   public final byte kind;
   public final Context context;
   public final String primaryMessage;
   public final String fallbackMessage;

   public ToastOrLinkAction(Context context, String primaryMessage, String fallbackMessage, byte kind) {
      this.kind = kind;
      this.context = context;
      this.primaryMessage = primaryMessage;
      this.fallbackMessage = fallbackMessage;
   }

   @Override
   public Object invoke(Object input) {
            String url = (String)input;
            if (!StringUtils.contains(url, "://", false)) {
               url = "https://".concat(url);
            }

            String scheme = Uri.parse(url).getScheme();
            String lowerScheme;
            // With no scheme, lowerScheme is null, which is not in the list, so the fallback toast
            // shows.
            if (scheme != null) {
               lowerScheme = scheme.toLowerCase(Locale.ROOT);
            } else {
               lowerScheme = null;
            }

            // only web, mail and phone links are opened
            if (io0.D0((Iterable)xu.x0(new String[]{"http", "https", "mailto", "tel"}), lowerScheme)) {
               try {
                  this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(this.context, this.primaryMessage, 1).show();
               }
            } else {
               Toast.makeText(this.context, this.fallbackMessage, 1).show();
            }

            return uz8.a;
   }
}
