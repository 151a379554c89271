/*
 * Reports Compose focus moves to the Android autofill manager. The constructor marks the host view
 * important for autofill and keeps its AutofillId. On each focus change the old node is reported
 * as exited first. The new node is then reported as entered, with bounds read from the tree's
 * packed storage, when it is autofillable and known to the node tree.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class AutofillFocusHandler extends FocusListenerBase implements FocusChangeListener2 {
    public final DataHolder context;
    public final SemanticsOwner semanticsOwner;
    public final AndroidComposeView view;
    public final NodeTree nodeTree;
    public final String viewIdName;
    public final Rect boundsRect;
    public final AutofillId autofillId;
    public final EventQueue pendingEvents;
    public boolean pending;

    public AutofillFocusHandler(DataHolder dataHolder, SemanticsOwner owner, AndroidComposeView view, NodeTree nodeTree, String viewIdName) {
        this.context = dataHolder;
        this.semanticsOwner = owner;
        this.view = view;
        this.nodeTree = nodeTree;
        this.viewIdName = viewIdName;
        this.boundsRect = new Rect();

        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
        AutofillId id = view.getAutofillId();
        // Construction fails when the view has no AutofillId, so autofillId is never null
        // afterwards.
        if (id == null) {
            throw CodeHelpers.requireText("Required value was null.");
        }
        this.autofillId = id;

        this.pendingEvents = new EventQueue();
    }

    @Override
    public final void onFocusChanged(Flaggable oldParent, Flaggable newParent) {
        AndroidComposeView view = this.view;
        DataHolder dataHolder = this.context;
        // Either argument may be null. A null side is skipped, and a node without a layout node,
        // semantics or the autofillable property sends no event.
        if (oldParent != null) {
            AlignmentSpec oldNode = Boxing.findLayoutNode(oldParent);
            if (oldNode != null) {
                SemanticsConfiguration oldConfig = oldNode.getSemanticsConfig();
                if (oldConfig != null && DispatcherKey.isAutofillable(oldConfig)) {
                    dataHolder.getAutofillManager().notifyViewExited(view, oldNode.nodeId);
                }
            }
        }

        if (newParent != null) {
            AlignmentSpec newNode = Boxing.findLayoutNode(newParent);
            if (newNode != null) {
                SemanticsConfiguration newConfig = newNode.getSemanticsConfig();
                if (newConfig != null && DispatcherKey.isAutofillable(newConfig)) {
                    // The node id is both the virtual child id given to the manager and the key
                    // into nodeTree.nodes.
                    int nodeId = newNode.nodeId;
                    NodeTree nodeTree = this.nodeTree;
                    AlignmentSpec semNode = (AlignmentSpec) nodeTree.nodes.get(nodeId);
                    // A node missing from the tree, or one whose flags equal -4, gets no enter
                    // event.
                    if (semNode != null && semNode.flags != -4) {
                        ComplexColor rects = nodeTree.boundsHolder;
                        int idx = nodeTree.indexOf(semNode);
                        // Bounds are stored as two packed longs: (left, top) and (right, bottom).
                        long[] data = (long[]) rects.values;
                        // Entry idx holds left in its high 32 bits and top in its low 32 bits, and
                        // idx+1 holds right and bottom; e.g. (10L<<32)|20 gives left 10, top 20.
                        long packed = data[idx];
                        long packed2 = data[idx + 1];
                        Rect rect = new Rect(
                                (int) (packed >> 32),
                                (int) (packed & 0xFFFFFFFFL),
                                (int) (packed2 >> 32),
                                (int) (packed2 & 0xFFFFFFFFL)
                        );

                        dataHolder.getAutofillManager().notifyViewEntered(view, nodeId, rect);
                    }
                }
            }
        }
    }
}
