/*
 * Stores the locals of a suspended DataLoader.load call between resumptions, so the JSON objects,
 * arrays, iterator and item survive each suspension. label records the resume point, and result
 * holds the value the continuation was resumed with.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataLoadContinuation extends ContinuationImpl3 {
    public String name;
    public JSONObject json;
    public JSONArray firstArray;
    public JSONArray secondArray;
    public JSONArray thirdArray;
    public JSONArray fourthArray;
    public JSONArray fifthArray;
    public JSONArray sixthArray;
    public JSONArray seventhArray;
    public Object firstValue;
    public JSONArray eighthArray;
    public Object secondValue;
    public JSONArray ninthArray;
    public JSONArray tenthArray;
    public JSONArray eleventhArray;
    public JSONArray twelfthArray;
    public JSONArray thirteenthArray;
    public JSONObject entry;
    public Iterator keys;
    public LoadItem item;
    public JSONArray fourteenthArray;
    public Object result;
    public int label;
    public final DataLoader loader;

    public DataLoadContinuation(DataLoader dataLoader, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.loader = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label, so the call that receives this continuation can tell
        // it is resuming with this object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with null as its first argument and this continuation last, so the call
        // continues from the stored state.
        return this.loader.load(null, this);
    }
}
