package unnamed;

public final class ActionModeController extends PacketBase {
	public ChainStep presenter;

	@Override
	public final void deactivate() {
		this.active = false;
	}

	@Override
	public final void verify() {
		// fails fast when no presenter is attached
		this.presenter.getClass();
	}

	/**
	 * begin runs before the presenter gets the payload, which must be a BinaryBuffer or the cast
	 * throws.
	 */
	@Override
	public final void execute() {
		begin();
		this.presenter.handle((BinaryBuffer) this.payload);
	}

	public ActionModeController(BinaryBuffer buffer) {
		super(buffer);
	}

   /** Writes through execute, this structure's write. */
   @Override
   protected void writeSeq() {
      execute();
   }
}
