/*
 * Immutable pair of an operator and a string that rejects nulls at construction and reports itself
 * as never empty, with equality, hashing and printing based on its values.
 */
package unnamed;

public final class Subject implements BodyValue {
    
    public final ConditionValue op;
    public final String value;
    
    public Subject(ConditionValue op, String value) {
        // throw null raises NullPointerException, so neither field can be null and hashCode can
        // call both without checks.
        if (op == null) throw null;
        if (value == null) throw null;
        
        this.op = op;
        this.value = value;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Subject)) return false;
        
        Subject other = (Subject) obj;
        // The operators are compared by reference, while the strings are compared through
        // Objects2.areEqual.
        if (this.op != other.op) return false;
        
        String a = this.value;
        String b = other.value;
        if (!Objects2.areEqual(a, b)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = op.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Subject(op=");
        sb.append(op);
        sb.append(", value=");
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }
}
