/*
 * Continuation frame for a suspending call to persistAnchorS on the settings store. On resumption
 * it keeps the delivered value in result and calls that method again, passing false and itself.
 */
package unnamed;

    public final class ResumableCall5 extends ContinuationImpl3 {

        public Object result;

        public int label;
        public final AppSettingsStore settingsStore;

        public ResumableCall5(AppSettingsStore settingsStore, ContinuationImpl3 continuation) {
            super(continuation);
            this.settingsStore = settingsStore;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Flags the continuation as being resumed
            this.label |= Integer.MIN_VALUE;
            return this.settingsStore.persistAnchorS(false, this);
        }
    }
