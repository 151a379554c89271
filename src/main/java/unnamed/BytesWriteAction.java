/*
 * Callback that takes a ChannelRequest2, builds an AnimationState2 from the stored text, bytes and
 * delays, and installs it as the request's handler. The enter action is a sealed SeqBlock carrying
 * the text encoded with CharsetTable.payloadCharset. The exit action is a sealed SeqBlock carrying
 * the raw data. The hold and fade-out delays are zeroed, and the unit instance is returned.
 */
package unnamed;

public final class BytesWriteAction implements ResultCallback3 {
    public final String text;
    public final int startDelay;
    public final int fadeInDelay;
    public final byte[] data;
    
    public BytesWriteAction(String text, byte[] data, int startDelay, int fadeInDelay) {
        this.text = text;
        this.startDelay = startDelay;
        this.fadeInDelay = fadeInDelay;
        this.data = data;
    }
    
    @Override
    public final Object invoke(Object o) {
        ChannelRequest2 it = (ChannelRequest2) o;
        var args = new AnimationState2(null);
        var block = new SeqBlock(null);
        var payload = this.text;
        // payloadLength comes from the text's UTF-16 char count, not from the length of the
        // encoded byte array, so the two values differ whenever a character encodes to more than
        // one byte.
        long payloadLength = payload.length();
        block.ready = true;
        block.payloadLength = payloadLength;
        
        var bytes = payload.getBytes(CharsetTable.payloadCharset);
        block.ready = true;
        block.payload = bytes;
        block.seal();
        
        args.enterAction = block;
        args.startDelay = startDelay;
        args.fadeInDelay = fadeInDelay;
        args.holdDelay = 0L;
        args.ready = true;
        args.fadeOutDelay = 0L;
        
        var block2 = new SeqBlock(null);
        var param2 = this.data;
        block2.payloadLength = param2.length;
        block2.ready = true;
        block2.payload = param2;
        block2.seal();
        
        args.exitAction = block2;
        // ready is cleared only after both blocks and all four delays are set, just before the
        // state is handed to setHandler.
        args.ready = false;
        
        it.setHandler(args);
        return UnitHolder.INSTANCE;
    }
}
