package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Continuation frame for requestJson; the public fields keep its locals across suspension.
 */
public final class JsonSuspendContinuation3 extends Continuation2 {
   public Object body;
   public JSONObject json;
   public String name;
   public String token;
   public ConnectionProfile2 request;
   public String tag;
   public String url;
   public final ProfileRepository3 repository;
   public Object result;
   public int suspendLabel;

   public JsonSuspendContinuation3(ProfileRepository3 repository, Continuation2 cont) {
      super(cont);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) throws JSONException {
      this.result = result;
      // Sets the high bit of suspendLabel to mark this call as a resumption of the same frame.
      this.suspendLabel |= Integer.MIN_VALUE;
      return this.repository.requestJson(null, this);
   }
}
