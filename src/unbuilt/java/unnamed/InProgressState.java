/*
 * AppUtils2 subclass whose only behavior is to print IN_PROGRESS.
 */
package unnamed;

public final class InProgressState extends AppUtils2 {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
