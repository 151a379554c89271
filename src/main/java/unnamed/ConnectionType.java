package unnamed;

public enum ConnectionType { SSH, MOSH, ET, RETICULUM, LOCAL, RDP, SMB, MAIL, BTSERIAL, BLESERIAL, USBSERIAL, RCLONE, GUEST, OPENAI; ConnectionType() {} }
