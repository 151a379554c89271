package unnamed;

public final class MenuStateHolder extends PacketBase {
    public SeqBlock startController;
    public ChainStep centerController;
    public SeqBlock endController;

    @Override // unnamed.PacketBase
    public final void onPause() {
        this.active = false;
    }

    @Override // unnamed.PacketBase
    public final void onDestroyView() {
        // The getClass calls act only as null checks. A missing controller throws here.
        SeqBlock seqBlock = this.startController;
        seqBlock.getClass();
        ChainStep chainStep = this.centerController;
        chainStep.getClass();
        SeqBlock seqBlock2 = this.endController;
        seqBlock2.getClass();
    }

    @Override // unnamed.PacketBase
    public final void onBind() {
        // Prepare runs before any controller is bound. All three controllers bind to the same
        // owner, cast to BinaryBuffer.
        prepare();
        this.startController.bind((BinaryBuffer) this.owner);
        this.centerController.bind((BinaryBuffer) this.owner);
        this.endController.bind((BinaryBuffer) this.owner);
    }

    public MenuStateHolder(BinaryBuffer binaryBuffer) {
        super(binaryBuffer);
    }

    /** Writes through onBind, this structure's write. */
    @Override
    protected void writeSeq() {
        onBind();
    }
}
