/*
 * Applies one operation, picked by opcode, to the pendingJobs list of an ExclusiveRunner: adding,
 * testing for or removing an OpenMode, checking for emptiness, dropping the head, or clearing.
 * Several opcodes coincide: 0 and 2 both add OPEN, 4, 6 and 7 all add GENERIC, and 1, 18 and any
 * unknown opcode clear the list. Tests return a Boolean, every other opcode UnitHolder.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class StateListCommand implements ValueProducer {
    public final byte opcode;
    public final ExclusiveRunner state;

    public StateListCommand(final ExclusiveRunner state, final byte opcode) {
        this.opcode = opcode;
        this.state = state;
    }

    @Override
    public final Object produce() {
        UnitHolder unitV = UnitHolder.INSTANCE;
        OpenMode open = OpenMode.OPEN;
        OpenMode read = OpenMode.READ;
        OpenMode readDir = OpenMode.READ_DIR;
        OpenMode generic = OpenMode.GENERIC;
        switch (this.opcode) {
            case 0:
                ExclusiveRunner v = this.state;
                // add appends without checking for duplicates, so the same mode can be queued
                // several times.
                v.pendingJobs.add(open);
                return unitV;
            case 1:
                ExclusiveRunner v1 = this.state;
                v1.pendingJobs.clear();
                return unitV;
            case 2:
                ExclusiveRunner v2 = this.state;
                v2.pendingJobs.add(open);
                return unitV;
            case 3:
                ExclusiveRunner v3 = this.state;
                v3.pendingJobs.add(read);
                return unitV;
            case 4:
                ExclusiveRunner v4 = this.state;
                v4.pendingJobs.add(generic);
                return unitV;
            case 5:
                ExclusiveRunner v5 = this.state;
                v5.pendingJobs.add(readDir);
                return unitV;
            case 6:
                ExclusiveRunner v6 = this.state;
                v6.pendingJobs.add(generic);
                return unitV;
            case 7:
                ExclusiveRunner v7 = this.state;
                v7.pendingJobs.add(generic);
                return unitV;
            case 8:
                return this.state.pendingJobs.contains(open);
            case 9:
                ExclusiveRunner v9 = this.state;
                // remove(Object) drops only the first equal entry; after OPEN was added twice,
                // opcode 8 still answers true.
                v9.pendingJobs.remove(open);
                return unitV;
            case 10:
                return this.state.pendingJobs.contains(read);
            case 11:
                ExclusiveRunner v11 = this.state;
                v11.pendingJobs.remove(read);
                return unitV;
            case 12:
                return this.state.pendingJobs.contains(readDir);
            case 13:
                ExclusiveRunner v13 = this.state;
                v13.pendingJobs.remove(readDir);
                return unitV;
            case 14:
                return this.state.pendingJobs.contains(generic);
            case 15:
                ExclusiveRunner v15 = this.state;
                v15.pendingJobs.remove(generic);
                return unitV;
            case 16:
                ExclusiveRunner v16 = this.state;
                // True when any entry of any mode is queued.
                return !v16.pendingJobs.isEmpty();
            case 17:
                ArrayList v17 = this.state.pendingJobs;
                // The guard keeps remove(0) from throwing IndexOutOfBoundsException; on an empty
                // list this opcode does nothing.
                if (!v17.isEmpty()) {
                    v17.remove(0);
                }
                return unitV;
            case 18:
                ExclusiveRunner v18 = this.state;
                v18.pendingJobs.clear();
                return unitV;
            default:
                this.state.pendingJobs.clear();
                return unitV;
        }
    }
}
