/*
 * Suspension state for ResumeOwner.resume. Besides the owner, the state label and the last result,
 * it carries many public slots for ints, JSON objects, JSON arrays, values, an item, a list and a
 * string. On resume it stores the result, sets the high bit of state and calls resume again.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final public class ResumeContinuation2 extends ContinuationImpl3 {
    public final ResumeOwner owner;
    public int state = 0;
    public Object result;
    /**
     * Nothing in this class reads or writes the slots from here down. They are public and reach
     * ResumeOwner.resume through the continuation passed to it.
     */
    public int firstInt;
    public int secondInt;
    public JSONObject firstObject;
    public ResumeItem item;
    public List list;
    public JSONArray firstArray;
    public JSONArray secondArray;
    public JSONArray thirdArray;
    public JSONArray fourthArray;
    public Object firstValue;
    public Object secondValue;
    public JSONArray fifthArray;
    public JSONArray sixthArray;
    public JSONArray seventhArray;
    public JSONArray eighthArray;
    public Object thirdValue;
    public Object fourthValue;
    public JSONArray ninthArray;
    public JSONArray tenthArray;
    public JSONArray eleventhArray;
    public JSONObject secondObject;
    public String text;
    public JSONArray twelfthArray;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;

    public ResumeContinuation2(final ResumeOwner owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Unlike the other continuations, this one is passed as the first argument, followed by
        // two nulls.
        return owner.resume(this, null, null);
    }
}
