package unnamed;

import android.accounts.Account;
import android.hardware.camera2.CameraAccessException;
import android.media.AudioFormat;
import android.media.AudioRecord;

import io.github.libxposed.api.XposedInterface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Replaces the intercepted call's result according to hookType. Each case matches one hooked
 * method's signature.
 */
public final class SpoofingHooker implements XposedInterface.Hooker {

    public final int hookType;

    public SpoofingHooker(int hookType) {
        this.hookType = hookType;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) {
        try {
            switch (hookType) {
                case 0: {
                    // A non-null result from the argument check is returned as-is, and the buffer
                    // is left untouched.
                    Integer recordRead = PermissionHooker.checkAudioReadMode(chain, 3);
                    if (recordRead == null) {
                        byte[] buffer = (byte[]) chain.getArg(0);
                        int offset = ((Number) chain.getArg(1)).intValue();
                        int size = ((Number) chain.getArg(2)).intValue();
                        // Comparing offset with length minus size avoids int overflow in offset +
                        // size. Bad arguments return -2, as AudioRecord does for a bad value.
                        if (buffer == null || offset < 0 || size < 0 || offset > buffer.length - size) {
                            recordRead = AudioRecord.ERROR_BAD_VALUE;
                        } else {
                            // Format 3 is 8-bit unsigned PCM, whose silence level is 0x80. Other
                            // formats are silent at zero.
                            byte pcmSilence = ((AudioRecord) chain.getThisObject()).getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT
                                    ? (byte) 0x80 : 0x00;
                            Arrays.fill(buffer, offset, offset + size, pcmSilence);
                            recordRead = size;
                        }
                    }
                    return recordRead;
                }

                case 1:
                    throw new CameraAccessException(
                            CameraAccessException.CAMERA_DISABLED, "camera disabled by PermNull");

                case 2:
                    throw new RuntimeException(
                            "Fail to connect to camera service");

                case 3:
                    return null;

                case 4:
                    return Boolean.FALSE;

                case 5:
                    return new ArrayList<>();

                case 6:
                    return new ArrayList<String>();

                case 7:
                    return "";

                case 8: {
                    Object key = chain.getArg(1);
                    // Only these two keys get the fixed value. Every other lookup calls through to
                    // the real method.
                    if ("android_id".equals(key) || "advertising_id".equals(key)) {
                        return "0000000000000000";
                    }
                    return chain.proceed();
                }

                case 9: {
                    Integer shortRead = PermissionHooker.checkAudioReadMode(chain, 3);
                    if (shortRead == null) {
                        short[] buffer = (short[]) chain.getArg(0);
                        int offset = ((Number) chain.getArg(1)).intValue();
                        int size = ((Number) chain.getArg(2)).intValue();
                        if (buffer == null || offset < 0 || size < 0 || offset > buffer.length - size) {
                            shortRead = AudioRecord.ERROR_BAD_VALUE;
                        } else {
                            Arrays.fill(buffer, offset, offset + size, (short) 0);
                            shortRead = size;
                        }
                    }
                    return shortRead;
                }

                case 10:
                    return "unknown";

                case 11:
                    return Boolean.TRUE;

                case 12: {
                    Integer floatRead = PermissionHooker.checkAudioReadMode(chain, 3);
                    if (floatRead == null) {
                        float[] buffer = (float[]) chain.getArg(0);
                        int offset = ((Number) chain.getArg(1)).intValue();
                        int size = ((Number) chain.getArg(2)).intValue();
                        if (buffer == null || offset < 0 || size < 0 || offset > buffer.length - size) {
                            floatRead = AudioRecord.ERROR_BAD_VALUE;
                        } else {
                            Arrays.fill(buffer, offset, offset + size, 0.0F);
                            floatRead = size;
                        }
                    }
                    return floatRead;
                }

                case 13: {
                    Integer bufferRead = PermissionHooker.checkAudioReadMode(chain, 2);
                    if (bufferRead == null) {
                        ByteBuffer buffer = (ByteBuffer) chain.getArg(0);
                        int size = ((Number) chain.getArg(1)).intValue();
                        // Read-only buffers are rejected because they cannot be filled. The size
                        // may not exceed the remaining space.
                        if (buffer == null || buffer.isReadOnly() || size < 0 || size > buffer.remaining()) {
                            bufferRead = AudioRecord.ERROR_BAD_VALUE;
                        } else {
                            byte pcmSilence = ((AudioRecord) chain.getThisObject()).getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT
                                    ? (byte) 0x80 : 0x00;
                            int position = buffer.position();
                            int end = position + size;
                            // Array-backed buffers are filled in place, and the array offset must
                            // be added. Direct buffers get a filled temporary array instead.
                            if (buffer.hasArray()) {
                                byte[] array = buffer.array();
                                int offset = buffer.arrayOffset();
                                Arrays.fill(array, offset + position, offset + end, pcmSilence);
                            } else {
                                byte[] silence = new byte[size];
                                Arrays.fill(silence, pcmSilence);
                                ((Buffer) buffer).position(position);
                                buffer.put(silence);
                            }
                            // Like the real read, the position is left where the caller had it.
                            ((Buffer) buffer).position(position);
                            bufferRead = size;
                        }
                    }
                    return bufferRead;
                }

                case 14:
                    return new Account[0];

                case 15: {
                    // The stub argument differs between the single-account case (1) and the
                    // all-accounts case (0).
                    HookResultStub accountCallback = new HookResultStub(1);
                    PermissionHooker.dispatchAccountCallback(chain, accountCallback);
                    return accountCallback;
                }

                case 16: {
                    HookResultStub allAccountsCallback = new HookResultStub(0);
                    PermissionHooker.dispatchAccountCallback(chain, allAccountsCallback);
                    return allAccountsCallback;
                }

                default:
                    return new HashMap<String, String>();
            }
        } catch (Throwable thrown) {
            // Rethrows unchecked, so the checked CameraAccessException reaches the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
