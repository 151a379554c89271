/*
 * Keeps the transport's list of announces current as Reticulum announces arrive. Each announce
 * becomes an AnnounceEntry made from the destination hash string and the hop count. The new list
 * is built from the old value, sorted with SortComparator((byte) 22), and set on the transport's
 * MutableStateFlow.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import network.reticulum.identity.Identity;
import network.reticulum.transport.RichAnnounceHandler;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReticulumAnnounceHandler implements RichAnnounceHandler {
   public final NativeReticulumTransport transport;

   public ReticulumAnnounceHandler(NativeReticulumTransport transport) {
      this.transport = transport;
   }

   @Override
   public final boolean handleAnnounceWithContext(byte[] destinationHash, Identity identity, byte[] appData, int hops, String via, String interfaceId,
         byte[] packetData) {
      // The hash bytes are joined with an empty separator, and the resulting string is used both
      // as the log text and as the key for matching earlier entries.
      String hexHash = ByteArrays.joinToString$default(destinationHash, "", new ActionDispatcher5((byte) 27), 30);
      Log.d("NativeReticulumTransport",
            CodeHelpers.buildFiveParts(hops, "rnsh announce: ", hexHash, " (", " hops, via ").append(via).append(")").toString());
      AnnounceEntry entry = new AnnounceEntry(hexHash, hops);
      MutableStateFlow announces = transport.announces;
      Iterable current = (Iterable) announces.getValue();
      ArrayList list = new ArrayList<>();
      // Replace any earlier announce for the same destination.
      for (Object item : current) {
         if (!((AnnounceEntry) item).hexHash.equals(hexHash)) {
            list.add(item);
         }
      }
      // A new sorted list is set instead of changing the old one, so collectors of the flow see a
      // new value; the method returns true for every announce.
      announces.setValue(CollectionUtils.sortedWith(CollectionUtils.plus(list, entry), new SortComparator((byte) 22)));
      return true;
   }
}
