package unnamed;

import android.os.Bundle;

/**
 * Base loader that holds the ContentRef to load, the extra arguments
 * and the ContentReceiver.
 */
public abstract class ContentLoader implements TextEditCallback {
    /**
     * The ContentRef object held by the loader. It is set by reset.
     */
    private ContentRef contentRef;

    /**
     * The extra arguments. They are set by reset.
     */
    private Bundle extraArguments;

    /**
     * The ContentReceiver object. It is set by setReceiver.
     */
    private ContentReceiver receiver;


    /**
     * Discards the receiver, the ContentRef and the arguments.
     */
    @Override
    public void destroy() {
        receiver = null;
        contentRef = null;
        extraArguments = null;
    }

    /**
     * Returns null before the first reset and after destroy.
     */
    public  ContentRef getContentRef() {
        return contentRef;
    }

    public  Bundle getExtraArguments() {
        return extraArguments;
    }

    /**
     * Returns null until setReceiver is called, and again after destroy.
     */
    public  ContentReceiver getReceiver() {
        return receiver;
    }

    /**
     * Sets the ContentRef and arguments to read and runs the read process again.
     *
     * @param contentRef The ContentRef object you want to load.
     * @param extraArguments Arguments for loading the object you want to work with
     */
    @Override
    public void reset(ContentRef contentRef, Bundle extraArguments) {
        // Both fields are assigned before rerun(), so the rerun sees the new ContentRef and
        // arguments.
        this.extraArguments = extraArguments;
        this.contentRef = contentRef;
        this.rerun();
    }

    /**
     * Sets the ContentReceiver held by the loader.
     *
     * @param receiver The ContentReceiver handled by the caller
     */
    @Override
    public void setReceiver(ContentReceiver receiver) {
        // Unlike reset, this does not trigger a rerun.
        this.receiver = receiver;
    }
}
