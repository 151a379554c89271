/*
 * Value holder pairing a density with constraints packed in a long; equality, hashing and toString
 * all derive from just these two fields.
 */
package unnamed;

public final class BoxWithConstraintsScope implements ConstraintsScope {
    public final DensityConverter density;

    public final long constraints;

    public BoxWithConstraintsScope(DensityScope density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Density is compared first with Objects2.equal; the packed constraints are compared
            // with Constraints.sameValue only when the other object is the same type and its
            // density matches.
            if ((obj instanceof BoxWithConstraintsScope) && Objects2.equal(this.density, ((BoxWithConstraintsScope) obj).density)) {
                return Constraints.sameValue(this.constraints, ((BoxWithConstraintsScope) obj).constraints);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.constraints) + (this.density.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String constraintsText = Constraints.toStringImpl(this.constraints);
        StringBuilder sb = new StringBuilder("BoxWithConstraintsScopeImpl(density=");
        sb.append(this.density);
        sb.append(", constraints=");
        sb.append(constraintsText);
        sb.append(")");
        return sb.toString();
    }
}
