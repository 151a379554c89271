/*
 * Suspension frame for ServerContext.d that keeps its iteration state across suspension: the item
 * list, an iterator, the current entry and the JSON arrays and objects being built. Resuming
 * stores the result, sets the top bit of resumeState and calls d again with this frame as its only
 * argument, so d reads its progress from these fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResumeJsonContinuation extends Continuation2 {
  public List items;
  public JSONArray jsonArray;
  public Iterator iterator;
  public ContextEntry entry;
  public JSONObject jsonObject;
  public JSONObject itemJson;
  public JSONArray itemArray;
  public Object result;
  public int resumeState;
  public final ServerContext owner;

  public ResumeJsonContinuation(ServerContext serverContext, Continuation2 continuation2) {
    super(continuation2);
    this.owner = serverContext;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resumeState |= Integer.MIN_VALUE;
    return owner.d(this);
  }
}
