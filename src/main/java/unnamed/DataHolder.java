package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Partial of the waiting DataHolder (the first commit's merged class; its library-copy parts wait
 * there): the app's one use, the listener a USB serial session's open sets on its port's read manager
 * (SessionOpener kind 3). New data goes to primary, a read failure to secondary.
 */
public class DataHolder implements SerialIoManager.Listener {
    public Object primary;
    public Object secondary;

    public DataHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onNewData(byte[] data) {
        ((Function1) this.primary).invoke(data);
    }

    @Override
    public void onRunError(Exception e) {
        ((Function1) this.secondary).invoke(e);
    }
}
