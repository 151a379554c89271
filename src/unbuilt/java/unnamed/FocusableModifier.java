/*
 * Modifier element that creates a FocusableElementNode for an optional interaction source and,
 * when a new element replaces an unequal old one, passes its source to the existing node instead
 * of making a new node. equals and hashCode depend only on the source, which lets Compose decide
 * whether an update is needed.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

final class FocusableModifier extends ModifierNodeElement {
  public final MutableInteractionSource interactionSource;

  public FocusableModifier(MutableInteractionSource flowCollector4) {
    this.interactionSource = flowCollector4;
  }

  @Override
  public final ModifierNode create() {
    // The 1 and null arguments are the same for every node this element creates.
    return new FocusableElementNode(this.interactionSource, 1, null);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      // Objects2.q compares the two sources; hashCode maps a null source to 0, so elements without
      // a source hash alike.
      return (obj instanceof FocusableModifier) && Objects2.q(this.interactionSource, ((FocusableModifier) obj).interactionSource);
    }
    return true;
  }

  @Override
  public final int hashCode() {
    MutableInteractionSource flowCollector4 = this.interactionSource;

    return flowCollector4 != null ? flowCollector4.hashCode() : 0;
  }

  @Override
  public final void inspectableProperties(InspectorInfo pm) {
    // The inspector always reports enabled as true, alongside the source.
    pm.a = "focusable";
    MultiSourceIterable2 multiSourceIterable2 = pm.c;
    multiSourceIterable2.addEntry(Boolean.TRUE, "enabled");

    multiSourceIterable2.addEntry(this.interactionSource, "interactionSource");
  }

  /**
   * Hands the current source to the existing node through H0.
   */
  @Override
  public final void update(ModifierNode az) {
    ((FocusableElementNode) az).H0(this.interactionSource);
  }
}
