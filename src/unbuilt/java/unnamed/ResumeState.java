/*
 * Mutable per-id resume record linking an Owner to current and last ResumeStatus values, four
 * counters and a hasIntent flag. Both value constructors start both states at RESUMED; choosing
 * the three-argument one also sets hasIntent. The empty constructor leaves every field at its
 * default.
 */
package unnamed;

public final class ResumeState {
    public int id;
    public Owner owner;
    public ResumeStatus currentState;
    public ResumeStatus lastState;
    public int countD;
    public int countC;
    public int countB;
    public boolean hasIntent;
    public int countA;

    public ResumeState(int id, Owner owner) {
        this.id = id;
        this.owner = owner;
        this.hasIntent = false;
        this.lastState = ResumeStatus.RESUMED;
        this.currentState = lastState;
    }

    public ResumeState(int id, Owner owner, int variant) {
        this.id = id;
        this.owner = owner;
        this.hasIntent = true;
        this.lastState = ResumeStatus.RESUMED;
        this.currentState = lastState;
    }

    public ResumeState() {}
}
