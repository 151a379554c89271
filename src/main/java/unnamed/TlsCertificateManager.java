/*
 * Supplies the server's TLS key and certificate chain, either from an operator-imported PKCS#12
 * bundle or from a locally generated EC P-256 CA plus a leaf that CA signs. Each keystore is
 * written as a PKCS#12 file sealed by the AEAD from TlsAeadProvider, under the directory from the
 * lazily resolved directory value: custom_server.p12.enc, local_ca.p12.enc and local_leaf.p12.enc.
 * activeCert and serverSslContext both try the imported store first and fall back to
 * loadOrCreateLeafStore. That method calls loadOrCreateLocalCa before looking at the leaf, so the
 * leaf is checked against the current CA. New material is built by signCertificate and
 * createPkcs12 under the single alias "mcp-tls", then persisted by saveEncrypted and read back by
 * decryptStore. Only the three public entry points synchronize on lock.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * TLS certificate manager for the MCP server.
 *
 * Two responsibilities:
 *
 *  1. **Generate** a local CA + leaf certificate on first run (ECDSA P-256,
 *     10-year CA / 364-day leaf, SAN covers 127.0.0.1 / ::1 / localhost).
 *  2. **Load** an operator-imported PKCS#12 bundle when one is present.
 *
 * The PKCS#12 keystores are encrypted at rest via [TlsAeadProvider] and
 * protected by a fixed keystore password.
 */
public final class TlsCertificateManager {
    /**
     * The same password protects the key entry and the integrity of every keystore built or loaded
     * here, and is also what KeyManagerFactory.init receives. Changing it makes stored files fail
     * to load after decryption. loadCustomStore then reports no imported store, and the CA and
     * leaf loaders regenerate.
     */
    public static final char[] KEYSTORE_PASSWORD = "keystore-password-placeholder".toCharArray();

    /**
     * Supplies the AEAD that seals and opens every keystore file, always with
     * TlsAeadProvider.ASSOCIATED_DATA.
     */
    public final TlsAeadProvider  store;
    /**
     * Read as a Number and taken as epoch milliseconds for every validity check and every
     * certificate date.
     */
    public final ValueProducer clock;
    // Lazily resolved directory holding the encrypted keystores
    public final LazyValue directory;
    /**
     * Only activeCert, importCustomPkcs12 and serverSslContext synchronize on this. The load, create and save
     * helpers take no lock, so callers must hold it.
     */
    public final Object         lock      = new Object();
    /**
     * Shared by key-pair generation, serial numbers, ECDSA signing and SSLContext initialization.
     */
    public final SecureRandom random = new SecureRandom();

    public TlsCertificateManager(Context context) {
        ContextFunction directoryFactory = new ContextFunction(context, (byte) 4);
        this.store = new TlsAeadProvider(context);
        this.clock = CurrentTimeProducer.INSTANCE;
        this.directory = new LazyValue(directoryFactory);
    }

    /**
     * Summary of the certificate currently used for TLS: the imported
     * PKCS#12 bundle when one is stored, otherwise the leaf signed by the
     * local CA.
     */
    public CertSummary activeCert() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, SignatureException, CertificateException, GeneralSecurityException {
        // Holding the lock across the load and the possible creation stops two callers from each
        // generating a CA or leaf and overwriting each other's files.
        synchronized (lock) {
            KeyStore customStore = loadCustomStore();
            if (customStore != null) {
                // If an imported file exists but cannot be decrypted, loadCustomStore returns null
                // and this silently reports the local CA leaf instead.
                return toCertInfo(customStore, CertSource.CUSTOM_PKCS12);
            }
            // This may generate and save a new CA and/or leaf as a side effect.
            KeyStore leaf = loadOrCreateLeafStore();
            return toCertInfo(leaf, CertSource.LOCAL_CA);
        }
    }

