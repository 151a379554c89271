package unnamed

/** Start binding 159: the TLS certificate pin store over the known_tls_certs DAO (CertPinStore). */
class PageStorage(repository: IdentityRepository) : CertPinStore(repository)
