package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collector for MailViewModel. Kind 0 receives a Boolean flag; any other kind receives the map of
 * sessions.
 */
public final class ConnectedPeersCollector implements Emitter {

   public final byte kind;
   public final MailViewModel viewModel;

   public ConnectedPeersCollector(MailViewModel viewModel, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.kind) {
      case 0: {
         boolean enabled = (Boolean)value;
         MutableStateFlow uiState = this.viewModel._uiState;
         Object current;

         // Compare-and-set retry: the copy is rebuilt from the latest state until no concurrent
         // update slips in between.
         do {
            current = uiState.getValue();
         } while(!uiState.compareAndSet(current, UiState.copy((UiState)current, null, null, false, null, null, null, null, false, false, null, 0, null, null, null, enabled, 16383)));
         return Unit.INSTANCE;
      }
      default: {
         Map sessions = (Map)value;
         MutableStateFlow uiState = this.viewModel._uiState;
         Iterable entries = (Iterable)sessions.values();
         ArrayList connected = new ArrayList();

         // Only CONNECTED sessions become peers.
         for (Object entry : entries) {
            if (((SessionInfo)entry).status == SessionStatus.CONNECTED) {
               connected.add(entry);
            }
         }

         ArrayList peers = new ArrayList(CollectionUtils.sizeOrDefault(connected, 10));

         for (Object entry : connected) {
            SessionInfo info = (SessionInfo)entry;
            peers.add(new PeerSummary(info.profileId, info.label, info.engine));
         }

         // Duplicate profileIds keep their first occurrence, in the map's iteration order.
         HashSet seen = new HashSet();
         ArrayList unique = new ArrayList();

         for (Object peer : peers) {
            if (seen.add(((PeerSummary)peer).profileId)) {
               unique.add(peer);
            }
         }

         // Keep the current selection if still present, else the last folder, else the first peer.
         String selected = ((UiState)uiState.getValue()).selectedId;
         if (selected != null) {
            boolean present = false;
            for (Object peer : unique) {
               if (Intrinsics.areEqual(((PeerSummary)peer).profileId, selected)) {
                  present = true;
                  break;
               }
            }

            if (!present) {
               selected = null;
            }
         }

         if (selected == null) {
            selected = this.viewModel.lastFolder;
            if (selected != null) {
               boolean present = false;
               for (Object peer : unique) {
                  if (Intrinsics.areEqual(((PeerSummary)peer).profileId, selected)) {
                     present = true;
                     break;
                  }
               }

               if (!present) {
                  selected = null;
               }
            }

            if (selected == null) {
               PeerSummary first = (PeerSummary)CollectionsKt.firstOrNull(unique);
               if (first != null) {
                  selected = first.profileId;
               } else {
                  selected = null;
               }
            }
         }

         Object current;

         // The peers and the selection are published before any folder load starts.
         do {
            current = uiState.getValue();
         } while(!uiState.compareAndSet(current, UiState.copy((UiState)current, unique, selected, false, null, null, null, null, false, false, null, 0, null, null, null, false, 32764)));

         // With no peer left, the folder selection is cleared and the list fields reset to empty
         // lists.
         if (selected == null) {
            this.viewModel._selectedFolder = null;

            do {
               current = uiState.getValue();
            } while(!uiState.compareAndSet(current, UiState.copy((UiState)current, null, null, false, EmptyList.INSTANCE, null, EmptyList.INSTANCE, null, false, false, null, 0, null, null, null, false, 32647)));
         } else if (!selected.equals(this.viewModel._selectedFolder)) {
            this.viewModel.selectFolder(selected);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
