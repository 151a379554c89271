/*
 * Collects the state holders of a connection form and, when produce is called, turns them into a
 * profile and hands it on. produce passes protocol, the existing profile, the two flags and most
 * state holders to ConnectionFormKt.buildProfile. It then builds SSH credentials from host,
 * username, password, port and keyPath, but only when the engine switch is on and protocol is
 * exactly "SSH". It also derives a Boolean from localFlag, mainFlag and engineName, and gives the
 * profile, the credentials and that Boolean to callback in one call. Every field is set once in
 * the constructor, but the MutableState values are read when produce runs, not when the object is
 * built.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Implements ValueProducer so the owner can run the whole save step as one produce call; each call
 * rebuilds everything from the current state, so calling produce twice also invokes callback
 * twice.
 */
public final class ConnectionTask implements ValueProducer {
   /**
    * Compared case-sensitively with "SSH" in produce, so only that exact text leads to credentials
    * being built; it must be non-null whenever the engine switch is on, because equals is called
    * on it.
    */
   public final String protocol;
   /**
    * Receives the built profile, the credentials or null, and the engine Boolean, in that order,
    * once per produce call; whatever it returns is dropped.
    */
   public final TriFunction callback;
   /**
    * Passed straight to buildProfile together with isNew and isEditing; this class never reads it
    * itself.
    */
   public final ConnectionProfile profile;
   public final boolean isNew;
   public final boolean isEditing;
   /**
    * Tested through ConnectionFormKt.isEnabled rather than unboxed here; it gates credential
    * building and is also passed on to buildProfile.
    */
   public final MutableState engineEnabled;
   /**
    * host is the only credential holder that also goes to buildProfile; username, password, port
    * and keyPath are read only when credentials are built.
    */
   public final MutableState host;
   public final MutableState username;
   public final MutableState password;
   /**
    * Must hold a Number when credentials are built: produce casts it and takes longValue, so an
    * Integer 22 becomes 22L, while a String or a null value throws.
    */
   public final MutableState port;
   public final MutableState keyPath;
   /**
    * Never passed to buildProfile; it is used only as the first operand of the engine Boolean,
    * where a null value fails on unboxing.
    */
   public final MutableState localFlag;
   /**
    * Second operand of the engine Boolean and also passed to buildProfile; inside the Boolean it
    * is read only when localFlag holds true.
    */
   public final MutableState mainFlag;
   /**
    * Compared with "SSH" for the engine Boolean independently of protocol, so the two can
    * disagree; it is also forwarded to buildProfile.
    */
   public final MutableState engineName;
   /**
    * option10 through option18, and every later option field, are only forwarded to buildProfile;
    * this class reads none of their values.
    */
   public final MutableState option10;
   public final MutableState option11;
   public final MutableState option12;
   public final MutableState option13;
   public final MutableState option14;
   public final MutableState option15;
   public final MutableState option16;
   public final MutableState option17;
   public final MutableState option18;
   /**
    * The only IntProperty here; it is forwarded to buildProfile between option18 and title, the
    * same place it has among the fields.
    */
   public final IntProperty index;
   public final MutableState title;
   public final MutableState enabled;
   public final MutableState label;
   public final MutableState subtitle;
   public final MutableState hint;
   public final MutableState summary;
   public final MutableState description;
   public final MutableState caption;
   public final MutableState visible;
   public final MutableState placeholder;
   public final MutableState errorText;
   public final MutableState iconName;
   public final MutableState selected;
   public final MutableState groupName;
   public final MutableState accentName;
   public final MutableState locked;
   public final MutableState badge;
   public final MutableState expanded;
   public final MutableState section;
   public final MutableState unit;
   public final MutableState format;
   public final MutableState altText;
   public final MutableState option41;
   public final MutableState option42;
   public final MutableState option43;
   public final MutableState option44;
   public final MutableState option45;
   public final MutableState option46;
   public final MutableState option47;
   public final MutableState option48;
   public final MutableState option49;
   public final MutableState option50;
   public final MutableState option51;
   public final MutableState option52;
   public final MutableState option53;
   public final MutableState option54;
   public final MutableState option55;
   public final MutableState option56;
   public final MutableState option57;
   public final MutableState option58;
   public final MutableState option59;
   public final MutableState option60;
   public final MutableState option61;
   public final MutableState option62;
   public final MutableState option63;
   public final MutableState option64;
   public final MutableState option65;
   public final MutableState option66;
   public final MutableState option67;
   public final MutableState option68;
   public final MutableState option69;
   public final MutableState option70;
   public final MutableState option71;
   public final MutableState option72;
   public final MutableState option73;
   public final MutableState option74;
   /**
    * A plain String, not a state holder, so its value is fixed at construction, unlike the
    * MutableState fields around it.
    */
   public final String displayName;
   public final MutableState option75;
   public final MutableState option76;
   public final MutableState option77;
   public final MutableState option78;
   public final MutableState option79;
   public final MutableState option80;
   public final MutableState option81;
   public final MutableState option82;
   public final MutableState option83;
   public final MutableState option84;
   public final MutableState option85;
   public final MutableState option86;
   public final MutableState option87;
   public final MutableState option88;
   public final MutableState option89;
   public final MutableState option90;
   public final MutableState option91;
   public final MutableState option92;
   public final MutableState option93;
   public final MutableState option94;
   public final MutableState option95;
   public final MutableState option96;
   public final MutableState option97;
   public final MutableState option98;
   public final MutableState option99;
   public final MutableState option100;
   public final MutableState option101;
   public final MutableState option102;
   public final MutableState option103;
   public final MutableState option104;
   public final MutableState option105;
   public final MutableState option106;
   public final MutableState option107;
   public final MutableState option108;
   public final MutableState option109;
   public final MutableState option110;
   public final MutableState option111;
   public final MutableState option112;
   public final MutableState option113;
   public final MutableState option114;
   public final MutableState option115;
   public final MutableState option116;
   public final MutableState option117;
   public final MutableState option118;
   public final MutableState option119;
   public final MutableState option120;
   public final MutableState option121;
   public final MutableState option122;
   public final MutableState option123;
   public final MutableState option124;
   public final MutableState option125;
   public final MutableState option126;
   public final MutableState option127;

