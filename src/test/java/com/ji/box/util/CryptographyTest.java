/*
 * Checks the Cryptography helpers by round trips. It covers triple DES with the stored key or a
 * given key, DES to uppercase hex, MD5 against a known digest, encodeString and decodeString, and
 * Base64 boxing.
 */
package com.ji.box.util;

import static com.ji.box.util.Cryptography.*;
import static org.junit.Assert.*;

import com.hh.baselibrary.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptographyTest {

    @Test
    public void des3RoundTrip() {
        String t = "账号 pass+/=%1";
        String c = DES3Encrypt(t), k = DES3Encrypt(t, "key2");
        assertNotEquals(t, c);
        assertNotEquals(c, k);
        assertEquals(t, DES3Decrypt(c));
        assertEquals(t, DES3Decrypt(k, "key2"));
        // Decrypting with a different key must not give back the original text.
        assertNotEquals(t, DES3Decrypt(k, "key3"));
        assertEquals("", DES3Encrypt(""));
        PreferencesUtils.getInstance("PasswordBox").putString("des3_key", "");
        assertNotEquals(c, DES3Encrypt(t)); // another install's key
    }

    @Test
    public void desHexAndMd5() {
        String h = DESEncrypt("secret text", "12345678");
        assertTrue(h.matches("([0-9A-F]{2})+"));
        // Two encryptions of the same text differ, yet each one decrypts, so ciphertexts cannot be
        // compared to test equality.
        assertNotEquals(h, DESEncrypt("secret text", "12345678"));
        assertEquals("secret text", DESDecrypt(h, "12345678"));
        // With a key that differs in one digit, decryption returns null rather than text.
        assertNull(DESDecrypt(h, "02345678"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Encrypt("abc"));
    }

    @Test
    public void encodeDecodeAndBox() {
        for (String t : new String[]{"abcde", "abcdef"}) {
            String e = encodeString(t);
            // The part before the last dot must differ from the input, for both an odd and an even
            // length.
            assertNotEquals(t, e.substring(0, e.lastIndexOf('.')));
            assertEquals(t, decodeString(e));
        }
        String e = encodeString("abcdef");
        // A trailing extra character, or plain input, makes decoding return null.
        assertNull(decodeString(e + "1"));
        assertNull(decodeString("abcdef"));
        String b = boxBase64("a+b/c==");
        // The boxed form contains none of +, / or =.
        assertFalse(b.matches(".*[+/=].*"));
        assertEquals("a+b/c==", unboxBase64(b));
    }
}
