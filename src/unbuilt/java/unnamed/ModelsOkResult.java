/*
 * A ResultBase holding a list of models, with value equality on that list. It prints as
 * Ok(models=...).
 */
package unnamed;

import java.util.ArrayList;

public final class ModelsOkResult extends ResultBase {
    public final ArrayList models;

    public ModelsOkResult(ArrayList models) {
        this.models = models;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ModelsOkResult) {
                ModelsOkResult other = (ModelsOkResult) o;
                // ArrayList.equals compares element by element in order, so the same models in a
                // different order are not equal.
                if (models.equals(other.models)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null models list makes hashCode and equals throw NullPointerException.
        return models.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(models=" + models + ")";
    }
}
