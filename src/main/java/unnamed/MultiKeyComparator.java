/*
 * A single comparator whose kind picks the ordering, covering map entries, sessions, SFTP entries,
 * network interfaces, VM images, Room table columns and indices, installed apps, search hits and
 * workspace items. Each case casts both arguments to its own type, so a comparator must only be
 * used on the type its kind expects, or compare throws ClassCastException.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.net.NetworkInterface;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class MultiKeyComparator implements Comparator {

    /**
     * Selects the case in compare; any value above 20, and any negative byte, falls through to the
     * WorkspaceItem ordering.
     */
    public final byte kind;

    public MultiKeyComparator(byte b) {
        this.kind = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both order map entries by their Integer keys through
                // Alignment.compare.
                return Alignment.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 1:
                return Alignment.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 2:
                SessionProvider sessionProvider = (SessionProvider) obj;
                // Sessions are ordered by the ordinal of their enum value, which is its
                // declaration order.
                return Integer.valueOf(sessionProvider.getSession().ordinal()).compareTo(Integer.valueOf(((SessionProvider) obj2).getSession().ordinal()));
            case 3:
                SftpEntry sftpEntry = (SftpEntry) obj;
                String lowerCase = sftpEntry.name.toLowerCase(Locale.ROOT);
                String lowerCase2 = ((SftpEntry) obj2).name.toLowerCase(Locale.ROOT);
                lowerCase2.getClass();
                // Kinds 3, 4 and 6 give the same ascending name order, and case is ignored, so
                // "Readme" against "readme" returns 0.
                return lowerCase.compareTo(lowerCase2);
            case 4:
                SftpEntry sftpEntry2 = (SftpEntry) obj;
                String lowerCase3 = sftpEntry2.name.toLowerCase(Locale.ROOT);
                String lowerCase4 = ((SftpEntry) obj2).name.toLowerCase(Locale.ROOT);
                lowerCase4.getClass();
                return lowerCase3.compareTo(lowerCase4);
            case 5:
                SftpEntry sftpEntry3 = (SftpEntry) obj;
                // Long.compareTo avoids the overflow that subtracting two large values could
                // cause; kinds 5 and 8 sort by ascending modifiedTime, and kind 7 by ascending
                // size.
                return Long.valueOf(sftpEntry3.modifiedTime).compareTo(Long.valueOf(((SftpEntry) obj2).modifiedTime));
            case 6:
                SftpEntry sftpEntry4 = (SftpEntry) obj;
                String lowerCase5 = sftpEntry4.name.toLowerCase(Locale.ROOT);
                String lowerCase6 = ((SftpEntry) obj2).name.toLowerCase(Locale.ROOT);
                lowerCase6.getClass();
                return lowerCase5.compareTo(lowerCase6);
            case 7:
                SftpEntry sftpEntry5 = (SftpEntry) obj;
                return Long.valueOf(sftpEntry5.size).compareTo(Long.valueOf(((SftpEntry) obj2).size));
            case 8:
                SftpEntry sftpEntry6 = (SftpEntry) obj;
                return Long.valueOf(sftpEntry6.modifiedTime).compareTo(Long.valueOf(((SftpEntry) obj2).modifiedTime));
            case 9:
                // Kinds 9 to 14 swap the arguments, giving the reverse of kinds 3 to 8: descending
                // name, time and size in the same positions.
                SftpEntry sftpEntry7 = (SftpEntry) obj2;
                String lowerCase7 = sftpEntry7.name.toLowerCase(Locale.ROOT);
                String lowerCase8 = ((SftpEntry) obj).name.toLowerCase(Locale.ROOT);
                lowerCase8.getClass();
                return lowerCase7.compareTo(lowerCase8);
            case 10:
                SftpEntry sftpEntry8 = (SftpEntry) obj2;
                String lowerCase9 = sftpEntry8.name.toLowerCase(Locale.ROOT);
                String lowerCase10 = ((SftpEntry) obj).name.toLowerCase(Locale.ROOT);
                lowerCase10.getClass();
                return lowerCase9.compareTo(lowerCase10);
            case 11:
                SftpEntry sftpEntry9 = (SftpEntry) obj2;
                return Long.valueOf(sftpEntry9.modifiedTime).compareTo(Long.valueOf(((SftpEntry) obj).modifiedTime));
            case 12:
                SftpEntry sftpEntry10 = (SftpEntry) obj2;
                String lowerCase11 = sftpEntry10.name.toLowerCase(Locale.ROOT);
                String lowerCase12 = ((SftpEntry) obj).name.toLowerCase(Locale.ROOT);
                lowerCase12.getClass();
                return lowerCase11.compareTo(lowerCase12);
            case 13:
                SftpEntry sftpEntry11 = (SftpEntry) obj2;
                return Long.valueOf(sftpEntry11.size).compareTo(Long.valueOf(((SftpEntry) obj).size));
            case 14:
                SftpEntry sftpEntry12 = (SftpEntry) obj2;
                return Long.valueOf(sftpEntry12.modifiedTime).compareTo(Long.valueOf(((SftpEntry) obj).modifiedTime));
            case 15:
                NetworkInterface networkInterface = (NetworkInterface) obj;
                String name = networkInterface.getName();
                name.getClass();
                Locale locale = Locale.ROOT;
                String lowerCase13 = name.toLowerCase(locale);
                lowerCase13.getClass();
                NetworkInterface networkInterface2 = (NetworkInterface) obj2;
                // An interface gets false when HexParser.contains(name, "wlan", false) is true,
                // and false orders before true; if that holds for wlan0 but not for eth0,
                // compare(wlan0, eth0) is false.compareTo(true) = -1, so wlan0 comes first.
                Boolean valueOf = Boolean.valueOf(!HexParser.contains(lowerCase13, "wlan", false));
                String lowerCase15 = networkInterface2.getName().toLowerCase(locale);
                lowerCase15.getClass();
                return valueOf.compareTo(Boolean.valueOf(!HexParser.contains(lowerCase15, "wlan", false)));
            case 16:
                // Kinds 16 to 18 delegate to Alignment.compare on the image id, the column name or
                // the index name.
                return Alignment.compare(((VmImage) obj).id, ((VmImage) obj2).id);
            case 17:
                return Alignment.compare(((TableInfo.Column) obj).name, ((TableInfo.Column) obj2).name);
            case 18:
                return Alignment.compare(((TableInfo.Index) obj).name, ((TableInfo.Index) obj2).name);
            case 19:
                InstalledApp installedApp = (InstalledApp) obj;
                // Installed apps use the same locale-independent, case-insensitive name order as
                // the SFTP kinds.
                String lowerCase16 = installedApp.name.toLowerCase(Locale.ROOT);
                String lowerCase17 = ((InstalledApp) obj2).name.toLowerCase(Locale.ROOT);
                lowerCase17.getClass();
                return lowerCase16.compareTo(lowerCase17);
            case 20:
                // Arguments are swapped so higher scores come first: compare(hit scored 9, hit
                // scored 4) is 4.compareTo(9) = -1.
                return Integer.valueOf(((GuideSearchHit) obj2).score).compareTo(Integer.valueOf(((GuideSearchHit) obj).score));
            default:
                // Workspace items are ordered by ascending sortOrder.
                return Integer.valueOf(((WorkspaceItem) obj).sortOrder).compareTo(Integer.valueOf(((WorkspaceItem) obj2).sortOrder));
        }
    }
}
