/*
 * Declares only a private log tag constant and no other members.
 */
package sh.haven.core.local.proot;

public final class GuestRecipeRepositoryKt {
    private static final String TAG = "GuestRecipeRepository";
}
