/*
 * Adapts a function object to MessageFactory, with each create call forwarding to the function's
 * a() and casting the result. Equality and hash code depend only on the wrapped delegate.
 */
package network.reticulum.channel;

import unnamed.gj3;
import unnamed.wv2;
import unnamed.xv2;
import unnamed.zu2;

public final class ChannelKt$sam$i$network_reticulum_channel_MessageFactory$0 implements MessageFactory,xv2 {
    private final zu2 function;
    
    public ChannelKt$sam$i$network_reticulum_channel_MessageFactory$0(zu2 function) {
        
        // Calling getClass throws NullPointerException on a null function, so construction fails
        // early.
        function.getClass();
        this.function = function;
    }
    
    @Override
    public final MessageBase create(){
        // A result that is not a MessageBase throws ClassCastException here.
        return (MessageBase)function.a();
    }
    
    @Override
    public final boolean equals(Object o) {
        // The other object must implement both MessageFactory and xv2.
        if (!(o instanceof MessageFactory) || !(o instanceof xv2)) {
            return false;
        }
        return gj3.j(getFunctionDelegate(), ((xv2) o).getFunctionDelegate());
    }
    
    @Override
    public final wv2 getFunctionDelegate() {
        return this.function;
    }
    
    @Override
    public final int hashCode() {
        // Uses the delegate's hash, matching equals, which also looks only at delegates.
        return getFunctionDelegate().hashCode();
    }
}
