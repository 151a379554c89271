/*
 * Continuation for PathChecker.check that keeps the list, map, iterator, current key and key set
 * alive across suspensions. On resumption it calls check again with a null first argument and
 * itself, and check resumes at label from the saved fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RegistryContinuation extends ContinuationImpl3 {
    public List entries;
    public Map lookup;
    public Iterator iterator;
    public String key;
    public Set keys;
    public Object result;
    public int label;
    public final PathChecker registry;

    public RegistryContinuation(PathChecker registry, ContinuationImpl3 $completion) {
        super($completion);
        this.registry = registry;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.registry.check(null, this);
    }
}
