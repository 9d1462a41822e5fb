package com.branerix.igf.core.crypt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

/** Reads files of the print archive, decrypting them as the archive stores them. */
public interface Crypter {

	/**
	 * The caller closes the returned stream.
	 */
	InputStream asDecryptStream(Path file) throws IOException;
}
