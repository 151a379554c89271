/*
 * Event value recording a finished workspace by id, name and item list, with value equality, a
 * combined hash and a readable string.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceCompleted extends WorkspaceEventBase {
   public final String workspaceId;
   public final String workspaceName;
   public final ArrayList items;

   public WorkspaceCompleted(String workspaceId, String workspaceName, ArrayList items) {
      super();

      this.workspaceId = workspaceId;
      this.workspaceName = workspaceName;
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WorkspaceCompleted) {
            WorkspaceCompleted completed = (WorkspaceCompleted)other;
            // Ids and names compare null-safely through Intrinsics.areEqual, but items must be
            // non-null. ArrayList equality is element by element and order-sensitive.
            if (Intrinsics.areEqual(this.workspaceId, completed.workspaceId) && Intrinsics.areEqual(this.workspaceName, completed.workspaceName) && this.items.equals(completed.items)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Example: an id hash of 1, a name hash of 2 and an items hash of 3 give (1*31+2)*31+3 =
      // 1026. A null id or name throws here even though equals accepts it.
      return (this.workspaceId.hashCode() * 31 + this.workspaceName.hashCode()) * 31 + this.items.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("Completed(workspaceId=").append(this.workspaceId).append(", workspaceName=").append(this.workspaceName).append(", items=").append(this.items).append(")").toString();
   }
}
