/*
 * Compose modifier element that creates a CacheDrawNode with a fresh CacheDrawScope and the
 * onBuildDrawCache callback. On update it reuses the existing node: it stores this element's
 * callback in the node, then invalidates its draw cache. That order ensures invalidation happens
 * with the new callback already in place.
 */
package unnamed;

import androidx.compose.ui.draw.CacheDrawScope;

final class DrawWithCacheElement extends ModifierNodeElement {
    public final ResultCallback3 onBuildDrawCache;

    public DrawWithCacheElement(ResultCallback3 onBuildDrawCache) {
        this.onBuildDrawCache = onBuildDrawCache;
    }

    @Override
    public final ModifierNode create() {
        return new CacheDrawNode(new CacheDrawScope(), this.onBuildDrawCache);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawWithCacheElement)) {
            return false;
        }
        // Equality is by callback reference, so two elements holding distinct but equivalent
        // lambdas are unequal.
        return this.onBuildDrawCache == ((DrawWithCacheElement) obj).onBuildDrawCache;
    }

    @Override
    public final int hashCode() {
        return this.onBuildDrawCache.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.name = "drawWithCache";
        inspectorInfo.properties.set(this.onBuildDrawCache, "onBuildDrawCache");
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        CacheDrawNode cacheDrawNode = (CacheDrawNode) modifierNode;
        cacheDrawNode.onBuildDrawCache = this.onBuildDrawCache;
        cacheDrawNode.invalidateDrawCache();
    }
}
