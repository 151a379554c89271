/*
 * Turns each satellite status update into a GnssSnapshot stored in GnssTracker.lastSnapshot. One
 * pass over the satellites counts them per constellation name, keeps every signal strength, and
 * sums the strength of satellites used in the fix. The snapshot gets the total and used counts,
 * the name counts, the mean strength of used satellites, and the strength list sorted with
 * OrderComparator.DESCENDING and cut by CollectionUtils.take to 8. The other three callbacks are
 * empty.
 */
package unnamed;

import android.content.Context;
import android.location.GnssStatus;

import java.util.ArrayList;
import java.util.HashMap;

public final class GnssStatusListener extends GnssStatus.Callback {

   @Override
   public final void onSatelliteStatusChanged(GnssStatus status) {

      int count;

      final Context context = GnssTracker.context;
      final HashMap gpsCountMap = new HashMap();
      final ArrayList arrayList = new ArrayList(status.getSatelliteCount());
      final int nSats = status.getSatelliteCount();

      double cn0Sum = 0.0;
      int nUsed = 0;

      for (int index = 0; index < nSats; index++) {

         String str;
         int constellationType = status.getConstellationType(index);

         // Codes 1 to 7 are GnssStatus's CONSTELLATION_GPS through CONSTELLATION_IRNSS; 0 and any
         // other code fall to "unknown", so every satellite is counted under some key.
         switch (constellationType) {
            case 1:
               str = "gps";
               break;
            case 2:
               str = "sbas";
               break;
            case 3:
               str = "glonass";
               break;
            case 4:
               str = "qzss";
               break;
            case 5:
               str = "beidou";
               break;
            case 6:
               str = "galileo";
               break;
            case 7:
               str = "navic";
               break;
            default:
               str = "unknown";
               break;
         }

         // A name not yet seen counts from zero, so the first gps satellite stores 1.
         Integer num = (Integer) gpsCountMap.get(str);
         if (num != null) {
            count = num.intValue();
         } else {
            count = 0;
         }
         gpsCountMap.put(str, Integer.valueOf(count + 1));
         float cn0DbHz = status.getCn0DbHz(index);

         // Every satellite's strength is kept, whether used in the fix or not.
         arrayList.add(Double.valueOf(cn0DbHz));
         if (status.usedInFix(index)) {
            nUsed++;
            cn0Sum += status.getCn0DbHz(index);
         }
      }

      // With no used satellite the mean is 0.0 instead of 0/0, which would be NaN; three used
      // satellites at 30, 35 and 40 dB-Hz give 35.0.
      GnssSnapshot snapshot = new GnssSnapshot(
            status.getSatelliteCount(),
            nUsed,
            gpsCountMap,
            nUsed > 0 ? cn0Sum / nUsed : 0.0,
            CollectionUtils.take(CollectionUtils.sortedWith(arrayList,
                  OrderComparator.DESCENDING), 8));

      // Only the latest update is kept; each call overwrites the previous snapshot.
      GnssTracker.lastSnapshot = snapshot;
   }

   @Override
   public final void onFirstFix(int ttffMillis) {
   }

   @Override
   public final void onStarted() {
   }

   @Override
   public final void onStopped() {
   }
}
