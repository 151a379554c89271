package unnamed;

import java.util.ArrayList;

/** One interface of a USB device: its number, class (8 is mass storage) and endpoints. */
public final class UsbInterface2 {
    public final int number;
    public final int interfaceClass;
    public final ArrayList endpoints;

    public UsbInterface2(int number, int interfaceClass, ArrayList endpoints) {
        this.number = number;
        this.interfaceClass = interfaceClass;
        this.endpoints = endpoints;
    }
}
