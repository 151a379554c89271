/*
 * Declares one method that returns an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {

    Bundle getBundle();
}
