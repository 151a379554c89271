/*
 * Continuation frame for a suspended PathChecker.resume call. Its fields hold that call's locals
 * between suspensions, including an iterator with its index and total. On resume invokeSuspend
 * stores the delivered result, marks resumeLabel and calls resume again with this frame so the
 * call can continue.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FetchContinuation6 extends ContinuationImpl3 {
   public Object lastResult;
   public int resumeLabel;
   public WorkspaceItem entry;
   public String key;
   public List items;
   public String name;
   public ConnectionProfile parser;
   public Map lookup;
   public Set keys;
   public int count;
   public PreparedRequest collector;
   public Iterator iterator;
   public int index;
   public int total;
   public final PathChecker owner;

   public FetchContinuation6(PathChecker owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      // sign bit marks that the call is being resumed
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.owner.resume((OutputLevel2)null, (String)null, (String)null, (String)null, this);
   }
}
