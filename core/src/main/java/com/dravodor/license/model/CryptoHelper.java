package com.dravodor.license.model;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash over the license data: MD5 of the text (UTF-8) as 32 lower-case hex digits.
 */
public final class CryptoHelper {

	private CryptoHelper() {
	}

	public static String hash(String text) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			// Each byte gives two digits, high nibble first. The masks keep negative bytes in
			// 0..15, so -1 gives "ff", and 16 bytes give 32 digits.
			sb.append(Character.forDigit((b >> 4) & 0xF, 16));
			sb.append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString();
	}
}
