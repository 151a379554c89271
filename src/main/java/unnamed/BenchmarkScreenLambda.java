package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the kinds of the merged two-argument lambda that callers in the tree build whose names
 * are all defined (the first commit's whole class, with the benchmark screen's kinds, waits in
 * src/unbuilt). Kind 13 is the file list's item key (LazyFileListContent); kinds 1, 2, 14, 16, 18,
 * 22 and 23 are the drop-down arrow whose direction follows the Boolean in state; kind 15 the
 * certificate-authority delete prompt's Cancel.
 */
public final class BenchmarkScreenLambda implements Function2 {
   public final byte variant;
   public final MutableState state;

   public BenchmarkScreenLambda(MutableState state, byte variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState state = this.state;
      switch(this.variant) {
      case 1:
      case 2:
      case 14:
      case 16:
      case 18:
      case 22:
      case 23: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 13: {
         // This builds a key of the form value:index:path. For example, a state of "host", index 2
         // and path "/tmp/a" give "host:2:/tmp/a". The index keeps two entries with the same path
         // distinct. A null state value appends the text "null".
         int index = (Integer)first;
         SftpEntry entry = (SftpEntry)second;
         StringBuilder builder = new StringBuilder();
         builder.append((String)state.getValue());
         builder.append(':');
         builder.append(index);
         builder.append(':');
         builder.append(entry.path);
         return builder.toString();
      }
      case 15: {
         // The certificate-authority delete prompt's Cancel (SharedHelpers2.PeerList): clears the
         // pending delete. (The waiting whole class's kind 15 is another class's, an icon toggle.)
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            PeerListNamesKt.CaCancelButton(new SelectedCallback(state, (byte)29), composer, 0);
            return unit;
         }

         composer.skipToGroupEnd();
         return unit;
      }
      default:
         throw new IllegalStateException("BenchmarkScreenLambda kind " + this.variant + " is not in the build");
      }
   }
}
