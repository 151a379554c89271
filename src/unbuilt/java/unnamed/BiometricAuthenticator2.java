/*
 * Holds two public fields, client and canceled, whose meaning depends on the constructor used, and
 * each method casts client to the type it needs. authenticate treats client as a fragment manager
 * and canceled as the host-activity flag: it finds or adds the biometric fragment, fills its
 * prompt state, and then shows the prompt or falls back to the device credential screen. cancel
 * uses a CancellationSignal. initKey, updateRange and update compute a Poly1305 tag and must be
 * called in that order. readBlocks and writeBlocks issue SCSI READ(10)/WRITE(10) commands to a
 * UsbMassStorage.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import java.util.Collections;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class BiometricAuthenticator2 {
    // Fragment manager, cancellation signal, Poly1305 state or block device, depending on the constructor used
    public Object client;
    // Host-activity flag, cancel flag or Poly1305 "finished" flag, depending on the constructor used
    public boolean canceled;

    public BiometricAuthenticator2(byte initType) {
        initByType(initType);
    }

    public BiometricAuthenticator2() {
    }

    /**
     * Chooses the owner whose store holds the shared BiometricPromptState. With isHost and a host
     * callback it is the host activity; otherwise, or if that is null, it is the parent fragment.
     * With no owner it logs an error and returns null.
     */
    public static BiometricPromptState getViewModel(Owner fragment, boolean isHost) {
        ViewModelStoreOwner host = null;
        if (isHost && fragment.hostCallback != null) {
            host = fragment.hostCallback.activity;
        }
        if (host == null) {
            host = fragment.parentFragment;
        }
        if (host == null) {
            Logger4.logError("view model not found");
            return null;
        }

        // ViewModelProvider(host).get(BiometricPromptState.class)
        ViewModelStore store = host.getViewModelStore();
        ViewModelProvider.Factory factory = TextCodec.getStateShapes(host);
        CreationExtras extras = TextCodec.getStateColors(host);
        // These getClass calls throw NullPointerException for a null store, factory or extras
        // before the provider is built.
        store.getClass();
        factory.getClass();
        extras.getClass();
        ActionModeCallbackHolder holder = new ActionModeCallbackHolder(store, factory, extras);

        KClass kClass = Reflection.getOrCreateKotlinClass(BiometricPromptState.class);
        String key = kClass.b();
        // kClass.b() supplies the key suffix, and a null is rejected with the
        // local-or-anonymous-class message.
        if (key == null) {
            Logger4.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The key uses the same DefaultKey prefix as ViewModelProvider.get without a key, so it
        // finds the instance stored under that default key.
        return (BiometricPromptState) holder.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key));
    }

    /**
     * A null fragment manager, or one whose state is already saved, only logs and returns, because
     * a fragment transaction cannot be committed after onSaveInstanceState.
     */
    public void authenticate(PromptInfo promptInfo, CryptoObject cryptoObject) {
        ActivityConfig fragmentManager = (ActivityConfig) client;
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }

        // An existing fragment with this tag is reused, so repeated calls share one fragment and
        // its view model.
        BiometricPromptFragment biometricFragment = (BiometricPromptFragment) ((ActivityConfig) client)
                .findFragmentByTag("androidx.biometric.internal.BiometricFragment");
        if (biometricFragment == null) {
            // In this form, canceled holds the host-activity flag and is passed on as the
            // host_activity argument.
            boolean isHost = canceled;
            biometricFragment = new BiometricPromptFragment();
            Bundle args = new Bundle();
            args.putBoolean("host_activity", isHost);
            biometricFragment.setArguments(args);
            ActivityConfig fm = (ActivityConfig) client;
            fm.getClass();
            FragmentTransactionRecord tx = new FragmentTransactionRecord(fm);
            tx.add(0, biometricFragment, "androidx.biometric.internal.BiometricFragment");
            // Committing and flushing at once attaches the fragment before requireContext and its
            // viewModel are used below.
            tx.commit(true);
            ((ActivityConfig) client).executePendingActions(true);
            ((ActivityConfig) client).forcePostponedTransactions();
        }

        // The prompt info and its allowed authenticators are stored before any branch below reads
        // them.
        BiometricPromptState bps = biometricFragment.viewModel;
        bps.promptInfo = promptInfo;
        bps.allowedAuthenticators = promptInfo.allowedAuthenticators;

        Context appContext = biometricFragment.requireContext().getApplicationContext();
        BiometricManager biometricManager = null;
        if (Build.VERSION.SDK_INT >= 29) {
            biometricManager = BiometricManagerApi29.create(appContext);
        }
        // From API 35 canAuthenticate is called with 65536; a SecurityException from it is
        // swallowed so it cannot stop authentication.
        if (Build.VERSION.SDK_INT >= 35 && biometricManager != null) {
            try {
                BiometricAuthenticatorCompat.canAuthenticate(biometricManager, 65536);
            } catch (SecurityException se) {
                // ignore
            }
        }

        // Read again from promptInfo, with 0 when promptInfo is null.
        bps.allowedAuthenticators = bps.promptInfo == null ? 0 : (int) bps.promptInfo.allowedAuthenticators;

        BiometricPromptState bps3 = biometricFragment.viewModel;
        // Stores the caller's crypto object, which the check below may replace.
        bps3.cryptoObject = cryptoObject;

        if (Build.VERSION.SDK_INT < 30) {
            int allowed = bps3.promptInfo.allowedAuthenticators;
            // Only the low biometric bits may be set; they must form the mask 1, 3, 7 or 15
            if ((allowed & 0x7ff0) == 0) {
                // w takes the values 1, 3, 7, 15 by shifting left and setting bit 0. Allowed 7
                // matches on the third pass, while 5 or 0 never match and leave the crypto object
                // unchanged.
                for (int w = 1; w <= 15; w = (w << 1) | 1) {
                    if (w == (allowed & 0x7fff)) {
                        // Only when a mask matches and the caller gave no crypto object is a fake
                        // one from ConflictResolver stored.
                        if (cryptoObject == null) {
                            bps3.cryptoObject = ConflictResolver.createFakeCryptoObject();
                        }
                        break;
                    }
                }
            }
        }

        bps3.allowedAuthenticators = bps3.promptInfo == null ? 0 : (int) bps3.promptInfo.allowedAuthenticators;

        // The override is cleared when not needed, because a reused fragment would otherwise keep
        // the text from an earlier call.
        if (biometricFragment.isManagingDeviceCredentialButton()) {
            biometricFragment.viewModel.negativeButtonTextOverride = biometricFragment.getString(2131821001);
        } else {
            biometricFragment.viewModel.negativeButtonTextOverride = null;
        }

        // Each sensor check reads the has_fingerprint, has_face or has_iris argument first and
        // asks the package manager only when the argument is absent; a null context or package
        // manager counts as having no sensor.
        Context ctx = biometricFragment.getContext();
        // Android 10 without any fingerprint, face or iris sensor
        if (Build.VERSION.SDK_INT == 29 && !biometricFragment.arguments.getBoolean("has_fingerprint",
                ctx != null && ctx.getPackageManager() != null
                        && ctx.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) &&
                !biometricFragment.arguments.getBoolean("has_face",
                        Build.VERSION.SDK_INT >= 29 && ctx != null && ctx.getPackageManager() != null
                                && ctx.getPackageManager().hasSystemFeature("android.hardware.biometrics.face")) &&
                !biometricFragment.arguments.getBoolean("has_iris",
                        Build.VERSION.SDK_INT >= 29 && ctx != null && ctx.getPackageManager() != null
                                && ctx.getPackageManager().hasSystemFeature("android.hardware.biometrics.iris"))) {
            biometricFragment.viewModel.awaitingResult = true;
            biometricFragment.launchConfirmCredentialActivity();
            return;
        }

        // When the fragment manages the device-credential button, a nonzero canAuthenticate(255)
        // result from a fresh BiometricContext also sends the user to the credential screen
        // instead of the prompt.
        if (biometricFragment.isManagingDeviceCredentialButton()) {
            ActionModeCallbackHolder cache = new ActionModeCallbackHolder(new BiometricContext(ctx, (byte) 0));
            if (cache.canAuthenticate(255) != 0) {
                biometricFragment.viewModel.awaitingResult = true;
                biometricFragment.launchConfirmCredentialActivity();
                return;
            }
        }

        final BiometricPromptFragment finalBiometricFragment = biometricFragment;
        // With delayingPrompt set, the prompt is shown 600 ms later through the fragment's
        // handler; otherwise it is shown right away.
        if (biometricFragment.viewModel.delayingPrompt) {
            biometricFragment.handler.postDelayed(new ShowPromptTask(finalBiometricFragment), 600L);
        } else {
            biometricFragment.showPromptForAuthentication();
        }
    }

    /**
     * Cancels at most once, then wakes every thread waiting on this object's monitor; client must
     * be a CancellationSignal or null.
     */
    public void cancel() {
        CancellationSignal sig;
        synchronized (this) {
            // The flag is tested and set under the lock, so only the first caller goes on.
            if (canceled) {
                return;
            }
            canceled = true;
            sig = (CancellationSignal) client;
        }
        // Even with no signal, waiters are woken so they can observe the flag.
        if (sig == null) {
            synchronized (this) {
                notifyAll();
            }
            return;
        }
        // The signal is cancelled outside the lock, and the finally block wakes waiters even if
        // cancel throws.
        try {
            sig.cancel();
        } finally {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    /**
     * A true flag makes cancel() return at once; authenticate reads the same flag as the
     * host-activity setting.
     */
    public BiometricAuthenticator2(Object cancellationSignal, boolean isUserInitiated) {
        this.canceled = isUserInitiated;
        this.client = cancellationSignal;
    }

    /**
     * Any nonzero promptEnabled sets canceled.
     */
    public BiometricAuthenticator2(HashNode cancel, int promptEnabled) {
        client = cancel;
        canceled = promptEnabled != 0;
    }

    private void initByType(byte initType) {
        // Type 5 gives a fresh Poly1305 state and type 3 an immutable one-element list holding
        // null, both with the flag set; any other value gives null and false.
        switch (initType) {
            case 5:
                client = new Poly1305State();
                canceled = true;
                break;
            case 3:
                canceled = true;
                client = Collections.singletonList(null);
                break;
            default:
                initState(null, false);
                break;
        }
    }

    private void initState(Object client, boolean isCancelled) {
        this.canceled = isCancelled;
        this.client = client;
    }

    // Poly1305: load a 32-byte key
    public void initKey(byte[] keyBytes) {
        Poly1305State mac = (Poly1305State) client;
        if (keyBytes.length != 32) {
            Logger4.throwIllegalArgumentMessage("Poly1305 key must be 32 bytes");
            return;
        }

        mac.reset();
        if (keyBytes.length != 32) {
            Logger4.throwIllegalArgumentMessage("Poly1305 key must be 256 bits.");
            return;
        }

        // Bytes 0-15 form r as four words, regrouped into 26-bit limbs: r0 gets bits 0-25, r1
        // 26-51, r2 52-77, r3 78-103 and r4 104-127.
        int t0 = KeyHolder.readInt(keyBytes, 0);
        int t1 = KeyHolder.readInt(keyBytes, 4);
        int t2 = KeyHolder.readInt(keyBytes, 8);
        int t3 = KeyHolder.readInt(keyBytes, 12);

        // Split r into 26-bit limbs and clamp them
        mac.r0 = 0x3ffffff & t0;
        // The masks also clamp r; for example, 0x3ffff03 clears limb bits 2-7, which are key bits
        // 28-33.
        mac.r1 = 0x3ffff03 & ((t1 << 6) | (t0 >>> 26));
        mac.r2 = 0x3ffc0ff & ((t2 << 12) | (t1 >>> 20));
        mac.r3 = 0x3f03fff & ((t3 << 18) | (t2 >>> 14));
        mac.r4 = 0x00fffff & (t3 >>> 8);

        // Five times each limb, since 2^130 is congruent to 5 modulo 2^130-5, so high product
        // limbs fold back into the low ones.
        mac.s1 = mac.r1 * 5;
        mac.s2 = mac.r2 * 5;
        mac.s3 = mac.r3 * 5;
        mac.s4 = mac.r4 * 5;

        // Bytes 16-31 are the second key half, kept as k0..k3 for the final tag.
        mac.k0 = KeyHolder.readInt(keyBytes, 16);
        mac.k1 = KeyHolder.readInt(keyBytes, 20);
        mac.k2 = KeyHolder.readInt(keyBytes, 24);
        mac.k3 = KeyHolder.readInt(keyBytes, 28);

        // Empties the buffer and zeroes the accumulator for a fresh message.
        mac.bufferOffset = 0;
        mac.h4 = 0;
        mac.h3 = 0;
        mac.h2 = 0;
        mac.h1 = 0;
        mac.h0 = 0;

        // Clearing the flag is what lets updateRange and update run.
        canceled = false;
    }

    // Poly1305: write the 16-byte tag and reset
    public void update(byte[] out) {
        // Requires a loaded key and at least 16 bytes in out.
        Poly1305State mac = (Poly1305State) client;
        if (canceled) {
            Logger4.logError("Poly1305 is not initialized or already finished");
            return;
        }

        int len = out.length;
        if (len - 16 < 0) {
            Logger4.throwIllegalArgumentMessage("Output buffer is too short");
            return;
        }

        // Reset and the finished flag happen even if finish throws, so another tag needs a new
        // initKey call.
        try {
            mac.finish(out);
        } finally {
            mac.reset();
            canceled = true;
        }
    }

    /**
     * With 512-byte blocks, length 4096 at byteOffset 1048576 gives LBA 2048 and 8 blocks; length
     * 0 returns an empty array without sending a command.
     */
    public byte[] readBlocks(int length, long byteOffset) throws ScpProtocolException {
        Pair2 addr = toBlockAddress(length, byteOffset);
        long lba = ((Number) addr.first).longValue();
        int totalBlocks = ((Number) addr.second).intValue();

        UsbMassStorage bot = (UsbMassStorage) client;
        byte[] out = new byte[totalBlocks * bot.blockSize];
        bot.checkLbaRange(totalBlocks, lba);

        int offset = 0;
        int remaining = totalBlocks;
        long currentLba = lba;

        while (remaining > 0) {
            // At most 65535 blocks per command because the count is 16 bits; 70000 blocks become
            // 65535 then 4465.
            int chunk = Math.min(remaining, 65535);
            // The 4-byte LBA field needs each chunk's start below 2^32.
            if (0L > currentLba || currentLba >= 4L * 1024 * 1024 * 1024) {
                Logger4.throwIllegalArgumentValue("READ(10) LBA out of range: " + currentLba);
                return null;
            }
            if (chunk < 1 || chunk >= 65536) {
                Logger4.throwIllegalArgumentValue("READ(10) block count out of range: " + chunk);
                return null;
            }

            // READ(10) command descriptor block
            byte[] cdb = new byte[]{
                    (byte) 0x28, 0, (byte) (currentLba >> 24 & 0xff), (byte) (currentLba >> 16 & 0xff),
                    (byte) (currentLba >> 8 & 0xff), (byte) (currentLba & 0xff), 0,
                    (byte) (chunk >> 8 & 0xff), (byte) (chunk & 0xff), 0
            };
            // Opcode 0x28, with the LBA big-endian in bytes 2-5 and the count big-endian in bytes
            // 7-8.
            ScsiCommand cmd = new ScsiCommand(cdb, DataDirection.IN, chunk * 512);
            Pair2 result = bot.transceive(cmd, null, 0);
            ScsiStatus status = (ScsiStatus) result.first;
            byte[] data = (byte[]) result.second;

            // A nonzero status aborts the whole read with the sense text.
            if (status.code != 0) {
                String desc = bot.getSenseDescription();
                throw new ScpProtocolException("READ(10) failed at LBA " + currentLba + " (" + status + "): " + desc, (byte) 6);
            }
            // A short reply is an error, never a partial result.
            if (data.length < chunk * bot.blockSize) {
                throw new ScpProtocolException("READ(10) short at LBA " + currentLba + ": " + data.length
                        + " < " + chunk * bot.blockSize + " bytes", (byte) 6);
            }

            System.arraycopy(data, 0, out, offset, chunk * bot.blockSize);
            offset += chunk * bot.blockSize;
            currentLba += chunk;
            remaining -= chunk;
        }
        return out;
    }

    /**
     * Offset and length must both be multiples of blockSize; returns (LBA, block count), for
     * example (2, 0) for offset 1024 and length 0 with 512-byte blocks.
     */
    public Pair2 toBlockAddress(int length, long byteOffset) {
        UsbMassStorage bot = (UsbMassStorage) client;
        if (length % bot.blockSize != 0 || byteOffset % bot.blockSize != 0) {
            throw new IllegalArgumentException("unaligned NBD request: offset " + byteOffset + " length " + length);
        }
        return new Pair2(byteOffset / bot.blockSize, length / bot.blockSize);
    }

    // Poly1305: absorb the first byteCount bytes of the input
    public void updateRange(int byteCount, byte[] in) {
        // A null array throws NullPointerException here.
        in.getClass();
        if (canceled) {
            Logger4.logError("Poly1305 is not initialized or already finished");
            return;
        }
        // byteCount may be 0 to in.length; only that prefix of in is read.
        if (byteCount < 0 || in.length - byteCount < 0) {
            Logger4.throwIllegalArgumentMessage("Invalid input range");
            return;
        }

        Poly1305State mac = (Poly1305State) client;
        int processed = 0;
        // The last block always stays buffered for finish. With an empty buffer and 40 bytes, 2
        // blocks go straight through and 8 bytes are buffered.
        while (byteCount > processed) {
            int bufOff = mac.bufferOffset;
            if (bufOff == 16) {
                mac.processBuffer();
                bufOff = mac.bufferOffset = 0;
            }
            if (bufOff == 0) {
                int remaining = byteCount - processed;
                if (remaining > 16) {
                    // leave at least one byte for the buffer
                    remaining--;
                    int blocks = remaining / 16;
                    // 0x01000000 is bit 128 within the top limb, the 1 appended to each full
                    // block.
                    mac.processBlocks(processed, blocks, 0x01000000, in);
                    processed += blocks * 16;
                }
            }
            // Fills the buffer up to its free space or the input left, whichever is smaller.
            int take = Math.min(byteCount - processed, 16 - mac.bufferOffset);
            System.arraycopy(in, processed, mac.buffer, mac.bufferOffset, take);
            processed += take;
            mac.bufferOffset += take;
        }
    }

    /**
     * byteOffset and data.length must be block-aligned; data goes out in chunks of at most 65535
     * blocks, each from its running offset.
     */
    public void writeBlocks(long byteOffset, byte[] data) throws ScpProtocolException {
        Pair2 addr = toBlockAddress(data.length, byteOffset);
        long lba = ((Number) addr.first).longValue();
        int totalBlocks = ((Number) addr.second).intValue();

        UsbMassStorage bot = (UsbMassStorage) client;
        if (data.length < totalBlocks * bot.blockSize) {
            Logger4.throwIllegalArgumentValue("write buffer too small: " + data.length + " < " + totalBlocks * bot.blockSize);
            return;
        }

        bot.checkLbaRange(totalBlocks, lba);

        int offset = 0;
        long currentLba = lba;
        int remaining = totalBlocks;

        while (remaining > 0) {
            // Same count and LBA limits as READ(10).
            int chunk = Math.min(remaining, 65535);
            if (0L > currentLba || currentLba >= 4L * 1024 * 1024 * 1024) {
                Logger4.throwIllegalArgumentValue("WRITE(10) LBA out of range: " + currentLba);
                return;
            }
            if (chunk < 1 || chunk >= 65536) {
                Logger4.throwIllegalArgumentValue("WRITE(10) block count out of range: " + chunk);
                return;
            }

            // WRITE(10) command descriptor block
            byte[] cdb = new byte[]{
                    (byte) 0x2A, 0, (byte) (currentLba >> 24 & 0xff), (byte) (currentLba >> 16 & 0xff),
                    (byte) (currentLba >> 8 & 0xff), (byte) (currentLba & 0xff), 0,
                    (byte) (chunk >> 8 & 0xff), (byte) (chunk & 0xff), 0
            };
            // Opcode 0x2A with the same LBA and count layout as READ(10).
            ScsiCommand cmd = new ScsiCommand(cdb, DataDirection.OUT, chunk * 512);
            Pair2 result = bot.transceive(cmd, data, offset);
            ScsiStatus status = (ScsiStatus) result.first;

            // A failure stops here, and earlier chunks stay written.
            if (status.code != 0) {
                String desc = bot.getSenseDescription();
                throw new ScpProtocolException("WRITE(10) failed at LBA " + currentLba + " (" + status + "): " + desc, (byte) 6);
            }

            currentLba += chunk;
            offset += chunk * bot.blockSize;
            remaining -= chunk;
        }
    }
}
