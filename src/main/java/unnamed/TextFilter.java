/*
 * Holds a text filter's four settings as Compose mutable states. The constructor's bitmask i
 * replaces arguments with defaults: bit 2 gives CONTAINS, bit 4 an empty string, and bit 8 forces
 * matchCase true. conditionType is always taken as given, so i = 14 keeps only conditionType.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TextFilter {
    public final MutableState source;
    public final MutableState matchType;
    public final MutableState text;
    public final MutableState matchCase;

    public TextFilter(ConditionType conditionType, ConditionValue conditionValue, String str, boolean z, int i) {
        if ((i & 2) != 0) {
            conditionValue = ConditionValue.CONTAINS;
        }
        if ((i & 4) != 0) {
            str = "";
        }
        conditionValue.getClass();
        str.getClass();
        z = (i & 8) != 0 ? true : z;
        this.source = MutableStates.mutableStateOf(conditionType);
        this.matchType = MutableStates.mutableStateOf(conditionValue);
        this.text = MutableStates.mutableStateOf(str);
        this.matchCase = MutableStates.mutableStateOf(Boolean.valueOf(z));
    }
}
