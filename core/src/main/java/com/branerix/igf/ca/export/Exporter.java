package com.branerix.igf.ca.export;

import java.io.InputStream;
import java.nio.file.Path;

public class Exporter {

	public void open(String arg0) {
		throw new UnsupportedOperationException("Exporter.open");
	}

	public Path export(String arg0, InputStream arg1) {
		throw new UnsupportedOperationException("Exporter.export");
	}
}
