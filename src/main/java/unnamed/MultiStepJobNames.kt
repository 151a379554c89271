package unnamed

// The names MultiStepJob uses for classes the build has under other names.

/** The keys screen's view model. */
typealias KeysViewModel = KeyManagerViewModel

/** A key offered by a security key, as the import dialog lists it. */
typealias DiscoveredKey = DiscoveredSkCredential

/** The name the key is saved under when none is typed: [DiscoveredSkCredential.getDisplayName]. */
fun DiscoveredSkCredential.displayName(): String = getDisplayName()
