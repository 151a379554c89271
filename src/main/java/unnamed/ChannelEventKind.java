package unnamed;

/**
 * Each constant's ordinal follows its declaration order.
 */
public enum ChannelEventKind {
	LOCAL_COMMAND,
	PARSED_PACKET,
	CONNECTION_CONTROL;

}
