package unnamed

/** Start binding 36: the sync profiles over HavenDatabase.Q()'s DAO (sync_profiles). */
class KeyStoreRepository(keyStoreDao: KeyStoreDao) : SyncProfileRepository(SyncProfileDao(keyStoreDao.database))
