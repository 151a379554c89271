/*
 * Adapts a stream of preference snapshots into a stream of one typed setting: each snapshot passed
 * to emit is read through the keys held by the AppSettingsStore, converted, and forwarded to the
 * wrapped collector. The settingKind byte, fixed at construction, picks which setting is read, so
 * one instance always emits the same setting. Missing or unrecognised stored values are replaced
 * by per-setting defaults, so the collector receives a value on every snapshot and not only when
 * the key is present.
 */
package unnamed

class SettingsFlow(
    private val collector: Emitter<Any?>,
    private val settings: AppSettingsStore,
    private val settingKind: Byte
) : Emitter<Preferences> {
    /**
     * Every branch calls collector.emit exactly once per snapshot, so the downstream sees one
     * value for each preferences update, including repeats of an unchanged value.
     */
    override suspend fun emit(value: Preferences) {
        // Kinds 0 through 28 have their own branches; any other byte, including negative ones,
        // falls to the final branch and reads remoteClipboardToLocal.
        when (settingKind.toInt()) {
            0 -> collector.emit(value[settings.rootFilesEnabled] as Boolean? ?: false)

            1 -> {
                // A missing value is null, which matches no enum name, so it falls through to
                // SyncMode.SHOW just like an unknown name.
                val shortcutMode = value[settings.terminalShortcutToolbar]
                collector.emit(
                    SyncMode.entries.firstOrNull { it.name == shortcutMode } ?: SyncMode.SHOW)
            }

            2 -> collector.emit(
                value[settings.terminalAutoSwitchScheme] as Boolean? ?: false)

            3 -> {
                val lightSchemeMode = value[settings.terminalLightColorScheme]
                collector.emit(
                    lightSchemeMode?.let { lsm ->
                        PrivacyMode.entries.firstOrNull { it.name == lsm }
                    } ?: PrivacyMode.LIGHT)
            }

            4 -> {
                val darkSchemeMode = value[settings.terminalDarkColorScheme]
                collector.emit(
                    darkSchemeMode?.let { dsm ->
                        PrivacyMode.entries.firstOrNull { it.name == dsm }
                    } ?: PrivacyMode.HAVEN)
            }

            5 -> collector.emit(
                value[settings.terminalApplySchemePalette] as Boolean? ?: false)

            6 -> {
                // The stored value goes through readFloatSetting instead of a direct lookup; a
                // null result means 1.0 is used.
                val opacity = AppSettingsStore.readFloatSetting(
                    value,
                    settings.terminalBackgroundOpacity
                )
                // The result is kept within 0..1, so a stored 1.5 is emitted as 1.0 and -0.2 as
                // 0.0.
                collector.emit(
                    MathUtils.clamp(opacity ?: 1.0f, 0.0f, 1.0f))
            }

            7 -> {
                val lockTimeoutMode = value[settings.lockTimeout]
                collector.emit(
                    ImageMode.entries.firstOrNull { it.name == lockTimeoutMode }
                        ?: ImageMode.IMMEDIATE)
            }

            8 -> collector.emit(
                value[settings.sudoPromptDetectionEnabled] as Boolean? ?: true)

            // Unlike its neighbours this branch has no default, so null is emitted when no profile
            // id is stored.
            9 -> collector.emit(value[settings.backupSyncProfileId])
            10 -> collector.emit(
                value[settings.backupSyncPath] as String? ?: "haven-backup.enc")

            11 -> collector.emit(
                value[settings.backupAutoSyncEnabled] as Boolean? ?: false)

            12 -> collector.emit(
                value[settings.backupAutoPullEnabled] as Boolean? ?: false)

            13 -> {
                val interval = AppSettingsStore.readIntSetting(
                    value,
                    settings.backupAutoPullIntervalMinutes
                )
                collector.emit(interval ?: 1440)
            }

            14 -> {
                val r = value[settings.backupSyncPassphrase]
                collector.emit(
                    r?.let {
                        try {
                            // Any exception from decryption is swallowed and null is emitted, so a
                            // stored but undecryptable passphrase looks the same downstream as no
                            // passphrase.
                            CertificateStore.decrypt(settings.context, it)
                        } catch (e: Exception) {
                            null
                        }
                    })
            }

            15 -> collector.emit(value[settings.screenSecurity] as Boolean? ?: false)
            // The raw stored value and a decryption callback are handed over together, leaving
            // parsing and any decryption to parseBookmarkList.
            16 -> collector.emit(
                    VncIconsAndUtils.parseBookmarkList({ v ->
                        settings.decryptSyncPassphraseOrNull(v)
                    }, value[settings.chatMcpServers])
            )

            17 -> collector.emit(value[settings.customDesktopCommand] as String? ?: "")
            18 -> collector.emit(value[settings.primaryDesktopBackend] as String? ?: "")
            19 -> collector.emit(value[settings.lastUmlKind] as String? ?: "")
            20 -> collector.emit(value[settings.lastProotDe] as String? ?: "")
            21 -> collector.emit(value[settings.mailAutomationEnabled] as Boolean? ?: false)
            22 -> collector.emit(value[settings.mailDeleteToBin] as Boolean? ?: true)
            23 -> {
                val v = value[settings.tabVisibility]
                // Once tabVisibility is stored, even as an empty string, alwaysShowAllTabs is not
                // consulted; an empty string splits to one part-less entry and yields an empty
                // map.
                if (v != null) {
                    // Comma-separated "tab=MODE" entries; entries resolving to AUTO are left out
                    collector.emit(
                        v.split(",")
                            .mapNotNull { entry ->
                                val parts = entry.split("=")
                                // For "terminal=show,sftp=auto,bad", terminal maps to SHOW, sftp
                                // resolves to AUTO and is dropped, and bad has no '=' and is
                                // dropped. Keys are trimmed but mode text is not, so " show"
                                // matches nothing and is dropped; a repeated key keeps its last
                                // entry.
                                if (parts.size == 2) {
                                    val mode = OverlayMode.entries.firstOrNull { it.name.equals(parts[1], ignoreCase = true) } ?: OverlayMode.AUTO
                                    if (mode != OverlayMode.AUTO) Pair(parts[0].trim(), mode) else null
                                } else {
                                    null
                                }
                            }
                            .toMap()
                    )
                } else if (value[settings.alwaysShowAllTabs] == true) {
                    // Used only when no tabVisibility is stored and alwaysShowAllTabs is true;
                    // these five tabs are forced to SHOW.
                    collector.emit(listOf("terminal", "desktop", "keys", "sftp", "mail").associateWith { OverlayMode.SHOW })
                } else {
                    collector.emit(emptyMap<String, OverlayMode>())
                }
            }
            24 -> collector.emit(value[settings.usbGuestExposureEnabled] as Boolean? ?: false)
            25 -> collector.emit(value[settings.showSearchButton] as Boolean? ?: false)
            26 -> collector.emit(value[settings.gpsGuestExposureEnabled] as Boolean? ?: false)
            27 -> collector.emit(value[settings.notifyGuestExposureEnabled] as Boolean? ?: false)
            28 -> collector.emit(value[settings.tailscaleDiscoveryEnabled] as Boolean? ?: true)
            else -> collector.emit(value[settings.remoteClipboardToLocal] as Boolean? ?: false)
        }
    }
}
