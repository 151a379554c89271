/*
 * Success result pairing a roots PEM string with a list of provisioners. equals, hashCode and
 * toString all combine both values.
 */
package unnamed;

import java.util.ArrayList;

public final class SuccessState implements ResultState {

    public final String rootsPem;

    public final ArrayList provisioners;

    public SuccessState(ArrayList provisioners0, String rootsPem0) {
        this.rootsPem = rootsPem0;
        this.provisioners = provisioners0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SuccessState) {
                SuccessState other = (SuccessState) object;
                // Equal only when the PEM strings match and the two lists are equal under
                // ArrayList.equals, which compares them element by element in order.
                if (this.rootsPem.equals(other.rootsPem) && this.provisioners.equals(other.provisioners)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        return "Success(rootsPem=" + this.rootsPem + ", provisioners=" + this.provisioners + ")";
    }

    @Override
    public final int hashCode() {
        // The PEM hash is weighted by 31 before the list hash is added, so swapping the two values
        // changes the result.
        return this.rootsPem.hashCode() * 31 + this.provisioners.hashCode();
    }
}
