package unnamed;

public abstract class BlockNode extends TreeNode {

   /**
    * A block may only sit under another block; an inline parent goes to Checks.fail and parent is
    * left unchanged.
    */
   @Override
   public final void setParent(TreeNode other) {
      if (other instanceof BlockNode) {
         this.parent = other;
      } else {
         Checks.fail("Parent of block must also be block (can not be inline)");
      }

   }
}
