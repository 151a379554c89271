/*
 * Immutable record of one write. It holds a short type, a byte payload, before and after
 * callbacks, a completion Name, a TextFieldSelectionManager held as permits and a discard
 * callback. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import java.util.Arrays;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class WriteRequest {
    public final short type;
    public final byte[] payload;
    public final NoArgCallback before;
    public final NoArgCallback after;
    public final Name completion;
    public final TextFieldSelectionManager permits;
    public final NoArgCallback discard;

    public WriteRequest(int i, byte[] bArr, NoArgCallback before, NoArgCallback after, Name name, TextFieldSelectionManager mapState, NoArgCallback discard) {
        // getClass() on each argument throws NullPointerException for a null one; only the
        // completion name is left unchecked.
        bArr.getClass();
        before.getClass();
        after.getClass();
        mapState.getClass();
        discard.getClass();
        // The int is narrowed to its low 16 bits, so 65537 becomes 1 and 40000 becomes -25536.
        this.type = (short) i;
        this.payload = bArr;
        this.before = before;
        this.after = after;
        this.completion = name;
        this.permits = mapState;
        this.discard = discard;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WriteRequest)) {
                return false;
            }
            WriteRequest writeRequest = (WriteRequest) obj;
            if (this.type != writeRequest.type) {
                return false;
            }
            if (!ObjectChecks.areEqual(this.payload, writeRequest.payload) || !ObjectChecks.areEqual(this.before, writeRequest.before) || !ObjectChecks.areEqual(this.after, writeRequest.after)) {
                return false;
            }
            // The completion name is compared by identity, while the other fields go through
            // ObjectChecks.areEqual.
            if (this.completion != writeRequest.completion) {
                return false;
            }
            if (!ObjectChecks.areEqual(this.permits, writeRequest.permits) || !ObjectChecks.areEqual(this.discard, writeRequest.discard)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds type, payload, before, after, completion, permits and discard in that order,
        // multiplying by 31 at each step.
        return this.discard.hashCode() + ((this.permits.hashCode() + ((this.completion.hashCode() + Concat.mix(Concat.mix(StringFormatter.mixArray(Integer.hashCode(this.type) * 31, 31, this.payload), 31, this.before), 31, this.after)) * 31)) * 31);
    }

    public final String toString() {
        // Arrays.toString prints the payload's bytes, such as [1, 2], instead of the array's
        // identity.
        String arrays = Arrays.toString(this.payload);
        short s = this.type;
        Object obj = this.before;
        Object obj2 = this.after;
        Name name = this.completion;
        Object obj3 = this.permits;
        Object obj4 = this.discard;
        StringBuilder sb = StringBuilders.begin(s, "Write(type=", ", payload=", arrays, ", before=");
        sb.append(obj);
        sb.append(", after=");
        sb.append(obj2);
        sb.append(", completion=");
        sb.append(name);
        sb.append(", permits=");
        sb.append(obj3);
        sb.append(", discard=");
        sb.append(obj4);
        sb.append(")");
        return sb.toString();
    }
}
