/*
 * DrawScope that forwards every drawing and unit call to its own DrawScopeImpl while tracking
 * which modifier node is drawing, so that node can draw what lies beneath it. drawWithNodeScope
 * points the shared canvas state at a node's canvas, size, density and config, sets currentNode
 * and runs the node's onEvent with this scope. Inside that call, drawContent finds the next
 * drawing nodes in the chain and draws each through the owner's shared scope, or hands the canvas
 * to the next coordinator when none is found before a layout node. drawContent works only while
 * currentNode is set.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.node.NodeCoordinator;

public final class ContentDrawScopeWrapper implements DrawScope {
    public final DrawScopeImpl drawScope;
    /**
     * Non-null only while drawWithNodeScope runs, and nested calls save and restore the previous
     * value so each level sees its own node.
     */
    public EventListener currentNode;

    public ContentDrawScopeWrapper() {
        DrawScopeImpl drawScopeImpl = new DrawScopeImpl();
        this.drawScope = drawScopeImpl;
    }

    @Override
    public final void drawArc(long j, float f, float f2, long j2, long j3, DrawStyle drawStyle) {
        this.drawScope.drawArc(j, f, f2, j2, j3, drawStyle);
    }

    @Override
    public final void drawCircle(long j, float f, long j2, DrawStyle drawStyle) {
        this.drawScope.drawCircle(j, f, j2, drawStyle);
    }

    @Override
    public final long pxToSp(float f) {
        return this.drawScope.pxToSp(f);
    }

    @Override
    public final float intPxToDp(int i2) {
        return this.drawScope.intPxToDp(i2);
    }

    @Override
    public final float pxToDp(float f) {
        // Dividing by density gives dp, so 10 px at density 2.5 is 4 dp, and dpToPx below
        // multiplies back.
        return f / this.drawScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawScope.getFontScale();
    }

    public final void drawContent() {
        DrawScopeImpl drawScopeImpl = this.drawScope;
        CanvasState canvasState = drawScopeImpl.canvasState;
        DrawingCanvas canvas = canvasState.getCanvas();
        EventListener eventListener = this.currentNode;
        ModifierNode modifierNode = null;
        if (eventListener == null) {
            throw CodeHelpers.throwWithMessage("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ModifierNode node = (ModifierNode) eventListener;
        ModifierNode child = node.getNode().getChild$ui();
        // When the children's aggregate kinds have no draw bit (4), nothing below can draw, so the
        // search is skipped.
        if (child == null || (child.getAggregateChildKindSet$ui() & 4) == 0) {
            child = null;
        } else {
            while (true) {
                // Bit 2 marks a layout node and ends the walk without a match, while bit 4 marks a
                // drawing node and ends it with one.
                if (child == null || (child.getKindSet$ui() & 2) != 0) {
                    break;
                }
                if ((child.getKindSet$ui() & 4) != 0) {
                    modifierNode = child;
                    break;
                }
                child = child.getChild$ui();
            }
            // Only a drawing node found before the next layout node counts.
            child = modifierNode;
        }
        // No drawing node is left, so the node's draw-kind coordinator draws instead, or the next
        // coordinator when that one belongs to this very node, which keeps the current node from
        // being drawn again.
        if (child == null) {
            NodeCoordinator coordinator = Boxing.getCoordinator(eventListener, 4);
            if (coordinator.getNodeItself() == node.getNode()) {
                coordinator = coordinator.next;
                // getClass() throws NullPointerException if there is no next coordinator.
                coordinator.getClass();
            }
            coordinator.drawNode(canvas, (DrawConfig) canvasState.drawConfig);
            return;
        }
        // Stack of pending nodes, created only when a delegating node holds more than one drawing
        // delegate.
        MutableVector objectList = null;
        while (child != null) {
            if (child instanceof EventListener) {
                EventListener drawNode = (EventListener) child;
                DrawConfig drawConfig = (DrawConfig) canvasState.drawConfig;
                NodeCoordinator nodeCoordinator = Boxing.getCoordinator(drawNode, 4);
                // Becomes the canvas size reported inside the nested node's draw.
                long j = DrawScopeHelper.flipFloatBits(nodeCoordinator.size);
                AlignmentSpec owner = nodeCoordinator.owner;
                owner.getClass();
                // Each drawing node draws in a nested drawWithNodeScope on the owner's shared
                // scope, and it may call drawContent again for nodes further down.
                LayoutNodeAccess.requireOwner(owner).getSharedDrawScope().drawWithNodeScope(canvas, j, nodeCoordinator, drawNode, drawConfig);
            } else if ((child.getKindSet$ui() & 4) != 0 && (child instanceof FlingDecay)) {
                // A delegating node has its delegate chain scanned for drawing delegates.
                FlingDecay flingDecay = (FlingDecay) child;
                ModifierNode delegate = flingDecay.child;
                int i = 0;
                while (delegate != null) {
                    if ((delegate.getKindSet$ui() & 4) != 0) {
                        i++;
                        // A sole drawing delegate is handled directly on the next pass, but from
                        // the second one on, that one and the first are pushed onto objectList
                        // instead.
                        if (i == 1) {
                            child = delegate;
                        } else {
                            if (objectList == null) {
                                objectList = new MutableVector(new ModifierNode[16]);
                            }
                            if (child != null) {
                                objectList.add(child);
                                child = null;
                            }
                            objectList.add(delegate);
                        }
                    }
                    delegate = delegate.getChild$ui();
                }
                // With exactly one delegate the loop runs again on it without popping, while zero
                // or several fall through to the pending stack.
                if (i == 1) {
                    continue;
                }
            }
            // Takes the next queued node from objectList, and the loop ends when this yields null.
            child = Boxing.popPending(objectList);
        }
    }

    @Override
    public final void drawRoundRect(long j, long j2, long j3, long j4, DrawStyle drawStyle) {
        this.drawScope.drawRoundRect(j, j2, j3, j4, drawStyle);
    }

    public final void drawWithNodeScope(DrawingCanvas drawingCanvas, long j, NodeCoordinator requestParams, EventListener eventListener, DrawConfig drawConfig) {
        // Saves every piece of canvas state it overwrites, so nested calls leave the outer node's
        // state intact.
        EventListener previousNode = this.currentNode;
        this.currentNode = eventListener;
        LayoutDirection layoutDirection = requestParams.owner.layoutDirection;
        DrawScopeImpl drawScopeImpl = this.drawScope;
        CanvasState canvasState = drawScopeImpl.canvasState;
        Density density = canvasState.getDensity();
        LayoutDirection previousLayoutDirection = canvasState.getLayoutDirection();
        DrawingCanvas canvas = canvasState.getCanvas();
        long sizeRaw = canvasState.getSizeRaw();
        DrawConfig previousDrawConfig = (DrawConfig) canvasState.drawConfig;
        // The coordinator itself is passed as the density.
        canvasState.setDensity(requestParams);
        canvasState.setLayoutDirection(layoutDirection);
        canvasState.setCanvas(drawingCanvas);
        canvasState.setSize(j);
        canvasState.drawConfig = drawConfig;
        // reset runs on the target canvas before the node draws, and startDrawing runs after it in
        // the finally block, even if onEvent throws.
        drawingCanvas.reset();
        try {
            eventListener.onEvent(this);
        } finally {
            drawingCanvas.startDrawing();
            canvasState.setDensity(density);
            canvasState.setLayoutDirection(previousLayoutDirection);
            canvasState.setCanvas(canvas);
            canvasState.setSize(sizeRaw);
            canvasState.drawConfig = previousDrawConfig;
        }
        this.currentNode = previousNode;
    }

    @Override
    public final float dpToPx(float f) {
        return this.drawScope.getDensity() * f;
    }

    @Override
    public final long getSize() {
        return this.drawScope.getSize();
    }

    @Override
    public final CanvasState getDrawContext() {
        return this.drawScope.canvasState;
    }

    @Override
    public final void drawOutline(PathHandle pathHandle, BrushSpec brushSpec, float f, DrawStyle drawStyle, int i) {
        this.drawScope.drawOutline(pathHandle, brushSpec, f, drawStyle, i);
    }

    @Override
    public final int spToRoundedPx(long j) {
        return this.drawScope.spToRoundedPx(j);
    }

    @Override
    public final void drawImage(Shape shape, long j, long j2, long j3, long j4, float f, ColorFilter offset2, int i) {
        this.drawScope.drawImage(shape, j, j2, j3, j4, f, offset2, i);
    }

    @Override
    public final long dpToSp(float f) {
        return this.drawScope.dpToSp(f);
    }

    @Override
    public final int dpToRoundedPx(float f) {
        return this.drawScope.dpToRoundedPx(f);
    }

    @Override
    public final long packedPxToDp(long j) {
        return this.drawScope.packedPxToDp(j);
    }

    @Override
    public final long getCenter() {
        return this.drawScope.getCenter();
    }

    @Override
    public final void drawRect(long j, long j2, long j3, float f, DrawStyle drawStyle, int i) {
        this.drawScope.drawRect(j, j2, j3, f, drawStyle, i);
    }

    @Override
    public final void drawPath(PathHandle pathHandle, long j, DrawStyle drawStyle) {
        this.drawScope.drawPath(pathHandle, j, drawStyle);
    }

    @Override
    public final float spToScaledPx(long j) {
        return this.drawScope.spToScaledPx(j);
    }

    @Override
    public final long packedDpToPx(long j) {
        return this.drawScope.packedDpToPx(j);
    }

    @Override
    public final float spToPx(long j) {
        return this.drawScope.spToPx(j);
    }

    @Override
    public final void drawLine(long j, long j2, long j3, float f, int i) {
        this.drawScope.drawLine(j, j2, j3, f, i);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawScope.layoutState.layoutDirection;
    }

    @Override
    public final float getDensity() {
        return this.drawScope.getDensity();
    }
}
