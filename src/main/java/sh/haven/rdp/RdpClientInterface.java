package sh.haven.rdp;

import java.util.List;

/** The operations of a native RDP client. */
public interface RdpClientInterface {
    long bitmapBridgeId();

    void cancelTouches();

    void connect_qEOnv9Y(String host, short port, SocksProxyConfig socksProxyConfig);

    void disconnect();

    List<RdpRect> getDirtyRects();

    FrameData getFramebuffer();

    FrameData getFramebufferRegion_bG7qQr4(short x, short y, short w, short h);

    boolean hasPendingCameraRequest(String streamId);

    boolean isConnected();

    boolean isMicrophoneCapturing();

    boolean isTouchReady();

    boolean pushCameraSample(String streamId, byte[] data);

    boolean pushMicrophonePcm(byte[] samples);

    void sendClipboardText(String text);

    void sendKey_vckuEUM(short scancode, boolean isDown);

    void sendLocation(double latitude, double longitude, int altitudeM);

    void sendMouseButton(MouseButton button, boolean isDown);

    void sendMouseMove_HQPci0I(short x, short y);

    void sendMouseWheel(boolean vertical, short delta);

    void sendTouchFrame(List<RdpTouchPoint> points);

    void sendUnicodeKey_qim9Vi0(int codepoint, boolean isDown);

    void setAudioCallback(AudioCallback onAudio);

    void setAvcDecoder(Avc420Decoder decoder);

    void setCameraCallback(CameraCallback onCameraRequest);

    void setClipboardCallback(ClipboardCallback callback);

    void setDriveCallback(DriveCallback onDriveRequest);

    void setFrameCallback(FrameCallback callback);

    void setMicrophoneCallback(MicrophoneCallback onMicrophoneStart);

    void setPointerCallback(PointerCallback callback);

    void setSessionCallback(SessionCallback callback);

    List<String> takePerfLog();

}
