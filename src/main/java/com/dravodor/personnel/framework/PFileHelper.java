package com.dravodor.personnel.framework;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Static helpers that check folders and files before use and read text files with a given charset.
 */
public final class PFileHelper {

	/**
	 * @param pPath String
	 * @return String
	 * @throws BusinessDomainException if the path is missing or not a writeable directory
	 */
	public static String getAbsoluteFolderForWrite(String pPath) throws BusinessDomainException {
		// "Der Pfad" is the default prefix placed in front of the error messages.
		return getAbsoluteFolderForWrite(pPath, "Der Pfad");
	}

	/**
	 * @param pPath String
	 * @param pPrefix String
	 * @return String
	 * @throws BusinessDomainException if the path is missing or not a writeable directory
	 */
	public static String getAbsoluteFolderForWrite(String pPath, String pPrefix) throws BusinessDomainException {
		// A null or empty path is rejected before any File is built, so the later checks always
		// get a path.
		if (StringMapper.isNullString(pPath)) {
			throw FrameWorkExceptionMapper.makePathIsMissedDomainException(pPrefix);
		}
		File directory = new File(pPath);
		checkFolderForWrite(directory, pPrefix);
		return directory.getAbsolutePath();
	}

	/**
	 * @param pFolder File
	 * @param pPrefix String
	 * @return File
	 * @throws BusinessDomainException if the folder is not a readable and writeable directory
	 */
	public static File checkFolderForWrite(File pFolder, String pPrefix) throws BusinessDomainException {
		// The checks run in this order: exists, readable, directory, writable. The exception names
		// the first condition that fails.
		checkFolder(pFolder, pPrefix);
		if (!pFolder.canWrite()) {
			throw FrameWorkExceptionMapper.makePathIsNotWriteableDomainException(pPrefix, pFolder.getAbsolutePath());
		}
		return pFolder;
	}

	/**
	 * <p>
	 * Description: Prüft, ob das Directory, das über den angegebenen Pfad bestimmt wird, existiert, lesbar und ein Directory ist.
	 * </p>
	 * 
	 */
	public static File checkFolder(File pFolder, String pPrefix) throws BusinessDomainException {
		checkForRead(pFolder, pPrefix);
		if (!pFolder.isDirectory()) {
			throw FrameWorkExceptionMapper.makePathIsNotDirectoryDomainException(pPrefix, pFolder.getAbsolutePath());
		}
		return pFolder;
	}

	/**
	 * <p>
	 * Description: Prüft, ob das File, das über den angegebenen Pfad bestimmt wird, existiert, lesbar und ein File ist.
	 * </p>
	 * 
	 */
	public static File checkFile(File pFile, String pPrefix) throws BusinessDomainException {
		checkForRead(pFile, pPrefix);
		if (!pFile.isFile()) {
			throw FrameWorkExceptionMapper.makePathIsNotFileDomainException(pPrefix, pFile.getAbsolutePath());
		}
		return pFile;
	}

	/**
	 * <p>
	 * Description: Prüft, ob das Filer/Directory, das über den angegebenen Pfad bestimmt wird, existiert und lesbar ist.
	 * </p>
	 * 
	 */
	public static void checkForRead(File pFile, String pPrefix) throws BusinessDomainException {
		// The not-exists message uses the path as given, while the other messages use the absolute
		// path.
		if (!pFile.exists()) {
			throw FrameWorkExceptionMapper.makePathNotExistsDomainException(pPrefix, pFile.getPath());
		}
		if (!pFile.canRead()) {
			throw FrameWorkExceptionMapper.makePathIsNotReadableDomainException(pPrefix, pFile.getAbsolutePath());
		}
	}

