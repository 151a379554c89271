/*
 * Wraps an SftpBinding and runs each read or write through CommonUtils.runInTransaction on the
 * binding's remote field. Each method passes the caller's continuation along, so the call may
 * suspend.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendFlowHolder {
    public final SftpBinding binding;
    /** The same DAO under the name the step-CA screens read its database by (dao.database). */
    public final SftpBinding dao;

    public SuspendFlowHolder(SftpBinding binding) {
        this.binding = binding;
        this.dao = binding;
    }

    public final Object getFirst(ContinuationImpl3 continuation) {
        // Both reads pass true then false for the trailing flags; emitItem passes false then true.
        return CommonUtils.runInTransaction(continuation, new QueryAllCallback((byte) 0), this.binding.remote, true, false);
    }

    public final Object fetchByKey(String key, ContinuationImpl3 continuation) {
        return CommonUtils.runInTransaction(continuation, new DaoQueryCallback(key, (byte) 15), this.binding.remote, true, false);
    }

    public final Object emitItem(CaAuthority caAuthority, ContinuationImpl3 continuation) {
        Object object = CommonUtils.runInTransaction(continuation, new ContextualAction(this.binding, caAuthority, (byte) 15), this.binding.remote, false, true);
        // Passes the suspension marker back unchanged so the caller suspends; any finished result
        // is replaced by Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : unit.INSTANCE;
    }
}
