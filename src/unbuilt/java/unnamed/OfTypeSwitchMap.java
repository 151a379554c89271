/*
 * Static table, built once at class initialization, that maps each EntryKind ordinal to the case
 * number a switch over EntryKind uses.
 */
package unnamed;

public abstract class OfTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$of2;

    static {
        // Indexed by ordinal; a missing constant leaves its slot at 0.
        int[] switchMap = new int[EntryKind.values().length];
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            // Case numbers do not follow declaration order. Ordinal 6 becomes case 1, ordinals 0
            // to 5 become cases 2 to 7, and ordinal 7 becomes case 8.
            switchMap[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EntryKindCompanion companion = EntryKind.Companion;
            switchMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot is filled. If EntryKind has more than eight
        // values, the extra ordinals stay 0 and match no case.
        $SwitchMap$unnamed$of2 = switchMap;
    }
}
