/*
 * Builder that takes a URI, flags and extras, then produces a BuiltItem.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ItemBuilder {
   void setUri(Uri uri);

   BuiltItem build();

   void setFlags(int flags);

   void setExtras(Bundle extras);
}