    /**
     * Import a PKCS#12 (PFX) bundle from the operator.  The bundle is
     * parsed with [password], the first *private key* entry is extracted, and
     * a fresh server keystore is built around it and stored encrypted.  Once
     * stored, the imported material takes precedence over the local CA.
     */
    public CertSummary importCustomPkcs12(byte[] bytes, char[] password) throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, GeneralSecurityException {
        synchronized (lock) {
            // The empty-input check gives a clear message before the PKCS#12 parser would fail on
            // it; a null array throws here instead.
            if (bytes.length == 0)
                throw new IllegalArgumentException("PKCS#12 file is empty");

            KeyStore src = KeyStore.getInstance("PKCS12");
            ByteArrayInputStream bias = new ByteArrayInputStream(bytes);
            try {
                // A wrong password or malformed data throws here, before anything is written.
                src.load(bias, password);
            } finally {
                bias.close();
            }

            Enumeration aliases = src.aliases();
            // Aliases are scanned in enumeration order, and the first key entry wins. For example,
            // in a bundle holding a trusted certificate "ca" and a key entry "server", "server" is
            // chosen and "ca" is ignored.
            Iterator iterator = ((OnceSequence) SequenceUtils.asSequence(new EnumerationIterator(aliases))).iterator();
            String alias = null;
            while (iterator.hasNext()) {
                String candidate = (String) iterator.next();
                if (src.isKeyEntry(candidate)) {
                    alias = candidate;
                    break;
                }
            }
            if (alias == null)
                throw new IllegalArgumentException("PKCS#12 bundle contains no private key entry");

            // The key is recovered with the bundle's store password, so a bundle whose key
            // password differs fails here.
            Key key = src.getKey(alias, password);
            PrivateKey pk = (key instanceof PrivateKey) ? (PrivateKey) key : null;
            if (pk == null)
                throw new IllegalArgumentException("PKCS#12 entry '" + alias + "' does not hold a PrivateKey");

            // Non-X.509 entries are dropped; a missing chain, or one left empty after filtering,
            // is rejected.
            Certificate[] entries = src.getCertificateChain(alias);
            List<X509Certificate> chain = null;
            if (entries != null) {
                chain = new ArrayList<>();
                for (Certificate entry : entries) {
                    if (entry instanceof X509Certificate) {
                        chain.add((X509Certificate) entry);
                    }
                }
                if (chain.isEmpty()) {
                    chain = null;
                }
            }
            if (chain == null)
                throw new IllegalArgumentException("PKCS#12 entry '" + alias + "' has no X.509 certificate chain");

            // Rewrapping under alias "mcp-tls" with KEYSTORE_PASSWORD lets every other method read
            // the imported store exactly like a generated one.
            KeyStore replacement = createPkcs12(pk, chain);
            // Fail early when the bundle cannot back a TLS context.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // A key the default key manager cannot use makes init throw before anything is saved.
            kmf.init(replacement, KEYSTORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, random);

            // Saving happens only after the SSLContext check, so a rejected bundle leaves any
            // earlier imported file in place; a successful import overwrites it.
            File out = new File((File) directory.getValue(), "custom_server.p12.enc");
            saveEncrypted(out, replacement);
            // The summary comes from the in-memory replacement, not from rereading the saved file.
            return toCertInfo(replacement, CertSource.CUSTOM_PKCS12);
        }
    }

