package com.dravodor.personnel.domain.global.masterdata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import com.dravodor.base.configuration.Settings;
import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage.UpdateViaUnion;

/**
 * Reads the GKV master data file (ESDD0-…XML, as such or as the first entry of the zip the ITSG
 * publishes) for the master-data import: from a folder on the server (branch serverPath: the file
 * of the folder with the greatest name, i.e. the newest) or downloaded by the server from the
 * setting {@code gkv.masterdata.url}, as the check run reads its name.
 */
public class StammdatendateiCreator {

	/**
	 * Matches the whole name, ignoring case: "esdd0-x.xml" matches, but "ESDD0-x.XML.bak" does
	 * not.
	 */
	private static final Pattern MASTER_DATA_FILE = Pattern.compile("ESDD0-.*\\.XML", Pattern.CASE_INSENSITIVE);
	/**
	 * Entry names without the UTF-8 flag are decoded with this charset. Every byte is valid in it,
	 * so an unusual name cannot make the read fail.
	 */
	private static final Charset ZIP_CHARSET = Charset.forName("ISO-8859-1");

	/** the name of the master data file (of the zip entry for a zip); only the name is read, not the content */
	public static String getFileName(UpdateViaUnion updateVia) {
		// This still opens the file, or connects to the download URL; only the reading of the
		// content is skipped.
		return source(updateVia, false).mName;
	}

	/** the master data file unmarshalled */
	public static Stammdatendatei create(UpdateViaUnion updateVia) {
		Source source = source(updateVia, true);
		try {
			// read as this class: the version 1 class it extends has the same root element
			return JAXBContext.newInstance(Stammdatendatei.class).createUnmarshaller()
					.unmarshal(new StreamSource(new ByteArrayInputStream(source.mContent)), Stammdatendatei.class).getValue();
		} catch (JAXBException e) {
			throw new IllegalStateException("Die SV-Stammdatendatei " + source.mName + " ist nicht lesbar: " + e, e);
		}
	}

	private static final class Source {
		final String mName;
		final byte[] mContent;

		Source(String name, byte[] content) {
			mName = name;
			mContent = content;
		}
	}

	/** the file's name and, with content, its content (else null) */
	private static Source source(UpdateViaUnion updateVia, boolean content) {
		try {
			switch (updateVia.discriminator()) {
			// 1 is the server path and 3 the download. 2 (client file) and an unset union both go
			// to default.
			case 1:
				return fromFile(findFile(new File(updateVia.serverPath())), content);
			case 3:
				// The setting gkv.masterdata.url wins; the URL given here is only the fallback.
				try (InputStream in = new URL(Settings.get("gkv.masterdata.url", "https://stammdatendatei.gkv-ag.de/Stammdatendatei.zip"))
						.openStream()) {
					return fromZip(in, content);
				}
			default:
				throw new IllegalArgumentException("Die SV-Stammdatendatei kann nur aus einem Ordner des Servers oder vom Server geladen werden");
			}
		} catch (IOException e) {
			// I/O failures leave as unchecked exceptions, so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
	}

	/** the file itself, or the master data file (XML, else zip) of the folder with the greatest name */
	private static File findFile(File path) throws IOException {
		if (path.isFile()) {
			return path;
		}
		// XML files come first: zip files are used only when the folder has no matching XML file.
		File[] xml = path.listFiles(f -> f.isFile() && MASTER_DATA_FILE.matcher(f.getName()).matches());
		File[] zip = path.listFiles(f -> f.isFile() && f.getName().toLowerCase().endsWith(".zip"));
		File[] files = xml != null && xml.length > 0 ? xml : zip;
		// listFiles gives null when the path is not a folder, including when it does not exist.
		if (files == null || files.length == 0) {
			throw new IOException("Keine SV-Stammdatendatei im Ordner " + path);
		}
		// Within one folder the sort is by name, so the greatest name is taken as the newest. This
		// relies on the file names sorting by age.
		Arrays.sort(files);
		return files[files.length - 1];
	}

	private static Source fromFile(File file, boolean content) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			// A zip is recognised by its extension only, ignoring case; a file passed directly is
			// read either way.
			if (file.getName().toLowerCase().endsWith(".zip")) {
				return fromZip(in, content);
			}
			return new Source(file.getName(), content ? in.readAllBytes() : null);
		}
	}

	/** the first entry of the zip */
	private static Source fromZip(InputStream in, boolean content) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(in, ZIP_CHARSET)) {
			// Only the first entry is read; any further entries are ignored, whatever their names.
			ZipEntry entry = zip.getNextEntry();
			if (entry == null) {
				throw new IOException("Die SV-Stammdatendatei (zip) ist leer");
			}
			// Folder parts of the entry name are dropped, keeping only the file name.
			return new Source(new File(entry.getName()).getName(), content ? zip.readAllBytes() : null);
		}
	}
}
