/*
 * Picks one of three PrivacyMode values based on two booleans, as a coroutine step. apply copies
 * its six arguments and the caller's Continuation into a fresh instance and immediately runs
 * invokeSuspend on it with UnitHolder.INSTANCE. invokeSuspend then returns the chosen value
 * directly. The variant byte decides which variant the fresh instance gets, but both branches of
 * each method run the same steps.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BooleanSelectContinuation extends ContinuationImpl3 implements SixArgFunction {
    public boolean condition;
    public boolean flag;
    public PrivacyMode first;
    public PrivacyMode defaultValue;
    public PrivacyMode second;
    /**
     * An instance whose variant is 0 creates variant-0 instances from apply; any other value
     * creates variant-1 instances.
     */
    public final byte variant;

    public BooleanSelectContinuation(Continuation continuation, byte variant) {
        super(6, continuation);
        this.variant = variant;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        byte variant = this.variant;
        switch (variant) {
            default: {
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                PrivacyMode privacyMode = (PrivacyMode) arg1;
                Boolean bool = (Boolean) arg2;

                boolean bool1 = bool;
                PrivacyMode privacyMode1 = (PrivacyMode) arg3;
                PrivacyMode privacyMode2 = (PrivacyMode) arg4;
                boolean bool2 = (Boolean) arg5;
                Continuation continuation = (Continuation) arg6;

                Continuation continuation1 = continuation;
                // Argument mapping: arg1 becomes defaultValue, arg2 condition, arg3 first, arg4
                // second and arg5 flag; arg6 is the continuation handed to the superclass.
                BooleanSelectContinuation booleanSelectContinuation = new BooleanSelectContinuation(continuation1, (byte) 1);
                booleanSelectContinuation.defaultValue = privacyMode;
                booleanSelectContinuation.condition = bool1;
                booleanSelectContinuation.first = privacyMode1;
                booleanSelectContinuation.second = privacyMode2;
                booleanSelectContinuation.flag = bool2;
                // A new object is built on every call, so one call's fields are not overwritten by
                // the next apply.
                return booleanSelectContinuation.invokeSuspend(unitHolder);
            }
            case 0: {
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                PrivacyMode privacyMode = (PrivacyMode) arg1;
                Boolean bool = (Boolean) arg2;

                boolean bool1 = bool;
                PrivacyMode privacyMode1 = (PrivacyMode) arg3;
                PrivacyMode privacyMode2 = (PrivacyMode) arg4;
                boolean bool2 = (Boolean) arg5;
                Continuation continuation = (Continuation) arg6;

                Continuation continuation1 = continuation;
                BooleanSelectContinuation booleanSelectContinuation = new BooleanSelectContinuation(continuation1, (byte) 0);
                booleanSelectContinuation.defaultValue = privacyMode;
                booleanSelectContinuation.condition = bool1;
                booleanSelectContinuation.first = privacyMode1;
                booleanSelectContinuation.second = privacyMode2;
                booleanSelectContinuation.flag = bool2;
                return booleanSelectContinuation.invokeSuspend(unitHolder);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte variant = this.variant;
        switch (variant) {
            default: {
                PrivacyMode privacyMode = this.defaultValue;
                boolean bool1 = this.condition;
                PrivacyMode privacyMode1 = this.first;
                PrivacyMode privacyMode2 = this.second;
                boolean bool2 = this.flag;
                // The incoming result goes through AppUtils2.throwIfError before any value is
                // returned.
                AppUtils2.throwIfError(obj);
                // Example: condition true and flag false returns first (arg3); condition true and
                // flag true returns second (arg4); condition false returns defaultValue (arg1)
                // whatever flag is.
                if (bool1) {
                    return bool2 ? privacyMode2 : privacyMode1;
                }
                return privacyMode;
            }
            case 0: {
                PrivacyMode privacyMode = this.defaultValue;
                boolean bool1 = this.condition;
                PrivacyMode privacyMode1 = this.first;
                PrivacyMode privacyMode2 = this.second;
                boolean bool2 = this.flag;
                AppUtils2.throwIfError(obj);
                if (bool1) {
                    return bool2 ? privacyMode2 : privacyMode1;
                }
                return privacyMode;
            }
        }
    }
}
