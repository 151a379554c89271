/*
 * Suspending data access for mail rules and mail settings, with each write run through
 * CommonUtils.runInTransaction on a database context. The writes in deleteRule, updateRule and
 * updateSettings return COROUTINE_SUSPENDED when the transaction suspends and Unit otherwise,
 * discarding whatever value the transaction produced. saveRules returns the transaction's result
 * unchanged, and observeRules returns a Flow built over the mail_rules table name with a query
 * action.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.SQLiteConnection;

public final class MailRuleRepository {
    public final MailDatabase database;
    public final MailClient client;
    public final ConfigHolder3 dao;
    public final CoroutineDispatchers dispatchers;
    /** The mail_rule_firings and mail_rule_pending_actions DAOs, as the rules screen reads them. */
    public final ConfigHolder3 firingsDao;
    public final CoroutineDispatchers pendingActionsDao;

    public MailRuleRepository(MailDatabase mailDatabase, MailClient mailClient, ConfigHolder3 configHolder3, CoroutineDispatchers coroutineDispatchers) {
        super();
        database = mailDatabase;
        client = mailClient;
        dao = configHolder3;
        dispatchers = coroutineDispatchers;
        // firingsDao and pendingActionsDao are assigned the very same objects as dao and
        // dispatchers, so each pair is one shared instance.
        firingsDao = configHolder3;
        pendingActionsDao = coroutineDispatchers;
    }

    public final Object deleteRule(String ruleId, ContinuationImpl3 continuationImpl3) {
        // Runs on the io dispatcher's context, while the other writes use the database or client
        // context.
        Database context = dispatchers.io;
        Object result = CommonUtils.runInTransaction(continuationImpl3, (Function1) connection -> { MailLabelDao.deleteById((SQLiteConnection) connection, ruleId); return Unit.INSTANCE; }, context, false, true);
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any non-suspended result is replaced by Unit, so callers never receive the transaction's
        // own value.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public final Object saveRules(Continuation continuation) {
        Database context = database.context;
        // Unlike the other writes, the flags are passed as true, false and the transaction's
        // result is returned as is.
        return CommonUtils.runInTransaction(continuation, new QueryAction((byte) 4), context, true, false);
    }

    public final Flow observeRules() {
        return FlowBuilders.createFlow(database.context, new String[]{"mail_rules"}, new QueryAction((byte) 6));
    }

    public final Object updateRule(AccountConfig rule, ContinuationImpl3 continuationImpl3) {
        MailDatabase db = database;
        Database context = db.context;
        Object result = CommonUtils.runInTransaction(continuationImpl3, new ApiRequestFactory(db, rule, (byte) 27), context, false, true);
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public final Object updateSettings(MailWatermark settings, Continuation continuation) {
        MailClient client = this.client;
        Database context = client.context;
        // Settings are written through the client's context rather than the database's.
        Object result = CommonUtils.runInTransaction(continuation, (Function1) connection -> { MailFolderDao.writeMark((SQLiteConnection) connection, settings); return Unit.INSTANCE; }, context, false, true);
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
