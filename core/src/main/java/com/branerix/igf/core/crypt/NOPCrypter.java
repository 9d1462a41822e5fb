package com.branerix.igf.core.crypt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** For an archive stored unencrypted: the file as it is (bean igf.core.crypt.NOPCrypter). */
public class NOPCrypter implements Crypter {

	@Override
	public InputStream asDecryptStream(Path file) throws IOException {
		// A missing file raises NoSuchFileException, which is an IOException, on opening.
		return Files.newInputStream(file);
	}
}
