package unnamed;

import android.view.View;

/**
 * material's SideSheetBehavior with the settle state that the code's posted settle step reads and
 * clears (TaskRunnable kind 19; 2 is settling, 0 none).
 */
public class SideSheetBehavior extends com.google.android.material.sidesheet.SideSheetBehavior<View> {
    public byte pendingState;
}
