/*
 * An abstract base that takes on the Spannable contract and adds no members.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannable implements Spannable {
}
