/*
 * Adjusts window insets for a view, with the branch chosen by kind. Kind 0 treats the target as an
 * InsetsHost: applied insets go to its applyInsets, and animation bounds are shifted by the gap
 * between its layout node and the edges of the root. Any other kind treats the target as a
 * DialogWrapperView and, unless decor fits system windows, shifts both applied insets and
 * animation bounds by the gap between the first child and the dialog's edges.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsListener2 extends InsetsDispatcher {
    public final byte kind;
    public final ViewGroup target;

    public InsetsListener2(ViewGroup target, byte id) {
        super(1);
        this.kind = id;
        this.target = target;
    }

    @Override
    public final zu9 onApplyWindowInsets(zu9 insets, List list) {
        byte kind = this.kind;
        ViewGroup target = this.target;
        switch (kind) {
            case 0:
                return ((InsetsHost) target).applyInsets(insets);
            default:
                DialogWrapperView dialog = (DialogWrapperView) target;
                // Gaps are measured from the first child to each dialog edge and clamped at 0. For
                // example, a child spanning 16–384 in a 400-wide dialog gives left and right gaps
                // of 16.
                if (!dialog.decorFitsSystemWindows) {
                    View view = dialog.getChildAt(0);
                    int max = Math.max(0, view.getLeft());
                    int max2 = Math.max(0, view.getTop());
                    int max3 = Math.max(0, dialog.getWidth() - view.getRight());
                    int max4 = Math.max(0, dialog.getHeight() - view.getBottom());
                    // When all four gaps are 0, the incoming insets are returned unchanged.
                    if (!(max == 0 && max2 == 0 && max3 == 0 && max4 == 0)) {
                        insets = insets.a.r(max, max2, max3, max4);
                    }
                }
                return insets;
        }
    }

    @Override
    public final AnimationStateSource onProgress(InsetsAnimationHolder runningAnimation, AnimationStateSource bounds) {
        byte kind = this.kind;
        ViewGroup target = this.target;
        switch (kind) {
            case 0:
                // The bounds are adjusted only while the node is attached. Otherwise they are
                // returned as received.
                LayoutNode4 node = ((InsetsHost) target).owner.root.node;
                if (node.isAttached()) {
                    long rootPosition = OffsetUtils.round(node.toRootPosition(0L));
                    // Positions and sizes are packed into a long, with x in the high 32 bits and y
                    // in the low 32 bits. Negative left and top values are clamped to 0.
                    int i = (int) (rootPosition >> 32);
                    int left = i < 0 ? 0 : i;
                    int i3 = (int) (4294967295L & rootPosition);
                    int top = i3 < 0 ? 0 : i3;
                    long size = SharedHelpers.findRootNode(node).getSize();
                    int i4 = (int) (4294967295L & size);
                    // Bottom-right corner of the node, converted to root coordinates
                    long rootPosition2 = OffsetUtils.round(node.toRootPosition((((long) Float.floatToRawIntBits((int) (node.size >> 32))) << 32) | (4294967295L & ((long) Float.floatToRawIntBits((int) (node.size & 4294967295L))))));
                    // The right and bottom gaps are the root size minus the node's far corner in
                    // root coordinates, each clamped at 0.
                    int right = ((int) (size >> 32)) - ((int) (rootPosition2 >> 32));
                    if (right < 0) {
                        right = 0;
                    }
                    int bottom = i4 - ((int) (rootPosition2 & 4294967295L));
                    if (bottom < 0) {
                        bottom = 0;
                    }
                    if (!(left == 0 && top == 0 && right == 0 && bottom == 0)) {
                        // Both the start and end values are adjusted by the same four gaps, and
                        // the result is built with tag 23.
                        bounds = new AnimationStateSource(DelayHolder.adjust((WindowInsetsValue) bounds.start, left, top, right, bottom), DelayHolder.adjust((WindowInsetsValue) bounds.end, left, top, right, bottom), (byte) 23);
                    }
                }
                return bounds;
            default:
                DialogWrapperView dialog = (DialogWrapperView) target;
                if (!dialog.decorFitsSystemWindows) {
                    View view = dialog.getChildAt(0);
                    int max2 = Math.max(0, view.getLeft());
                    int max3 = Math.max(0, view.getTop());
                    int max4 = Math.max(0, dialog.getWidth() - view.getRight());
                    int max5 = Math.max(0, dialog.getHeight() - view.getBottom());
                    if (!(max2 == 0 && max3 == 0 && max4 == 0 && max5 == 0)) {
                        // The four gaps are wrapped in a WindowInsetsValue, and its fields are
                        // then applied to both the start and end values.
                        WindowInsetsValue of = WindowInsetsValue.of(max2, max3, max4, max5);
                        int i10 = of.left;
                        int i11 = of.top;
                        int i12 = of.right;
                        int i13 = of.bottom;
                        bounds = new AnimationStateSource(zu9.a((WindowInsetsValue) bounds.start, i10, i11, i12, i13), zu9.a((WindowInsetsValue) bounds.end, i10, i11, i12, i13), (byte) 23);
                    }
                }
                return bounds;
        }
    }
}
