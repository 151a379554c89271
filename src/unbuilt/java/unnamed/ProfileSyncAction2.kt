/*
 * Resolves the source profile under the label and sets resultFlag to whether the result is a
 * ProfileRepositoryResult. It then builds a sync from that result, the profile's matches, the
 * title and its defaults, and returns what applySync gives.
 */
package unnamed

class ProfileSyncAction2(
    private val viewModel: ConnectionsViewModel,
    private val sourceProfile: ConnectionProfile,
    private val label: String,
    private val resultFlag: AuthState,
    private val title: String,
    private val listener: AuthHandle,
) {
    suspend operator fun invoke(): Any? {
        val s = this.sourceProfile
        val result = this.viewModel.resolveProfile(s, this.label)
        this.resultFlag.value = result is ProfileRepositoryResult
        val matches = this.viewModel.fetchMatches(s)
        val sync = Strings.buildSync(s, result, matches, this.title, Strings.defaults(s))
        return this.viewModel.applySync(s, this.label, sync, this.listener, true)
    }
}
