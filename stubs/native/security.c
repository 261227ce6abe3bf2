/*
 * Stand-in for the native library "security" behind com.solbeno.security.NRSecurityNative
 * (System.loadLibrary("security")). The real library is not in the tree; this one implements our
 * own small protocol, shared with the backend stand-in (stubs/server/java/stubs/server/StandInCodec.java).
 * It is not a recovery of any other scheme.
 *
 * Every call answers in the JSON form that helper/NativeResponseHelper and
 * com.solbeno.security.ResponseHandler unwrap: {"status":1001,"data":"..."} on success,
 * {"status":1002,"errorCode":N,"errorMessage":"..."} on failure.
 *
 * The scheme:
 *  - encryptSignJNI(a1..a9): data = lower-case hex MD5 of the UTF-8 bytes of
 *      SIGN_KEY "|" a1 "|" a2 "|" ... "|" a9     (a null argument counts as "").
 *    The CDN tokens (tul, byk) are this signature with a1 = "GF" and a2 = the string the app
 *    builds (file name + device id + "ANDROID" + channel code + expiry); the server recomputes it.
 *  - encryptMD5JNI(bytes): data = lower-case hex MD5 of the bytes.
 *  - encrypt32JNI(s): data = lower-case hex MD5 (32 characters) of the UTF-8 bytes of s.
 *  - decryptContentJNI(salt, s): s is Base64 (standard alphabet, padded) of the UTF-8 text XORed
 *    byte by byte with CONTENT_KEY repeated; data = that text. The salt (product line) is not
 *    used. The stand-in server encodes chapter text and subtitles this way.
 *  - debugEnabledJNI(flag): when on, each call is written to stderr.
 *
 * Built by build/android.py: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 * -o target/native/libsecurity.so stubs/native/security.c
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SIGN_KEY "standin-sign-key"
#define CONTENT_KEY "standin-content-key"

static int debug_on = 0;

/* ---- MD5 (RFC 1321) ---- */

typedef struct {
    uint32_t a, b, c, d;
    uint64_t len;
    unsigned char buf[64];
    size_t used;
} md5_ctx;

static const uint32_t K[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391};
static const int R[64] = {7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22,
                          5, 9,  14, 20, 5, 9,  14, 20, 5, 9,  14, 20, 5, 9,  14, 20,
                          4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23,
                          6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21};

static void md5_block(md5_ctx *c, const unsigned char *p) {
    uint32_t w[16], a = c->a, b = c->b, cc = c->c, d = c->d;
    for (int i = 0; i < 16; i++)
        w[i] = (uint32_t)p[i * 4] | ((uint32_t)p[i * 4 + 1] << 8) | ((uint32_t)p[i * 4 + 2] << 16) |
               ((uint32_t)p[i * 4 + 3] << 24);
    for (int i = 0; i < 64; i++) {
        uint32_t f;
        int g;
        if (i < 16) { f = (b & cc) | (~b & d); g = i; }
        else if (i < 32) { f = (d & b) | (~d & cc); g = (5 * i + 1) % 16; }
        else if (i < 48) { f = b ^ cc ^ d; g = (3 * i + 5) % 16; }
        else { f = cc ^ (b | ~d); g = (7 * i) % 16; }
        uint32_t t = d;
        d = cc;
        cc = b;
        uint32_t x = a + f + K[i] + w[g];
        b = b + ((x << R[i]) | (x >> (32 - R[i])));
        a = t;
    }
    c->a += a; c->b += b; c->c += cc; c->d += d;
}

static void md5_init(md5_ctx *c) {
    c->a = 0x67452301; c->b = 0xefcdab89; c->c = 0x98badcfe; c->d = 0x10325476;
    c->len = 0; c->used = 0;
}

