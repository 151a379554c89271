package unnamed

/** The app's name for KStateMachine's event type (ru.nsk.kstatemachine.event.Event); no members of its own. */
interface Event : ru.nsk.kstatemachine.event.Event
