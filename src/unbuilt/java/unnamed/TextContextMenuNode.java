package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Modifier element that installs a context-menu data component on a node built from builder.
 */
final class TextContextMenuNode extends ModifierNodeElementBase {
   public final Lambda2 builder;

   public TextContextMenuNode(Lambda2 builder) {
      this.builder = builder;
   }

   @Override
   public final LayoutChildNode create() {
      TextContextMenuDataNode node = new TextContextMenuDataNode();
      node.builder = this.builder;
      ListenerWrapper elem = new ListenerWrapper(node, (byte)3);
      MenuDataComponent component = new MenuDataComponent();
      component.listener = elem;
      // The component's listener wraps the node, not the builder.
      node.attachDelegate(component);
      return node;
   }

   /**
    * Equality is by builder identity, so a new lambda instance counts as a change and triggers
    * update.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextContextMenuNode)) {
         return false;
      } else {
         return this.builder == ((TextContextMenuNode)other).builder;
      }
   }

   @Override
   public final int hashCode() {
      return this.builder.hashCode();
   }

   @Override
   public final void inspectableProperties(InspectorData info) {
      info.name = "addTextContextMenuDataComponentsWithResources";
      info.properties.put(this.builder, "builder");
   }

   /**
    * Reuses the node and its component; only builder is replaced.
    */
   @Override
   public final void update(LayoutChildNode node) {
      ((TextContextMenuDataNode)node).builder = this.builder;
   }
}
