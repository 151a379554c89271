package unnamed;

public final class ProfileFieldAction implements ValueProducer {
    public final ProfileInfo $profile;
    public final byte variant;

    public ProfileFieldAction(ProfileInfo profileInfo, byte b) {
        this.variant = b;
        this.$profile = profileInfo;
    }

    /**
     * Each variant builds the starting state for one field from a possibly null profile. Case 0 is
     * true when a profile exists.
     */
    @Override
    public final Object produce() {
        byte i = this.variant;
        ProfileInfo profile = this.$profile;
        boolean z = false;
        switch (i) {
            case 0:
                return MutableStates.mutableStateOf(profile != null);
            case 1:
                String str = "";
                if (profile != null) {
                    String str2 = profile.primaryText;
                    // A null text becomes "", so the state never holds null.
                    if (str2 == null) {
                        str2 = str;
                    }
                    str = str2;
                }
                return MutableStates.mutableStateOf(str);
            case 2:
                String str3 = "";
                if (profile != null) {
                    String str4 = profile.secondaryText;
                    if (str4 == null) {
                        str4 = str3;
                    }
                    str3 = str4;
                }
                return MutableStates.mutableStateOf(str3);
            case 3:
                // With no profile the value is 0L. The value is boxed as a Long.
                return MutableStates.mutableStateOf(profile != null ? profile.numericValue : 0L);
            case 4:
                String str5 = "";
                if (profile != null) {
                    String str6 = profile.extraText;
                    if (str6 == null) {
                        str6 = str5;
                    }
                    str5 = str6;
                }
                return MutableStates.mutableStateOf(str5);
            default:
                // True when any of the text fields holds non-blank text
                if (profile != null && (!StringUtils.isBlank(profile.primaryText) || !StringUtils.isBlank(profile.secondaryText) || !StringUtils.isBlank(profile.extraText))) {
                    z = true;
                }
                return MutableStates.mutableStateOf(z);
        }
    }
}
