/*
 * Serves as a callback whose behaviour depends on kind. Kind 0 shows a toast for a success or
 * failure outcome. Kind 1 picks one of two messages from a Boolean. Any other kind opens a web,
 * mail or phone link in another app. When no app can open the link, it shows a toast. For those
 * other kinds the two message fields mean the no-handler text and the rejected-scheme text.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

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
      switch (this.kind) {
         case 0: {
            // Kind 0 expects a ResultOutcome; exceptionOrNull yields its failure, or null when the
            // outcome succeeded.
            Object value = ((ResultOutcome)input).value;
            Throwable error = ResultOutcome.exceptionOrNull(value);
            if (error == null) {
               // A duration of 0 is Toast.LENGTH_SHORT and 1 is Toast.LENGTH_LONG, so failures
               // stay on screen longer than successes.
               Toast.makeText(this.context, this.primaryMessage, 0).show();
            } else {
               String message = error.getMessage();
               input = message;
               // An exception with no message falls back to its simple class name, for example
               // "IllegalStateException".
               if (message == null) {
                  input = error.getClass().getSimpleName();
               }

               Context toastContext = this.context;
               // fallbackMessage acts as a format pattern with one argument, so "Failed: %s" with
               // message "timeout" becomes "Failed: timeout".
               input = String.format(this.fallbackMessage, Arrays.copyOf(new Object[]{input}, 1));
               Toast.makeText(toastContext, (CharSequence)input, 1).show();
            }

            return Unit.INSTANCE;
         }
         case 1:
            // Kind 1 expects a Boolean: true shows primaryMessage and false shows fallbackMessage,
            // both as short toasts.
            input = ((Boolean)input).booleanValue() ? this.primaryMessage : this.fallbackMessage;
            Toast.makeText(this.context, (CharSequence)input, 0).show();
            return Unit.INSTANCE;
         default: {
            String url = (String)input;
            if (!StringUtils.contains(url, "://", false)
                  && !url.regionMatches(true, 0, "mailto:", 0, 7)
                  && !url.regionMatches(true, 0, "tel:", 0, 4)) {
               url = "https://".concat(url);
            }

            String scheme = Uri.parse(url).getScheme();
            String lowerScheme;
            // A link with no scheme keeps a null here, and null is not in the allowed list, so it
            // ends in the fallback toast.
            if (scheme != null) {
               lowerScheme = scheme.toLowerCase(Locale.ROOT);
            } else {
               lowerScheme = null;
            }

            // only web, mail and phone links are opened
            if (CollectionsKt.contains((Iterable)xu.x0(new String[]{"http", "https", "mailto", "tel"}), lowerScheme)) {
               try {
                  this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
               } catch (ActivityNotFoundException e) {
                  // Reached when no installed app handles the VIEW intent; the user gets a long
                  // toast instead of a crash.
                  Toast.makeText(this.context, this.primaryMessage, 1).show();
               }
            } else {
               Toast.makeText(this.context, this.fallbackMessage, 1).show();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
