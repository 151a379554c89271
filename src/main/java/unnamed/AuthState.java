package unnamed;

/** One mutable flag shared with a loop's cleanup (while typing: whether ShiftLeft is held). */
public final class AuthState {
    public boolean shiftLeft;
}
