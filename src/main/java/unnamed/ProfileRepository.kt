/*
 * Saves a workspace profile and its items to the Session2 database and turns stored target-type
 * strings into ItemKind values. insertSortedEntries opens a Room transaction and passes the work
 * to the companion's refreshEntries, which makes three CommonUtils.runInTransaction calls in a
 * fixed order.
 */
package unnamed

import androidx.room.withTransaction
import java.util.ArrayList
import unnamed.room.CommonUtils

class ProfileRepository(val database: Session2) {

    suspend fun insertSortedEntries(profile: WorkspaceProfile, list: ArrayList<WorkspaceItem>) {
        database.withTransaction { refreshEntries(this, profile, list) } // ez a lényeg hogy egy "transaction" alatt történik
    }

    val plainQueries = QueryAdapter(23)
    /**
     * Unlike plainQueries, this adapter is given the repository itself, so it is built only after
     * database is set.
     */
    val boundQueries = QueryAdapter(this, 24)

    companion object {
        @JvmStatic
        fun parseTargetType(value: String): ItemKind {
            // Matching is exact and case-sensitive, so "wayland" goes to the else branch and
            // raises the unknown-value error.
            return when (value) {
                "WAYLAND" -> ItemKind.WAYLAND
                "DESKTOP" -> ItemKind.DESKTOP
                "FILE_BROWSER"-> ItemKind.FILE_BROWSER
                "TERMINAL" -> ItemKind.TERMINAL
                else -> Logger4.throwIllegalArgumentMessage("Can't convert value to enum, unknown value: " + value)
            }
        }

        @JvmStatic
        suspend fun refreshEntries(
            repo: ProfileRepository,
            profile: WorkspaceProfile,
            items: ArrayList<WorkspaceItem>
        ) {
            // All three steps use the same flags and run one after another; the middle step gets
            // only the profile id, not the profile.
            CommonUtils.runInTransaction(repo.database, false, true, ZeroingStep(repo, profile, 13))

            val profileId = profile.id
            CommonUtils.runInTransaction(repo.database, false, true, WorkspaceOperation(profileId, 5))

            CommonUtils.runInTransaction(repo.database, false, true, ZeroingStep(repo, items))
        }
    }
}
