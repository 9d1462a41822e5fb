/*
 * Encrypts secrets for the database with the installation's own key and returns Base64 text.
 * encrypt takes the cipher name from EncryptionType, loads the key through getKey, and encodes the
 * UTF-8 bytes of the text. The key file is created on the first call and then read again on every
 * call.
 */
package com.branerix.igf.core.util.crypt;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.dravodor.base.configuration.Settings;

/**
 * Encryption of secrets stored in the database (Base64 text). The key is the installation's
 * own: the file {@code var/crypt.key} under the home folder, made with random bytes on first use.
 */
public final class PasswordHelper {

	public enum EncryptionType {
		/**
		 * The first name is the key algorithm for SecretKeySpec, the second the full
		 * transformation passed to Cipher.getInstance.
		 */
		BLOWFISH("Blowfish", "Blowfish/ECB/PKCS5Padding");

		private final String mAlgorithm;
		private final String mTransformation;

		EncryptionType(String algorithm, String transformation) {
			mAlgorithm = algorithm;
			mTransformation = transformation;
		}
	}

	private static final String KEY_FILE = "var/crypt.key";

	private PasswordHelper() {
	}

	public static String encrypt(EncryptionType type, String plainText) {
		try {
			Cipher cipher = Cipher.getInstance(type.mTransformation);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey(), type.mAlgorithm));
			// A null plain text throws NullPointerException here; cipher failures become
			// IllegalStateException.
			return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Encryption failed", e);
		}
	}

	/**
	 * Synchronized so that two first calls in this JVM cannot both write a new key and encrypt
	 * with different keys.
	 */
	private static synchronized byte[] getKey() {
		File file = new File(Settings.getHome(), KEY_FILE);
		try {
			// Whatever bytes an existing file holds are used as they are; only a missing file
			// makes a new 16-byte random key.
			if (!file.isFile()) {
				byte[] key = new byte[16];
				new SecureRandom().nextBytes(key);
				// Creates var under the home folder if needed; the result is ignored and any
				// failure shows up as an IOException from the write.
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), key);
			}
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException("Key file " + file + " not readable", e);
		}
	}
}
