/*
 * Fills a lazy list for one pass: reads the current path, item list, loading flag and selection
 * state, then emits up to two fixed rows followed by one row per item. A parent row is added
 * unless the path is "/" or empty. An empty-list row is added only when the list is empty and
 * nothing is loading. The per-item rows share one list snapshot, whose keys, content types and
 * composable body are built here. Every field not read directly is handed through unchanged to
 * LazyFileListItems, which renders each item.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListScope;
import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LazyFileListContent implements ResultCallback3 {
   public final ValueHolder5 pathState;
   public final SftpViewModel onNavigate;
   public final ValueHolder5 itemsState;
   public final ValueHolder5 loadingState;
   public final MutableState selectedState;
   public final ValueProducer onBack;
   public final MutableState refreshState;
   public final boolean showHidden;
   public final boolean sortAscending;
   public final ValueHolder5 filterState;
   public final ValueHolder5 searchState;
   public final Context context;
   public final CoroutineScope scope;
   public final ActionCallbacks handler;
   public final DispatcherProvider dispatcher;
   public final ValueHolder5 selectionState;
   public final ValueHolder5 menuState;
   public final ValueHolder5 errorState;
   public final ValueHolder5 progressState;
   public final MutableState dialogState;
   public final DispatcherHolder2 pager;
   public final MutableState uploadState;
   public final MutableState downloadState;

   public LazyFileListContent(ValueHolder5 pathState, SftpViewModel onNavigate, ValueHolder5 itemsState, ValueHolder5 loadingState, MutableState selectedState, ValueProducer onBack, MutableState refreshState, boolean showHidden, boolean sortAscending, ValueHolder5 filterState, ValueHolder5 searchState, Context context, CoroutineScope scope, ActionCallbacks handler, DispatcherProvider dispatcher, ValueHolder5 selectionState, ValueHolder5 menuState, ValueHolder5 errorState, ValueHolder5 progressState, MutableState dialogState, DispatcherHolder2 pager, MutableState uploadState, MutableState downloadState) {
      this.pathState = pathState;
      this.onNavigate = onNavigate;
      this.itemsState = itemsState;
      this.loadingState = loadingState;
      this.selectedState = selectedState;
      this.onBack = onBack;
      this.refreshState = refreshState;
      this.showHidden = showHidden;
      this.sortAscending = sortAscending;
      this.filterState = filterState;
      this.searchState = searchState;
      this.context = context;
      this.scope = scope;
      this.handler = handler;
      this.dispatcher = dispatcher;
      this.selectionState = selectionState;
      this.menuState = menuState;
      this.errorState = errorState;
      this.progressState = progressState;
      this.dialogState = dialogState;
      this.pager = pager;
      this.uploadState = uploadState;
      this.downloadState = downloadState;
   }

   @Override
   public final Object invoke(Object listScope) {
      LazyListScope list = (LazyListScope)listScope;
      // a parent entry is shown everywhere except at the root
      if (!Intrinsics.areEqual((String)this.pathState.getValue(), "/") && ((String)this.pathState.getValue()).length() > 0) {
         ParentItemLambda parentItem = new ParentItemLambda(this.onNavigate, (byte)2);
         // The fixed key "__parent__" keeps this row's identity stable across recompositions. For
         // example, "/home" adds the row, while "/" and "" do not.
         ListScope.item$default(list, "__parent__", new ComposableLambdaImpl(-1742656578, true, parentItem), 2);
      }

      // With an empty list and a load in progress, no placeholder is shown, so the list may be
      // blank apart from the parent row.
      if (((List)this.itemsState.getValue()).isEmpty() && !(Boolean)this.loadingState.getValue()) {
         ListScope.item$default(list, "__empty__", ActionRunner2.emptyListContent, 2);
      }

      // The list is read once and the same reference feeds the count, keys, content types and item
      // content, so all four agree on one list.
      List items = (List)this.itemsState.getValue();
      BenchmarkScreenLambda keyOf = new BenchmarkScreenLambda(this.selectedState, (byte)13);
      int count = items.size();
      ListItemLambda keys = new ListItemLambda(keyOf, items, (byte)2);
      ListGetAction contentTypes = new ListGetAction((byte)24, items);
      // Only the path, items, loading and selection states are read in this method; the remaining
      // fields are forwarded positionally, so their order must match the LazyFileListItems
      // constructor.
      LazyFileListItems itemContent = new LazyFileListItems(items, this.onNavigate, this.onBack, this.refreshState, this.showHidden, this.sortAscending, this.filterState, this.searchState, this.context, this.scope, this.handler, this.dispatcher, this.selectionState, this.menuState, this.errorState, this.progressState, this.dialogState, this.pager, this.uploadState, this.downloadState);
      ComposableLambda itemLambda = new ComposableLambdaImpl(2039820996, true, itemContent);
      // When the list is empty the count is 0, so no item rows are emitted.
      list.items(count, keys, contentTypes, (Function4)itemLambda);
      return UnitHolder.INSTANCE;
   }
}
