/*
 * Acts as a parameterless callback. When produced, it picks one of six stored function objects by
 * the current protocol's position and calls it with values from the matching group of state
 * holders. Ordinal 2 runs no action but still returns Unit, as every other numbered branch does.
 * The constructor only stores references, so callers keep the holders and may change them between
 * calls. The default case calls Unreachable.fail() and returns null if that call ever returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs the action matching the current VpnProtocol, reading every argument from its state holder at
 * call time so the latest values are used. The first argument always comes from sharedState, and
 * each cast assumes the holder keeps the expected type; a mismatch throws ClassCastException.
 */
public final class ActionDispatcher8 implements ValueProducer {
    /**
     * Called for ordinal 0 with the shared value, primarySecond and primaryThird, all read as
     * String.
     */
    public final TriFunction primaryAction;
    /**
     * Called for ordinal 1 with the shared value, alternateSecond and alternateThird.
     */
    public final TriFunction alternateAction;
    /**
     * Called for ordinal 3 with three strings followed by the Boolean read from flagValue.
     */
    public final FourArgFunction flagAction;
    /**
     * Called for ordinal 6. Its fifth argument is an int converted from the fullNumber text, not a
     * string.
     */
    public final SevenArgFunction fullAction;
    /**
     * Called for ordinal 5 with four strings, the last three taken from the quad holders.
     */
    public final FourArgFunction quadAction;
    /**
     * Called for ordinal 4 with the shared string and the TextParams held in paramsState.
     */
    public final Function2 paramsAction;
    /**
     * Must hold a VpnProtocol. A null value makes produce() throw NullPointerException when it
     * takes the ordinal, before any action runs.
     */
    public final MutableState kindState;
    /**
     * Its reference is cached in a local before the switch, but its value is read only inside the
     * branch that runs.
     */
    public final MutableState sharedState;
    public final MutableState primarySecond;
    public final MutableState primaryThird;
    public final MutableState alternateSecond;
    public final MutableState alternateThird;
    public final MutableState flagSecond;
    public final MutableState flagThird;
    public final MutableState flagValue;
    public final MutableState fullSecond;
    public final MutableState fullThird;
    public final MutableState fullFourth;
    /**
     * Read as a String and handed to HexParser.parseIntOrNull, so it can hold any text without
     * failing the cast.
     */
    public final MutableState fullNumber;
    public final MutableState fullSixth;
    public final MutableState fullSeventh;
    public final MutableState quadSecond;
    public final MutableState quadThird;
    public final MutableState quadFourth;
    public final MutableState paramsState;

    public ActionDispatcher8(TriFunction primaryAction, TriFunction alternateAction, FourArgFunction flagAction, SevenArgFunction fullAction, FourArgFunction quadAction, Function2 paramsAction, MutableState kindState, MutableState sharedState, MutableState primarySecond, MutableState primaryThird, MutableState alternateSecond, MutableState alternateThird, MutableState flagSecond, MutableState flagThird, MutableState flagValue, MutableState fullSecond, MutableState fullThird, MutableState fullFourth, MutableState fullNumber, MutableState fullSixth, MutableState fullSeventh, MutableState quadSecond, MutableState quadThird, MutableState quadFourth, MutableState paramsState) {
        this.primaryAction = primaryAction;
        this.alternateAction = alternateAction;
        this.flagAction = flagAction;
        this.fullAction = fullAction;
        this.quadAction = quadAction;
        this.paramsAction = paramsAction;
        this.kindState = kindState;
        this.sharedState = sharedState;
        this.primarySecond = primarySecond;
        this.primaryThird = primaryThird;
        this.alternateSecond = alternateSecond;
        this.alternateThird = alternateThird;
        this.flagSecond = flagSecond;
        this.flagThird = flagThird;
        this.flagValue = flagValue;
        this.fullSecond = fullSecond;
        this.fullThird = fullThird;
        this.fullFourth = fullFourth;
        this.fullNumber = fullNumber;
        this.fullSixth = fullSixth;
        this.fullSeventh = fullSeventh;
        this.quadSecond = quadSecond;
        this.quadThird = quadThird;
        this.quadFourth = quadFourth;
        this.paramsState = paramsState;
    }

    @Override
    public final Object produce() {
        // Switches on the ordinal, so reordering VpnProtocol constants changes which action runs.
        int ordinal = ((VpnProtocol) this.kindState.getValue()).ordinal();
        MutableState mutableState2 = this.sharedState;
        switch (ordinal) {
            case 0:
                String str = (String) mutableState2.getValue();
                String str2 = (String) this.primarySecond.getValue();
                String str3 = (String) this.primaryThird.getValue();
                this.primaryAction.invoke(str, str2, str3);
                break;
            case 1:
                String str4 = (String) mutableState2.getValue();
                String str5 = (String) this.alternateSecond.getValue();
                String str6 = (String) this.alternateThird.getValue();
                this.alternateAction.invoke(str4, str5, str6);
                break;
            // This protocol has no action: nothing is read from any holder and produce() still
            // returns Unit.
            case 2:
                break;
            case 3:
                String str7 = (String) mutableState2.getValue();
                String str8 = (String) this.flagSecond.getValue();
                String str9 = (String) this.flagThird.getValue();
                Boolean bool = (Boolean) this.flagValue.getValue();
                // Unboxing throws NullPointerException here, before flagAction runs, if flagValue
                // holds null; the unboxed value itself is discarded.
                bool.booleanValue();
                this.flagAction.apply(str7, str8, str9, bool);
                break;
            case 4:
                String str10 = (String) mutableState2.getValue();
                TextParams textParams = (TextParams) this.paramsState.getValue();
                this.paramsAction.invoke(str10, textParams);
                break;
            case 5:
                String str11 = (String) mutableState2.getValue();
                String str12 = (String) this.quadSecond.getValue();
                String str13 = (String) this.quadThird.getValue();
                String str14 = (String) this.quadFourth.getValue();
                this.quadAction.apply(str11, str12, str13, str14);
                break;
            case 6:
                String str15 = (String) mutableState2.getValue();
                String str16 = (String) this.fullSecond.getValue();
                String str17 = (String) this.fullThird.getValue();
                String str18 = (String) this.fullFourth.getValue();
                // Unparsable numbers fall back to 0.
                Integer number = HexParser.parseIntOrNull((String) this.fullNumber.getValue());
                // The argument order is shared, second, third, fourth, parsed number, sixth,
                // seventh. fullSixth and fullSeventh are read only after the number has been
                // converted.
                this.fullAction.invoke(str15, str16, str17, str18, number != null ? number.intValue() : 0, (String) this.fullSixth.getValue(), (String) this.fullSeventh.getValue());
                break;
            // Reached only for an ordinal above 6, that is, a protocol constant that has no branch
            // here.
            default:
                Unreachable.fail();
                return null;
        }
        return Unit.INSTANCE;
    }
}
