/*
 * Runs one of three actions on the object passed to invoke, using the two ints fixed at
 * construction. Kind 0 moves the mouse, kind 1 tests an index range, and any other kind sends a
 * window-change request.
 */
package unnamed;

public final class MouseActionFunction
implements ResultCallback3 {
    public final byte kind;
    public final int first;
    public final int second;

    public MouseActionFunction(int first, int second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        Object inRange = false;
        unit result = unit.INSTANCE;
        int second = this.second;
        int first = this.first;
        switch (this.kind) {
            default: {
                ChannelRequest2 channelRequest = (ChannelRequest2)object;
                // Columns and rows come from first and second; the pixel sizes are zero and no
                // reply is asked for.
                WindowChangeRequest request = new WindowChangeRequest(null);
                request.columns = first;
                request.rows = second;
                request.widthPixels = 0L;
                request.heightPixels = 0L;
                request.wantReply = false;
                channelRequest.sendRequest(request);
                return result;
            }
            case 1: {
                // Returns true only when first <= index <= second, so with 2 and 5 an index of 5
                // matches and 6 does not.
                IndexedItem item = (IndexedItem)object;
                int index = item.index;
                if (first <= index) {
                    inRange = index <= second;
                }
                return inRange;
            }
            case 0: 
        }
        ((MouseEventSink)object).sendMouseMove(first, second);
        return result;
    }
}
