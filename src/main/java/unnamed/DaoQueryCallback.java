/*
 * Runs one of many small actions behind a single ResultCallback3, chosen by the byte kind and fed
 * by the stored string argument plus the object passed to invoke. Most kinds run one prepared SQL
 * statement on a SqlConnection: a lookup by id that maps one row into an entity or null, a list
 * query over every matching row, or a DELETE that returns the Unit singleton. The other kinds
 * configure and load a WebView, write semantics values, attach encoded strings to channel or
 * user-auth objects, compare a profile id, or merge a text chunk into the stored text. Each SQL
 * branch closes its statement in a finally block. An instance holds only its two final fields and
 * keeps no state between calls.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.reflect.KProperty;
import android.content.Context;
import android.webkit.WebView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.talrelix.terminal.TerminalKt;

public final class DaoQueryCallback implements ResultCallback3 {
   
   /**
    * Selects the branch invoke runs. Values 0 to 28 each have their own case, and every other byte
    * value, negative ones included, falls to the default lookup of a tunnel config by owner
    * profile id.
    */
   public final byte kind;
   
   /**
    * The one string input of every branch. Depending on kind it is the bound SQL parameter (an id,
    * profile id or distro id), the URL to load, the text written to semantics or encoded into a
    * payload, the profile id to compare, or the current text in the chunk merge.
    */
   public final String argument;
   
   /**
    * Nothing is checked here. A null argument only fails later, for example with a
    * NullPointerException at getBytes in kind 4 or at concat or length in kind 16.
    */
   public DaoQueryCallback(String argument, byte kind) { this.kind = kind; this.argument = argument; }
   
   @Override
   public final Object invoke(Object db) {
      switch (kind) {
      case 0:
      {
         String profileId = argument;
         // prepareStatement is called before the try, so if it throws there is no statement to
         // close. From the bind onward, every exit passes through the finally that closes st,
         // whether it is a return or an exception.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM port_forward_rules WHERE profileId = ?");
         try {
            st.bindText(1, profileId);
            // Each column index is looked up by column name once, before the first step, and
            // reused for every row. The mapping therefore follows names rather than the column
            // order SELECT * happens to return.
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _profileIdIdx = CommonUtils2.requireColumnIndex(st, "profileId");
            int _typeIdx = CommonUtils2.requireColumnIndex(st, "type");
            int _bindAddressIdx = CommonUtils2.requireColumnIndex(st, "bindAddress");
            int _bindPortIdx = CommonUtils2.requireColumnIndex(st, "bindPort");
            int _targetHostIdx = CommonUtils2.requireColumnIndex(st, "targetHost");
            int _targetPortIdx = CommonUtils2.requireColumnIndex(st, "targetPort");
            int _enabledIdx = CommonUtils2.requireColumnIndex(st, "enabled");
            List<PortForwardRule> _result = new ArrayList<PortForwardRule>();
            // Steps through every row that matches the profile id. With no match the loop never
            // runs and an empty list is returned, never null.
            while (st.step()) {
               String _value;
               String _value_1;
               ForwardType _value_2;
               String _value_3;
               int _value_4;
               String _value_5;
               int _value_6;
               boolean _value_7;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_profileIdIdx);
               // The type column holds text and is converted into a ForwardType through
               // ModeCodec.fromName for each row.
               _value_2 = ModeCodec.fromName(st.getText(_typeIdx));
               _value_3 = st.getText(_bindAddressIdx);
               // Ports are read as long and narrowed to int with a plain cast, so 8080L becomes
               // 8080. The same cast is used for targetPort below.
               _value_4 = (int)st.getLong(_bindPortIdx);
               _value_5 = st.getText(_targetHostIdx);
               _value_6 = (int)st.getLong(_targetPortIdx);
               // Flags are stored as integers. The value is cast to int and compared with 0, so 1
               // or 2 give true and 0 gives false. Every other boolean column in this class is
               // read the same way.
               _value_7 = (int)st.getLong(_enabledIdx) != 0;
               _result.add(new PortForwardRule(_value, _value_1, _value_2, _value_3, _value_4, _value_5, _value_6, _value_7));
            }
            return _result;
         } finally {
            // Closing in finally also covers exceptions thrown by step, the getters or the entity
            // constructor, so no branch leaves the statement open.
            st.close();
         }
      }
      case 1:
      {
         Context ctx = (Context)db;
         WebView wv = new WebView(ctx);
         // The client and all settings are applied before loadUrl, so the first navigation already
         // goes through this client and uses this configuration.
         wv.setWebViewClient(new BrowserWebViewClient((byte)1));
         wv.getSettings().setJavaScriptEnabled(true);
         wv.getSettings().setDomStorageEnabled(true);
         wv.getSettings().setAllowFileAccess(false);
         wv.getSettings().setAllowContentAccess(false);
         wv.getSettings().setAllowFileAccessFromFileURLs(false);
         wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
         // Pinch zoom stays available while the on-screen zoom buttons are hidden. Wide viewport
         // with overview mode lays a page out at its declared width and starts zoomed out to fit
         // the view.
         wv.getSettings().setBuiltInZoomControls(true);
         wv.getSettings().setDisplayZoomControls(false);
         wv.getSettings().setUseWideViewPort(true);
         wv.getSettings().setLoadWithOverviewMode(true);
         wv.setOnTouchListener(new NoOpTouchListener());
         // The WebView is returned unattached. Whatever the caller does with it, such as adding it
         // to a layout or destroying it, happens outside this method.
         wv.loadUrl(argument);
         return wv;
      }
      case 2:
      {
         String distroId = argument;
         // Removes every install-log row for the distro id. When no row matches, nothing is
         // deleted and no error is raised.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM proot_install_log WHERE distroId = ?");
         try {
            st.bindText(1, distroId);
            // A single step executes the DELETE. Its boolean result is ignored, since a DELETE
            // produces no result rows.
            st.step();
            // The same Unit singleton is returned whether zero or many rows were removed, so the
            // caller cannot learn the count from this branch.
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 3:
      {
         // Kinds 3, 19, 21 and 22 all make this same call, passing argument and the semantics
         // receiver to PropertyWriter.write.
         PropertyWriter.write(argument, (SemanticsPropertyReceiver)db);
         return UnitHolder.INSTANCE;
      }
      case 4:
      {
         // Wraps argument in a SeqBlock, puts that into a new MenuActionItem and installs the item
         // as the channel handler.
         ChannelRequest2 channel = (ChannelRequest2)db;
         MenuActionItem elem = new MenuActionItem(null);
         SeqBlock _hc = new SeqBlock(null);
         Charset charset = CharsetHolder.DEFAULT;
         // payloadLength counts the bytes of the string encoded with CharsetHolder.DEFAULT, not
         // its chars.
         byte[] bytes = argument.getBytes(charset);
         long length = bytes.length;
         _hc.changed = true;
         _hc.payloadLength = length;
         // The string is encoded again with the same charset, so the payload array length equals
         // the payloadLength set above.
         byte[] payloadBytes = argument.getBytes(charset);
         _hc.changed = true;
         _hc.payload = payloadBytes;
         // prepare is called only after both length and payload are set. The block is placed in
         // elem before elem reaches the channel, so the handler never holds an item without
         // content.
         _hc.prepare();
         elem.content = _hc;
         elem.changed = false;
         channel.setHandler(elem);
         return UnitHolder.INSTANCE;
      }
      case 5:
      {
         // String.equals gives false for a null argument. A null profileId on the entry throws
         // NullPointerException instead. The primitive result is boxed to a Boolean.
         return ((PublishedPathEntry)db).profileId.equals(argument);
      }
      case 6:
      {
         SshUserAuth elem = (SshUserAuth)db;
         // Builds a header with code 0 and a value made by LengthPrefixedString.toAsciiByteString
         // from argument. The changed flag is cleared before the header is installed as the
         // delegate.
         MessageHeader _hc = new MessageHeader(null);
         _hc.changed = true;
         _hc.code = 0;
         _hc.value = LengthPrefixedString.toAsciiByteString(argument);
         _hc.changed = false;
         elem.setDelegate(_hc);
         return UnitHolder.INSTANCE;
      }
      case 7:
      {
         ByteStringStream _hc = new ByteStringStream(null);
         _hc.changed = true;
         _hc.code = 0;
         LengthPrefixedString chunk = LengthPrefixedString.toByteString(argument);
         _hc.changed = true;
         _hc.value = chunk;
         throw null;
      }
      case 8:
      {
         String id = argument;
         // Deletes at most the identity rows whose id equals argument. The Unit singleton is
         // returned even when nothing matched.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM ssh_identities WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 9:
      {
         String id = argument;
         // Only the first row is read even if more match. When no row matches, the result is null
         // rather than an exception.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM ssh_identities WHERE id = ?");
         try {
            st.bindText(1, id);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _nameIdx = CommonUtils2.requireColumnIndex(st, "name");
            int _usernameIdx = CommonUtils2.requireColumnIndex(st, "username");
            int _passwordIdx = CommonUtils2.requireColumnIndex(st, "password");
            int _keyIdIdx = CommonUtils2.requireColumnIndex(st, "keyId");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            SshIdentity _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               String _value_3;
               String _value_4;
               long _value_5;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_nameIdx);
               _value_2 = st.getText(_usernameIdx);
               // password and keyId are nullable columns. isNull is checked before getText so that
               // a SQL NULL becomes a Java null. id, name and username are read without that
               // check.
               if (st.isNull(_passwordIdx)) {
                  _value_3 = null;
               } else {
                  _value_3 = st.getText(_passwordIdx);
               }
               if (st.isNull(_keyIdIdx)) {
                  _value_4 = null;
               } else {
                  _value_4 = st.getText(_keyIdIdx);
               }
               // createdAt is a primitive long, read without a null check.
               _value_5 = st.getLong(_createdAtIdx);
               _result = new SshIdentity(_value, _value_1, _value_2, _value_3, _value_4, _value_5);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 10:
      {
         String keyId = argument;
         // Maps one ssh_keys row into an SshKey with fifteen constructor values in column order,
         // or returns null when the id has no row.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM ssh_keys WHERE id = ?");
         try {
            st.bindText(1, keyId);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _labelIdx = CommonUtils2.requireColumnIndex(st, "label");
            int _keyTypeIdx = CommonUtils2.requireColumnIndex(st, "keyType");
            int _privateKeyBytesIdx = CommonUtils2.requireColumnIndex(st, "privateKeyBytes");
            int _publicKeyOpenSshIdx = CommonUtils2.requireColumnIndex(st, "publicKeyOpenSsh");
            int _fingerprintSha256Idx = CommonUtils2.requireColumnIndex(st, "fingerprintSha256");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            int _isEncryptedIdx = CommonUtils2.requireColumnIndex(st, "isEncrypted");
            int _biometricProtectedIdx = CommonUtils2.requireColumnIndex(st, "biometricProtected");
            int _certificateBytesIdx = CommonUtils2.requireColumnIndex(st, "certificateBytes");
            int _caConfigIdIdx = CommonUtils2.requireColumnIndex(st, "caConfigId");
            int _certIssuedAtIdx = CommonUtils2.requireColumnIndex(st, "certIssuedAt");
            int _enabledForAuthIdx = CommonUtils2.requireColumnIndex(st, "enabledForAuth");
            int _passphraseEncryptedIdx = CommonUtils2.requireColumnIndex(st, "passphraseEncrypted");
            int _hardwareAliasIdx = CommonUtils2.requireColumnIndex(st, "hardwareAlias");
            SshKey _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               byte[] _value_3;
               String _value_4;
               String _value_5;
               long _value_6;
               boolean _value_7;
               boolean _value_8;
               byte[] _value_9;
               String _value_10;
               Long _value_11;
               boolean _value_12;
               String _value_13;
               String _value_14;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_labelIdx);
               _value_2 = st.getText(_keyTypeIdx);
               // The private key column is read as bytes with getBlob. The public key and
               // fingerprint are read as text.
               _value_3 = st.getBlob(_privateKeyBytesIdx);
               _value_4 = st.getText(_publicKeyOpenSshIdx);
               _value_5 = st.getText(_fingerprintSha256Idx);
               _value_6 = st.getLong(_createdAtIdx);
               _value_7 = (int)st.getLong(_isEncryptedIdx) != 0;
               _value_8 = (int)st.getLong(_biometricProtectedIdx) != 0;
               // certificateBytes, caConfigId, certIssuedAt, passphraseEncrypted and hardwareAlias
               // may all be NULL. Each one gets its own isNull check.
               if (st.isNull(_certificateBytesIdx)) {
                  _value_9 = null;
               } else {
                  _value_9 = st.getBlob(_certificateBytesIdx);
               }
               if (st.isNull(_caConfigIdIdx)) {
                  _value_10 = null;
               } else {
                  _value_10 = st.getText(_caConfigIdIdx);
               }
               if (st.isNull(_certIssuedAtIdx)) {
                  _value_11 = null;
               } else {
                  // certIssuedAt is boxed into a Long so that NULL can be kept as null, while
                  // createdAt stays a primitive long.
                  _value_11 = st.getLong(_certIssuedAtIdx);
               }
               // enabledForAuth uses the same int-then-nonzero conversion as isEncrypted and
               // biometricProtected.
               _value_12 = (int)st.getLong(_enabledForAuthIdx) != 0;
               if (st.isNull(_passphraseEncryptedIdx)) {
                  _value_13 = null;
               } else {
                  _value_13 = st.getText(_passphraseEncryptedIdx);
               }
               if (st.isNull(_hardwareAliasIdx)) {
                  _value_14 = null;
               } else {
                  _value_14 = st.getText(_hardwareAliasIdx);
               }
               _result = new SshKey(_value, _value_1, _value_2, _value_3, _value_4, _value_5, _value_6, _value_7, _value_8, _value_9, _value_10, _value_11, _value_12, _value_13, _value_14);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 11:
      {
         String id = argument;
         // Deletes the key row by id only. Nothing here touches identities or other rows that
         // refer to this key.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM ssh_keys WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 12:
      {
         String id = argument;
         // Maps one standing_policies row into a StandingPolicy, or returns null when no row has
         // this id.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM standing_policies WHERE id = ?");
         try {
            st.bindText(1, id);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _clientHintIdx = CommonUtils2.requireColumnIndex(st, "clientHint");
            int _descriptionIdx = CommonUtils2.requireColumnIndex(st, "description");
            int _toolNamesJsonIdx = CommonUtils2.requireColumnIndex(st, "toolNamesJson");
            int _argConstraintsJsonIdx = CommonUtils2.requireColumnIndex(st, "argConstraintsJson");
            int _maxCallsPerMinuteIdx = CommonUtils2.requireColumnIndex(st, "maxCallsPerMinute");
            int _expiresAtIdx = CommonUtils2.requireColumnIndex(st, "expiresAt");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            int _enabledIdx = CommonUtils2.requireColumnIndex(st, "enabled");
            StandingPolicy _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               String _value_3;
               String _value_4;
               int _value_5;
               long _value_6;
               long _value_7;
               boolean _value_8;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_clientHintIdx);
               _value_2 = st.getText(_descriptionIdx);
               _value_3 = st.getText(_toolNamesJsonIdx);
               // Only argConstraintsJson is nullable here. toolNamesJson and the other text
               // columns are read directly.
               if (st.isNull(_argConstraintsJsonIdx)) {
                  _value_4 = null;
               } else {
                  _value_4 = st.getText(_argConstraintsJsonIdx);
               }
               // maxCallsPerMinute is narrowed to int, while expiresAt and createdAt are kept as
               // long.
               _value_5 = (int)st.getLong(_maxCallsPerMinuteIdx);
               _value_6 = st.getLong(_expiresAtIdx);
               _value_7 = st.getLong(_createdAtIdx);
               _value_8 = (int)st.getLong(_enabledIdx) != 0;
               _result = new StandingPolicy(_value, _value_1, _value_2, _value_3, _value_4, _value_5, _value_6, _value_7, _value_8);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 13:
      {
         String id = argument;
         // Deletes one policy row by id and returns Unit whatever the number of rows affected.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM standing_policies WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 14:
      {
         String id = argument;
         // Deletes the CA config row by id. SshKey rows that carry this id in caConfigId are not
         // changed here.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM step_ca_configs WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 15:
      {
         String id = argument;
         // Maps one step_ca_configs row into a CaAuthority with thirteen values, or returns null.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM step_ca_configs WHERE id = ?");
         try {
            st.bindText(1, id);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _nameIdx = CommonUtils2.requireColumnIndex(st, "name");
            int _caUrlIdx = CommonUtils2.requireColumnIndex(st, "caUrl");
            int _oidcIssuerIdx = CommonUtils2.requireColumnIndex(st, "oidcIssuer");
            int _oidcAuthUrlIdx = CommonUtils2.requireColumnIndex(st, "oidcAuthUrl");
            int _oidcTokenUrlIdx = CommonUtils2.requireColumnIndex(st, "oidcTokenUrl");
            int _oidcClientIdIdx = CommonUtils2.requireColumnIndex(st, "oidcClientId");
            int _oidcClientSecretIdx = CommonUtils2.requireColumnIndex(st, "oidcClientSecret");
            int _provisionerIdx = CommonUtils2.requireColumnIndex(st, "provisioner");
            int _defaultPrincipalsIdx = CommonUtils2.requireColumnIndex(st, "defaultPrincipals");
            int _rootCertPemIdx = CommonUtils2.requireColumnIndex(st, "rootCertPem");
            int _sshHostCaPublicKeyIdx = CommonUtils2.requireColumnIndex(st, "sshHostCaPublicKey");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            CaAuthority _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               String _value_3;
               String _value_4;
               String _value_5;
               String _value_6;
               String _value_7;
               String _value_8;
               String _value_9;
               String _value_10;
               String _value_11;
               long _value_12;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_nameIdx);
               _value_2 = st.getText(_caUrlIdx);
               _value_3 = st.getText(_oidcIssuerIdx);
               _value_4 = st.getText(_oidcAuthUrlIdx);
               _value_5 = st.getText(_oidcTokenUrlIdx);
               _value_6 = st.getText(_oidcClientIdIdx);
               // Of the thirteen columns, only oidcClientSecret and sshHostCaPublicKey are checked
               // for NULL.
               if (st.isNull(_oidcClientSecretIdx)) {
                  _value_7 = null;
               } else {
                  _value_7 = st.getText(_oidcClientSecretIdx);
               }
               _value_8 = st.getText(_provisionerIdx);
               _value_9 = st.getText(_defaultPrincipalsIdx);
               _value_10 = st.getText(_rootCertPemIdx);
               if (st.isNull(_sshHostCaPublicKeyIdx)) {
                  _value_11 = null;
               } else {
                  _value_11 = st.getText(_sshHostCaPublicKeyIdx);
               }
               _value_12 = st.getLong(_createdAtIdx);
               _result = new CaAuthority(_value, _value_1, _value_2, _value_3, _value_4, _value_5, _value_6, _value_7, _value_8, _value_9, _value_10, _value_11, _value_12);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 16:
      {
         // db is the incoming chunk and argument is the text accumulated so far.
         // TextChecks.isReplacement decides which rule applies.
         String chunk = (String)db;
         String text = argument;
         // a replacement chunk wins when it is at least as long; anything else is appended
         if (TextChecks.isReplacement(chunk)) {
            // With text "abc": a replacement chunk "xyz" (3 >= 3) becomes the result, "abcd" also
            // replaces it, and "ab" (2 < 3) leaves "abc" unchanged.
            if (chunk.length() >= text.length()) {
               text = chunk;
            }
         } else {
            // A non-replacement chunk "de" after "abc" gives "abcde". An empty non-replacement
            // chunk leaves the text as it was.
            text = text.concat(chunk);
         }
         // The merged text is only returned. The argument field is final and does not change, so a
         // caller that accumulates chunks must keep the result and pass it in again.
         return text;
      }
      case 17:
      {
         String id = argument;
         // Maps one sync_profiles row into a ProgressEvent with twelve values, or returns null
         // when the id has no row.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM sync_profiles WHERE id = ?");
         try {
            st.bindText(1, id);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _nameIdx = CommonUtils2.requireColumnIndex(st, "name");
            int _srcFsIdx = CommonUtils2.requireColumnIndex(st, "srcFs");
            int _dstFsIdx = CommonUtils2.requireColumnIndex(st, "dstFs");
            int _modeIdx = CommonUtils2.requireColumnIndex(st, "mode");
            int _includePatternsIdx = CommonUtils2.requireColumnIndex(st, "includePatterns");
            int _excludePatternsIdx = CommonUtils2.requireColumnIndex(st, "excludePatterns");
            int _minSizeIdx = CommonUtils2.requireColumnIndex(st, "minSize");
            int _maxSizeIdx = CommonUtils2.requireColumnIndex(st, "maxSize");
            int _bandwidthLimitIdx = CommonUtils2.requireColumnIndex(st, "bandwidthLimit");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            int _lastRunAtIdx = CommonUtils2.requireColumnIndex(st, "lastRunAt");
            ProgressEvent _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               String _value_3;
               String _value_4;
               String _value_5;
               String _value_6;
               String _value_7;
               String _value_8;
               String _value_9;
               long _value_10;
               Long _value_11;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_nameIdx);
               _value_2 = st.getText(_srcFsIdx);
               _value_3 = st.getText(_dstFsIdx);
               _value_4 = st.getText(_modeIdx);
               _value_5 = st.getText(_includePatternsIdx);
               _value_6 = st.getText(_excludePatternsIdx);
               // minSize, maxSize and bandwidthLimit are read as text, not numbers, and each may
               // be null.
               if (st.isNull(_minSizeIdx)) {
                  _value_7 = null;
               } else {
                  _value_7 = st.getText(_minSizeIdx);
               }
               if (st.isNull(_maxSizeIdx)) {
                  _value_8 = null;
               } else {
                  _value_8 = st.getText(_maxSizeIdx);
               }
               if (st.isNull(_bandwidthLimitIdx)) {
                  _value_9 = null;
               } else {
                  _value_9 = st.getText(_bandwidthLimitIdx);
               }
               _value_10 = st.getLong(_createdAtIdx);
               // lastRunAt is boxed into a Long so that NULL can be kept as null, while createdAt
               // is required.
               if (st.isNull(_lastRunAtIdx)) {
                  _value_11 = null;
               } else {
                  _value_11 = st.getLong(_lastRunAtIdx);
               }
               _result = new ProgressEvent(_value, _value_1, _value_2, _value_3, _value_4, _value_5, _value_6, _value_7, _value_8, _value_9, _value_10, _value_11);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 18:
      {
         String id = argument;
         // Deletes the sync profile row by id. The Unit singleton is returned even if no row
         // matched.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM sync_profiles WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 19:
      {
         PropertyWriter.write(argument, (SemanticsPropertyReceiver)db);
         return UnitHolder.INSTANCE;
      }
      case 20:
      {
         // Unlike kinds 3, 19, 21 and 22, this branch returns whatever TerminalKt.n returns
         // instead of the Unit singleton.
         return TerminalKt.n(argument, (SemanticsPropertyReceiver)db);
      }
      case 21:
      {
         PropertyWriter.write(argument, (SemanticsPropertyReceiver)db);
         return UnitHolder.INSTANCE;
      }
      case 22:
      {
         PropertyWriter.write(argument, (SemanticsPropertyReceiver)db);
         return UnitHolder.INSTANCE;
      }
      case 23:
      {
         SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver)db;
         KProperty[] properties = PropertyWriter.properties;
         // Sets the LABEL key directly to argument instead of going through PropertyWriter.write.
         writer.set(PropertyKeys.LABEL, argument);
         return UnitHolder.INSTANCE;
      }
      case 24:
      {
         String id = argument;
         // Maps one totp_secrets row into a TotpEntry, or returns null. issuer and accountName may
         // be null.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM totp_secrets WHERE id = ?");
         try {
            st.bindText(1, id);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _labelIdx = CommonUtils2.requireColumnIndex(st, "label");
            int _secretIdx = CommonUtils2.requireColumnIndex(st, "secret");
            int _issuerIdx = CommonUtils2.requireColumnIndex(st, "issuer");
            int _accountNameIdx = CommonUtils2.requireColumnIndex(st, "accountName");
            int _algorithmIdx = CommonUtils2.requireColumnIndex(st, "algorithm");
            int _digitsIdx = CommonUtils2.requireColumnIndex(st, "digits");
            int _periodSecondsIdx = CommonUtils2.requireColumnIndex(st, "periodSeconds");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            TotpEntry _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               String _value_3;
               String _value_4;
               String _value_5;
               int _value_6;
               int _value_7;
               long _value_8;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_labelIdx);
               _value_2 = st.getText(_secretIdx);
               if (st.isNull(_issuerIdx)) {
                  _value_3 = null;
               } else {
                  _value_3 = st.getText(_issuerIdx);
               }
               if (st.isNull(_accountNameIdx)) {
                  _value_4 = null;
               } else {
                  _value_4 = st.getText(_accountNameIdx);
               }
               _value_5 = st.getText(_algorithmIdx);
               // digits and periodSeconds are narrowed to int, while createdAt keeps its full long
               // value.
               _value_6 = (int)st.getLong(_digitsIdx);
               _value_7 = (int)st.getLong(_periodSecondsIdx);
               _value_8 = st.getLong(_createdAtIdx);
               _result = new TotpEntry(_value, _value_1, _value_2, _value_3, _value_4, _value_5, _value_6, _value_7, _value_8);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 25:
      {
         String id = argument;
         // Deletes one TOTP row by id and returns Unit whatever the number of rows removed.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM totp_secrets WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 26:
      {
         String id = argument;
         // Maps one tunnel_configs row by its id into a TunnelConfig, or returns null.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM tunnel_configs WHERE id = ?");
         try {
            st.bindText(1, id);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _labelIdx = CommonUtils2.requireColumnIndex(st, "label");
            int _typeIdx = CommonUtils2.requireColumnIndex(st, "type");
            int _configTextIdx = CommonUtils2.requireColumnIndex(st, "configText");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            int _ownerProfileIdIdx = CommonUtils2.requireColumnIndex(st, "ownerProfileId");
            TunnelConfig _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               byte[] _value_3;
               long _value_4;
               String _value_5;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_labelIdx);
               _value_2 = st.getText(_typeIdx);
               // configText is read with getBlob, so TunnelConfig receives its contents as bytes,
               // not as a String.
               _value_3 = st.getBlob(_configTextIdx);
               _value_4 = st.getLong(_createdAtIdx);
               if (st.isNull(_ownerProfileIdIdx)) {
                  _value_5 = null;
               } else {
                  _value_5 = st.getText(_ownerProfileIdIdx);
               }
               _result = new TunnelConfig(_value, _value_1, _value_2, _value_3, _value_4, _value_5);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      case 27:
      {
         String profileId = argument;
         // Deletes every tunnel config owned by the profile id, whereas kind 28 deletes a single
         // config by its own id.
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM tunnel_configs WHERE ownerProfileId = ?");
         try {
            st.bindText(1, profileId);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      case 28:
      {
         String id = argument;
         SqlStatement st = ((SqlConnection)db).prepareStatement("DELETE FROM tunnel_configs WHERE id = ?");
         try {
            st.bindText(1, id);
            st.step();
            return UnitHolder.INSTANCE;
         } finally {
            st.close();
         }
      }
      default:
      {
         // Reached by every kind outside 0 to 28. It looks up a tunnel config by owner profile
         // instead of by config id.
         String profileId = argument;
         // LIMIT 1 returns at most one owned config. With several owned rows and no ORDER BY, the
         // query does not define which one is returned.
         SqlStatement st = ((SqlConnection)db).prepareStatement("SELECT * FROM tunnel_configs WHERE ownerProfileId = ? LIMIT 1");
         try {
            st.bindText(1, profileId);
            int _idIdx = CommonUtils2.requireColumnIndex(st, "id");
            int _labelIdx = CommonUtils2.requireColumnIndex(st, "label");
            int _typeIdx = CommonUtils2.requireColumnIndex(st, "type");
            int _configTextIdx = CommonUtils2.requireColumnIndex(st, "configText");
            int _createdAtIdx = CommonUtils2.requireColumnIndex(st, "createdAt");
            int _ownerProfileIdIdx = CommonUtils2.requireColumnIndex(st, "ownerProfileId");
            TunnelConfig _result;
            if (st.step()) {
               String _value;
               String _value_1;
               String _value_2;
               byte[] _value_3;
               long _value_4;
               String _value_5;
               _value = st.getText(_idIdx);
               _value_1 = st.getText(_labelIdx);
               _value_2 = st.getText(_typeIdx);
               _value_3 = st.getBlob(_configTextIdx);
               _value_4 = st.getLong(_createdAtIdx);
               if (st.isNull(_ownerProfileIdIdx)) {
                  _value_5 = null;
               } else {
                  _value_5 = st.getText(_ownerProfileIdIdx);
               }
               _result = new TunnelConfig(_value, _value_1, _value_2, _value_3, _value_4, _value_5);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            st.close();
         }
      }
      }
   }
   
   /**
    * The middle parameter is accepted but not stored, so this behaves the same as the two-argument
    * constructor with the same argument and kind.
    */
   public DaoQueryCallback(String argument, Object ignored, byte kind) { this.kind = kind; this.argument = argument; }
}
