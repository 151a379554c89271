/*
 * Fills a lazy list with a fixed header, then a settings header block built from config, header
 * and selection, then one row per item. Each row's key comes from ItemKeyLambda and its content
 * type from ListGetAction over the same list. Row content comes from SettingsItemsBlock, with the
 * title, the enabled flag and both callbacks.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class GridContentLambda implements Function1 {
   public GridContentLambda(List items, SettingsConfig config, ValueProducer header, MutableState selection, String title, boolean enabled, Function1 onSelect, Function1 onDismiss) {
      this.items = items;
      this.config = config;
      this.header = header;
      this.selection = selection;
      this.title = title;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object gridScope) {
      LazyListScope scope = (LazyListScope)gridScope;
      // Both header items are added before the rows, so they always come first in the list.
      GridScope.item(scope, null, ShapeFactory.headerContent, 3);
      ComposeLambda7 headerBlock = new ComposeLambda7(this.config, this.header, this.selection, (byte)14);
      GridScope.item(scope, null, new ComposableLambdaImpl(-1272652536, true, headerBlock), 3);
      IndexKeyLambda keyLambda = new IndexKeyLambda((byte)13);
      List items = this.items;
      // The size is read once here; rows are made for the items present when this runs.
      int size = items.size();
      ItemKeyLambda keys = new ItemKeyLambda(keyLambda, items, (byte)22);
      ListGetAction contentTypes = new ListGetAction((byte)17, items);
      SettingsItemsBlock itemsBlock = new SettingsItemsBlock(items, this.title, this.enabled, this.onSelect, this.onDismiss);
      ComposableLambda itemContent = new ComposableLambdaImpl(802480018, true, itemsBlock);
      scope.items(size, keys, contentTypes, itemContent);
      return UnitHolder.INSTANCE;
   }

   public final List items;
   public final SettingsConfig config;
   public final ValueProducer header;
   public final MutableState selection;
   public final String title;
   public final boolean enabled;
   public final Function1 onSelect;
   public final Function1 onDismiss;
}
