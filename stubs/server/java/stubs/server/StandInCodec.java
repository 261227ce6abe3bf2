package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the backend stand-in (see StandInServer): the signing and content scheme it shares with
 * the native stand-in stubs/native/security.c, and the media it generates.
 * <ul>
 * <li>Signature: lower-case hex MD5 of the UTF-8 bytes of SIGN_KEY "|" a1 "|" ... "|" a9, a null
 * argument counting as "". The app signs CDN URLs with a1 = "GF", a2 = file name + device id +
 * "ANDROID" + channel code + expiry and a3..a9 = "" (PlayerHelper.getPlayUrl, GSVideoResourceManager.getChapterCdn).</li>
 * <li>Content: Base64 (standard, padded) of the UTF-8 text XORed byte by byte with CONTENT_KEY
 * repeated. NRSecurityNative.getDecryptedContent undoes it.</li>
 * </ul>
 * This is our own protocol, not a recovery of any other.
 */
public final class StandInCodec {
    public static final String SIGN_KEY = "standin-sign-key";
    public static final String CONTENT_KEY = "standin-content-key";

    private StandInCodec() {
    }

    public static String md5Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature of up to nine arguments, as encryptSignJNI computes it. */
    public static String sign(String... args) {
        StringBuilder sb = new StringBuilder(SIGN_KEY);
        for (int i = 0; i < 9; i++) {
            sb.append('|');
            if (i < args.length && args[i] != null) {
                sb.append(args[i]);
            }
        }
        return md5Hex(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The CDN token for a media URL: the signature with "GF" and the string the app builds. */
    public static String cdnToken(String fileName, String deviceId, String platform, String channelCode, String expiry) {
        return sign("GF", fileName + deviceId + platform + channelCode + expiry);
    }

    public static String encodeContent(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        byte[] k = CONTENT_KEY.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= k[i % k.length];
        }
        return Base64.getEncoder().encodeToString(b);
    }

    public static String decodeContent(String encoded) {
        byte[] b = Base64.getDecoder().decode(encoded);
        byte[] k = CONTENT_KEY.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= k[i % k.length];
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    /** A mono 16-bit PCM WAV file of a sine tone; ExoPlayer's WavExtractor plays it without a codec. */
    public static byte[] wavTone(double frequency, double seconds) {
        int rate = 8000;
        int samples = (int) (rate * seconds);
        int dataLen = samples * 2;
        ByteBuffer bb = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        for (int i = 0; i < samples; i++) {
            bb.putShort((short) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000));
        }
        return bb.array();
    }

    /** A plain PNG of one colour, given as "RRGGBB" (written by hand: no AWT needed). */
    public static byte[] solidPng(String rgb, int width, int height) {
        int c = Integer.parseInt(rgb, 16);
        byte[] raw = new byte[height * (1 + width * 3)];
        int k = 0;
        for (int y = 0; y < height; y++) {
            raw[k++] = 0;
            for (int x = 0; x < width; x++) {
                raw[k++] = (byte) (c >> 16);
                raw[k++] = (byte) (c >> 8);
                raw[k++] = (byte) c;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