    /**
     * The MCP server's TLS context over the active store: the imported PKCS#12 bundle when one is
     * stored, otherwise the leaf signed by the local CA (made on first use).
     */
    public SSLContext serverSslContext() throws IOException, GeneralSecurityException {
        // A fresh SSLContext is built on every call, so an import or regenerated leaf takes effect
        // for contexts created afterwards.
        synchronized (lock) {
            KeyStore active = loadCustomStore();
            if (active == null) active = loadOrCreateLeafStore();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The password must match the one createPkcs12 used for setKeyEntry, or the key cannot
            // be recovered.
            kmf.init(active, KEYSTORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            // Passing null trust managers leaves the provider defaults in place; only the server's
            // own key material is configured here.
            ctx.init(kmf.getKeyManagers(), null, random);
            return ctx;
        }
    }

    // ═══ Keystore I/O ════════════════════════════════════════════════════

    /**
     * Load the imported PKCS#12 keystore, or null when none is stored or it
     * cannot be decrypted.
     */
    public KeyStore loadCustomStore() {
        // Presence is judged only by isFile on the fixed file name.
        File custom = new File((File) directory.getValue(), "custom_server.p12.enc");
        if (!custom.isFile()) return null;
        // Any Throwable, whether corruption or a failed decryption, yields null. The unreadable
        // file stays on disk and is retried on the next call, while callers fall back to the local
        // CA.
        try {
            return decryptStore(custom);
        } catch (Throwable e) {
            return null;
        }
    }

    // ═══ Keystore + cert generation ──────────────────────────────────────

    /**
     * Load or create the ECDSA P-256 local CA and its PKCS#12 keystore.
     * The CA is valid for 10 years and is reused until it expires.
     */
    public Pair2<PrivateKey, X509Certificate> loadOrCreateLocalCa() throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            SignatureException, CertificateException, GeneralSecurityException {
        // The stored CA is reused only when it decrypts, holds a PrivateKey and an X509Certificate
        // under "mcp-tls", and has not expired; otherwise execution falls through to regeneration.
        File caFile = new File((File) directory.getValue(), "local_ca.p12.enc");
        if (caFile.isFile()) {
            KeyStore existing;
            try {
                existing = decryptStore(caFile);
            } catch (Throwable e) {
                existing = null;
            }
            if (existing != null) {
                PrivateKey key;
                try {
                    Key k = existing.getKey("mcp-tls", KEYSTORE_PASSWORD);
                    key = (k instanceof PrivateKey) ? (PrivateKey) k : null;
                } catch (Throwable e) {
                    key = null;
                }
                X509Certificate cert;
                try {
                    Certificate c = existing.getCertificate("mcp-tls");
                    cert = (c instanceof X509Certificate) ? (X509Certificate) c : null;
                } catch (Throwable e) {
                    cert = null;
                }
                if (key != null && cert != null) {
                    // Keep using the stored CA until it has expired.
                    long notAfter = cert.getNotAfter().getTime();
                    // The CA is returned right up to the millisecond its notAfter passes, with no
                    // renewal margin, unlike the 30 days the leaf check applies.
                    long now = ((Number) clock.produce()).longValue();
                    if (notAfter > now) {
                        return new Pair2<>(key, cert);
                    }
                }
            }
        }
        // Regenerate
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        // secp256r1 is the P-256 curve; the leaf uses the same curve.
        kpg.initialize(new ECGenParameterSpec("secp256r1"), random);
        KeyPair kp = kpg.generateKeyPair();

        long now = ((Number) clock.produce()).longValue();
        // Issuer and subject are the same name because the certificate is self-signed.
        X500Name issuerName = new X500Name("CN=Lumen Local MCP Root CA,O=Lumen");
        // CA: basicConstraints=CA:TRUE + keyCertSign/cRLSign usage so it can sign leafs.
        SubjectPublicKeyInfo pubInfo = SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded());
        ExtensionsGenerator caExt = new ExtensionsGenerator();
        caExt.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        caExt.addExtension(Extension.keyUsage, true,
                new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        // The key identifier is the SHA-1 of the raw subjectPublicKey bits. The leaf's
        // authorityKeyIdentifier computes the same bytes from the CA public key, which lets
        // clients link the two certificates.
        caExt.addExtension(Extension.subjectKeyIdentifier, false,
                new SubjectKeyIdentifier(MessageDigest.getInstance("SHA-1").digest(pubInfo.getPublicKeyData().getBytes())));
        // The validity runs from one day back to 10 × 365 days ahead, that is now +
        // 315,360,000,000 ms, with leap days not counted.
        X509Certificate caCert = signCertificate(
                issuerName, // self-signed
                issuerName,
                pubInfo,
                now - 24L * 60 * 60 * 1000,     // now - 1d
                now + 10L * 365 * 24 * 60 * 60 * 1000, // + 10 years
                caExt,
                kp.getPrivate());

        // The CA store holds a one-element chain under "mcp-tls".
        KeyStore built = createPkcs12(kp.getPrivate(), ListFactory.singletonList(caCert));
        saveEncrypted(caFile, built);
        // A new CA invalidates any leaf signed by the previous one
        new File((File) directory.getValue(), "local_leaf.p12.enc").delete();
        return new Pair2<>(kp.getPrivate(), caCert);
    }

    /**
     * Load the active leaf keystore, recreating it from the current CA when
     * the leaf is missing, signed by another CA, not yet valid, or expiring
     * in less than 30 days.
     *
     * The leaf includes the three loopback SANs (127.0.0.1 / ::1 /
     * localhost).
     */
    public KeyStore loadOrCreateLeafStore() throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException,
            CertificateException, GeneralSecurityException {
        // Get the current CA first
        Pair2<PrivateKey, X509Certificate> ca = loadOrCreateLocalCa();
        // Resolving the CA first means a regenerated CA has already deleted the old leaf file
        // before the leaf check below.
        PrivateKey caKey = ca.first;
        X509Certificate caCert = ca.second;

        long now = ((Number) clock.produce()).longValue();
        File leafFile = new File((File) directory.getValue(), "local_leaf.p12.enc");
        if (leafFile.isFile()) {
            KeyStore existing;
            try {
                existing = decryptStore(leafFile);
            } catch (Throwable e) {
                existing = null;
            }
            if (existing != null) {
                Certificate[] chainArr = existing.getCertificateChain("mcp-tls");
                List<X509Certificate> chain = null;
                if (chainArr != null) {
                    chain = new ArrayList<>();
                    for (Certificate entry : chainArr) {
                        if (entry instanceof X509Certificate) {
                            chain.add((X509Certificate) entry);
                        }
                    }
                }
                // The chain is expected leaf-first and CA-last; a one-element chain would make
                // both point at the same certificate.
                X509Certificate leafCert = chain == null ? null : (X509Certificate) ListUtils.firstOrNull(chain);
                X509Certificate caInLeaf = chain == null ? null : (X509Certificate) ListUtils.lastOrNull(chain);
                if (leafCert != null && caInLeaf != null) {
                    // Comparing the full DER bytes catches any CA change, even one with the same
                    // subject name.
                    boolean sameCa = Arrays.equals(
                        caInLeaf.getEncoded(),
                        caCert.getEncoded());
                    long expiresIn = leafCert.getNotAfter().getTime() - now;
                    // Tolerate up to 2 days of clock skew on the leaf's start date.
                    boolean notYetValid = leafCert.getNotBefore().getTime() > now + 2 * 24 * 60 * 60 * 1000;
                    // Thirty days is 2,592,000,000 ms, computed in long. A leaf with 29 days left
                    // is regenerated and one with 31 days left is reused. The notBefore check
                    // allows 172,800,000 ms, which fits in int arithmetic.
                    if (sameCa && expiresIn > 30L * 24 * 60 * 60 * 1000 && !notYetValid) {
                        return existing;
                    }
                }
            }
        }

        // ── Generate new leaf ───────────────────────────────────────────
        X509Certificate[] arr = new X509Certificate[2];
        KeyPairGenerator leafKpg = KeyPairGenerator.getInstance("EC");
        leafKpg.initialize(new ECGenParameterSpec("secp256r1"), random);
        KeyPair leafKp = leafKpg.generateKeyPair();

        // Backdating notBefore by a day keeps clients whose clocks run slightly behind from
        // rejecting a fresh leaf.
        long leafNotBefore = now - 24L * 60 * 60 * 1000; // clock skew tolerance
        // With the 30-day renewal rule, a leaf made at time T is reused until about T + 334 days.
        long leafNotAfter = now + 364L * 24 * 60 * 60 * 1000; // 364 days

        // The issuer is copied from the CA certificate's encoded subject, so it matches that
        // subject byte for byte, which chain building needs.
        X500Name subjectName = X500Name.getInstance(caCert.getSubjectX500Principal().getEncoded());
        // Leaf subject
        X500Name leafSubjectName = new X500Name("CN=127.0.0.1,O=Lumen");

        SubjectPublicKeyInfo pubInfo = SubjectPublicKeyInfo.getInstance(leafKp.getPublic().getEncoded());
        SubjectPublicKeyInfo caPubInfo = SubjectPublicKeyInfo.getInstance(caCert.getPublicKey().getEncoded());

        // Loopback SANs: localhost, 127.0.0.1 and ::1.
        GeneralName[] sanArr = new GeneralName[3];
        sanArr[0] = new GeneralName(GeneralName.dNSName, "localhost");
        // IP SANs hold raw address octets: 4 bytes here and 16 bytes for ::1, which InetAddress
        // parses as a literal.
        sanArr[1] = new GeneralName(GeneralName.iPAddress,
                new DEROctetString(new byte[]{127, 0, 0, 1}));
        sanArr[2] = new GeneralName(GeneralName.iPAddress,
                new DEROctetString(InetAddress.getByName("::1").getAddress()));
        GeneralNames san = new GeneralNames(sanArr);

        ExtensionsGenerator leafExt = new ExtensionsGenerator();
        // The leaf is marked as not a CA, limited to digitalSignature and extended key usage
        // serverAuth.
        leafExt.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        leafExt.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature));
        leafExt.addExtension(Extension.extendedKeyUsage, false,
                new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        leafExt.addExtension(Extension.subjectAlternativeName, false, san);
        leafExt.addExtension(Extension.subjectKeyIdentifier, false,
                new SubjectKeyIdentifier(MessageDigest.getInstance("SHA-1").digest(pubInfo.getPublicKeyData().getBytes())));
        // The same SHA-1 computation as the CA's subjectKeyIdentifier, run over the CA public key,
        // so the two values are equal.
        leafExt.addExtension(Extension.authorityKeyIdentifier, false,
                new AuthorityKeyIdentifier(MessageDigest.getInstance("SHA-1").digest(caPubInfo.getPublicKeyData().getBytes())));

        // The CA's name and key sign the leaf; the first argument is the issuer and the second the
        // subject.
        X509Certificate leaf = signCertificate(
                subjectName, leafSubjectName, pubInfo,
                leafNotBefore, leafNotAfter,
                leafExt, caKey);
        // Leaf at index 0 and CA at index 1 is the order that the reuse check and toCertInfo read
        // as first and last.
        arr[0] = leaf;
        arr[1] = caCert;

        KeyStore leafStore = createPkcs12(leafKp.getPrivate(),
                ListFactory.listOfAll(arr));
        // This overwrites any previous leaf file, including one that failed the checks above.
        saveEncrypted(new File((File) directory.getValue(), "local_leaf.p12.enc"), leafStore);
        return leafStore;
    }

