package unnamed;

/** The unlock result of a profile with no stored password (NoPasswordStored). */
public abstract class PasswordResult extends UnlockResult {
}
