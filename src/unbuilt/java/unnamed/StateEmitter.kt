/*
 * Saves a config by delegating to the holder's persistAllowedClientsV1.
 */
package unnamed

suspend fun DatabaseHolder.saveConfig(config: ConfigHolder) {
    this.persistAllowedClientsV1(config)
}
