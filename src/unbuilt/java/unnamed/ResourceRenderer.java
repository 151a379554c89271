package unnamed;

// Renders one fixed text label per variant.
public final class ResourceRenderer implements TriFunction {

    /**
     * Selects which case of invoke runs. Values 0 to 28 each have their own case, and every other
     * byte value, negatives included, takes the default label.
     */
    public final byte variant;

    public ResourceRenderer(byte b9) {
        this.variant = b9;
    }

    /**
     * obj must be a ColumnScope2, obj2 a w03 (declared as mu0), and obj3 a boxed Integer of flags.
     * A wrong type throws ClassCastException, and a null obj3 throws NullPointerException. Every
     * path returns UnitHolder.INSTANCE, whether or not the text is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each variant skips its group when the composer reports nothing to execute
        switch (this.variant) {
            // All cases share one shape, and only the string id differs. Cases 5 and 8 also pass a
            // color.
            case 0:
                ColumnScope2 columnScope2 = (ColumnScope2) obj;
                mu0 composer = (mu0) obj2;
                // Only bits 1 and 16 of the flags are read here.
                int intValue = ((Integer) obj3).intValue();
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                // Fails fast with NullPointerException on a null scope. The scope is not used
                // otherwise.
                columnScope2.getClass();
                // The second argument is false only when bit 16 is set and bit 1 is clear. For
                // example, flags 16 give false, while 0, 1 and 17 give true. The low bit is passed
                // separately as the first argument.
                if (((w03) composer).U(intValue & 1, (intValue & 17) != 16)) {
                    // Every argument except the text and the composer is a default (null, 0L, 0 or
                    // false). The final value 262142 appears with exactly this all-default set.
                    TextComposable.text(NetworkUtils.getString((w03) composer, 2131821054), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer, 0, 0, 262142);
                    return unitHolder;
                }
                ((w03) composer).X();
                return unitHolder;
            case 1:
                ColumnScope2 columnScope22 = (ColumnScope2) obj;
                mu0 composer2 = (mu0) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                UnitHolder unitHolder2 = UnitHolder.INSTANCE;
                columnScope22.getClass();
                if (((w03) composer2).U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer2, 2131820996), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer2, 0, 0, 262142);
                    return unitHolder2;
                }
                ((w03) composer2).X();
                return unitHolder2;
            // This string id is also used by variants 6, 9, 13, 16, 18, 22 and 23, so editing that
            // resource changes all of them.
            case 2:
                ColumnScope2 columnScope23 = (ColumnScope2) obj;
                mu0 composer3 = (mu0) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                UnitHolder unitHolder3 = UnitHolder.INSTANCE;
                columnScope23.getClass();
                if (((w03) composer3).U(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer3, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer3, 0, 0, 262142);
                    return unitHolder3;
                }
                ((w03) composer3).X();
                return unitHolder3;
            case 3:
                ColumnScope2 columnScope24 = (ColumnScope2) obj;
                mu0 composer4 = (mu0) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                UnitHolder unitHolder4 = UnitHolder.INSTANCE;
                columnScope24.getClass();
                if (((w03) composer4).U(intValue4 & 1, (intValue4 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer4, 2131820972), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer4, 0, 0, 262142);
                    return unitHolder4;
                }
                ((w03) composer4).X();
                return unitHolder4;
            // This string id is shared with variant 17.
            case 4:
                ColumnScope2 columnScope25 = (ColumnScope2) obj;
                mu0 composer5 = (mu0) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                UnitHolder unitHolder5 = UnitHolder.INSTANCE;
                columnScope25.getClass();
                if (((w03) composer5).U(intValue5 & 1, (intValue5 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer5, 2131820990), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer5, 0, 0, 262142);
                    return unitHolder5;
                }
                ((w03) composer5).X();
                return unitHolder5;
            // Unlike most variants, this one passes a ColorValue read through j(zo0.a) as the
            // third argument, in place of 0L.
            case 5:
                ColumnScope2 columnScope26 = (ColumnScope2) obj;
                mu0 composer6 = (mu0) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                UnitHolder unitHolder6 = UnitHolder.INSTANCE;
                columnScope26.getClass();
                if (((w03) composer6).U(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // The last argument is 262138 rather than 262142, which clears only the bit of
                    // value 4. This happens only in the two cases that pass a color, so the color
                    // argument and this value must change together.
                    TextComposable.text(NetworkUtils.getString((w03) composer6, 2131820979), null, ((ColorValue) ((w03) composer6).j(zo0.a)).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer6, 0, 0, 262138);
                    return unitHolder6;
                }
                ((w03) composer6).X();
                return unitHolder6;
            // Same string id as variant 2.
            case 6:
                ColumnScope2 columnScope27 = (ColumnScope2) obj;
                mu0 composer7 = (mu0) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                UnitHolder unitHolder7 = UnitHolder.INSTANCE;
                columnScope27.getClass();
                if (((w03) composer7).U(intValue7 & 1, (intValue7 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer7, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer7, 0, 0, 262142);
                    return unitHolder7;
                }
                ((w03) composer7).X();
                return unitHolder7;
            case 7:
                ColumnScope2 columnScope28 = (ColumnScope2) obj;
                mu0 composer8 = (mu0) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                UnitHolder unitHolder8 = UnitHolder.INSTANCE;
                columnScope28.getClass();
                if (((w03) composer8).U(intValue8 & 1, (intValue8 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer8, 2131821047), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer8, 0, 0, 262142);
                    return unitHolder8;
                }
                ((w03) composer8).X();
                return unitHolder8;
            // Same color handling as variant 5, including the 262138 value in place of 262142.
            case 8:
                ColumnScope2 columnScope29 = (ColumnScope2) obj;
                mu0 composer9 = (mu0) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                UnitHolder unitHolder9 = UnitHolder.INSTANCE;
                columnScope29.getClass();
                if (((w03) composer9).U(intValue9 & 1, (intValue9 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer9, 2131821220), null, ((ColorValue) ((w03) composer9).j(zo0.a)).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer9, 0, 0, 262138);
                    return unitHolder9;
                }
                ((w03) composer9).X();
                return unitHolder9;
            // Same string id as variant 2.
            case 9:
                ColumnScope2 columnScope210 = (ColumnScope2) obj;
                mu0 composer10 = (mu0) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                UnitHolder unitHolder10 = UnitHolder.INSTANCE;
                columnScope210.getClass();
                if (((w03) composer10).U(intValue10 & 1, (intValue10 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer10, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer10, 0, 0, 262142);
                    return unitHolder10;
                }
                ((w03) composer10).X();
                return unitHolder10;
            case 10:
                ColumnScope2 columnScope211 = (ColumnScope2) obj;
                mu0 composer11 = (mu0) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                UnitHolder unitHolder11 = UnitHolder.INSTANCE;
                columnScope211.getClass();
                if (((w03) composer11).U(intValue11 & 1, (intValue11 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer11, 2131820989), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer11, 0, 0, 262142);
                    return unitHolder11;
                }
                ((w03) composer11).X();
                return unitHolder11;
            // This string id is shared with variant 20.
            case 11:
                ColumnScope2 columnScope212 = (ColumnScope2) obj;
                mu0 composer12 = (mu0) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                UnitHolder unitHolder12 = UnitHolder.INSTANCE;
                columnScope212.getClass();
                if (((w03) composer12).U(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer12, 2131821359), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer12, 0, 0, 262142);
                    return unitHolder12;
                }
                ((w03) composer12).X();
                return unitHolder12;
            case 12:
                ColumnScope2 columnScope213 = (ColumnScope2) obj;
                mu0 composer13 = (mu0) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                UnitHolder unitHolder13 = UnitHolder.INSTANCE;
                columnScope213.getClass();
                if (((w03) composer13).U(intValue13 & 1, (intValue13 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer13, 2131820994), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer13, 0, 0, 262142);
                    return unitHolder13;
                }
                ((w03) composer13).X();
                return unitHolder13;
            // Same string id as variant 2.
            case 13:
                ColumnScope2 columnScope214 = (ColumnScope2) obj;
                mu0 composer14 = (mu0) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                UnitHolder unitHolder14 = UnitHolder.INSTANCE;
                columnScope214.getClass();
                if (((w03) composer14).U(intValue14 & 1, (intValue14 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer14, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer14, 0, 0, 262142);
                    return unitHolder14;
                }
                ((w03) composer14).X();
                return unitHolder14;
            case 14:
                ColumnScope2 columnScope215 = (ColumnScope2) obj;
                mu0 composer15 = (mu0) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                UnitHolder unitHolder15 = UnitHolder.INSTANCE;
                columnScope215.getClass();
                if (((w03) composer15).U(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer15, 2131821069), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer15, 0, 0, 262142);
                    return unitHolder15;
                }
                ((w03) composer15).X();
                return unitHolder15;
            case 15:
                ColumnScope2 columnScope216 = (ColumnScope2) obj;
                mu0 composer16 = (mu0) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                UnitHolder unitHolder16 = UnitHolder.INSTANCE;
                columnScope216.getClass();
                if (((w03) composer16).U(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer16, 2131820978), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer16, 0, 0, 262142);
                    return unitHolder16;
                }
                ((w03) composer16).X();
                return unitHolder16;
            // Same string id as variant 2.
            case 16:
                ColumnScope2 columnScope217 = (ColumnScope2) obj;
                mu0 composer17 = (mu0) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                UnitHolder unitHolder17 = UnitHolder.INSTANCE;
                columnScope217.getClass();
                if (((w03) composer17).U(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer17, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer17, 0, 0, 262142);
                    return unitHolder17;
                }
                ((w03) composer17).X();
                return unitHolder17;
            // Same string id as variant 4.
            case 17:
                ColumnScope2 columnScope218 = (ColumnScope2) obj;
                mu0 composer18 = (mu0) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                UnitHolder unitHolder18 = UnitHolder.INSTANCE;
                columnScope218.getClass();
                if (((w03) composer18).U(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer18, 2131820990), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer18, 0, 0, 262142);
                    return unitHolder18;
                }
                ((w03) composer18).X();
                return unitHolder18;
            // Same string id as variant 2.
            case 18:
                ColumnScope2 columnScope219 = (ColumnScope2) obj;
                mu0 composer19 = (mu0) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                UnitHolder unitHolder19 = UnitHolder.INSTANCE;
                columnScope219.getClass();
                if (((w03) composer19).U(intValue19 & 1, (intValue19 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer19, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer19, 0, 0, 262142);
                    return unitHolder19;
                }
                ((w03) composer19).X();
                return unitHolder19;
            case 19:
                ColumnScope2 columnScope220 = (ColumnScope2) obj;
                mu0 composer20 = (mu0) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                UnitHolder unitHolder20 = UnitHolder.INSTANCE;
                columnScope220.getClass();
                if (((w03) composer20).U(intValue20 & 1, (intValue20 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer20, 2131820975), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer20, 0, 0, 262142);
                    return unitHolder20;
                }
                ((w03) composer20).X();
                return unitHolder20;
            // Same string id as variant 11.
            case 20:
                ColumnScope2 columnScope221 = (ColumnScope2) obj;
                mu0 composer21 = (mu0) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                UnitHolder unitHolder21 = UnitHolder.INSTANCE;
                columnScope221.getClass();
                if (((w03) composer21).U(intValue21 & 1, (intValue21 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer21, 2131821359), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer21, 0, 0, 262142);
                    return unitHolder21;
                }
                ((w03) composer21).X();
                return unitHolder21;
            case 21:
                ColumnScope2 columnScope222 = (ColumnScope2) obj;
                mu0 composer22 = (mu0) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                UnitHolder unitHolder22 = UnitHolder.INSTANCE;
                columnScope222.getClass();
                if (((w03) composer22).U(intValue22 & 1, (intValue22 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer22, 2131820976), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer22, 0, 0, 262142);
                    return unitHolder22;
                }
                ((w03) composer22).X();
                return unitHolder22;
            // Same string id as variant 2.
            case 22:
                ColumnScope2 columnScope223 = (ColumnScope2) obj;
                mu0 composer23 = (mu0) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                UnitHolder unitHolder23 = UnitHolder.INSTANCE;
                columnScope223.getClass();
                if (((w03) composer23).U(intValue23 & 1, (intValue23 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer23, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer23, 0, 0, 262142);
                    return unitHolder23;
                }
                ((w03) composer23).X();
                return unitHolder23;
            // Same string id as variant 2.
            case 23:
                ColumnScope2 columnScope224 = (ColumnScope2) obj;
                mu0 composer24 = (mu0) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                UnitHolder unitHolder24 = UnitHolder.INSTANCE;
                columnScope224.getClass();
                if (((w03) composer24).U(intValue24 & 1, (intValue24 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer24, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer24, 0, 0, 262142);
                    return unitHolder24;
                }
                ((w03) composer24).X();
                return unitHolder24;
            case 24:
                ColumnScope2 columnScope225 = (ColumnScope2) obj;
                mu0 composer25 = (mu0) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                UnitHolder unitHolder25 = UnitHolder.INSTANCE;
                columnScope225.getClass();
                if (((w03) composer25).U(intValue25 & 1, (intValue25 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer25, 2131823380), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer25, 0, 0, 262142);
                    return unitHolder25;
                }
                ((w03) composer25).X();
                return unitHolder25;
            // This string id is shared with variant 28.
            case 25:
                ColumnScope2 columnScope226 = (ColumnScope2) obj;
                mu0 composer26 = (mu0) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                UnitHolder unitHolder26 = UnitHolder.INSTANCE;
                columnScope226.getClass();
                if (((w03) composer26).U(intValue26 & 1, (intValue26 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer26, 2131820571), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer26, 0, 0, 262142);
                    return unitHolder26;
                }
                ((w03) composer26).X();
                return unitHolder26;
            case 26:
                ColumnScope2 columnScope227 = (ColumnScope2) obj;
                mu0 composer27 = (mu0) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                UnitHolder unitHolder27 = UnitHolder.INSTANCE;
                columnScope227.getClass();
                if (((w03) composer27).U(intValue27 & 1, (intValue27 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer27, 2131820607), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer27, 0, 0, 262142);
                    return unitHolder27;
                }
                ((w03) composer27).X();
                return unitHolder27;
            case 27:
                ColumnScope2 columnScope228 = (ColumnScope2) obj;
                mu0 composer28 = (mu0) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                UnitHolder unitHolder28 = UnitHolder.INSTANCE;
                columnScope228.getClass();
                if (((w03) composer28).U(intValue28 & 1, (intValue28 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer28, 2131820606), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer28, 0, 0, 262142);
                    return unitHolder28;
                }
                ((w03) composer28).X();
                return unitHolder28;
            // Same string id as variant 25.
            case 28:
                ColumnScope2 columnScope229 = (ColumnScope2) obj;
                mu0 composer29 = (mu0) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                UnitHolder unitHolder29 = UnitHolder.INSTANCE;
                columnScope229.getClass();
                if (((w03) composer29).U(intValue29 & 1, (intValue29 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer29, 2131820571), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer29, 0, 0, 262142);
                    return unitHolder29;
                }
                ((w03) composer29).X();
                return unitHolder29;
            // Catches every byte other than 0 to 28, so an out-of-range variant still renders this
            // label instead of failing.
            default:
                ColumnScope2 columnScope230 = (ColumnScope2) obj;
                mu0 composer30 = (mu0) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                UnitHolder unitHolder30 = UnitHolder.INSTANCE;
                columnScope230.getClass();
                if (((w03) composer30).U(intValue30 & 1, (intValue30 & 17) != 16)) {
                    TextComposable.text(NetworkUtils.getString((w03) composer30, 2131820603), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer30, 0, 0, 262142);
                    return unitHolder30;
                }
                ((w03) composer30).X();
                return unitHolder30;
        }
    }
}
