/*
 * Routes each UI event to the DialogState it belongs to, with kind choosing which event type is
 * expected. Each branch casts the event and calls getClass on it, so a wrong event type throws
 * ClassCastException and a null event throws NullPointerException.
 */
package unnamed;

// Routes dialog events to the owning dialog state; kind selects the event type.
public final class ActionDispatcher9 implements ResultHandler {
	public final byte kind;
	public final DialogState owner;

	@Override
	public final void handleResult(UiEvent event, HandlerContext context) {
		byte kind = this.kind;
		DialogState owner = this.owner;
		switch (kind) {
			case 3: {
				  ((ReloadEvent) event).getClass();
				  owner.editor.reload();
				  return;
			   }
			case 2: {
				  EditorView editor = owner.editor;
				  DiagnosticsEvent diagnosticsEvent = (DiagnosticsEvent) event;
				  diagnosticsEvent.getClass();
				  ToggleState toggle = owner.toggle;
				  // reload() runs here only while the toggle is enabled, because && stops at a
				  // false toggle. Diagnostics are fetched only when reload returned false, the
				  // event is unhandled and its level is 3 or 1.
				  if (toggle.enabled && !editor.reload()) {
					 if (!diagnosticsEvent.isHandled()) {
						byte level = diagnosticsEvent.level;
						if (level == 3 || level == 1) {
						   editor.getDiagnostics();
						   boolean enabled = toggle.enabled;
						   return;
						}
					 }
					 boolean enabled = toggle.enabled;
				  }
				  return;
			   }
			case 1: {
				  ((DismissEvent) event).getClass();
				  // The toggle is disabled before the dialog is dismissed.
				  owner.toggle.setEnabled(false);
				  owner.dismiss();
				  return;
			   }
			case 0: {
				  CloseEvent closeEvent = (CloseEvent) event;
				  closeEvent.getClass();
				  // A close event with keepOpen set leaves the dialog open.
				  if (!closeEvent.keepOpen) {
					 owner.dismiss();
				  }
				  return;
			   }
			// Every kind other than 0 to 3 is treated as an update event.
			default: {
				  ((UpdateEvent) event).getClass();
				  owner.update();
				  return;
			   }
		}
	}

	public ActionDispatcher9(DialogState owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}
}
