/*
 * Mutable holder pairing a RenderNode with an index and an attached flag.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeHolder {
    public int index;
    public RenderNode renderNode;
    public boolean attached;
}
