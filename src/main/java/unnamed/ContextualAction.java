package unnamed;

/**
 * One callback class that runs one of several bodies, chosen by kind. Only the kinds whose callers
 * are in the build are here; the first commit's whole class waits in src/unbuilt.
 * Kind 15: stores a step-CA authority (arg2) through the step_ca_configs DAO's insert adapter
 * (arg1, a SftpBinding) on the transaction's connection.
 */
public final class ContextualAction implements ResultCallback3 {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;

    public ContextualAction(Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke(Object obj) {
        SftpBinding binding = (SftpBinding) arg1;
        binding.session.insert(((RoomSqlConnection) obj).connection, (CaAuthority) arg2);
        return UnitResult.INSTANCE;
    }
}
