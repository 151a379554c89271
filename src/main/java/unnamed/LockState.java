package unnamed;

/** The unlock result that carries the password (UnlockedState). */
public abstract class LockState extends UnlockResult {
}
