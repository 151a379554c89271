/*
 * Applies Compose tree edits to a tree of AlignmentSpec nodes. It tracks the node being edited in
 * current and that node's ancestors in stack. down saves current and descends into a child, and up
 * restores current from the stack, so the two calls must pair for edits to reach the right parent.
 * Inserts, moves and removes act on current's children, and insertions happen only bottom-up.
 * reuse prepares the current node for another use by detaching and re-attaching its modifier chain
 * under a fresh id, notifying the node's services before and after.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import androidx.compose.runtime.Applier;

public final class LayoutNodeApplier implements Applier {

    /**
     * The AlignmentSpec this applier starts at; clear returns to it.
     */
    public final Object root;
    /**
     * Ancestors of current, with the most recent last.
     */
    public final ArrayList stack;
    public Object current;

    public LayoutNodeApplier(AlignmentSpec root) {
        this.root = root;
        this.stack = new ArrayList<>();
        this.current = root;
    }

    /**
     * Drops all saved ancestors and points back at root before resetting the root node itself.
     */
    public final void clear() {
        stack.clear();
        current = this.root;
        ((AlignmentSpec) this.root).reset();
    }

    @Override
    public final void down(Object node) {
        // The parent is saved first so that up can return to it.
        stack.add(current);
        current = node;
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        // Inserts obj into current at index i. The cast fails when obj is not an AlignmentSpec.
        AlignmentSpec node = (AlignmentSpec) obj;
        ((AlignmentSpec) current).insertChild(node, i);
    }

    @Override
    public final void move(int i, int j, int count) {
        ((AlignmentSpec) current).moveChildren(i, j, count);
    }

    @Override
    public final void remove(int i, int j) {
        ((AlignmentSpec) current).removeChildren(i, j);
    }

    @Override
    public final void up() {
        // Sets current to what Concat.popFrom yields from stack, undoing the matching down.
        current = Concat.popFrom(1, stack);
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        // Children are inserted bottom-up only.
    }

    @Override
    public final void onEndChanges() {
        // Only the root's services are told that the batch of changes ended; when the root has
        // none, nothing happens.
        PlatformServices services = ((AlignmentSpec) this.root).services;
        if (services != null)
            services.onEndApplyChanges();
    }

    @Override
    public final Object getCurrent() {
        return current;
    }

    /**
     * Prepares the current node for reuse: detaches its modifiers unless that is skipped,
     * assigns a fresh id and attaches the modifiers again.
     */
    @Override
    public final void reuse() {
        // reuse always works on current, so the caller must first move down to the node being
        // reused.
        AlignmentSpec node = (AlignmentSpec) this.current;
        Layout layout = node.owner;
        // A node that is not attached is rejected through ErrorHelper.throwIllegalState before
        // anything changes.
        if (!node.isAttached()) {
            ErrorHelper.throwIllegalState("onReuse is only expected on attached node");
        }
        AndroidViewHolder holder = node.viewHolder;
        if (holder != null) {
            View view = holder.view;
            // Re-adds the holder's view when the holder is no longer its parent. Otherwise the
            // holder's recycler is cleared instead.
            if (view.getParent() != holder) {
                holder.addView(view);
            } else {
                holder.recycler.clear();
            }
        }
        AnimationHandle handle = node.animationHandle;
        if (handle != null) {
            handle.setDirty(false);
        }
        node.needsMeasure = false;
        // skipDetach is a one-shot flag. When it is set, this reuse skips the detach passes and
        // clears the flag, so the next reuse detaches normally.
        boolean skipDetach = node.skipDetach;
        if (skipDetach) {
            node.skipDetach = false;
        } else {
            // Three separate passes walk from the tail up through getParent$ui. Every attached
            // modifier is reset before any runs its detach lifecycle, and all have run it before
            // any is marked detached.
            ModifierNode tail = node.owner.tail;
            for (ModifierNode modifier = tail; modifier != null; modifier = modifier.getParent$ui()) {
                if (modifier.isAttached()) {
                    modifier.reset$ui();
                }
            }
            for (ModifierNode modifier = tail; modifier != null; modifier = modifier.getParent$ui()) {
                if (modifier.isAttached()) {
                    modifier.runDetachLifecycle$ui();
                }
            }
            for (ModifierNode modifier = tail; modifier != null; modifier = modifier.getParent$ui()) {
                if (modifier.isAttached()) {
                    modifier.markAsDetached$ui();
                }
            }
        }
        // The old id is kept so that services can relate the node before and after it gets its new
        // id.
        int oldId = node.id;
        PlatformServices services = node.services;
        if (services != null) {
            RectManager manager = services.getRectManager();
            if (manager != null) {
                // The rect manager hears of the detach while the node still carries its old id.
                manager.onDetach(node);
            }
        }
        // Ids come from a shared counter, and addAndGet(1) gives this node a value one higher than
        // the last one handed out.
        node.id = NodeIds.counter.addAndGet(1);
        PlatformServices services2 = node.services;
        if (services2 != null) {
            services2.onPreLayoutNodeReused(node, oldId);
        }
        // Attachment walks the other way, from head down through getChild$ui, and runs even when
        // the detach passes were skipped.
        for (ModifierNode modifier = layout.head; modifier != null; modifier = modifier.getChild$ui()) {
            modifier.markAsAttached$ui();
        }
        layout.updateLayout();
        // Layout flag 8 makes the node request a new layout.
        if (layout.hasFlag(8)) {
            node.requestLayout();
        }
        AlignmentSpec.markReused(node);
        PlatformServices services3 = node.services;
        if (services3 != null) {
            services3.onPostLayoutNodeReused(node, oldId);
        }
        PlatformServices services4 = node.services;
        if (services4 != null) {
            RectManager manager = services4.getRectManager();
            if (manager != null) {
                // As the last step, the node is registered with the rect manager again under its
                // new id.
                manager.onAttach(node);
            }
        }
    }

}
