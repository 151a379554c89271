/*
 * Modifier element that creates and updates a TabIndicatorNode from a tab positions state, a
 * selected index and an animation spec. followContentSize is not a parameter: create, update,
 * hashCode and toString all treat it as true, so these four must change together.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class TabIndicatorModifier extends ModifierNodeElement {
    public final TabPositionsState tabPositionsState;
    public final int selectedTabIndex;
    public final FiniteAnimationSpec animationSpec;

    public TabIndicatorModifier(TabPositionsState state, int index, FiniteAnimationSpec spec) {
        this.tabPositionsState = state;
        this.selectedTabIndex = index;
        this.animationSpec = spec;
    }

    public final ModifierNode create() {
        TabIndicatorNode node = new TabIndicatorNode();
        node.tabPositionsState = this.tabPositionsState;
        node.selectedTabIndex = this.selectedTabIndex;
        // The node always starts with followContentSize true.
        node.followContentSize = true;
        node.animationSpec = this.animationSpec;
        return node;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabIndicatorModifier)) return false;
        TabIndicatorModifier m = (TabIndicatorModifier) other;
        // The positions state is compared by identity and the animation spec by equals, so the
        // spec must be non-null.
        if (this.tabPositionsState != m.tabPositionsState) return false;
        return this.selectedTabIndex == m.selectedTabIndex && this.animationSpec.equals(m.animationSpec);
    }

    public final int hashCode() {
        int h = this.tabPositionsState.hashCode() * 31;
        // The constant true for followContentSize is folded into the hash between the index and
        // the spec.
        h = HashUtils.combineBoolean(StringFormatter.combineInt(this.selectedTabIndex, h, 31), 31, true);
        return this.animationSpec.hashCode() + h;
    }

    public final void inspectableProperties(InspectorInfo inspectorInfo) { }

    public final String toString() {
        return "TabIndicatorModifier(tabPositionsState=" + this.tabPositionsState + ", selectedTabIndex=" + this.selectedTabIndex + ", followContentSize=true, animationSpec=" + this.animationSpec + ")";
    }

    /**
     * Writes the same four fields as create onto an existing node instead of building a new one.
     */
    public final void update(ModifierNode node) {
        TabIndicatorNode tn = (TabIndicatorNode) node;
        tn.tabPositionsState = this.tabPositionsState;
        tn.selectedTabIndex = this.selectedTabIndex;
        tn.followContentSize = true;
        tn.animationSpec = this.animationSpec;
    }
}
