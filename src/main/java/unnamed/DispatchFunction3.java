package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Callback whose behavior is chosen by kind. The target is cast to the type that kind expects, so
 * a mismatched target or argument throws ClassCastException. Only kinds 4 (a string kept in an
 * AtomicReference), 6 (text typed into a GL-KVM desktop), 13 (an ET session's transport disconnect,
 * logged and forwarded unless the stream was stopped), 14 (a key decoded from its bytes) and 21
 * (an ffmpeg output line of the HLS stream server) are here; the first commit's whole class waits in src/unbuilt.
 */
public final class DispatchFunction3
implements ResultCallback3 {
    public final byte kind;
    public final Object target;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 4: {
                AtomicReference atomicReference = (AtomicReference)this.target;
                atomicReference.set((String)object);
                return UnitHolder.INSTANCE;
            }
            case 6: {
                ((GlkvmDesktopSession)this.target).typeText((String)object);
                return UnitHolder.INSTANCE;
            }
            case 13: {
                ChannelStream channelStream = (ChannelStream)this.target;
                Boolean clean = (Boolean)object;
                boolean booleanValue = clean;
                // Once the stream is stopped, a disconnect is neither logged nor forwarded.
                if (!channelStream.stopped) {
                    Log.d("EtSession", HashCombiner.format("Transport disconnected for ", channelStream.label, " (clean=", ")", booleanValue));
                    channelStream.onDisconnected.invoke(clean);
                }
                return UnitHolder.INSTANCE;
            }
            case 14: {
                KeyDecoder keyDecoder = (KeyDecoder)this.target;
                byte[] bytes = (byte[])object;
                // Null bytes throw before decoding. The second decode argument is always null.
                bytes.getClass();
                return keyDecoder.decode(bytes, null);
            }
            case 21: {
                StringSearch stringSearch = (StringSearch)this.target;
                String line = (String)object;
                line.getClass();
                // Every line is logged at warn level, then forwarded to the listener if one is
                // set.
                Log.w("HlsStreamServer", "ffmpeg: ".concat(line));
                ResultCallback3 logListener = stringSearch.logListener;
                if (logListener != null) {
                    logListener.invoke(line);
                }
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchFunction3 kind " + this.kind + " is not in the build");
        }
    }

    public DispatchFunction3(Object object, byte kind) {
        this.kind = kind;
        this.target = object;
    }
}
