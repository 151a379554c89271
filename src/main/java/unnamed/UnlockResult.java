package unnamed;

/** What SudoPasswordUnlocker.unlock gives: UnlockedState, NoPasswordStored or DeclinedReason. */
public abstract class UnlockResult {
}
