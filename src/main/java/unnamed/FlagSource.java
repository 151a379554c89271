package unnamed;

/** A yes/no value read when it is needed (getValue gives a Boolean), such as a terminal mode the gestures follow. */
public interface FlagSource {
    Object getValue();
}
