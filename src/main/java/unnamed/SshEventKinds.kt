package unnamed

/*
 * Other names the state machines' transition blocks give the SSH events: the event classes
 * implement them, so an instance-of test under either name takes the same event.
 */

/** The peer's identification line has come (RFC 4253 section 4.2): RECEIVE_VERSION's event, [ServerVersionReceived]. */
interface VersionExchange : KindFourEvent

/** SSH_MSG_SERVICE_ACCEPT (RFC 4253 section 10): RECEIVE_SERVICE_ACCEPT's event, [ReceiveServiceAccept]. */
interface ServiceAccept : KindTwentyFiveEvent

/*
 * The event types [TypeChecker]'s kinds test for: KStateMachine's instance-of matchers of the
 * transition blocks, by the blocks' kinds (AuthStateMachine: 4, 25, 26; KexStateMachine: 5-9, 15-20;
 * KexStateBlock: 10-14, 21-24).
 */

/** RECEIVE_VERSION's event (kind 4). */
interface KindFourEvent : Event

/** A packet other than KEXINIT during a key exchange (kinds 5, 10, 15, 19, 21). */
interface KindFiveEvent : Event

/** A KEXINIT offering strict key exchange (kinds 6, 7). */
interface KindSixEvent : Event

/** A KEXINIT without strict key exchange (kind 8). */
interface KindEightEvent : Event

/** A KEXINIT of a re-key (kind 9). */
interface KindNineEvent : Event

/** A KEXINIT inside a running key exchange (kinds 14, 17, 20, 24). */
interface KindFourteenEvent : Event

/** SSH_MSG_KEXDH_REPLY (kind 11). */
interface KindElevenEvent : Event

/** SSH_MSG_KEX_ECDH_REPLY (kind 12). */
interface KindTwelveEvent : Event

/** SSH_MSG_KEX_DH_GEX_GROUP (kind 13). */
interface KindThirteenEvent : Event

/** SSH_MSG_KEX_DH_GEX_REPLY (kind 16). */
interface KindSixteenEvent : Event

/** The server's host key is verified (kind 18). */
interface KindEighteenEvent : Event

/** SSH_MSG_NEWKEYS (kinds 22, 23). */
interface KindTwentyTwoEvent : Event

/** SSH_MSG_SERVICE_ACCEPT (kind 25). */
interface KindTwentyFiveEvent : Event

/** SSH_MSG_EXT_INFO while the user-auth service is awaited (kind 26). */
interface KindTwentySixEvent : Event

/*
 * The events of kinds no transition block in the tree builds a matcher of (0-3, 27, 28, and the
 * rest): no event class implements them, so those kinds take no event.
 */
interface KindZeroEvent : Event
interface KindOneEvent : Event
interface KindTwentySevenEvent : Event
interface KindTwentyEightEvent : Event
interface FallbackEvent : Event
