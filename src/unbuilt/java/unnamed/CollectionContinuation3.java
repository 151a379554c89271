/*
 * Resumes AttachmentUploader.uploadAttachments, passing itself first and null for the other two
 * arguments, after storing the result and setting label's top bit. Only result and label are set
 * here; the list, batch, collection, iterator and current-item fields are left for the owner.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionContinuation3 extends ContinuationImpl3 {
    public final AttachmentUploader owner;
    public Object result;
    public int label;
    public List items;
    public UploadBatch batch;
    public Collection collection;
    public Iterator iterator;
    public UploadItem current;

    public CollectionContinuation3(AttachmentUploader owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.uploadAttachments(this, null, null);
    }
}