static void md5_update(md5_ctx *c, const unsigned char *p, size_t n) {
    c->len += n;
    while (n > 0) {
        size_t k = 64 - c->used;
        if (k > n) k = n;
        memcpy(c->buf + c->used, p, k);
        c->used += k; p += k; n -= k;
        if (c->used == 64) { md5_block(c, c->buf); c->used = 0; }
    }
}

static void md5_hex(md5_ctx *c, char out[33]) {
    uint64_t bits = c->len * 8;
    unsigned char pad = 0x80, zero = 0, lenb[8];
    md5_update(c, &pad, 1);
    while (c->used != 56) md5_update(c, &zero, 1);
    for (int i = 0; i < 8; i++) lenb[i] = (unsigned char)(bits >> (8 * i));
    md5_update(c, lenb, 8);
    uint32_t v[4] = {c->a, c->b, c->c, c->d};
    for (int i = 0; i < 16; i++) sprintf(out + i * 2, "%02x", (v[i / 4] >> (8 * (i % 4))) & 0xff);
    out[32] = 0;
}

/* ---- strings across JNI, as real UTF-8 (String.getBytes / new String) ---- */

typedef struct { unsigned char *p; size_t n; } bytes;

static bytes utf8_of(JNIEnv *env, jstring s) {
    bytes b = {NULL, 0};
    if (s == NULL) return b;
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID m = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray arr = (jbyteArray)(*env)->CallObjectMethod(env, s, m, cs);
    if (arr == NULL) return b;
    b.n = (size_t)(*env)->GetArrayLength(env, arr);
    b.p = malloc(b.n + 1);
    (*env)->GetByteArrayRegion(env, arr, 0, (jsize)b.n, (jbyte *)b.p);
    b.p[b.n] = 0;
    return b;
}

static jstring string_of(JNIEnv *env, const char *p, size_t n) {
    jbyteArray arr = (*env)->NewByteArray(env, (jsize)n);
    (*env)->SetByteArrayRegion(env, arr, 0, (jsize)n, (const jbyte *)p);
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    return (jstring)(*env)->NewObject(env, cls, ctor, arr, cs);
}

/* ---- the JSON answers ---- */

static jstring ok(JNIEnv *env, const unsigned char *data, size_t n) {
    size_t cap = n * 6 + 32, k = 0;
    char *out = malloc(cap);
    k += (size_t)sprintf(out, "{\"status\":1001,\"data\":\"");
    for (size_t i = 0; i < n; i++) {
        unsigned char ch = data[i];
        if (ch == '"' || ch == '\\') { out[k++] = '\\'; out[k++] = (char)ch; }
        else if (ch == '\n') { out[k++] = '\\'; out[k++] = 'n'; }
        else if (ch == '\r') { out[k++] = '\\'; out[k++] = 'r'; }
        else if (ch == '\t') { out[k++] = '\\'; out[k++] = 't'; }
        else if (ch < 0x20) k += (size_t)sprintf(out + k, "\\u%04x", ch);
        else out[k++] = (char)ch;
    }
    out[k++] = '"'; out[k++] = '}';
    jstring r = string_of(env, out, k);
    free(out);
    return r;
}

static jstring fail(JNIEnv *env, int code, const char *msg) {
    char out[256];
    int k = snprintf(out, sizeof out, "{\"status\":1002,\"errorCode\":%d,\"errorMessage\":\"%s\"}", code, msg);
    return string_of(env, out, (size_t)k);
}

static void trace(const char *what, size_t n) {
    if (debug_on) fprintf(stderr, "security stand-in: %s (%zu bytes)\n", what, n);
}

/* ---- Base64 decoding ---- */

static int b64v(int c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+') return 62;
    if (c == '/') return 63;
    return -1;
}

