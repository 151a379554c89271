package unnamed;

/**
 * Deferred form submission. Each produce() call reads the current form states, builds a profile
 * from them and hands the profile, SSH credentials and the SSH engine flag to the callback.
 * Nothing is read at construction time, so the result reflects what the states hold when produce()
 * runs.
 */
public final class ConnectionTask implements ValueProducer {
   /**
    * Compared case-sensitively with "SSH" in produce(). It must be non-null whenever engineEnabled
    * is on, because equals is called on it then.
    */
   public final String protocol;
   /**
    * Receives the built profile, the credentials or null, and the SSH engine flag, in that order.
    */
   public final TriFunction callback;
   public final ConnectionProfile profile;
   public final boolean isNew;
   public final boolean isEditing;
   /**
    * Besides protocol, this is the only gate for building SshCredentials. It is read through
    * ConnectionFormKt.isEnabled and also passed to buildProfile.
    */
   public final MutableState2 engineEnabled;
   /**
    * Holds a String. It is passed to buildProfile and also read directly as the SSH host.
    */
   public final MutableState2 host;
   /**
    * username, password, port and keyPath are not passed to buildProfile. They reach the callback
    * only inside SshCredentials.
    */
   public final MutableState2 username;
   public final MutableState2 password;
   /**
    * Must hold a Number, which produce() widens with longValue: an Integer 22 becomes 22L. A null
    * value throws NullPointerException there.
    */
   public final MutableState2 port;
   public final MutableState2 keyPath;
   /**
    * localFlag, mainFlag and engineName together decide the engine flag, and all three conditions
    * must hold. Only localFlag is kept out of buildProfile.
    */
   public final MutableState2 localFlag;
   public final MutableState2 mainFlag;
   public final MutableState2 engineName;
   public final MutableState2 option10;
   public final MutableState2 option11;
   public final MutableState2 option12;
   public final MutableState2 option13;
   public final MutableState2 option14;
   public final MutableState2 option15;
   public final MutableState2 option16;
   public final MutableState2 option17;
   public final MutableState2 option18;
   /**
    * The only IntProperty among the states. It is passed to buildProfile unchanged.
    */
   public final IntProperty index;
   public final MutableState2 title;
   public final MutableState2 enabled;
   public final MutableState2 label;
   public final MutableState2 subtitle;
   public final MutableState2 hint;
   public final MutableState2 summary;
   public final MutableState2 description;
   public final MutableState2 caption;
   public final MutableState2 visible;
   public final MutableState2 placeholder;
   public final MutableState2 errorText;
   public final MutableState2 iconName;
   public final MutableState2 selected;
   public final MutableState2 groupName;
   public final MutableState2 accentName;
   public final MutableState2 locked;
   public final MutableState2 badge;
   public final MutableState2 expanded;
   public final MutableState2 section;
   public final MutableState2 unit;
   public final MutableState2 format;
   public final MutableState2 altText;
   public final MutableState2 option41;
   public final MutableState2 option42;
   public final MutableState2 option43;
   public final MutableState2 option44;
   public final MutableState2 option45;
   public final MutableState2 option46;
   public final MutableState2 option47;
   public final MutableState2 option48;
   public final MutableState2 option49;
   public final MutableState2 option50;
   public final MutableState2 option51;
   public final MutableState2 option52;
   public final MutableState2 option53;
   public final MutableState2 option54;
   public final MutableState2 option55;
   public final MutableState2 option56;
   public final MutableState2 option57;
   public final MutableState2 option58;
   public final MutableState2 option59;
   public final MutableState2 option60;
   public final MutableState2 option61;
   public final MutableState2 option62;
   public final MutableState2 option63;
   public final MutableState2 option64;
   public final MutableState2 option65;
   public final MutableState2 option66;
   public final MutableState2 option67;
   public final MutableState2 option68;
   public final MutableState2 option69;
   public final MutableState2 option70;
   public final MutableState2 option71;
   public final MutableState2 option72;
   public final MutableState2 option73;
   public final MutableState2 option74;
   /**
    * Plain String fixed at construction, unlike the observable states around it. Its slot between
    * option74 and option75 must be kept in both the constructor and the buildProfile call.
    */
   public final String displayName;
   public final MutableState2 option75;
   public final MutableState2 option76;
   public final MutableState2 option77;
   public final MutableState2 option78;
   public final MutableState2 option79;
   public final MutableState2 option80;
   public final MutableState2 option81;
   public final MutableState2 option82;
   public final MutableState2 option83;
   public final MutableState2 option84;
   public final MutableState2 option85;
   public final MutableState2 option86;
   public final MutableState2 option87;
   public final MutableState2 option88;
   public final MutableState2 option89;
   public final MutableState2 option90;
   public final MutableState2 option91;
   public final MutableState2 option92;
   public final MutableState2 option93;
   public final MutableState2 option94;
   public final MutableState2 option95;
   public final MutableState2 option96;
   public final MutableState2 option97;
   public final MutableState2 option98;
   public final MutableState2 option99;
   public final MutableState2 option100;
   public final MutableState2 option101;
   public final MutableState2 option102;
   public final MutableState2 option103;
   public final MutableState2 option104;
   public final MutableState2 option105;
   public final MutableState2 option106;
   public final MutableState2 option107;
   public final MutableState2 option108;
   public final MutableState2 option109;
   public final MutableState2 option110;
   public final MutableState2 option111;
   public final MutableState2 option112;
   public final MutableState2 option113;
   public final MutableState2 option114;
   public final MutableState2 option115;
   public final MutableState2 option116;
   public final MutableState2 option117;
   public final MutableState2 option118;
   public final MutableState2 option119;
   public final MutableState2 option120;
   public final MutableState2 option121;
   public final MutableState2 option122;
   public final MutableState2 option123;
   public final MutableState2 option124;
   public final MutableState2 option125;
   public final MutableState2 option126;
   public final MutableState2 option127;

