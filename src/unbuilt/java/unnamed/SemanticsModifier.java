/*
 * Modifier element for semantics: create makes a SemanticsConfigNode from the merge flag and the
 * onSemantics callback, and update copies both onto an existing node. toSemanticsConfig builds a
 * fresh SemanticsConfiguration by setting c from the merge flag and then letting the callback fill
 * it; inspectableProperties uses that result to report the properties.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class SemanticsModifier extends ModifierNodeElement implements SemanticsSource {
  public final boolean mergeDescendants;
  public final ResultCallback3 onSemantics;

  public SemanticsModifier(ResultCallback3 resultCallback3, boolean z) {
    this.mergeDescendants = z;
    this.onSemantics = resultCallback3;
  }

  @Override
  public final SemanticsConfiguration toSemanticsConfig() {
    SemanticsConfiguration semanticsConfiguration = new SemanticsConfiguration();
    // Set before the callback runs, so the callback sees the flag and can still change it.
    semanticsConfiguration.c = this.mergeDescendants;

    onSemantics.invoke(semanticsConfiguration);
    return semanticsConfiguration;
  }

  @Override
  public final ModifierNode create() {
    ResultCallback3 resultCallback3 = this.onSemantics;
    boolean z = this.mergeDescendants;

    // The second argument is false for every node this element creates.
    return new SemanticsConfigNode(z, false, resultCallback3);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      // The callback is compared by identity, so two separately created lambdas with the same body
      // are unequal and lead to update.
      return (obj instanceof SemanticsModifier) && ((SemanticsModifier) obj).mergeDescendants == this.mergeDescendants && this.onSemantics == ((SemanticsModifier) obj).onSemantics;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return (Boolean.hashCode(this.mergeDescendants) * 31) + this.onSemantics.hashCode();
  }

  @Override
  public final void inspectableProperties(InspectorInfo pm) {
    pm.a = "semantics";
    pm.c.addEntry(this.mergeDescendants, "mergeDescendants");
    SemanticsInspection.a(pm, toSemanticsConfig());
  }

  @Override
  public final void update(ModifierNode az) {
    SemanticsConfigNode node = (SemanticsConfigNode) az;
    node.a = this.mergeDescendants;
    node.c = this.onSemantics;
  }
}
