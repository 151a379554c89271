package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The VM state's defaults mask (bits 4, 8, 0x40) and its value equality. */
public class VmStateTest {

    @Test
    public void defaultsMaskClearsPortErrorAndReason() {
        Arch arch = new Arch("x86_64");
        GpuMode gpu = new GpuMode("virtio");
        VmState s = new VmState("/data/vm.qcow2", ServiceState.RUNNING, 5901, "boom", arch, Accelerator.TCG,
                "no /dev/kvm", 7000, gpu, true, false, 0x4C);
        assertNull(s.vncPort);
        assertNull(s.error);
        assertEquals("", s.accelReason);
        assertEquals(Integer.valueOf(7000), s.usbRedirPort);

        VmState given = new VmState("/data/vm.qcow2", ServiceState.RUNNING, null, null, arch, Accelerator.TCG,
                "", 7000, gpu, true, false);
        assertEquals(given, s);
        assertEquals(given.hashCode(), s.hashCode());
        assertNotEquals(given, new VmState("/data/vm.qcow2", ServiceState.RUNNING, null, null, arch, Accelerator.KVM,
                "", 7000, gpu, true, false));
    }
}
