package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

import sh.haven.rdp.DriveCallback;
import sh.haven.rdp.FrameCallback;
import sh.haven.rdp.FrameData;
import sh.haven.rdp.RdpAudioMode;
import sh.haven.rdp.RdpClient;
import sh.haven.rdp.RdpConfig;
import sh.haven.rdp.SocksProxyConfig;

/**
 * One RDP session over the sh.haven.rdp bindings. start() builds the RdpClient from the settings,
 * registers the session, frame, pointer, clipboard (RemoteClipboardCallback, which hands the
 * server's text to the clipboard listener), microphone and drive callbacks and connects
 * on its own thread; each frame update is read from the client's framebuffer into a Bitmap for
 * onFrame. Listeners are set before start(); after close() no listener fires.
 */
public final class RdpSession implements Closeable, FrameCallback {
    public final String id;
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String domain;
    public final int desktopWidth;
    public final int desktopHeight;
    public final boolean enableCredssp;
    public final int colorDepth;
    public final ConcurrentLinkedQueue inputQueue;
    public final SocksProxyConfig proxy;
    /** The keyboard layout's name (a language tag or a hex KLID), null for the device's. */
    public final String keyboardLayout;
    public final boolean clipboardEnabled;
    public final RdpAudioMode audioMode;
    public final DriveCallback sharedFolder;
    public final boolean hasLocation;
    public final boolean hasCamera;
    public final boolean hasMicrophone;
    /** Where the microphone capture gets its context (a DesktopViewModelCallback), or null. */
    public final Object microphoneSource;
    public volatile RdpMicrophoneCapture microphone;
    /** Where the camera gets its context (a DesktopViewModelCallback), or null. */
    public final Object cameraSource;
    /** Where the location provider gets its context (a DesktopViewModelCallback), or null. */
    public final Object locationSource;
    /** Sends the device's position to the server while hasLocation. */
    public volatile LocationProvider locationProvider;
    /** Streams the device's cameras to the server while hasCamera. */
    public volatile RdpCameraManager camera;
    /** Plays the server's sound on the device when audioMode is PLAY_ON_DEVICE. */
    public volatile RdpAudioSink audio;

    public volatile boolean closed;
    public volatile boolean disposed;
    public volatile RdpClient client;
    public volatile RdpClient rdpClient;
    /** The size the server connected with. */
    public int width;
    public int height;
    /** Counts the frames handed to onFrame. */
    public final ValueStateFlow sessionState = new ValueStateFlow(0L);
    public TripleValue lastPointer;

    public BitmapCallback onFrame;
    public SizeCallback onConnectedListener;
    public ValueProducer onDisconnectedListener;
    public ErrorCallback onErrorListener;
    public PointerImageListener pointerImageListener;
    public PairConsumerFunction pointerPositionListener;
    /** Takes the server's clipboard text (UiEventHandler kind 1), handed on by RemoteClipboardCallback. */
    public UiEventHandler clipboardListener;

    public RdpSession(String id, String host, int port, String username, String password, String domain,
            int desktopWidth, int desktopHeight, boolean enableCredssp, int colorDepth, ConcurrentLinkedQueue inputQueue,
            SocksProxyConfig proxy, String keyboardLayout, boolean clipboardEnabled, RdpAudioMode audioMode,
            DriveCallback sharedFolder, boolean hasLocation, Object locationCallback, boolean hasCamera,
            Object cameraCallback, boolean hasMicrophone, Object microphoneCallback) {
        this.id = id;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.desktopWidth = desktopWidth;
        this.desktopHeight = desktopHeight;
        this.enableCredssp = enableCredssp;
        this.colorDepth = colorDepth;
        this.inputQueue = inputQueue;
        this.proxy = proxy;
        this.keyboardLayout = keyboardLayout;
        this.clipboardEnabled = clipboardEnabled;
        this.audioMode = audioMode;
        this.sharedFolder = sharedFolder;
        this.hasLocation = hasLocation;
        this.hasCamera = hasCamera;
        this.hasMicrophone = hasMicrophone;
        this.microphoneSource = microphoneCallback;
        this.cameraSource = cameraCallback;
        this.locationSource = locationCallback;
    }

    /** A session that is never started: the placeholder of a failed tab. */
    public RdpSession(String id, String host, int port, String username, String password, String domain) {
        this(id, host, port, username, password, domain, 0, 0, false, 0, null, null, null, false,
                RdpAudioMode.DISABLED, null, false, null, false, null, false, null);
    }

    public SizeCallback getOnConnected() {
        return onConnectedListener;
    }

    public void setOnConnected(SizeCallback listener) {
        onConnectedListener = listener;
    }

    public ValueProducer getOnDisconnected() {
        return onDisconnectedListener;
    }

    public void setOnDisconnected(ValueProducer listener) {
        onDisconnectedListener = listener;
    }

    public ErrorCallback getOnError() {
        return onErrorListener;
    }

    public void setOnError(ErrorCallback listener) {
        onErrorListener = listener;
    }

    public PointerImageListener getOnCursor() {
        return pointerImageListener;
    }

    public void setOnCursor(PointerImageListener listener) {
        pointerImageListener = listener;
    }

