package unnamed

internal suspend fun CoroutineOwner.publicKeyAuth(): Any {
    // Without a key, report the usable methods and no partial success
    val identity = resolveIdentity(null)
        ?: return AuthResult(authMethods ?: setOf("publickey"), false)
    // With an identity resolved, the publickey request is sent and its reply awaited.
    sendAuthRequest(
        null,
        "publickey",
        DaoQueryCallback(identity, null, 7)
    )
    return awaitAuthResult(null, null)
}