	/**
	 * <p>
	 * Description: Funktion, die die enthaltenen Zeilen in einer Textdatei mit dem entsprechenden charset in einer Liste zurück liefert.
	 * </p>
	 * 
	 */
	public static LinkedList<String> getFileLines(File pInputFile, String pCharset) {
		// Lines that StringMapper counts as null strings are left out, so the list can be shorter
		// than the file's line count.
		LinkedList<String> lines = new LinkedList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(pInputFile), pCharset));
			String line;

			while ((line = in.readLine()) != null) {
				if (!StringMapper.isNullString(line)) {
					lines.add(line);
				}
			}
			in.close();

		} catch (IOException ex) {
			// On an IOException the caller gets an empty list, never a partly read one.
			lines.clear();
		}
		return lines;
	}

	/**
	 * <p>
	 * Description: Funktion zum lesen einer Textdatei mit dem entsprechenden charset
	 * </p>
	 * 
	 */
	public static CharSequence getFileContent(File pInputFile, String pCharset) {
		return getFileContent(pInputFile, pCharset, Integer.MAX_VALUE);
	}

	/**
	 * <p>
	 * Description: Funktion zum lesen einer Textdatei mit dem entsprechenden charset
	 * </p>
	 * 
	 */
	public static CharSequence getFileContent(File pInputFile, String pCharset, int pMaxLength) {
		// Characters are read one at a time while the reader reports ready and fewer than
		// pMaxLength have been collected. A pMaxLength of 0 or less gives an empty result.
		StringBuilder b = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(pInputFile), pCharset));
			while (in.ready() && b.length() < pMaxLength) {
				b.append((char) in.read());
			}
			in.close();
		} catch (IOException ex) {
			// On an IOException the content is discarded, so the result is empty rather than
			// truncated.
			b.setLength(0);
		}
		return b;
	}

	/**
	 * <p>
	 * Description: NULL-aware close, Exceptions are ignored
	 * </p>
	 * 
	 */
	public static void close(Closeable pStream) {
		if (pStream != null) {
			try {
				pStream.close();
			} catch (IOException ex) {
				// ignore
			}
		}
	}

	/**
	 * <p>
	 * Description: replace pFile's name by name+pIdentifier+ext, parent's folder unchanged. Example pFile=/home/user/test.txt and pIdentifier="2009-10-09", result=/home/user/test2009-10-09.txt
	 * pFile=/home/user, pIdentifier="2009-10-09", result=/home/user2009-10-09
	 * </p>
	 * 
	 */
	public static File appendToName(File pFile, String pIdentifier) {
		return new File(pFile.getParentFile(), name(pFile) + pIdentifier + extension(pFile));
	}

	/**
	 * @param pFile File
	 * @return String
	 */
	public static String extension(File pFile) {
		// The split is at the first dot and the extension keeps that dot. "a.tar.gz" gives
		// ".tar.gz", and ".profile" gives ".profile" with an empty name.
		int i = pFile.getName().indexOf('.');
		if (i < 0)
			return ""; else
			return pFile.getName().substring(i);
	}

	/**
	 * @param pFile File
	 * @return String
	 */
	public static String name(File pFile) {
		// This matches extension(): "a.tar.gz" gives "a", and name(f) + extension(f) rebuilds the
		// file name.
		int i = pFile.getName().indexOf('.');
		if (i < 0)
			return pFile.getName(); else
			return pFile.getName().substring(0, i);
	}

	/**
	 * <p>
	 * Description: Frees the name of the file passed as param. If it exists, the existing file is renamed to its name with _1,_... appended, using the first
	 * name that does not exist yet. The passed file is returned.
	 * </p>
	 * <p>
	 * Example for existing files a.txt and a_1.txt: a.txt is renamed to a_2.txt and a.txt is returned
	 * </p>
	 * 
	 */
	public static File yieldFor(File pyieldThis) {
		// When the file is absent it is returned untouched and nothing is renamed.
		if (pyieldThis.exists()) {
			int cnt = 1;
			File newFile = pyieldThis;
			// The first candidate is the original, which exists, so at least one suffix is always
			// tried. Each candidate is built from the original name: a_1.txt, then a_2.txt, and so
			// on.
			while (newFile.exists()) {
				newFile = appendToName(pyieldThis, "_" + cnt);
				cnt += 1;
			}
			// If the rename fails, an IllegalStateException is thrown. After a success, the
			// returned File names a path that no longer exists.
			if (!new File(pyieldThis.getAbsolutePath()).renameTo(newFile)) {
				throw new IllegalStateException("Rename " + pyieldThis + " to " + newFile + " failed");
			}
		}
		return pyieldThis;
	}

	/**
	 * @param dir Path
	 * @return List
	 */
	public static final List<Path> listAllFilesInDir(Path dir) {
		List<Path> files = new ArrayList<>();
		// A missing path or a non-directory gives an empty list, not an error.
		if (Files.exists(dir) && Files.isDirectory(dir)) {
			try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(dir)) {
				for (Path path : directoryStream) {
					// Only regular files directly inside dir are collected. Subdirectories are
					// skipped and not searched, and the order is whatever the directory stream
					// yields.
					if (Files.isRegularFile(path)) {
						files.add(path);
					}
				}
			} catch (IOException | DirectoryIteratorException e) {
				throw new ApplicationException(e.getMessage(), e);
			}
		}
		return files;
	}

	/**
	 * @param file Path
	 * @return LocalDate
	 */
	public static LocalDate getLastModified(Path file) {
		try {
			return DateHelper.toLocalDate(Files.getLastModifiedTime(file).toInstant());
		} catch (IOException e) {
			// IO failures are wrapped in the unchecked ApplicationException.
			throw new ApplicationException(e);
		}
	}

	/**
	 * @param file Path
	 * @return String
	 */
	public static String getExtension(Path file) {
		String name = file.getFileName().toString();
		// Unlike extension(), this splits at the last dot and drops the dot. "a.tar.gz" gives
		// "gz", and "a." gives "".
		int lastIndexOf = name.lastIndexOf('.');
		if (lastIndexOf < 0 || lastIndexOf == (name.length() - 1)) {
			return "";
		}
		return name.substring(lastIndexOf + 1);
	}

}