    // ═══ Crypto plumbing ─────────────────────────────────────────────────

    public X509Certificate signCertificate(
        X500Name issuer,
        X500Name subject,
        SubjectPublicKeyInfo subjectInfo,
        long notBeforeMs,
        long notAfterMs,
        ExtensionsGenerator ext,
        PrivateKey caKey
    ) throws IOException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            SignatureException,
            CertificateException {
        // The same identifier is written into the TBS signature field and the outer certificate,
        // and must agree with the "SHA256withECDSA" algorithm below; changing one requires
        // changing all three.
        AlgorithmIdentifier sigAlg =
                new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);

        // BigInteger(128, random) lies in [0, 2^128 − 1], so max(ONE) only turns 0 into 1, keeping
        // the serial positive. The encoded serial is at most 17 bytes.
        BigInteger serial = new BigInteger(128, random)
                .max(BigInteger.ONE); // ensure non-zero

        V3TBSCertificateGenerator tbsGen = new V3TBSCertificateGenerator();
        tbsGen.setSerialNumber(new ASN1Integer(serial));
        tbsGen.setSignature(sigAlg);
        tbsGen.setIssuer(issuer);
        tbsGen.setStartDate(new Time(new Date(notBeforeMs)));
        tbsGen.setEndDate(new Time(new Date(notAfterMs)));
        tbsGen.setSubject(subject);
        tbsGen.setSubjectPublicKeyInfo(subjectInfo);
        tbsGen.setExtensions(ext.generate());

