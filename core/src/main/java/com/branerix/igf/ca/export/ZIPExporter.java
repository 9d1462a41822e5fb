package com.branerix.igf.ca.export;

import com.dravodor.base.jasperreports.JasperReportRunner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Exports into one ZIP file "user_....zip" in the output folder, one entry per exported file;
 * {@link #export} returns the ZIP file's path relative to the output folder.
 */
public class ZIPExporter extends Exporter {

	private Path mZipFile;
	private ZipOutputStream mOut;

	@Override
	public void open(String user) throws IOException {
		mZipFile = JasperReportRunner.createOutputFile(user, ".zip").toPath();
		// mOut wraps the file stream, so closing mOut in close() also closes the file.
		mOut = new ZipOutputStream(new FileOutputStream(mZipFile.toFile()));
	}

	@Override
	public Path export(String name, InputStream content) throws IOException {
		// Entry names must be unique within one ZIP; a repeated name makes putNextEntry throw
		// ZipException.
		mOut.putNextEntry(new ZipEntry(name));
		// The content stream is not closed here; the caller still owns it.
		content.transferTo(mOut);
		mOut.closeEntry();
		// relative to the output folder (the download folder), as the download URL needs it
		return mZipFile.getFileName();
	}

	@Override
	public void close() throws IOException {
		// The null check lets close run twice, or without a prior open, without error.
		if (mOut != null) {
			mOut.close();
			mOut = null;
		}
	}
}
