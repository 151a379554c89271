package unnamed

import javax.net.SocketFactory

/** The SMB session under the name the Files tab's SMB mode and the SMB session manager use. */
class KeyStoreEntry(
    host: String,
    port: Int,
    share: String,
    user: String,
    password: String,
    domain: String,
    socketFactory: SocketFactory? = null,
) : SmbSession(host, port, share, user, password, domain, socketFactory)
