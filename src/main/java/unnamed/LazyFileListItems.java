package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * The file list's row content as LazyFileListContent hands it to the lazy list's items (the lazy
 * item scope, the index, the composer and the changed flags): the entry at the index, shown by
 * FilesPage.fileRow, a tap running the tap rule UriOpenAction with the values the list captured
 * (the picking and target flags, the go-up fallback, the open-in-editor flag, the play and media
 * type holders, the snackbar), the selection holder marking the row. The list's other captured
 * values (the launchers and the menu, error, progress, dialog and transfer states) are taken as
 * the list hands them; no row code that uses them is in the tree.
 */
public final class LazyFileListItems implements Function4 {
   public final List items;
   public final SftpViewModel viewModel;
   public final ValueProducer goUp;
   public final MutableState openInEditor;
   public final boolean picking;
   public final boolean targetChosen;
   public final ValueHolder5 playMedia;
   public final ValueHolder5 mediaExtensions;
   public final Context context;
   public final CoroutineScope scope;
   public final ValueHolder5 selection;
   public final DispatcherHolder2 snackbar;

   public LazyFileListItems(List items, SftpViewModel viewModel, ValueProducer goUp, MutableState openInEditor, boolean picking, boolean targetChosen, ValueHolder5 playMedia, ValueHolder5 mediaExtensions, Context context, CoroutineScope scope, ActionCallbacks launcher, DispatcherProvider dispatcher, ValueHolder5 selection, ValueHolder5 menuState, ValueHolder5 errorState, ValueHolder5 progressState, MutableState dialogState, DispatcherHolder2 snackbar, MutableState uploadState, MutableState downloadState) {
      this.items = items;
      this.viewModel = viewModel;
      this.goUp = goUp;
      this.openInEditor = openInEditor;
      this.picking = picking;
      this.targetChosen = targetChosen;
      this.playMedia = playMedia;
      this.mediaExtensions = mediaExtensions;
      this.context = context;
      this.scope = scope;
      this.selection = selection;
      this.snackbar = snackbar;
   }

   @Override
   public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
      SftpEntry entry = (SftpEntry)this.items.get((Integer)index);
      UriOpenAction onTap = new UriOpenAction(this.viewModel, entry, this.picking, this.goUp, this.targetChosen, this.context, this.scope, this.openInEditor, this.playMedia, this.mediaExtensions, this.snackbar);
      boolean selected = ((Collection)this.selection.getValue()).contains(entry.path);
      FilesPage.fileRow(entry, selected, onTap, this.viewModel, (Composer)composer, 0);
      return UnitHolder.INSTANCE;
   }
}