   /**
    * Parameter order mirrors the field order exactly, including displayName between option74 and
    * option75. Callers pass 134 positional arguments, mostly of one type, so a swapped pair still
    * compiles and silently mis-wires the form.
    */
   public ConnectionTask(
      String protocol,
      TriFunction callback,
      ConnectionProfile profile,
      boolean isNew,
      boolean isEditing,
      MutableState2 engineEnabled,
      MutableState2 host,
      MutableState2 username,
      MutableState2 password,
      MutableState2 port,
      MutableState2 keyPath,
      MutableState2 localFlag,
      MutableState2 mainFlag,
      MutableState2 engineName,
      MutableState2 option10,
      MutableState2 option11,
      MutableState2 option12,
      MutableState2 option13,
      MutableState2 option14,
      MutableState2 option15,
      MutableState2 option16,
      MutableState2 option17,
      MutableState2 option18,
      IntProperty index,
      MutableState2 title,
      MutableState2 enabled,
      MutableState2 label,
      MutableState2 subtitle,
      MutableState2 hint,
      MutableState2 summary,
      MutableState2 description,
      MutableState2 caption,
      MutableState2 visible,
      MutableState2 placeholder,
      MutableState2 errorText,
      MutableState2 iconName,
      MutableState2 selected,
      MutableState2 groupName,
      MutableState2 accentName,
      MutableState2 locked,
      MutableState2 badge,
      MutableState2 expanded,
      MutableState2 section,
      MutableState2 unit,
      MutableState2 format,
      MutableState2 altText,
      MutableState2 option41,
      MutableState2 option42,
      MutableState2 option43,
      MutableState2 option44,
      MutableState2 option45,
      MutableState2 option46,
      MutableState2 option47,
      MutableState2 option48,
      MutableState2 option49,
      MutableState2 option50,
      MutableState2 option51,
      MutableState2 option52,
      MutableState2 option53,
      MutableState2 option54,
      MutableState2 option55,
      MutableState2 option56,
      MutableState2 option57,
      MutableState2 option58,
      MutableState2 option59,
      MutableState2 option60,
      MutableState2 option61,
      MutableState2 option62,
      MutableState2 option63,
      MutableState2 option64,
      MutableState2 option65,
      MutableState2 option66,
      MutableState2 option67,
      MutableState2 option68,
      MutableState2 option69,
      MutableState2 option70,
      MutableState2 option71,
      MutableState2 option72,
      MutableState2 option73,
      MutableState2 option74,
      String displayName,
      MutableState2 option75,
      MutableState2 option76,
      MutableState2 option77,
      MutableState2 option78,
      MutableState2 option79,
      MutableState2 option80,
      MutableState2 option81,
      MutableState2 option82,
      MutableState2 option83,
      MutableState2 option84,
      MutableState2 option85,
      MutableState2 option86,
      MutableState2 option87,
      MutableState2 option88,
      MutableState2 option89,
      MutableState2 option90,
      MutableState2 option91,
      MutableState2 option92,
      MutableState2 option93,
      MutableState2 option94,
      MutableState2 option95,
      MutableState2 option96,
      MutableState2 option97,
      MutableState2 option98,
      MutableState2 option99,
      MutableState2 option100,
      MutableState2 option101,
      MutableState2 option102,
      MutableState2 option103,
      MutableState2 option104,
      MutableState2 option105,
      MutableState2 option106,
      MutableState2 option107,
      MutableState2 option108,
      MutableState2 option109,
      MutableState2 option110,
      MutableState2 option111,
      MutableState2 option112,
      MutableState2 option113,
      MutableState2 option114,
      MutableState2 option115,
      MutableState2 option116,
      MutableState2 option117,
      MutableState2 option118,
      MutableState2 option119,
      MutableState2 option120,
      MutableState2 option121,
      MutableState2 option122,
      MutableState2 option123,
      MutableState2 option124,
      MutableState2 option125,
      MutableState2 option126,
      MutableState2 option127
   ) {
      // Stores references only. Nothing is read or checked here, so a bad argument surfaces only
      // when produce() or buildProfile uses it.
      this.protocol = protocol;
      this.callback = callback;
      this.profile = profile;
      this.isNew = isNew;
      this.isEditing = isEditing;
      this.engineEnabled = engineEnabled;
      this.host = host;
      this.username = username;
      this.password = password;
      this.port = port;
      this.keyPath = keyPath;
      this.localFlag = localFlag;
      this.mainFlag = mainFlag;
      this.engineName = engineName;
      this.option10 = option10;
      this.option11 = option11;
      this.option12 = option12;
      this.option13 = option13;
      this.option14 = option14;
      this.option15 = option15;
      this.option16 = option16;
      this.option17 = option17;
      this.option18 = option18;
      this.index = index;
      this.title = title;
      this.enabled = enabled;
      this.label = label;
      this.subtitle = subtitle;
      this.hint = hint;
      this.summary = summary;
      this.description = description;
      this.caption = caption;
      this.visible = visible;
      this.placeholder = placeholder;
      this.errorText = errorText;
      this.iconName = iconName;
      this.selected = selected;
      this.groupName = groupName;
      this.accentName = accentName;
      this.locked = locked;
      this.badge = badge;
      this.expanded = expanded;
      this.section = section;
      this.unit = unit;
      this.format = format;
      this.altText = altText;
      this.option41 = option41;
      this.option42 = option42;
      this.option43 = option43;
      this.option44 = option44;
      this.option45 = option45;
      this.option46 = option46;
      this.option47 = option47;
      this.option48 = option48;
      this.option49 = option49;
      this.option50 = option50;
      this.option51 = option51;
      this.option52 = option52;
      this.option53 = option53;
      this.option54 = option54;
      this.option55 = option55;
      this.option56 = option56;
      this.option57 = option57;
      this.option58 = option58;
      this.option59 = option59;
      this.option60 = option60;
      this.option61 = option61;
      this.option62 = option62;
      this.option63 = option63;
      this.option64 = option64;
      this.option65 = option65;
      this.option66 = option66;
      this.option67 = option67;
      this.option68 = option68;
      this.option69 = option69;
      this.option70 = option70;
      this.option71 = option71;
      this.option72 = option72;
      this.option73 = option73;
      this.option74 = option74;
      this.displayName = displayName;
      this.option75 = option75;
      this.option76 = option76;
      this.option77 = option77;
      this.option78 = option78;
      this.option79 = option79;
      this.option80 = option80;
      this.option81 = option81;
      this.option82 = option82;
      this.option83 = option83;
      this.option84 = option84;
      this.option85 = option85;
      this.option86 = option86;
      this.option87 = option87;
      this.option88 = option88;
      this.option89 = option89;
      this.option90 = option90;
      this.option91 = option91;
      this.option92 = option92;
      this.option93 = option93;
      this.option94 = option94;
      this.option95 = option95;
      this.option96 = option96;
      this.option97 = option97;
      this.option98 = option98;
      this.option99 = option99;
      this.option100 = option100;
      this.option101 = option101;
      this.option102 = option102;
      this.option103 = option103;
      this.option104 = option104;
      this.option105 = option105;
      this.option106 = option106;
      this.option107 = option107;
      this.option108 = option108;
      this.option109 = option109;
      this.option110 = option110;
      this.option111 = option111;
      this.option112 = option112;
      this.option113 = option113;
      this.option114 = option114;
      this.option115 = option115;
      this.option116 = option116;
      this.option117 = option117;
      this.option118 = option118;
      this.option119 = option119;
      this.option120 = option120;
      this.option121 = option121;
      this.option122 = option122;
      this.option123 = option123;
      this.option124 = option124;
      this.option125 = option125;
      this.option126 = option126;
      this.option127 = option127;
   }

