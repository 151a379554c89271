/*
 * Builds the initial state holder for one field of a connection editing form, with the kind
 * choosing the field, from a ConnectionProfile that may be null. Most cases read one profile
 * property. They fall back to a fixed default when the profile or the property is null, so a new
 * profile still gets a filled form. Text fields get strings, so ports, delays and rates come back
 * as text; toggles get booleans and color depth gets an int.
 */
package unnamed;

public final class ProfileValueSupplier
implements ValueProducer {
    public final byte kind;
    public final ConnectionProfile profile;

    public ProfileValueSupplier(ConnectionProfile profile, byte kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public final Object produce() {
        // The empty string is the default for the text-field cases; candidate is the default for
        // kind 21 and serves as a type gate in kinds 5, 13 and 14.
        String value = "";
        Object candidate = null;
        ConnectionProfile connectionProfile = this.profile;
        switch (this.kind) {
            default: {
                // Any kind not listed, such as values above 28 or below 0, seeds the RDP
                // microphone toggle, which is false without a profile.
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.rdpMicrophone : false);
            }
            case 28: {
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.rdpPrinters : false);
            }
            case 27: {
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.rdpLocation : false);
            }
            case 26: {
                if (connectionProfile != null) {
                    // Without a profile the state holds null rather than an empty string.
                    return MutableStates.stateOf(connectionProfile.rdpSharedFolderUri);
                }
                return MutableStates.stateOf(null);
            }
            case 25: {
                String audioMode;
                String defaultMode = audioMode = "PLAY_ON_DEVICE";
                if (connectionProfile != null) {
                    // Stores the audio mode as the constant's name; PLAY_ON_DEVICE is used when
                    // there is no profile or the name is null.
                    String modeName = Base64Encoder.fromValue(connectionProfile.rdpAudioMode).name();
                    if (modeName == null) {
                        modeName = defaultMode;
                    }
                    audioMode = modeName;
                }
                return MutableStates.stateOf(audioMode);
            }
            case 24: {
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.rdpClipboard : false);
            }
            case 23: {
                // Color depth defaults to 32 and stays an int, unlike the port fields.
                int colorDepth = connectionProfile != null ? connectionProfile.rdpColorDepth : 32;
                return MutableStates.stateOf(colorDepth);
            }
            case 22: {
                // NLA is on by default when there is no profile.
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.rdpUseNla : true);
            }
            case 21: {
                if (connectionProfile != null) {
                    // The SSH profile id is null when there is no profile.
                    candidate = connectionProfile.rdpSshProfileId;
                }
                return MutableStates.stateOf(candidate);
            }
            case 20: {
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.rdpSshForward : false);
            }
            case 19: {
                if (connectionProfile != null) {
                    // Kinds 19, 18, 17 and 16 all seed text with their property, or with an empty
                    // string when the profile or the property is null.
                    String rdpDomain = connectionProfile.rdpDomain;
                    if (rdpDomain != null) {
                        value = rdpDomain;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 18: {
                if (connectionProfile != null) {
                    String rdpPassword = connectionProfile.rdpPassword;
                    if (rdpPassword != null) {
                        value = rdpPassword;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 17: {
                if (connectionProfile != null) {
                    String rdpUsername = connectionProfile.rdpUsername;
                    if (rdpUsername != null) {
                        value = rdpUsername;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 16: {
                if (connectionProfile != null) {
                    String username = connectionProfile.username;
                    if (username != null) {
                        value = username;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 15: {
                Integer configuredPort;
                // The port is chosen by connection type, checked in this order. VNC and SPICE
                // default to 5900, GLKVM defaults to 443, RDP and SMB use their port as it is, and
                // any other type uses port. With no profile the field shows 22.
                if (connectionProfile != null && connectionProfile.isVncType()) {
                    configuredPort = connectionProfile.vncPort;
                    value = String.valueOf(configuredPort != null ? (int)configuredPort : 5900);
                } else if (connectionProfile != null && connectionProfile.isRdpType()) {
                    value = String.valueOf(connectionProfile.rdpPort);
                } else if (connectionProfile != null && connectionProfile.isSpiceType()) {
                    configuredPort = connectionProfile.spicePort;
                    value = String.valueOf(configuredPort != null ? (int)configuredPort : 5900);
                } else if (connectionProfile != null && connectionProfile.isGlkvmType()) {
                    configuredPort = connectionProfile.glkvmPort;
                    value = String.valueOf(configuredPort != null ? (int)configuredPort : 443);
                } else if (connectionProfile != null && connectionProfile.isSmbType()) {
                    value = String.valueOf(connectionProfile.smbPort);
                } else if (connectionProfile != null && connectionProfile.isOpenaiType()) {
                    // For OpenAI, a port of 0 or less leaves the field empty, while a port of 8080
                    // shows as "8080".
                    configuredPort = connectionProfile.port;
                    if (configuredPort <= 0) {
                        configuredPort = null;
                    }
                    if ((candidate = configuredPort) != null) {
                        int portValue = (Integer)candidate;
                        value = String.valueOf(portValue);
                    }
                } else if (connectionProfile != null) {
                    value = String.valueOf((int)connectionProfile.port);
                    if (value == null) {
                        value = "22";
                    }
                } else {
                    value = "22";
                }
                return MutableStates.stateOf(value);
            }
            case 14: {
                // The baud rate is read from port only for USB serial profiles and only when it is
                // above zero; a port of 0, or any other type, shows "115200".
                int baudRate = 115200;
                if (connectionProfile != null) {
                    if (connectionProfile.isUsbSerialType()) {
                        candidate = connectionProfile;
                    }
                    if (candidate != null) {
                        int configuredRate = ((ConnectionProfile)candidate).port;
                        if (configuredRate > 0) {
                            baudRate = configuredRate;
                        }
                    }
                }
                return MutableStates.stateOf(String.valueOf(baudRate));
            }
            case 13: {
                if (connectionProfile != null) {
                    // Only a USB serial profile fills the host field; every other type leaves it
                    // empty.
                    if (connectionProfile.isUsbSerialType()) {
                        candidate = connectionProfile;
                    }
                    if (candidate != null) {
                        String host = connectionProfile.host;
                        if (host != null) {
                            value = host;
                        }
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 12: {
                // The 62201 default applies only without a profile; a profile's own value is shown
                // even when it is zero.
                int spaPort = connectionProfile != null ? connectionProfile.spaPort : 62201;
                return MutableStates.stateOf(String.valueOf(spaPort));
            }
            case 11: {
                if (connectionProfile != null) {
                    String spaExplicitIp = connectionProfile.spaExplicitIp;
                    if (spaExplicitIp != null) {
                        value = spaExplicitIp;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 10: {
                String allowMode;
                // SOURCE is used when there is no profile or its allow mode is null.
                String defaultAllowMode = allowMode = "SOURCE";
                if (connectionProfile != null) {
                    allowMode = connectionProfile.spaAllowMode;
                    if (allowMode == null) {
                        allowMode = defaultAllowMode;
                    }
                }
                return MutableStates.stateOf(allowMode);
            }
            case 9: {
                if (connectionProfile != null) {
                    String spaAccessSpec = connectionProfile.spaAccessSpec;
                    if (spaAccessSpec != null) {
                        value = spaAccessSpec;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 8: {
                // Kinds 8 and 6 seed the spaHmacKeyBase64 and spaKeyBase64 toggles, which are
                // false without a profile.
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.spaHmacKeyBase64 : false);
            }
            case 7: {
                if (connectionProfile != null) {
                    String spaHmacKey = connectionProfile.spaHmacKey;
                    if (spaHmacKey != null) {
                        value = spaHmacKey;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 6: {
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.spaKeyBase64 : false);
            }
            case 5: {
                if (connectionProfile != null) {
                    // The host fills the field only when connectionType equals BLESERIAL;
                    // otherwise the field stays empty.
                    if (Objects2.areEqual(connectionProfile.connectionType, "BLESERIAL")) {
                        candidate = connectionProfile;
                    }
                    if (candidate != null) {
                        String host = connectionProfile.host;
                        if (host != null) {
                            value = host;
                        }
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 4: {
                if (connectionProfile != null) {
                    String spaKey = connectionProfile.spaKey;
                    if (spaKey != null) {
                        value = spaKey;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 3: {
                // The knock delay text defaults to "100" without a profile.
                return MutableStates.stateOf(String.valueOf(connectionProfile != null ? connectionProfile.portKnockDelayMs : 100));
            }
            case 2: {
                if (connectionProfile != null) {
                    String portKnockSequence = connectionProfile.portKnockSequence;
                    if (portKnockSequence != null) {
                        value = portKnockSequence;
                    }
                }
                return MutableStates.stateOf(value);
            }
            case 1: {
                // The MCP toggle defaults to on without a profile.
                return MutableStates.stateOf(connectionProfile != null ? connectionProfile.mcpEnabled : true);
            }
            case 0: 
        }
        // Kind 0 falls out of the switch to here and seeds tunnelOnly, which is false without a
        // profile.
        return MutableStates.stateOf(connectionProfile != null ? connectionProfile.tunnelOnly : false);
    }
}
