package unnamed

/**
 * A stored password, offered once for password login and for the hidden prompts of a
 * keyboard-interactive login.
 */
class PasswordCredentials(val password: String)
