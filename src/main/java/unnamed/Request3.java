package unnamed;

/** A request the settings screen holds until it is carried out (a restore from a chosen file, {@link RestoreRequest}). */
public interface Request3 {
}