        // The TBS certificate is built once and reused both as the bytes that are signed and as
        // the first element of the final sequence.
        ASN1Object tbsCert = tbsGen.generateTBSCertificate();

        // Sign over the DER-encoded TBSCertificate and assemble the final
        // Certificate SEQUENCE ourselves.
        byte[] tbsBytes = tbsCert.getEncoded("DER");
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(caKey, random);
        signature.update(tbsBytes);
        byte[] sig = signature.sign();

        ASN1EncodableVector certVec = new ASN1EncodableVector();
        certVec.add(tbsCert);
        certVec.add(sigAlg);
        certVec.add(new DERBitString(sig));
        // This builds the X.509 Certificate structure: SEQUENCE { tbsCertificate,
        // signatureAlgorithm, signature as BIT STRING }.
        byte[] certBytes = new DERSequence(certVec).getEncoded("DER");

        CertificateFactory cf =
                CertificateFactory.getInstance("X.509");
        // Reparsing through CertificateFactory returns a standard X509Certificate and throws
        // CertificateException if the encoding is malformed.
        Certificate raw = cf.generateCertificate(
                new ByteArrayInputStream(certBytes));
        return (X509Certificate) raw;
    }

    public static KeyStore createPkcs12(PrivateKey key, List<? extends X509Certificate> chain)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) initializes an empty keystore; setKeyEntry would throw
        // KeyStoreException without it.
        store.load(null, null);
        Certificate[] certArr = chain.toArray(new X509Certificate[0]);
        // Every read in this class expects the fixed alias "mcp-tls" and the chain order given
        // here.
        store.setKeyEntry("mcp-tls", key, KEYSTORE_PASSWORD, certArr);
        return store;
    }

    public KeyStore decryptStore(File file) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException, GeneralSecurityException {
        byte[] encrypted = FileIo.readBytes(file);
        // AEAD decryption fails if the file bytes were altered or the associated data differs, and
        // the caller sees the exception.
        byte[] plain = store.getAead().decrypt(
            encrypted, TlsAeadProvider.ASSOCIATED_DATA);
        // This local variable shadows the store field, so the AEAD provider has to be reached
        // before this line.
        KeyStore store = KeyStore.getInstance("PKCS12");
        ByteArrayInputStream bais = new ByteArrayInputStream(plain);
        try {
            store.load(bais, KEYSTORE_PASSWORD);
        } finally {
            bais.close();
        }
        return store;
    }

    /**
     * Serializes the keystore with KEYSTORE_PASSWORD, seals it with the AEAD, and writes the
     * sealed bytes to file.
     */
    public void saveEncrypted(File file, KeyStore store) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException, GeneralSecurityException {
        ((File) directory.getValue()).mkdirs();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        store.store(baos, KEYSTORE_PASSWORD);
        byte[] plain = baos.toByteArray();
        byte[] encrypted = this.store.getAead().encrypt(
            plain, TlsAeadProvider.ASSOCIATED_DATA);
        // Write to a temp file and rename; fall back to writing in place.
        File temp = new File((File) directory.getValue(), CodeHelpers.concat(file.getName(), ".tmp"));
        // The temp file is placed in the directory rather than file's parent; both are the same
        // for every file this class saves.
        FileIo.writeBytes(temp, encrypted);
        // The result of renameTo depends on the platform. When it returns false, the bytes are
        // written straight to the target, which is not atomic, and the temp file is removed.
        if (!temp.renameTo(file)) {
            FileIo.writeBytes(file, encrypted);
            temp.delete();
        }
    }

    public static CertSummary toCertInfo(KeyStore store, CertSource source) throws KeyStoreException, NoSuchAlgorithmException, CertificateEncodingException {
        Certificate[] chain = store.getCertificateChain("mcp-tls");
        List<X509Certificate> certs = null;
        if (chain != null) {
            certs = new ArrayList<>();
            for (Certificate entry : chain) {
                if (entry instanceof X509Certificate) {
                    certs.add((X509Certificate) entry);
                }
            }
            if (certs.isEmpty()) {
                certs = null;
            }
        }
        // The null is logged and handed back, so activeCert and importCustomPkcs12 can return null
        // to their callers.
        if (certs == null) {
            Preconditions.logError("KeyStore missing certificate chain for 'mcp-tls'");
            return null;
        }
        // For an imported bundle, "CA" is simply the last certificate in the chain; with a
        // one-certificate chain, both fingerprints are equal.
        X509Certificate cert = (X509Certificate) ListUtils.first(certs);
        X509Certificate caInChain = (X509Certificate) ListUtils.last(certs);
        String leafFpHex = Fingerprints.fingerprint(cert.getEncoded());
        String caFpHex = Fingerprints.fingerprint(caInChain.getEncoded());
        return new CertSummary(
                source,
                cert.getSubjectX500Principal().getName(),
                cert.getIssuerX500Principal().getName(),
                caFpHex,
                leafFpHex,
                cert.getNotAfter().getTime()
        );
    }
}
