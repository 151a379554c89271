/*
 * Runs one action on a terminal session when produce is called, with kind choosing the action.
 * Kinds 0 and 2 select the session and kind 1 closes it through the session manager. Kind 3 looks
 * the session up by id and runs its action. Kind 4 and any other value toggle broadcast for it.
 * Every path returns the shared unit value.
 */
package unnamed;

public final class SessionCommand implements ValueProducer {
	public final byte kind;
	public final TerminalViewModel owner;
	public final CommandSession session;

	@Override
	public final Object produce() {
		  byte kind = this.kind;
		  Object found = null;
		  Object unit = UnitHolder.INSTANCE;
		  CommandSession session = this.session;
		  TerminalViewModel owner = this.owner;
		  switch (kind) {
			 case 0:
				 owner.selectSession(session.id);
				 return unit;
			 case 1: {
				 String id = session.id;
				 id.getClass();
				 SessionManager sessionManager = owner.sessionManager;
				 sessionManager.getClass();
				 // The session is closed by its id, with null as the second argument.
				 sessionManager.closeSession(id, null);
				 return unit;
			 }
			 case 2:
				 owner.selectSession(session.id);
				 return unit;
			 case 3: {
				 String id = session.id;
				 id.getClass();
				 // Scans the current sessions value and takes the first session whose id equals
				 // this id. If no session matches, or the match has a null action, nothing runs.
				 for (Object item : (Iterable) owner.sessionsFlow.getValue()) {
					 if (Objects2.equal(((CommandSession) item).id, id)) {
						 found = item;
						 break;
					 }
				 }
				 CommandSession match = (CommandSession) found;
				 if (match != null) {
					 ValueProducer action = match.action;
					 if (action != null) {
						 action.produce();
					 }
				 }
				 return unit;
			 }
			 case 4:
				 owner.toggleBroadcast(session.id);
				 return unit;
			 default:
				 owner.toggleBroadcast(session.id);
				 return unit;
		  }
	}

	   public SessionCommand(TerminalViewModel owner, CommandSession session, byte kind) {
			this.kind = kind;
			this.owner = owner;
			this.session = session;
	   }
}
