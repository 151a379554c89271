package unnamed;

/** An audio command that sets the left and right volume. */
public interface VolumeSpec extends AudioEvent {
}
