/*
 * Result type whose only behaviour is the fixed string form "Failed".
 */
package unnamed;

public class FailedResult2 {

    @Override
    public String toString() {
        return "Failed";
    }
}