/* Returns the decoded length, or -1 on a character outside the alphabet. Whitespace is skipped. */
static long b64_decode(const unsigned char *in, size_t n, unsigned char *out) {
    long k = 0;
    int acc = 0, bits = 0;
    for (size_t i = 0; i < n; i++) {
        int c = in[i];
        if (c == '=') break;
        if (c == '\n' || c == '\r' || c == ' ' || c == '\t') continue;
        int v = b64v(c);
        if (v < 0) return -1;
        acc = (acc << 6) | v;
        bits += 6;
        if (bits >= 8) { bits -= 8; out[k++] = (unsigned char)((acc >> bits) & 0xff); }
    }
    return k;
}

/* ---- JNI entry points ---- */

JNIEXPORT jstring JNICALL Java_com_solbeno_security_NRSecurityNative_encryptSignJNI(
        JNIEnv *env, jclass cls, jstring a1, jstring a2, jstring a3, jstring a4, jstring a5,
        jstring a6, jstring a7, jstring a8, jstring a9) {
    (void)cls;
    jstring args[9] = {a1, a2, a3, a4, a5, a6, a7, a8, a9};
    md5_ctx c;
    md5_init(&c);
    md5_update(&c, (const unsigned char *)SIGN_KEY, strlen(SIGN_KEY));
    size_t total = 0;
    for (int i = 0; i < 9; i++) {
        bytes b = utf8_of(env, args[i]);
        md5_update(&c, (const unsigned char *)"|", 1);
        if (b.p) { md5_update(&c, b.p, b.n); total += b.n; free(b.p); }
    }
    char hex[33];
    md5_hex(&c, hex);
    trace("encryptSign", total);
    return ok(env, (const unsigned char *)hex, 32);
}

JNIEXPORT jstring JNICALL Java_com_solbeno_security_NRSecurityNative_encrypt32JNI(
        JNIEnv *env, jclass cls, jstring content) {
    (void)cls;
    bytes b = utf8_of(env, content);
    if (b.p == NULL) return fail(env, 1, "null content");
    md5_ctx c;
    md5_init(&c);
    md5_update(&c, b.p, b.n);
    char hex[33];
    md5_hex(&c, hex);
    trace("encrypt32", b.n);
    free(b.p);
    return ok(env, (const unsigned char *)hex, 32);
}

JNIEXPORT jstring JNICALL Java_com_solbeno_security_NRSecurityNative_encryptMD5JNI(
        JNIEnv *env, jclass cls, jbyteArray content) {
    (void)cls;
    if (content == NULL) return fail(env, 1, "null content");
    jsize n = (*env)->GetArrayLength(env, content);
    unsigned char *p = malloc((size_t)n + 1);
    (*env)->GetByteArrayRegion(env, content, 0, n, (jbyte *)p);
    md5_ctx c;
    md5_init(&c);
    md5_update(&c, p, (size_t)n);
    free(p);
    char hex[33];
    md5_hex(&c, hex);
    trace("encryptMD5", (size_t)n);
    return ok(env, (const unsigned char *)hex, 32);
}

JNIEXPORT jstring JNICALL Java_com_solbeno_security_NRSecurityNative_decryptContentJNI(
        JNIEnv *env, jclass cls, jstring salt, jstring data) {
    (void)cls;
    (void)salt;
    bytes b = utf8_of(env, data);
    if (b.p == NULL) return fail(env, 1, "null content");
    unsigned char *plain = malloc(b.n + 1);
    long n = b64_decode(b.p, b.n, plain);
    free(b.p);
    if (n < 0) {
        free(plain);
        return fail(env, 2, "content is not Base64");
    }
    size_t klen = strlen(CONTENT_KEY);
    for (long i = 0; i < n; i++) plain[i] ^= (unsigned char)CONTENT_KEY[i % klen];
    trace("decryptContent", (size_t)n);
    jstring r = ok(env, plain, (size_t)n);
    free(plain);
    return r;
}

JNIEXPORT void JNICALL Java_com_solbeno_security_NRSecurityNative_debugEnabledJNI(
        JNIEnv *env, jclass cls, jboolean flag) {
    (void)env;
    (void)cls;
    debug_on = flag ? 1 : 0;
}
