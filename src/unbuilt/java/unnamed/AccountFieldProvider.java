/*
 * Builds the initial mutable state for one account form field, chosen by key, from a connection
 * profile that may be null. produce switches on key, and each case reads one profile field and
 * wraps it with MutableStates.of. When the profile or the field is missing, most cases substitute
 * the empty string. A few cases instead supply a fixed default, normalise the value, or look it up
 * among the known email providers.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

public final class AccountFieldProvider implements ValueProducer {
    /**
     * Selects the field produce reads; only 0 to 28 have their own case, and every other byte
     * value, negatives included, takes the default branch.
     */
    public final byte key;
    /**
     * May be null, and every case checks it before reading a field.
     */
    public final ConnectionProfile account;

    public AccountFieldProvider(ConnectionProfile account, byte key) {
        this.key = key;
        this.account = account;
    }

    @Override
    public final Object produce() {
        switch (key) {
            case 0:
                ConnectionProfile connectionProfile = account;
                String str = connectionProfile != null ? connectionProfile.rcloneProvider : null;
                if (str == null) {
                    str = "";
                }
                return MutableStates.of(str);
            case 1:
                ConnectionProfile connectionProfile2 = account;
                String str2 = connectionProfile2 != null ? connectionProfile2.emailProvider : null;
                if (str2 == null) {
                    str2 = "";
                }
                return MutableStates.of(str2);
            case 2:
                ConnectionProfile connectionProfile3 = account;
                // Yields a Boolean that is true only when connectionType equals RCLONE; a null
                // profile or null type gives false.
                return MutableStates.of(Objects2.areEqual(connectionProfile3 != null ? connectionProfile3.connectionType : null, "RCLONE"));
            case 3:
                ConnectionProfile connectionProfile4 = account;
                String str3 = connectionProfile4 != null ? connectionProfile4.emailServer : null;
                if (str3 == null) {
                    // Unlike the other text fields, a missing server defaults to imap rather than
                    // to the empty string.
                    str3 = "imap";
                }
                return MutableStates.of(str3);
            case 4:
                ConnectionProfile connectionProfile5 = account;
                String str4 = connectionProfile5 != null ? connectionProfile5.emailPassword : null;
                if (str4 == null) {
                    str4 = "";
                }
                return MutableStates.of(str4);
            case 5:
                ConnectionProfile connectionProfile6 = account;
                String str5 = connectionProfile6 != null ? connectionProfile6.emailMailboxPassword : null;
                if (str5 == null) {
                    str5 = "";
                }
                return MutableStates.of(str5);
            case 6:
                ConnectionProfile connectionProfile7 = account;
                String str6 = connectionProfile7 != null ? connectionProfile7.emailAuthMethods : null;
                if (str6 == null) {
                    str6 = "";
                }
                return MutableStates.of(str6);
            case 7:
                ConnectionProfile connectionProfile8 = account;
                String str7 = connectionProfile8 != null ? connectionProfile8.emailSmtpServer : null;
                if (str7 == null) {
                    str7 = "";
                }
                return MutableStates.of(str7);
            case 8:
                ConnectionProfile connectionProfile9 = account;
                String str8 = connectionProfile9 != null ? connectionProfile9.emailPort : null;
                if (str8 == null) {
                    str8 = "";
                }
                return MutableStates.of(str8);
            case 9:
                ConnectionProfile connectionProfile10 = account;
                // No default here: with no profile the state wraps null.
                return MutableStates.of(connectionProfile10 != null ? connectionProfile10.lastSessionName : null);
            case 10:
                ConnectionProfile connectionProfile11 = account;
                // String.valueOf never returns null, so 993 is used only when the profile itself
                // is null; a present profile always yields its own value as text.
                String valueOf = connectionProfile11 != null ? String.valueOf(connectionProfile11.emailSmtpPort) : null;
                if (valueOf == null) {
                    valueOf = "993";
                }
                return MutableStates.of(valueOf);
            case 11:
                ConnectionProfile connectionProfile12 = account;
                String valueOf2 = connectionProfile12 != null ? String.valueOf(connectionProfile12.emailTls) : null;
                if (valueOf2 == null) {
                    // Same pattern as case 10: 465 appears only when there is no profile.
                    valueOf2 = "465";
                }
                return MutableStates.of(valueOf2);
            case 12:
                ConnectionProfile connectionProfile13 = account;
                // Yields the profile's emailUsername, or the Boolean true when there is no
                // profile.
                return MutableStates.of(connectionProfile13 != null ? connectionProfile13.emailUsername : true);
            case 13:
                ConnectionProfile connectionProfile14 = account;
                String str9 = connectionProfile14 != null ? connectionProfile14.aiProtocol : null;
                if (str9 == null) {
                    str9 = "";
                }
                return MutableStates.of(str9);
            case 14:
                ConnectionProfile connectionProfile15 = account;
                String str10 = connectionProfile15 != null ? connectionProfile15.openaiApiKey : null;
                if (str10 == null) {
                    str10 = "";
                }
                return MutableStates.of(str10);
            case 15:
                ConnectionProfile connectionProfile16 = account;
                String str11 = connectionProfile16 != null ? connectionProfile16.aiRouteType : null;
                // A null or blank route type both resolve to OPENAI; for example "  " gives
                // OPENAI, while a non-blank value is kept as it is.
                String routeType = null;
                if (str11 != null) {
                    if (!StringUtils.isBlank(str11)) {
                        routeType = str11;
                    }
                    if (routeType == null) {
                        routeType = "OPENAI";
                    }
                } else {
                    routeType = "OPENAI";
                }
                return MutableStates.of(routeType);
            case 16:
                ConnectionProfile connectionProfile17 = account;
                String str12 = connectionProfile17 != null ? connectionProfile17.aiRouteProfileId : null;
                ConnectionProfile connectionProfile18 = account;
                // Keeps the route profile id only when it is exactly SSH or RETICULUM and
                // useAndroidShell is non-null; SSH with a null useAndroidShell, or any other id,
                // gives NONE.
                String str13 = (!Objects2.areEqual(str12, "SSH") && !Objects2.areEqual(str12, "RETICULUM")) || (connectionProfile18 != null ? connectionProfile18.useAndroidShell : null) == null ? "NONE" : str12;
                return MutableStates.of(str13);
            case 17:
                ConnectionProfile connectionProfile19 = account;
                String str14 = connectionProfile19 != null ? connectionProfile19.useAndroidShell : null;
                if (str14 == null) {
                    str14 = "";
                }
                return MutableStates.of(str14);
            case 18:
                ConnectionProfile connectionProfile31 = account;
                String str15 = connectionProfile31 != null ? connectionProfile31.emailSmtpServer : null;
                // Trim and then lowercase with Locale.ROOT so the match does not depend on the
                // device locale; a null server skips both steps and becomes empty below.
                if (str15 != null && (str15 = StringUtils.trim(str15).toString()) != null) {
                    str15 = str15.toLowerCase(Locale.ROOT);
                }
                if (str15 == null) {
                    str15 = "";
                }
                // GENERIC is the result both for an empty server and for one that matches no known
                // domain.
                EmailProviderType providerType = EmailProviderType.GENERIC;
                if (str15.length() != 0) {
                    // Match the server against the known providers' domains, ignoring case
                    Iterator it = EmailProviderType.knownProviders.iterator();
                    while (it.hasNext()) {
                        EmailProviderType candidate = (EmailProviderType) it.next();
                        String domain = candidate.domain != null ? candidate.domain.toLowerCase(Locale.ROOT) : null;
                        // Exact equality, not suffix matching: the first provider whose lowercased
                        // domain equals the whole normalised server wins, and a provider with a
                        // null domain never matches a non-empty server.
                        if (Objects2.areEqual(domain, str15)) {
                            providerType = candidate;
                            break;
                        }
                    }
                }
                // The state holds the enum constant's name, not the constant itself.
                return MutableStates.of(providerType.name());
            case 19:
                ConnectionProfile connectionProfile20 = account;
                String str16 = connectionProfile20 != null ? connectionProfile20.host : null;
                if (str16 == null) {
                    str16 = "";
                }
                return MutableStates.of(str16);
            case 20:
                ConnectionProfile connectionProfile21 = account;
                // 4242 is used only when there is no profile, for the same String.valueOf reason
                // as case 10.
                String str17 = connectionProfile21 != null ? String.valueOf(connectionProfile21.reticulumPort) : null;
                if (str17 == null) {
                    str17 = "4242";
                }
                return MutableStates.of(str17);
            case 21:
                ConnectionProfile connectionProfile22 = account;
                String str18 = connectionProfile22 != null ? connectionProfile22.reticulumNetworkName : null;
                if (str18 == null) {
                    str18 = "";
                }
                return MutableStates.of(str18);
            case 22:
                ConnectionProfile connectionProfile23 = account;
                String str19 = connectionProfile23 != null ? connectionProfile23.reticulumPassphrase : null;
                if (str19 == null) {
                    str19 = "";
                }
                return MutableStates.of(str19);
            case 23:
                ConnectionProfile connectionProfile24 = account;
                String str20 = connectionProfile24 != null ? connectionProfile24.fileTransport : null;
                if (str20 == null) {
                    // AUTO is used when no file transport is set.
                    str20 = "AUTO";
                }
                return MutableStates.of(str20);
            case 24:
                ConnectionProfile connectionProfile25 = account;
                // Both terminal appearance cases wrap null when the profile is absent.
                return MutableStates.of(connectionProfile25 != null ? connectionProfile25.terminalColorScheme : null);
            case 25:
                ConnectionProfile connectionProfile26 = account;
                return MutableStates.of(connectionProfile26 != null ? connectionProfile26.terminalBackgroundOpacity : null);
            case 26:
                ConnectionProfile connectionProfile27 = account;
                // Auto reconnect defaults to enabled when there is no profile.
                return MutableStates.of(Boolean.valueOf(connectionProfile27 != null ? connectionProfile27.autoReconnect : true));
            case 27:
                ConnectionProfile connectionProfile28 = account;
                // The attempt limit is kept as text; 5 is used only when there is no profile.
                return MutableStates.of(String.valueOf(connectionProfile28 != null ? Integer.valueOf(connectionProfile28.reconnectMaxAttempts) : 5));
            case 28:
                ConnectionProfile connectionProfile29 = account;
                return MutableStates.of(Boolean.valueOf(connectionProfile29 != null ? connectionProfile29.reconnectOnNetworkChange : true));
            default:
                ConnectionProfile connectionProfile30 = account;
                String str21 = "";
                // The host is exposed only for BTSERIAL profiles; any other type, a null profile
                // or a null host gives the empty string.
                if (connectionProfile30 != null && Objects2.areEqual(connectionProfile30.connectionType, "BTSERIAL")) {
                    String host = connectionProfile30.host;
                    if (host != null) {
                        str21 = host;
                    }
                }
                return MutableStates.of(str21);
        }
    }
}
