/*
 * Holds the suspended state of SessionHost.setupDistros. Resuming stores the result, sets the sign
 * bit of label to mark the call as a resumption, and calls setupDistros again with this object.
 * This class sets only result and label.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.Distro;

public final class DistroSetupContinuation extends ContinuationImplBase {
   public final SessionHost owner;
   public ProotManager manager;
   public Distro distro;
   public JSONArray distroList;
   public JSONArray pendingList;
   public Object result;
   public int label;

   public DistroSetupContinuation(SessionHost owner, ContinuationImplBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws JSONException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setupDistros(null, this);
   }
}
