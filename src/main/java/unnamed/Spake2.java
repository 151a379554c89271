package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class Spake2 {
    public static final byte[] clientIdentity;
    public static final byte[] serverIdentity;
    public static final BigInteger prime;
    public static final BigInteger order;
    public static final BigInteger curveD;
    public static final BigInteger sqrtMinusOne;
    public static final EdPoint identity;
    public static final EdPoint pointM;
    public static final EdPoint pointN;
    public static final EdPoint pointBase;
    public BigInteger blindScalar;
    public BigInteger privateScalar;
    public byte[] passwordHash;
    public byte[] outboundMessage;
    public final SecureRandom random;

    static {
        byte[] clientBytes = "adb pair client\u0000".getBytes(Charsets.d);
        clientBytes.getClass();
        clientIdentity = clientBytes;
        byte[] serverBytes = "adb pair server\u0000".getBytes(Charsets.d);
        serverBytes.getClass();
        serverIdentity = serverBytes;
        BigInteger primeValue = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
        primeValue.getClass();
        prime = primeValue;
        BigInteger orderValue = BigInteger.ONE.shiftLeft(252).add(new BigInteger("27742317777372353535851937790883648493"));
        orderValue.getClass();
        order = orderValue;
        BigInteger curveDValue = BigInteger.valueOf(-121665L).multiply(BigInteger.valueOf(121666L).modInverse(primeValue)).mod(primeValue);
        curveDValue.getClass();
        curveD = curveDValue;
        BigInteger sqrtValue = BigInteger.valueOf(2L).modPow(primeValue.subtract(BigInteger.ONE).shiftRight(2), primeValue);
        sqrtValue.getClass();
        sqrtMinusOne = sqrtValue;
        BigInteger zero = BigInteger.ZERO;
        zero.getClass();
        identity = new EdPoint(zero, BigInteger.ONE);
        pointM = ActionRunner2.decodePoint(ActionRunner2.fromHex("5866666666666666666666666666666666666666666666666666666666666666"));
        pointN = ActionRunner2.decodePoint(ActionRunner2.fromHex("5ada7e4bf6ddd9adb6626d32131c6b5c51a1e347a3478f53cfcf441b88eed12e"));
        pointBase = ActionRunner2.decodePoint(ActionRunner2.fromHex("10e3df0ae37d8e7a99b5fe74b44672103dbddcbd06af680d71329a11693bc778"));
    }

    public Spake2() {
        SecureRandom secureRandom = new SecureRandom();
        this.random = secureRandom;
    }

    public final byte[] generateMessage(byte[] password) throws NoSuchAlgorithmException {
        if (this.outboundMessage != null) {
            ArgumentChecks.throwIllegalStateMessage("SPAKE2 message already generated");
            return null;
        }
        byte[] seed = new byte[64];
        this.random.nextBytes(seed);
        BigInteger blind = ActionRunner2.toBigInteger(seed).mod(order).shiftLeft(3);
        this.blindScalar = blind;
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
        byte[] hash = messageDigest.digest(password);
        this.passwordHash = hash;
        BigInteger scalar = ActionRunner2.toBigInteger(hash).mod(order);
        if (scalar.testBit(0)) {
            scalar = scalar.add(order);
        }
        if (scalar.testBit(1)) {
            scalar = scalar.add(order.shiftLeft(1));
        }
        if (scalar.testBit(2)) {
            scalar = scalar.add(order.shiftLeft(2));
        }
        this.privateScalar = scalar;
        EdPoint combined = ActionRunner2.addPoints(ActionRunner2.multiplyPoint(pointM, blind), ActionRunner2.multiplyPoint(pointN, scalar));
        this.outboundMessage = ActionRunner2.encodePoint(combined);
        return Arrays.copyOf(this.outboundMessage, 32);
    }

    public final byte[] processMessage(byte[] peerMessage) throws NoSuchAlgorithmException {
        if (peerMessage.length != 32) {
            ArgumentChecks.throwIllegalArgumentValue(Strings.concat("Expected 32-byte SPAKE2 message, got ", peerMessage.length));
            return null;
        }
        BigInteger blind = this.blindScalar;
        if (blind == null) {
            ArgumentChecks.throwIllegalStateMessage("generateMessage must be called before processMessage");
            return null;
        }
        BigInteger scalar = this.privateScalar;
        if (scalar == null) {
            ArgumentChecks.throwIllegalStateMessage("Required value was null.");
            return null;
        }
        byte[] hash = this.passwordHash;
        if (hash == null) {
            ArgumentChecks.throwIllegalStateMessage("Required value was null.");
            return null;
        }
        byte[] outbound = this.outboundMessage;
        if (outbound == null) {
            ArgumentChecks.throwIllegalStateMessage("Required value was null.");
            return null;
        }
        EdPoint peerPoint = ActionRunner2.decodePoint(peerMessage);
        EdPoint maskPoint = ActionRunner2.multiplyPoint(pointBase, scalar);
        BigInteger primeValue = prime;
        BigInteger negatedX = primeValue.subtract(maskPoint.x).mod(primeValue);
        negatedX.getClass();
        EdPoint negatedMask = new EdPoint(negatedX, maskPoint.y);
        EdPoint unmasked = ActionRunner2.addPoints(peerPoint, negatedMask);
        EdPoint shared = ActionRunner2.multiplyPoint(unmasked, blind);
        byte[] sharedBytes = ActionRunner2.encodePoint(shared);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
        messageDigest.getClass();
        ActionRunner2.updateDigest(messageDigest, clientIdentity);
        ActionRunner2.updateDigest(messageDigest, serverIdentity);
        ActionRunner2.updateDigest(messageDigest, outbound);
        ActionRunner2.updateDigest(messageDigest, peerMessage);
        ActionRunner2.updateDigest(messageDigest, sharedBytes);
        ActionRunner2.updateDigest(messageDigest, hash);
        byte[] digest = messageDigest.digest();
        digest.getClass();
        return digest;
    }
}
