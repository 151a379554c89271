/*
 * Restartable Compose callback that re-invokes ResultsScreens.ResultItemContextMenu with the 23
 * values captured by its constructor. Each constructor argument lands in its own field, and invoke
 * passes them back in the same order, followed by the composer and a fixed changed value. The
 * incoming changed argument is ignored, and the shared unit value is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
   public final DesktopViewModel state;
   public final ConfigHolder2 colors;
   public final CornerPosition typography;
   public final ResultCallback3 onAction;
   public final ListEvent scrollState;
   public final boolean enabled;
   public final int flags;
   public final float alpha;
   public final DetailEvent shape;
   public final List items;
   public final ResultCallback3 onEvent;
   public final ResultCallback3 onDismiss;
   public final ValueProducer icon;
   public final String title;
   public final ResultCallback3 subtitle;
   public final float elevation;
   public final ResultCallback3 onSelect;
   public final ValueHolder6 insets;
   public final boolean visible;
   public final boolean clickable;
   public final ResultCallback3 modifier;
   public final ResultCallback3 trailing;
   public final ValueProducer leading;

   // the trailing int parameter is accepted but not stored
   public ScreenContentLambda3(DesktopViewModel state, ConfigHolder2 colors, CornerPosition typography, ResultCallback3 onAction, ListEvent scrollState, boolean enabled, int flags, float alpha, DetailEvent shape, List items, ResultCallback3 onEvent, ResultCallback3 onDismiss, ValueProducer icon, String title, ResultCallback3 subtitle, float elevation, ResultCallback3 onSelect, ValueHolder6 insets, boolean visible, boolean clickable, ResultCallback3 modifier, ResultCallback3 trailing, ValueProducer leading, int defaults) {
      // Fields are assigned in parameter order. Adding or reordering a parameter needs the same
      // change here and in the call inside invoke.
      this.state = state;
      this.colors = colors;
      this.typography = typography;
      this.onAction = onAction;
      this.scrollState = scrollState;
      this.enabled = enabled;
      this.flags = flags;
      this.alpha = alpha;
      this.shape = shape;
      this.items = items;
      this.onEvent = onEvent;
      this.onDismiss = onDismiss;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.elevation = elevation;
      this.onSelect = onSelect;
      this.insets = insets;
      this.visible = visible;
      this.clickable = clickable;
      this.modifier = modifier;
      this.trailing = trailing;
      this.leading = leading;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A constant goes in instead of anything derived from the incoming changed argument, so
      // every restart passes the same flags.
      int changedFlags = AnimationDefaults.updateChangedFlags(9);
      // The arguments are positional, and several neighbours share a type (seven ResultCallback3
      // values, three booleans, two floats). A swapped pair would still compile.
      ResultsScreens.ResultItemContextMenu(this.state, this.colors, this.typography, this.onAction, this.scrollState, this.enabled, this.flags, this.alpha, this.shape, this.items, this.onEvent, this.onDismiss, this.icon, this.title, this.subtitle, this.elevation, this.onSelect, this.insets, this.visible, this.clickable, this.modifier, this.trailing, this.leading, (Composer)composer, changedFlags);
      return UnitHolder.INSTANCE;
   }
}
