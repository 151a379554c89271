/*
 * Tests whether an event is an instance of the event type assigned to its kind code and returns a
 * boxed Boolean; several kinds share one type, and kinds outside 0 to 28 fall back to
 * FallbackEvent. The main constructor also performs a Kotlin class lookup whose result it
 * discards, while the two-argument constructor only stores the kind.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

// Predicate that matches module events of the subtype selected by kind.
public final class TypeChecker implements ItemPredicate {
    public final byte kind;

    public TypeChecker(byte kind) {
        this.kind = kind;
        // Kinds 1, 2 and 3 look up KindOneEvent and every other kind looks up KindZeroEvent, even
        // where test checks a different type.
        switch (kind) {
            case 1:
                Reflection.getOrCreateKotlinClass(KindOneEvent.class);
                return;
            case 2:
                Reflection.getOrCreateKotlinClass(KindOneEvent.class);
                return;
            case 3:
                Reflection.getOrCreateKotlinClass(KindOneEvent.class);
                return;
            default:
                Reflection.getOrCreateKotlinClass(KindZeroEvent.class);
                return;
        }
    }

    @Override
    public final Boolean test(Event item) {
        // Shared targets: kinds 1 to 3 test KindOneEvent; 5, 10, 15, 19 and 21 test KindFiveEvent;
        // 6 and 7 test KindSixEvent; 14, 17, 20 and 24 test KindFourteenEvent; 22 and 23 test
        // KindTwentyTwoEvent. A null item fails every instanceof and yields false.
        switch (this.kind) {
            case 0:
                return (item instanceof KindZeroEvent);
            case 1:
                return (item instanceof KindOneEvent);
            case 2:
                return (item instanceof KindOneEvent);
            case 3:
                return (item instanceof KindOneEvent);
            case 4:
                return (item instanceof KindFourEvent);
            case 5:
                return (item instanceof KindFiveEvent);
            case 6:
                return (item instanceof KindSixEvent);
            case 7:
                return (item instanceof KindSixEvent);
            case 8:
                return (item instanceof KindEightEvent);
            case 9:
                return (item instanceof KindNineEvent);
            case 10:
                return (item instanceof KindFiveEvent);
            case 11:
                return (item instanceof KindElevenEvent);
            case 12:
                return (item instanceof KindTwelveEvent);
            case 13:
                return (item instanceof KindThirteenEvent);
            case 14:
                return (item instanceof KindFourteenEvent);
            case 15:
                return (item instanceof KindFiveEvent);
            case 16:
                return (item instanceof KindSixteenEvent);
            case 17:
                return (item instanceof KindFourteenEvent);
            case 18:
                return (item instanceof KindEighteenEvent);
            case 19:
                return (item instanceof KindFiveEvent);
            case 20:
                return (item instanceof KindFourteenEvent);
            case 21:
                return (item instanceof KindFiveEvent);
            case 22:
                return (item instanceof KindTwentyTwoEvent);
            case 23:
                return (item instanceof KindTwentyTwoEvent);
            case 24:
                return (item instanceof KindFourteenEvent);
            case 25:
                return (item instanceof KindTwentyFiveEvent);
            case 26:
                return (item instanceof KindTwentySixEvent);
            case 27:
                return (item instanceof KindTwentySevenEvent);
            case 28:
                return (item instanceof KindTwentyEightEvent);
            default:
                // Reached for any kind above 28 or below 0, such as 29 or -1; a byte kind can be
                // negative.
                return (item instanceof FallbackEvent);
        }
    }

    // Variant that skips the class lookup.
    public TypeChecker(byte kind, boolean noLookup) {
        // The boolean is neither stored nor read, so an instance built here tests exactly like one
        // built with the same kind by the other constructor.
        this.kind = kind;
    }
}
