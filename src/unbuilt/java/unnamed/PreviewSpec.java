/*
 * Holds a fixed width and height, a property map and two functions for a resizable item. On update
 * it reads the node of the held PreviewHolder and passes one of its outer values to callback. The
 * node is read afresh on each update, so the value sent reflects the holder's state at that call.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class PreviewSpec implements ResizableItem {
    public final int width;
    public final int height;
    public final Map properties;
    public final Function1 renderer;
    public final PreviewSettings settings;
    public final PreviewHolder state;
    public final Function1 callback;

    public PreviewSpec(int i, int i2, Map map, Function1 function1, PreviewSettings previewSettings, PreviewHolder previewHolder, Function1 function12) {
        this.width = i;
        this.height = i2;
        this.properties = map;
        this.renderer = function1;
        this.settings = previewSettings;
        this.state = previewHolder;
        this.callback = function12;
    }

    @Override // unnamed.ResizableItem
    public final Map getProperties() {
        return this.properties;
    }

    @Override // unnamed.ResizableItem
    public final void update() {
        SessionState12 sessionState12;
        PreviewHolder previewHolder = this.state;
        AlignmentSpec alignmentSpec = previewHolder.node;
        // The alternate value is sent only when settings ask for it and an alternate exists;
        // otherwise, including when the alternate is null, the outer value is sent.
        if (this.settings.usesAlternate() && (sessionState12 = alignmentSpec.nodes.outer.alternate) != null) {
            this.callback.invoke(sessionState12.value);
        } else {
            this.callback.invoke(alignmentSpec.nodes.outer.value);
        }
    }

    @Override // unnamed.ResizableItem
    public final Function1 getOnDismiss() {
        return this.renderer;
    }

    @Override // unnamed.ResizableItem
    public final int getHeight() {
        return this.height;
    }

    @Override // unnamed.ResizableItem
    public final int getWidth() {
        return this.width;
    }
}
