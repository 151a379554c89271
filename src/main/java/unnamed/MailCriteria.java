/*
 * Value type pairing a Combinator with a list of conditions; equals, hashCode and toString all use
 * both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class MailCriteria {
    public final Combinator combinator;
    public final ArrayList conditions;

    public MailCriteria(Combinator combinator, ArrayList arrayList) {
        this.combinator = combinator;
        this.conditions = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MailCriteria) {
                MailCriteria mailCriteria = (MailCriteria) obj;
                // The combinator is compared by reference and the conditions by list equality, so
                // the same combinator with equal conditions in the same order makes two criteria
                // equal.
                if (this.combinator == mailCriteria.combinator && this.conditions.equals(mailCriteria.conditions)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The combinator's hash times 31, plus the list's hash.
        return this.conditions.hashCode() + (this.combinator.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MailCriteria(combinator=" + this.combinator + ", conditions=" + this.conditions + ")";
    }
}
