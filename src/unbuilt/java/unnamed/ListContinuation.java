/*
 * Resumption frame for AttachmentSaver.save: invokeSuspend keeps the resumed result, sets the top
 * bit of label and calls save again with null arguments and this frame. The request, context,
 * items, iterator and index fields are not touched here.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public final class ListContinuation extends ContinuationFrame {
    public SaveAttachmentsRequest request;
    public SaveContext context;
    public List items;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final AttachmentSaver saver;

    public ListContinuation(AttachmentSaver attachmentSaver, ContinuationFrame continuation) {
        super(continuation);
        this.saver = attachmentSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException, JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.saver.save(null, null, this);
    }
}
