/*
 * A PacketBase whose write, e, calls the inherited a and then passes the inherited b, as a
 * BinaryBuffer, to mediator.f; mediator must be assigned before any write.
 */
package unnamed;

public final class ToolbarMenuController2 extends PacketBase {
  public ChainStep mediator;

  @Override
  public final void c() {
    this.a = false;
  }

  @Override
  public final void d() {
    // getClass serves only to throw NullPointerException while mediator is still unset.
    this.mediator.getClass();
  }

  @Override
  public final void e() {
    a();
    this.mediator.f((BinaryBuffer) this.b);
  }

  public ToolbarMenuController2(BinaryBuffer byteBufferReader) {
    super(byteBufferReader);
  }

  /** Writes through e, this structure's write. */
  @Override
  protected void writeSeq() {
    e();
  }
}
