package unnamed;

/** How a VM's CPU runs: QEMU's KVM (hardware) or TCG (emulation) accelerator; reported by name, lowercased. */
public enum Accelerator {
    KVM,
    TCG
}
