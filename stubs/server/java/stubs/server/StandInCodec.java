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
 * "ANDROID" + channel code + expiry and a3..a9 = "" (PlayerHelper.getChapterCdn, GSVideoResourceManager.getChapterCdn).</li>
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

    /** Fragmented MP4 init segment (ftyp + moov) for one track of mono 16-bit little-endian PCM ('sowt'). */
    public static byte[] pcmInitSegment(int rate, int samples) {
        byte[] sowt = box("sowt", cat(new byte[6], u16(1), u16(0), u16(0), u32(0), u32(0),
                u16(1), u16(16), u16(0), u16(0), u32(rate << 16)));
        byte[] stbl = box("stbl", box("stsd", cat(u32(0), u32(1), sowt)), box("stts", cat(u32(0), u32(0))),
                box("stsc", cat(u32(0), u32(0))), box("stsz", cat(u32(0), u32(0), u32(0))), box("stco", cat(u32(0), u32(0))));
        byte[] dinf = box("dinf", box("dref", cat(u32(0), u32(1), box("url ", u32(1)))));
        byte[] minf = box("minf", box("smhd", cat(u32(0), u32(0))), dinf, stbl);
        byte[] mdia = box("mdia", box("mdhd", cat(u32(0), u32(0), u32(0), u32(rate), u32(samples), u16(0x55c4), u16(0))),
                box("hdlr", cat(u32(0), u32(0), "soun".getBytes(StandardCharsets.US_ASCII), new byte[12], new byte[1])), minf);
        byte[] matrix = cat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] tkhd = box("tkhd", cat(u32(7), u32(0), u32(0), u32(1), u32(0), u32(samples), new byte[8], u16(0), u16(0),
                u16(0x100), u16(0), matrix, u32(0), u32(0)));
        byte[] mvhd = box("mvhd", cat(u32(0), u32(0), u32(0), u32(rate), u32(samples), u32(0x10000), u16(0x100), new byte[10],
                matrix, new byte[24], u32(2)));
        byte[] mvex = box("mvex", box("trex", cat(u32(0), u32(1), u32(1), u32(0), u32(0), u32(0))));
        return cat(box("ftyp", cat("iso6".getBytes(StandardCharsets.US_ASCII), u32(0), "iso6dash".getBytes(StandardCharsets.US_ASCII))),
                box("moov", mvhd, box("trak", tkhd, mdia), mvex));
    }

    /** Fragmented MP4 media segment (moof + mdat): the PCM as one sample of all its frames. */
    public static byte[] pcmMediaSegment(byte[] pcm) {
        int frames = pcm.length / 2;
        // trun flags: data-offset, sample-duration, sample-size present
        byte[] trunTail = cat(u32(1), u32(0), u32(frames), u32(pcm.length));
        byte[] traf0 = box("traf", box("tfhd", cat(u32(0x020000), u32(1))), box("tfdt", cat(u32(0), u32(0))),
                box("trun", cat(u32(0x000301), trunTail)));
        byte[] moof0 = box("moof", box("mfhd", cat(u32(0), u32(1))), traf0);
        int dataOffset = moof0.length + 8;
        byte[] traf = box("traf", box("tfhd", cat(u32(0x020000), u32(1))), box("tfdt", cat(u32(0), u32(0))),
                box("trun", cat(u32(0x000301), u32(1), u32(dataOffset), u32(frames), u32(pcm.length))));
        byte[] moof = box("moof", box("mfhd", cat(u32(0), u32(1))), traf);
        return cat(moof, box("mdat", pcm));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(u32(8 + body.length), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] u32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] u16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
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
