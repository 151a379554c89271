/*
 * Turns pairs of Long progress values into TransferProgress updates posted to the view model's
 * transfers flow, with kind choosing how the numbers map. Kinds 0 and 1 split one transfer into
 * two halves of a doubled size, each half with its own label prefix. Every other kind reports
 * plain progress against size.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TransferSpeedCallback implements Function2 {
    public final byte kind;
    public final SftpViewModel host;
    public final String label;
    public final long size;

    public TransferSpeedCallback(SftpViewModel sftpViewModel, String str, long j, byte b) {
        this.kind = b;
        this.host = sftpViewModel;
        this.label = str;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // First half: the length passed is twice obj2 when obj2 is positive, otherwise
                // twice size, and the position is obj directly.
                long longValue = (Long) obj;
                long longValue2 = (Long) obj2;
                ValueStateFlow flow = host.transfers;
                TransferProgress progress = new TransferProgress(Strings.concat("\u2b07 ", this.label), longValue2 > 0L ? longValue2 * 2L : this.size * 2L, longValue, false);
                flow.getClass();
                flow.updateState(null, progress);
                break;
            case 1:
                // The second value is only null-checked here and in the later cases; it does not
                // affect the update.
                long longValue3 = (Long) obj;
                ((Long) obj2).getClass();
                ValueStateFlow flow2 = host.transfers;
                // Second half: the position starts at size, so with size 100 and obj 40 it reports
                // 140 of 200.
                TransferProgress progress2 = new TransferProgress(Strings.concat("\u2b06 ", this.label), this.size * 2L, this.size + longValue3, false);
                flow2.getClass();
                flow2.updateState(null, progress2);
                break;
            case 2:
                long longValue4 = (Long) obj;
                ((Long) obj2).getClass();
                ValueStateFlow flow3 = host.transfers;
                TransferProgress progress3 = new TransferProgress(this.label, this.size, longValue4, false);
                flow3.getClass();
                flow3.updateState(null, progress3);
                break;
            case 3:
                long longValue5 = (Long) obj;
                ((Long) obj2).getClass();
                ValueStateFlow flow4 = host.transfers;
                TransferProgress progress4 = new TransferProgress(this.label, this.size, longValue5, false);
                flow4.getClass();
                flow4.updateState(null, progress4);
                break;
            default:
                // Kinds 2, 3 and any other value all report obj against size under the bare label.
                long longValue6 = (Long) obj;
                ((Long) obj2).getClass();
                ValueStateFlow flow5 = host.transfers;
                TransferProgress progress5 = new TransferProgress(this.label, this.size, longValue6, false);
                flow5.getClass();
                flow5.updateState(null, progress5);
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
