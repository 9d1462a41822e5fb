package com.branerix.igf.ca.export;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

/**
 * Writes files handed to it into one export file of the output folder (opened for a user,
 * closed at the end); {@link #export} returns the path of the export file.
 */
public abstract class Exporter implements AutoCloseable {

	/**
	 * Must run before export: export writes into what this opens.
	 */
	public abstract void open(String user) throws IOException;

	public abstract Path export(String name, InputStream content) throws IOException;

	@Override
	public abstract void close() throws IOException;
}
