package unnamed;

public enum EnumValue implements NumberedEnum {
    /**
     * Represents a null value.
     */
    NULL_VALUE(0),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    /**
     * @param number The number of the enum constant.
     */
    EnumValue(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so its -1 is never returned from here.
        if (this == UNRECOGNIZED) {
            Errors.throwIllegalArgument("Can't get the number of an unknown enum value.");
            return 0;
        }

        return number;
    }
}
