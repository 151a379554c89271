/*
 * Condition body value that pairs a comparison operator with a string operand.
 */
package unnamed;

public final class ComparisonCondition implements BodyValue {
    public final ConditionValue operator;
    public final String value;

    public ComparisonCondition(ConditionValue conditionValue, String str) {
        this.operator = conditionValue;
        this.value = str;
    }

    @Override
    public final boolean isEmpty() {
        // A comparison always has content, so it never reports itself empty.
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComparisonCondition)) {
            return false;
        }
        ComparisonCondition comparisonCondition = (ComparisonCondition) obj;
        // The operator is compared by identity and the value by null-tolerant equality.
        return this.operator == comparisonCondition.operator && Objects2.equal(this.value, comparisonCondition.value);
    }

    @Override
    public final int hashCode() {
        // Needs non-null value and operator; the hash is the value hash plus 31 times the operator
        // hash.
        return this.value.hashCode() + (this.operator.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "To(op=" + this.operator + ", value=" + this.value + ")";
    }
}
