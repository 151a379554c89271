/*
 * Suspend helpers that collect session flows or load a default allowance.
 */
package unnamed

suspend fun observeFloatSetting(session: TerminalSession) {
    session.viewModel.settingChanges.collect(SessionCollector(session, 0))
}

suspend fun collectAllowedKeyboard(session: TerminalSession): Nothing {
    // Collection is not expected to finish, hence the Nothing return type.
    session.keyboard.allowedKeyboard.collect(SessionCollector(session, 1))
}

suspend fun awaitDefaultAllowance(session: TerminalSession) {
    session.viewModel.loadDefaultAllowance(session.floatSetting.value)
}
