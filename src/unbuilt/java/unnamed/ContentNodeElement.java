/*
 * Compose modifier element that builds a ContentNode from a state holder and three callbacks and,
 * when recomposed, moves an existing node onto new values instead of making a new one. Equality is
 * by identity on all four values, so a new lambda instance counts as a change. update keeps a
 * two-way link between node and holder: the old holder loses its node, and the new holder points
 * at the node and records whether it is attached.
 */
package unnamed;

final class ContentNodeElement extends ModifierNodeElement {
   public final DataHolder stateHolder;
   public final ResultCallback3 onStart;
   public final ResultCallback3 onEnd;
   public final ResultCallback3 onUpdate;

   public ContentNodeElement(DataHolder stateHolder, ResultCallback3 onStart, ResultCallback3 onEnd, ResultCallback3 onUpdate) {
      this.stateHolder = stateHolder;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.onUpdate = onUpdate;
   }

   @Override
   public ModifierNode create() {
      return new ContentNode(this.stateHolder, this.onStart, this.onEnd, this.onUpdate);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentNodeElement)) {
         return false;
      } else {
         ContentNodeElement element = (ContentNodeElement)other;
         if (this.stateHolder != element.stateHolder) {
            return false;
         } else if (this.onStart != element.onStart) {
            return false;
         } else if (this.onEnd != element.onEnd) {
            return false;
         } else {
            return this.onUpdate == element.onUpdate;
         }
      }
   }

   @Override
   public int hashCode() {
      int holderHash = this.stateHolder.hashCode();
      int startHash = this.onStart.hashCode();
      ResultCallback3 onEnd = this.onEnd;
      int endHash;
      // Only onEnd is treated as nullable and hashes as 0; the other three are dereferenced
      // directly.
      if (onEnd != null) {
         endHash = onEnd.hashCode();
      } else {
         endHash = 0;
      }

      int updateHash = this.onUpdate.hashCode();
      return ((holderHash * 31 + startHash) * 31 + endHash) * 31 + updateHash;
   }

   @Override
   public void inspectableProperties(InspectorInfo info) {
   }

   @Override
   public void update(ModifierNode modifierNode) {
      ContentNode node = (ContentNode) modifierNode;
      // Clearing the old holder's back-reference first stops it pointing at a node it no longer
      // owns; when the holder is unchanged the next lines set it again.
      node.holder.primary = null;
      DataHolder holder = this.stateHolder;
      node.holder = holder;
      holder.primary = node;
      AttachState state;
      if (node.isAttached()) {
         state = AttachState.Attached;
      } else {
         state = AttachState.Detached;
      }

      // The attach state is read at update time, so it reflects whether the node is in the tree
      // right now.
      holder.secondary = state;
      node.onStart = this.onStart;
      node.onEnd = this.onEnd;
      node.onUpdate = this.onUpdate;
   }
}