    public PairConsumerFunction getOnResize() {
        return pointerPositionListener;
    }

    public void setOnResize(PairConsumerFunction listener) {
        pointerPositionListener = listener;
    }

    public UiEventHandler getOnClipboard() {
        return clipboardListener;
    }

    public void setOnClipboard(UiEventHandler listener) {
        clipboardListener = listener;
    }

    public void start() {
        RdpClient created = new RdpClient(new RdpConfig(username == null ? "" : username, password == null ? "" : password,
                domain == null ? "" : domain, (short) desktopWidth, (short) desktopHeight, (byte) colorDepth, enableCredssp,
                null, false, false, KeyboardLayouts.INSTANCE.fromName(keyboardLayout), clipboardEnabled, audioMode, sharedFolder == null ? null : "Shared folder",
                hasLocation, hasCamera, hasMicrophone, null));
        created.setSessionCallback(new RdpSessionCallback(this));
        created.setFrameCallback(this);
        created.setPointerCallback(new RdpPointerCallback(this));
        if (clipboardListener != null) {
            created.setClipboardCallback(new RemoteClipboardCallback(this));
        }
        if (hasMicrophone && microphoneSource instanceof DesktopViewModelCallback) {
            Context context = ((DesktopViewModelCallback) microphoneSource).model.getContext();
            microphone = new RdpMicrophoneCapture(new CanvasState(context), new StreamOpener(this), (level, message) -> {
                log((String) level, (String) message);
                return Unit.INSTANCE;
            });
            created.setMicrophoneCallback(microphone);
        }
        if (hasCamera && cameraSource instanceof DesktopViewModelCallback) {
            Function2 logger = (level, message) -> {
                log((String) level, (String) message);
                return Unit.INSTANCE;
            };
            camera = new RdpCameraManager(new ReplaceWithLocationBridge(((DesktopViewModelCallback) cameraSource).model.getContext(), logger),
                    streamId -> !closed && rdpClient != null && rdpClient.hasPendingCameraRequest((String) streamId),
                    (streamId, sample) -> !closed && rdpClient != null && rdpClient.pushCameraSample((String) streamId, (byte[]) sample),
                    logger);
            created.setCameraCallback(camera);
        }
        if (hasLocation && locationSource instanceof DesktopViewModelCallback) {
            locationProvider = new LocationProvider(((DesktopViewModelCallback) locationSource).model.getContext(), this);
        }
        if (audioMode == RdpAudioMode.PLAY_ON_DEVICE) {
            audio = new RdpAudioSink(id, new ReferenceInvoker(this));
            created.setAudioCallback(audio);
        }
        if (sharedFolder != null) {
            created.setDriveCallback(sharedFolder);
        }
        client = created;
        rdpClient = created;
        Thread connect = new Thread(() -> {
            try {
                created.connect_qEOnv9Y(host, (short) port, proxy);
                LocationProvider location = locationProvider;
                if (location != null && !closed) {
                    location.start();
                }
            } catch (Exception e) {
                log("E", "RDP connect to " + host + ":" + port + " failed: " + e);
                ErrorCallback errors = onErrorListener;
                if (!closed && errors != null) {
                    errors.invoke(e);
                }
            }
        }, "rdp-" + id);
        connect.setDaemon(true);
        connect.start();
    }

    @Override
    public void onFrameUpdate_bG7qQr4(short x, short y, short w, short h) {
        RdpClient current = client;
        if (closed || current == null) {
            return;
        }
        FrameData frame = current.getFramebuffer();
        if (frame == null) {
            return;
        }
        try {
            Bitmap bitmap = FrameDecoder.toBitmap(frame.getPixels(), frame.getWidth_Mh2AYeg() & 0xffff, frame.getHeight_Mh2AYeg() & 0xffff);
            sessionState.updateState(null, (Long) sessionState.getValue() + 1);
            BitmapCallback frames = onFrame;
            if (frames != null) {
                frames.invoke(bitmap);
            }
        } catch (Exception e) {
            log("E", "frame update failed: " + e.getMessage());
        }
    }

    @Override
    public void onResize_HQPci0I(short w, short h) {
        if (!closed) {
            width = w & 0xffff;
            height = h & 0xffff;
            log("D", "RDP desktop resized: " + width + "x" + height);
        }
    }

    public void log(String level, String message) {
        if ("E".equals(level)) {
            Log.e("RdpSession", id + ": " + message);
        } else {
            Log.d("RdpSession", id + ": " + message);
        }
    }

    @Override
    public void close() {
        closed = true;
        disposed = true;
        RdpMicrophoneCapture capture = microphone;
        if (capture != null) {
            capture.close();
        }
        RdpCameraManager cameras = camera;
        if (cameras != null) {
            cameras.close();
        }
        LocationProvider location = locationProvider;
        if (location != null) {
            location.stop();
        }
        RdpAudioSink sink = audio;
        if (sink != null) {
            sink.close();
        }
        RdpClient current = client;
        client = null;
        rdpClient = null;
        if (current != null) {
            try {
                current.disconnect();
            } catch (Exception e) {
                log("E", "RDP disconnect failed: " + e.getMessage());
            }
            current.destroy();
        }
    }
}