   /**
    * Can run any number of times and always returns UnitHolder.INSTANCE; the callback invocation
    * is the only effect visible here.
    */
   @Override
   public final Object produce() {
      // Locals follow buildProfile's argument order, which differs from the field order. host
      // follows errorText, engineEnabled follows option93, mainFlag follows option118 and
      // engineName follows option119.
      String protocol = this.protocol;
      ConnectionProfile profile = this.profile;
      boolean isNew = this.isNew;
      boolean isEditing = this.isEditing;
      MutableState2 option10 = this.option10;
      MutableState2 option11 = this.option11;
      MutableState2 option12 = this.option12;
      MutableState2 option13 = this.option13;
      MutableState2 option14 = this.option14;
      MutableState2 option15 = this.option15;
      MutableState2 option16 = this.option16;
      MutableState2 option17 = this.option17;
      MutableState2 option18 = this.option18;
      IntProperty index = this.index;
      MutableState2 title = this.title;
      MutableState2 enabled = this.enabled;
      MutableState2 label = this.label;
      MutableState2 subtitle = this.subtitle;
      MutableState2 hint = this.hint;
      MutableState2 summary = this.summary;
      MutableState2 description = this.description;
      MutableState2 caption = this.caption;
      MutableState2 visible = this.visible;
      MutableState2 placeholder = this.placeholder;
      MutableState2 errorText = this.errorText;
      MutableState2 host = this.host;
      MutableState2 iconName = this.iconName;
      MutableState2 selected = this.selected;
      MutableState2 groupName = this.groupName;
      MutableState2 accentName = this.accentName;
      MutableState2 locked = this.locked;
      MutableState2 badge = this.badge;
      MutableState2 expanded = this.expanded;
      MutableState2 section = this.section;
      MutableState2 unit = this.unit;
      MutableState2 format = this.format;
      MutableState2 altText = this.altText;
      MutableState2 option41 = this.option41;
      MutableState2 option42 = this.option42;
      MutableState2 option43 = this.option43;
      MutableState2 option44 = this.option44;
      MutableState2 option45 = this.option45;
      MutableState2 option46 = this.option46;
      MutableState2 option47 = this.option47;
      MutableState2 option48 = this.option48;
      MutableState2 option49 = this.option49;
      MutableState2 option50 = this.option50;
      MutableState2 option51 = this.option51;
      MutableState2 option52 = this.option52;
      MutableState2 option53 = this.option53;
      MutableState2 option54 = this.option54;
      MutableState2 option55 = this.option55;
      MutableState2 option56 = this.option56;
      MutableState2 option57 = this.option57;
      MutableState2 option58 = this.option58;
      MutableState2 option59 = this.option59;
      MutableState2 option60 = this.option60;
      MutableState2 option61 = this.option61;
      MutableState2 option62 = this.option62;
      MutableState2 option63 = this.option63;
      MutableState2 option64 = this.option64;
      MutableState2 option65 = this.option65;
      MutableState2 option66 = this.option66;
      MutableState2 option67 = this.option67;
      MutableState2 option68 = this.option68;
      MutableState2 option69 = this.option69;
      MutableState2 option70 = this.option70;
      MutableState2 option71 = this.option71;
      MutableState2 option72 = this.option72;
      MutableState2 option73 = this.option73;
      MutableState2 option74 = this.option74;
      String displayName = this.displayName;
      MutableState2 option75 = this.option75;
      MutableState2 option76 = this.option76;
      MutableState2 option77 = this.option77;
      MutableState2 option78 = this.option78;
      MutableState2 option79 = this.option79;
      MutableState2 option80 = this.option80;
      MutableState2 option81 = this.option81;
      MutableState2 option82 = this.option82;
      MutableState2 option83 = this.option83;
      MutableState2 option84 = this.option84;
      MutableState2 option85 = this.option85;
      MutableState2 option86 = this.option86;
      MutableState2 option87 = this.option87;
      MutableState2 option88 = this.option88;
      MutableState2 option89 = this.option89;
      MutableState2 option90 = this.option90;
      MutableState2 option91 = this.option91;
      MutableState2 option92 = this.option92;
      MutableState2 option93 = this.option93;
      MutableState2 engineEnabled = this.engineEnabled;
      MutableState2 option94 = this.option94;
      MutableState2 option95 = this.option95;
      MutableState2 option96 = this.option96;
      MutableState2 option97 = this.option97;
      MutableState2 option98 = this.option98;
      MutableState2 option99 = this.option99;
      MutableState2 option100 = this.option100;
      MutableState2 option101 = this.option101;
      MutableState2 option102 = this.option102;
      MutableState2 option103 = this.option103;
      MutableState2 option104 = this.option104;
      MutableState2 option105 = this.option105;
      MutableState2 option106 = this.option106;
      MutableState2 option107 = this.option107;
      MutableState2 option108 = this.option108;
      MutableState2 option109 = this.option109;
      MutableState2 option110 = this.option110;
      MutableState2 option111 = this.option111;
      MutableState2 option112 = this.option112;
      MutableState2 option113 = this.option113;
      MutableState2 option114 = this.option114;
      MutableState2 option115 = this.option115;
      MutableState2 option116 = this.option116;
      MutableState2 option117 = this.option117;
      MutableState2 option118 = this.option118;
      MutableState2 mainFlag = this.mainFlag;
      MutableState2 option119 = this.option119;
      MutableState2 engineName = this.engineName;
      MutableState2 option120 = this.option120;
      MutableState2 option121 = this.option121;
      MutableState2 option122 = this.option122;
      MutableState2 option123 = this.option123;
      MutableState2 option124 = this.option124;
      MutableState2 option125 = this.option125;
      MutableState2 option126 = this.option126;
      MutableState2 option127 = this.option127;
      // Receives the state holders, not their values, and gets neither callback, username,
      // password, port, keyPath nor localFlag. Since so many arguments share one type, keep this
      // list aligned with buildProfile's parameters rather than with the field order.
      ConnectionProfile builtProfile = ConnectionFormKt.buildProfile(
         protocol,
         profile,
         isNew,
         isEditing,
         option10,
         option11,
         option12,
         option13,
         option14,
         option15,
         option16,
         option17,
         option18,
         index,
         title,
         enabled,
         label,
         subtitle,
         hint,
         summary,
         description,
         caption,
         visible,
         placeholder,
         errorText,
         host,
         iconName,
         selected,
         groupName,
         accentName,
         locked,
         badge,
         expanded,
         section,
         unit,
         format,
         altText,
         option41,
         option42,
         option43,
         option44,
         option45,
         option46,
         option47,
         option48,
         option49,
         option50,
         option51,
         option52,
         option53,
         option54,
         option55,
         option56,
         option57,
         option58,
         option59,
         option60,
         option61,
         option62,
         option63,
         option64,
         option65,
         option66,
         option67,
         option68,
         option69,
         option70,
         option71,
         option72,
         option73,
         option74,
         displayName,
         option75,
         option76,
         option77,
         option78,
         option79,
         option80,
         option81,
         option82,
         option83,
         option84,
         option85,
         option86,
         option87,
         option88,
         option89,
         option90,
         option91,
         option92,
         option93,
         engineEnabled,
         option94,
         option95,
         option96,
         option97,
         option98,
         option99,
         option100,
         option101,
         option102,
         option103,
         option104,
         option105,
         option106,
         option107,
         option108,
         option109,
         option110,
         option111,
         option112,
         option113,
         option114,
         option115,
         option116,
         option117,
         option118,
         mainFlag,
         option119,
         engineName,
         option120,
         option121,
         option122,
         option123,
         option124,
         option125,
         option126,
         option127
      );
      // SSH credentials are only passed on when the engine is enabled for an SSH profile
      SshCredentials credentials;
      // isEnabled is checked first, so protocol is dereferenced only when the engine is on. host,
      // username, password and keyPath must hold Strings and port a Number, or the casts throw
      // ClassCastException.
      if (ConnectionFormKt.isEnabled(engineEnabled) && protocol.equals("SSH")) {
         String hostValue = (String)host.getValue();
         String usernameValue = (String)this.username.getValue();
         String passwordValue = (String)this.password.getValue();
         long portValue = ((Number)this.port.getValue()).longValue();
         String keyPathValue = (String)this.keyPath.getValue();
         // SshCredentials takes the port first, then host, username, password and key path, which
         // is not the order the values were read in.
         credentials = new SshCredentials(portValue, hostValue, usernameValue, passwordValue, keyPathValue);
      } else {
         credentials = null;
      }

      // Independent of the credentials check, so this can be true while credentials is null, for
      // example with engineEnabled off but localFlag and mainFlag on and engineName "SSH". The &&
      // short-circuits, so mainFlag and engineName are read only when localFlag is true. A null in
      // either Boolean state throws NullPointerException on unboxing.
      Boolean useSshEngine = (Boolean)this.localFlag.getValue() && (Boolean)mainFlag.getValue() && GeneratorsKt.areEqual((String)engineName.getValue(), "SSH");
      // Invoked once per produce(), after the profile is built. An exception from buildProfile or
      // from the casts above means the callback is never reached.
      this.callback.invoke(builtProfile, credentials, useSshEngine);
      return UnitHolder.INSTANCE;
   }
}