   /**
    * Stores each argument unchanged in the field of the same name; nothing is validated or read
    * here, so a bad holder only shows up once produce or buildProfile uses it.
    */
   public ConnectionTask(
      String protocol,
      TriFunction callback,
      ConnectionProfile profile,
      boolean isNew,
      boolean isEditing,
      MutableState engineEnabled,
      MutableState host,
      MutableState username,
      MutableState password,
      MutableState port,
      MutableState keyPath,
      MutableState localFlag,
      MutableState mainFlag,
      MutableState engineName,
      MutableState option10,
      MutableState option11,
      MutableState option12,
      MutableState option13,
      MutableState option14,
      MutableState option15,
      MutableState option16,
      MutableState option17,
      MutableState option18,
      IntProperty index,
      MutableState title,
      MutableState enabled,
      MutableState label,
      MutableState subtitle,
      MutableState hint,
      MutableState summary,
      MutableState description,
      MutableState caption,
      MutableState visible,
      MutableState placeholder,
      MutableState errorText,
      MutableState iconName,
      MutableState selected,
      MutableState groupName,
      MutableState accentName,
      MutableState locked,
      MutableState badge,
      MutableState expanded,
      MutableState section,
      MutableState unit,
      MutableState format,
      MutableState altText,
      MutableState option41,
      MutableState option42,
      MutableState option43,
      MutableState option44,
      MutableState option45,
      MutableState option46,
      MutableState option47,
      MutableState option48,
      MutableState option49,
      MutableState option50,
      MutableState option51,
      MutableState option52,
      MutableState option53,
      MutableState option54,
      MutableState option55,
      MutableState option56,
      MutableState option57,
      MutableState option58,
      MutableState option59,
      MutableState option60,
      MutableState option61,
      MutableState option62,
      MutableState option63,
      MutableState option64,
      MutableState option65,
      MutableState option66,
      MutableState option67,
      MutableState option68,
      MutableState option69,
      MutableState option70,
      MutableState option71,
      MutableState option72,
      MutableState option73,
      MutableState option74,
      String displayName,
      MutableState option75,
      MutableState option76,
      MutableState option77,
      MutableState option78,
      MutableState option79,
      MutableState option80,
      MutableState option81,
      MutableState option82,
      MutableState option83,
      MutableState option84,
      MutableState option85,
      MutableState option86,
      MutableState option87,
      MutableState option88,
      MutableState option89,
      MutableState option90,
      MutableState option91,
      MutableState option92,
      MutableState option93,
      MutableState option94,
      MutableState option95,
      MutableState option96,
      MutableState option97,
      MutableState option98,
      MutableState option99,
      MutableState option100,
      MutableState option101,
      MutableState option102,
      MutableState option103,
      MutableState option104,
      MutableState option105,
      MutableState option106,
      MutableState option107,
      MutableState option108,
      MutableState option109,
      MutableState option110,
      MutableState option111,
      MutableState option112,
      MutableState option113,
      MutableState option114,
      MutableState option115,
      MutableState option116,
      MutableState option117,
      MutableState option118,
      MutableState option119,
      MutableState option120,
      MutableState option121,
      MutableState option122,
      MutableState option123,
      MutableState option124,
      MutableState option125,
      MutableState option126,
      MutableState option127
   ) {
      // Assignments follow the parameter order, which puts displayName between option74 and
      // option75; a caller must pass its arguments in that same order.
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
    * Runs the steps in a fixed order: build the profile, build or skip the credentials, compute
    * the Boolean, then call callback. Returns UnitHolder.INSTANCE on every normal exit, because
    * the real output goes to callback.
    */
   @Override
   public final Object produce() {
      // These locals hold the same references as the fields and change no behaviour; they only
      // feed the long buildProfile argument list.
      String protocol = this.protocol;
      ConnectionProfile profile = this.profile;
      boolean isNew = this.isNew;
      boolean isEditing = this.isEditing;
      MutableState option10 = this.option10;
      MutableState option11 = this.option11;
      MutableState option12 = this.option12;
      MutableState option13 = this.option13;
      MutableState option14 = this.option14;
      MutableState option15 = this.option15;
      MutableState option16 = this.option16;
      MutableState option17 = this.option17;
      MutableState option18 = this.option18;
      IntProperty index = this.index;
      MutableState title = this.title;
      MutableState enabled = this.enabled;
      MutableState label = this.label;
      MutableState subtitle = this.subtitle;
      MutableState hint = this.hint;
      MutableState summary = this.summary;
      MutableState description = this.description;
      MutableState caption = this.caption;
      MutableState visible = this.visible;
      MutableState placeholder = this.placeholder;
      MutableState errorText = this.errorText;
      // host sits after errorText here to match where it is passed to buildProfile, not its place
      // among the fields.
      MutableState host = this.host;
      MutableState iconName = this.iconName;
      MutableState selected = this.selected;
      MutableState groupName = this.groupName;
      MutableState accentName = this.accentName;
      MutableState locked = this.locked;
      MutableState badge = this.badge;
      MutableState expanded = this.expanded;
      MutableState section = this.section;
      MutableState unit = this.unit;
      MutableState format = this.format;
      MutableState altText = this.altText;
      MutableState option41 = this.option41;
      MutableState option42 = this.option42;
      MutableState option43 = this.option43;
      MutableState option44 = this.option44;
      MutableState option45 = this.option45;
      MutableState option46 = this.option46;
      MutableState option47 = this.option47;
      MutableState option48 = this.option48;
      MutableState option49 = this.option49;
      MutableState option50 = this.option50;
      MutableState option51 = this.option51;
      MutableState option52 = this.option52;
      MutableState option53 = this.option53;
      MutableState option54 = this.option54;
      MutableState option55 = this.option55;
      MutableState option56 = this.option56;
      MutableState option57 = this.option57;
      MutableState option58 = this.option58;
      MutableState option59 = this.option59;
      MutableState option60 = this.option60;
      MutableState option61 = this.option61;
      MutableState option62 = this.option62;
      MutableState option63 = this.option63;
      MutableState option64 = this.option64;
      MutableState option65 = this.option65;
      MutableState option66 = this.option66;
      MutableState option67 = this.option67;
      MutableState option68 = this.option68;
      MutableState option69 = this.option69;
      MutableState option70 = this.option70;
      MutableState option71 = this.option71;
      MutableState option72 = this.option72;
      MutableState option73 = this.option73;
      MutableState option74 = this.option74;
      // displayName is the only String argument among the state holders in this call besides
      // protocol.
      String displayName = this.displayName;
      MutableState option75 = this.option75;
      MutableState option76 = this.option76;
      MutableState option77 = this.option77;
      MutableState option78 = this.option78;
      MutableState option79 = this.option79;
      MutableState option80 = this.option80;
      MutableState option81 = this.option81;
      MutableState option82 = this.option82;
      MutableState option83 = this.option83;
      MutableState option84 = this.option84;
      MutableState option85 = this.option85;
      MutableState option86 = this.option86;
      MutableState option87 = this.option87;
      MutableState option88 = this.option88;
      MutableState option89 = this.option89;
      MutableState option90 = this.option90;
      MutableState option91 = this.option91;
      MutableState option92 = this.option92;
      MutableState option93 = this.option93;
      // engineEnabled, mainFlag and engineName appear out of field order in this block to match
      // their positions in the buildProfile call, after option93, option118 and option119
      // respectively.
      MutableState engineEnabled = this.engineEnabled;
      MutableState option94 = this.option94;
      MutableState option95 = this.option95;
      MutableState option96 = this.option96;
      MutableState option97 = this.option97;
      MutableState option98 = this.option98;
      MutableState option99 = this.option99;
      MutableState option100 = this.option100;
      MutableState option101 = this.option101;
      MutableState option102 = this.option102;
      MutableState option103 = this.option103;
      MutableState option104 = this.option104;
      MutableState option105 = this.option105;
      MutableState option106 = this.option106;
      MutableState option107 = this.option107;
      MutableState option108 = this.option108;
      MutableState option109 = this.option109;
      MutableState option110 = this.option110;
      MutableState option111 = this.option111;
      MutableState option112 = this.option112;
      MutableState option113 = this.option113;
      MutableState option114 = this.option114;
      MutableState option115 = this.option115;
      MutableState option116 = this.option116;
      MutableState option117 = this.option117;
      MutableState option118 = this.option118;
      MutableState mainFlag = this.mainFlag;
      MutableState option119 = this.option119;
      MutableState engineName = this.engineName;
      MutableState option120 = this.option120;
      MutableState option121 = this.option121;
      MutableState option122 = this.option122;
      MutableState option123 = this.option123;
      MutableState option124 = this.option124;
      MutableState option125 = this.option125;
      MutableState option126 = this.option126;
      MutableState option127 = this.option127;
      // buildProfile receives every stored value except callback, username, password, port,
      // keyPath and localFlag. The arguments are positional and most share the MutableState type,
      // so swapping two holders still compiles but feeds the wrong state.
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
      // The && short-circuits: when the switch is off, protocol is not touched and credentials
      // stay null even for an SSH profile. Example: switch on with protocol "ssh" gives null,
      // while switch on with protocol "SSH" builds credentials.
      if (ConnectionFormKt.isEnabled(engineEnabled) && protocol.equals("SSH")) {
         // host is read through the local copy; the other four values come straight from the
         // fields, which refer to the same objects. The String casts let a null value through.
         String hostValue = (String)host.getValue();
         String usernameValue = (String)this.username.getValue();
         String passwordValue = (String)this.password.getValue();
         // Casting to Number accepts Integer, Long or any other Number, so a port held as 5900
         // becomes 5900L.
         long portValue = ((Number)this.port.getValue()).longValue();
         String keyPathValue = (String)this.keyPath.getValue();
         // SshCredentials takes port first, then host, username, password and keyPath, an order
         // different from the reads above; keep it when editing this call.
         credentials = new SshCredentials(portValue, hostValue, usernameValue, passwordValue, keyPathValue);
      } else {
         // callback receives null in every case where the condition fails, including every
         // protocol other than "SSH".
         credentials = null;
      }

      // All three operands must hold true for a true result, and a false localFlag stops
      // evaluation before mainFlag or engineName are read. Example: localFlag true, mainFlag true
      // and engineName "SSH" give TRUE, while any false flag gives FALSE. The boxed result is
      // never null, but a null flag value throws on unboxing.
      Boolean useSshEngine = (Boolean)this.localFlag.getValue() && (Boolean)mainFlag.getValue() && GeneratorsKt.areEqual((String)engineName.getValue(), "SSH");
      // Called only after both values above are computed, so an exception from a cast or an
      // unboxing leaves callback uncalled.
      this.callback.invoke(builtProfile, credentials, useSshEngine);
      // produce has no value of its own to return.
      return UnitHolder.INSTANCE;
   }
}
