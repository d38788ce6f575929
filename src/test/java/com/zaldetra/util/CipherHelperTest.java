/*
 * Checks that CipherHelper turns text into Base64 cipher strings and back, both with its default
 * key and with a caller-supplied key, and that bad keys or bad input raise EncryptionException.
 */
package com.zaldetra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CipherHelperTest {
	private final CipherHelper helper = CipherHelper.getInstance();

	@Test
	public void decryptGivesBackWhatWasEncrypted() {
		// Accented letters, CJK characters and the euro sign check that multi-byte characters
		// survive the round trip.
		String text = "Grüße, 日本 €";
		assertEquals(text, helper.decryptFromBase64String(helper.encryptToBase64String(text)));
		byte[] key = "0123456789abcdef".getBytes();
		assertEquals(text, helper.decryptFromBase64String(helper.encryptToBase64String(text, key), key));
		// The same text under different keys must give different cipher text.
		assertNotEquals(helper.encryptToBase64String(text), helper.encryptToBase64String(text, key));
		// Whitespace-only input comes back unchanged instead of being encrypted.
		assertEquals("  ", helper.encryptToBase64String("  "));
		assertNull(helper.decryptFromBase64String(null));
	}

	@Test
	public void failuresThrowEncryptionException() {
		// A five-byte key is rejected.
		assertThrows(EncryptionException.class, () -> helper.encryptToBase64String("hello", new byte[5]));
		assertThrows(EncryptionException.class, () -> helper.decryptFromBase64String("not cipher text"));
	}
}
