/*
 * Reads two TextView properties by name through TextViewReflection.e, each with a fallback value,
 * and can apply the text direction to a StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutHelper {
  public void setTextDirectionFromView(StaticLayout.Builder builder, TextView textView) {
    // Falls back to first-strong, left-to-right direction when e returns the supplied default.
    builder.setTextDirection((TextDirectionHeuristic) TextViewReflection.e("getTextDirectionHeuristic", textView, TextDirectionHeuristics.FIRSTSTRONG_LTR));
  }

  public boolean isHorizontallyScrolling(TextView textView) {
    // The result is unboxed, so a null from e throws NullPointerException.
    return (Boolean) TextViewReflection.e("getHorizontallyScrolling", textView, Boolean.FALSE);
  }
}
