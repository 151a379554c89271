package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The email accounts among a flow of connection profiles (profile id and label of each EMAIL profile). */
class EmailAccountsFlow(profiles: Flow<List<ConnectionProfile>>) : Flow<List<EmailAccount>> by profiles.map({ list ->
    list.filter { it.isEmailType() }.map { EmailAccount(it.id, it.label) }
})
