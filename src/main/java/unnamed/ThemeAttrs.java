/*
 * Holds six constant int arrays and no other members. Each array lists its values in ascending
 * order, and some values recur, such as 16843173 in primaryAttrs and dividerAttrs.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] primaryAttrs = {16843173, 16843551, 16844359, 2130968626, 2130969311};
    public static final int[] secondaryAttrs = {2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
            2130969184, 2130969185};
    public static final int[] tertiaryAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969176, 2130969186,
            2130969187, 2130969188, 2130970059};
    /**
     * Every value here also appears in secondaryAttrs or tertiaryAttrs.
     */
    public static final int[] quaternaryAttrs = {2130969184, 2130969185, 2130969187};
    public static final int[] paddingAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] dividerAttrs = {16843173, 16844052};
}
