/*
 * Provides static helpers for encryption, encoding and checksums. The DES3 methods hash a key
 * string with MD5 and stretch the result to a 24-byte triple-DES key, then wrap the ciphertext in
 * Base64 and URL encoding; their shorter overloads use a random key stored once per install in
 * preferences. encrypt and decrypt do AES-GCM with a SHA-256 key and a 12-byte IV prefix, and
 * DESEncrypt and DESDecrypt carry that output as uppercase hex through byte2hex and hex2byte.
 * encodeString and decodeString reorder characters around the middle and append a character-sum
 * checksum.
 */
package com.ji.box.util;

import android.text.TextUtils;

import com.hh.baselibrary.util.PreferencesUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.iharder.Base64;

public class Cryptography {
    /**
     * Created lazily and reused by MD5Encrypt; it is only touched inside that synchronized method,
     * so all calls share this one instance.
     */
    private static MessageDigest digest;

    public static String DES3Decrypt(String content) {
        return DES3Decrypt(content, installKey());
    }

    public static String DES3Decrypt(String content, String key) {
        return DES3Decrypt(content, key, "UTF-8");
    }

    /**
     * Reverses DES3Encrypt: URL-decode, then Base64-decode, then decrypt. Any exception, such as a
     * wrong key or malformed Base64, yields null.
     */
    public static String DES3Decrypt(String content, String key, String encoding) {
        try {
            // MD5 gives 16 bytes; convert16To24 stretches them to the 24 bytes DESedeKeySpec
            // needs.
            SecretKey k = SecretKeyFactory.getInstance("DESede").generateSecret(
                    new DESedeKeySpec(convert16To24(MessageDigest.getInstance("MD5").digest(key.getBytes(encoding)))));
            Cipher cp = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cp.init(Cipher.DECRYPT_MODE, k, new SecureRandom());
            String decoded = content;
            // Decoding is skipped when there is no '%', so both URL-encoded and raw Base64 input
            // are accepted.
            if (content.contains("%")) {
                decoded = URLDecoder.decode(content, encoding);
            }
            content = new String(cp.doFinal(BASE64Decrypt(decoded)), encoding);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return content;
    }

    public static String DES3Encrypt(String content) {
        // Null or empty input comes back as is, before any key is read or created.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        return DES3Encrypt(content, installKey());
    }

    public static String DES3Encrypt(String content, String key) {
        return DES3Encrypt(content, key, "UTF-8");
    }

    /**
     * On any exception the plaintext itself is returned, not null.
     */
    public static String DES3Encrypt(String content, String key, String encoding) {
        try {
            SecretKey k = SecretKeyFactory.getInstance("DESede").generateSecret(
                    new DESedeKeySpec(convert16To24(MessageDigest.getInstance("MD5").digest(key.getBytes(encoding)))));
            Cipher cp = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cp.init(Cipher.ENCRYPT_MODE, k, new SecureRandom());
            System.out.println(cp.doFinal(content.getBytes(encoding)).length);
            // URL encoding turns the Base64 '+', '/' and '=' into percent escapes, which is what
            // DES3Decrypt detects by looking for '%'.
            return URLEncoder.encode(BASE64Encrypt(cp.doFinal(content.getBytes(encoding))), encoding);
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * Returns null instead of throwing when the text is not valid Base64.
     */
    public static byte[] BASE64Decrypt(String content) {
        try {
            return Base64.decode(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String BASE64Encrypt(byte[] content) {
        try {
            return Base64.encodeBytes(content).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the index, so bytes 0-15 are copied and bytes 16-23 repeat bytes 0-7. Expects at least
     * 16 input bytes, as MD5 gives.
     */
    private static byte[] convert16To24(byte[] content) {
        byte[] newKey = new byte[24];
        for (int i = 0; i < 24; i++) {
            newKey[i] = content[i % 16];
        }
        return newKey;
    }

    /**
     * 每个安装随机生成的 DES3 密钥，保存在应用私有的 "PasswordBox" 偏好文件中
     */
    private static synchronized String installKey() {
        // Synchronized so that two first calls cannot each generate and store a different key.
        PreferencesUtils prefs = PreferencesUtils.getInstance("PasswordBox");
        String key = prefs.getString("des3_key");
        // On first use, 24 random bytes are Base64-encoded and saved. Later calls reuse the saved
        // string, so clearing this preference leaves earlier ciphertexts undecryptable.
        if (TextUtils.isEmpty(key)) {
            byte[] random = new byte[24];
            new SecureRandom().nextBytes(random);
            key = BASE64Encrypt(random);
            prefs.putString("des3_key", key);
        }
        return key;
    }

    /**
     * AES-GCM，密钥为 keyByte 的 SHA-256，结果为 12 字节随机 IV 加上密文
     */
    public static byte[] encrypt(byte[] data, byte[] keyByte) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        // Any length of keyByte works, since SHA-256 always gives the 32 bytes of an AES-256 key.
        SecretKey k = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyByte), "AES");
        Cipher cp = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the tag length in bits. doFinal appends the 16-byte tag to the ciphertext, so 5
        // data bytes give a 12 + 5 + 16 = 33 byte result.
        cp.init(Cipher.ENCRYPT_MODE, k, new GCMParameterSpec(128, iv));
        byte[] out = cp.doFinal(data);
        byte[] result = new byte[iv.length + out.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(out, 0, result, iv.length, out.length);
        return result;
    }

    public static byte[] decrypt(byte[] data, byte[] keyByte) throws Exception {
        SecretKey k = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyByte), "AES");
        Cipher cp = Cipher.getInstance("AES/GCM/NoPadding");
        // Takes the IV from the first 12 bytes and decrypts the rest. A tag mismatch from a wrong
        // key or altered data throws instead of returning bytes.
        cp.init(Cipher.DECRYPT_MODE, k, new GCMParameterSpec(128, data, 0, 12));
        return cp.doFinal(data, 12, data.length - 12);
    }

    /**
     * Each byte is masked to 0-255 and zero-padded to two digits, so 0x0A becomes "0a". The whole
     * string is then uppercased to "0A".
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        for (int i = 0; i < b.length; i++) {
            String stmp = Integer.toHexString(b[i] & 255);
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs.toUpperCase();
    }

    public static byte[] hex2byte(byte[] b) {
        // Odd lengths are rejected because each output byte takes two hex characters.
        if (b.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] b2 = new byte[(b.length / 2)];
        for (int n = 0; n < b.length; n += 2) {
            // Parses each pair in base 16, so "7F" becomes 127; non-hex characters throw
            // NumberFormatException.
            b2[n / 2] = (byte) Integer.parseInt(new String(b, n, 2), 16);
        }
        return b2;
    }

    public static final String DESDecrypt(String src, String key) {
        try {
            // Hex-decodes the text, then decrypts it with AES-GCM using the key string's bytes.
            // Returns null on any failure, including a wrong key.
            return new String(decrypt(hex2byte(src.getBytes()), key.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String DESEncrypt(String str, String key) {
        try {
            // The result is uppercase hex of IV, ciphertext and tag, so 5 ASCII characters give 33
            // bytes and then 66 hex characters.
            return byte2hex(encrypt(str.getBytes(), key.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized because update and digest on the shared instance must not interleave between
     * threads. digest() also resets the instance for the next call, and the result is always 32
     * hex characters.
     */
    public static final synchronized String MD5Encrypt(String value) {
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        digest.update(value.getBytes());
        return byte2hex(digest.digest());
    }

    /**
     * For "abcde" (odd length, llen 2), encode starts with 'c', then adds the pairs d,b and e,a,
     * giving "cdbea". The char codes sum to 495, so the result is "cdbea.495". For even length,
     * llen is len/2-1 and the last character goes after the pairs, so "abcd" becomes "bcad". Empty
     * input throws, because encode[0] is always written.
     */
    public static final String encodeString(String data) {
        int len = data.length();
        int flag = len % 2 == 0 ? 1 : 0;
        int llen = flag == 0 ? len / 2 : len / 2 - 1;
        char[] encode = new char[len];
        char[] datas = data.toCharArray();
        int sum = 0 + (encode[0] = datas[llen]);
        int i = 1;
        int l = 1;
        while (l <= llen) {
            int i2 = i + 1;
            sum += encode[i] = datas[llen + l];
            i = i2 + 1;
            sum += encode[i2] = datas[llen - l];
            l++;
        }
        if (flag != 0) {
            sum += encode[i] = datas[len - 1];
        }
        return new String(encode).concat(".").concat(String.valueOf(sum));
    }

    /**
     * Undoes encodeString: every second character counted back from the end rebuilds the first
     * part, and the odd positions give the rest. "cdbea.495" yields "abcde". Text with no '.'
     * gives null, and so does text whose char sum differs from the number after the last '.'.
     */
    public static final String decodeString(String data) {
        int numIndex = data.lastIndexOf(".");
        if (numIndex < 0) {
            return null;
        }
        int main = 0;
        int pay = 0;
        try {
            pay = Integer.parseInt(data.substring(numIndex + 1));
        } catch (Exception e) {
            // an unparsable checksum is treated as 0
        }
        if (pay == -1) {
            return null;
        }
        String d = data.substring(0, numIndex);
        int len = d.length();
        int flag = len % 2 == 0 ? 1 : 0;
        char[] converted = new char[len];
        char[] datas = d.toCharArray();
        if (flag != 0) {
            len--;
        }
        int i = 0;
        for (int l = len - 1; l >= 0; i++) {
            main += converted[i] = datas[l];
            l -= 2;
        }
        int r = 1;
        while (r < len) {
            main += converted[i] = datas[r];
            r += 2;
            i++;
        }
        // For even length, the held-back last character is written and added to the sum only here,
        // inside the comparison; "bcad.394" sums 294 + 100 and yields "abcd".
        if (pay == (flag != 0 ? main + (converted[i] = datas[len]) : main)) {
            return new String(converted);
        }
        return null;
    }

    /**
     * Swaps the three Base64 characters that are special in URLs for '-', '.' and '*', and
     * unboxBase64 maps them back. The round trip holds only for input that has none of those three
     * characters.
     */
    public static String boxBase64(String url) {
        return url.replace('+', '-').replace('/', '.').replace('=', '*');
    }

    public static String unboxBase64(String url) {
        return url.replace('-', '+').replace('.', '/').replace('*', '=');
    }
}
