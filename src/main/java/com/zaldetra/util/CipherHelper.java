/*
 * Converts strings to AES-encrypted Base64 text and back through one shared instance. Encryption
 * turns the string into UTF-8 bytes, runs them through cipher, Base64-encodes the result and
 * rebuilds a string. Decryption takes the same steps in reverse order. Null or blank strings pass
 * through unchanged, and every caught failure is rethrown as the unchecked EncryptionException.
 */
package com.zaldetra.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public final class CipherHelper {
	public static final CipherHelper instance = new CipherHelper();
	/**
	 * All callers share this codec, so decodeBase64 locks on it before decoding.
	 */
	private final Base64 base64 = new Base64();
	private final byte[] zeroByteArray = new byte[] {};
	/**
	 * Key used by the one-argument string methods. getDefaultKey returns this same array, so
	 * changing its contents changes the key for every caller.
	 */
	private final byte[] secretKey = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	public static final CipherHelper getInstance() {
		return instance;
	}

	public byte[] getDefaultKey() {
		return secretKey;
	}

	public byte[] encodeBase64(byte[] the_chunk) {
		// Null yields the shared empty array, not null. False keeps the output on one unbroken
		// line.
		return (the_chunk != null) ? Base64.encodeBase64(the_chunk, false) : zeroByteArray;
	}

	public byte[] decodeBase64(byte[] the_encodedBase64_chunk) {
		byte[] result = zeroByteArray;
		if (the_encodedBase64_chunk != null)
			synchronized (base64) {
				result = base64.decode(the_encodedBase64_chunk);
			}

		return result;
	}

	public byte[] encrypt(byte[] the_chunk, byte[] the_secretKey) {
		return cipher(the_chunk, Cipher.ENCRYPT_MODE, the_secretKey);
	}

	public byte[] decrypt(byte[] the_encrypted_chunk, byte[] the_secretKey) {
		return cipher(the_encrypted_chunk, Cipher.DECRYPT_MODE, the_secretKey);
	}

	public String makeUtf8String(byte[] the_chunk) {
		String result = null;
		try {
			// Null yields null, unlike the byte methods, which return the empty array.
			result = (the_chunk != null) ? new String(the_chunk, "UTF8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new EncryptionException(e);
		}

		return result;
	}

	public byte[] getBytesFromUtf8String(String the_string) {
		byte[] result = null;
		try {
			result = (the_string != null) ? the_string.getBytes("UTF8") : zeroByteArray;
		} catch (UnsupportedEncodingException e) {
			throw new EncryptionException(e);
		}

		return result;
	}

	public String encryptToBase64String(String the_string) {
		return encryptToBase64String(the_string, secretKey);
	}

	public String decryptFromBase64String(String the_string) {
		return decryptFromBase64String(the_string, secretKey);
	}

	public String encryptToBase64String(String the_string, byte[] the_secretKey) {
		// A blank input such as "  " comes back as-is. The Base64 output is ASCII, so reading it
		// back as UTF-8 leaves it intact.
		return ((the_string == null) || (the_string.trim().length() <= 0)) ? the_string : makeUtf8String(encodeBase64(encrypt(getBytesFromUtf8String(the_string), the_secretKey)));
	}

	public String decryptFromBase64String(String the_string, byte[] the_secretKey) {
		return ((the_string == null) || (the_string.trim().length() <= 0)) ? the_string : makeUtf8String(decrypt(decodeBase64(getBytesFromUtf8String(the_string)), the_secretKey));
	}

	private byte[] cipher(byte[] the_chunk, int the_cipherOp_mode, byte[] the_secretKey) {
		byte[] result = null;
		try {
			// A new Cipher on each call means no cipher state is shared between threads. The key
			// must have a valid AES length (16, 24 or 32 bytes), or init throws and the error is
			// wrapped.
			Cipher cipher = Cipher.getInstance("AES");
			SecretKeySpec keySpec = new SecretKeySpec(the_secretKey, "AES");
			cipher.init(the_cipherOp_mode, keySpec);
			result = cipher.doFinal(the_chunk);
		} catch (Exception e) {
			throw new EncryptionException(e);
		}

		return result;
	}

	// DISABLE CONSTRUCTOR
	private CipherHelper() {
	}
}
