package com.dravodor.personnel.domain.deuv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The files of one exchange with the communication server (Perfidia). Files to send are written to
 * a temporary file next to their target and only moved into the send queue by
 * {@link #writePerfidiaFiles()}, so a run that fails before leaves no half-sent files; received
 * files are moved to the folder "done" beside them once the run is through.
 */
public class PerfidiaResult {
	/**
	 * Every written file uses this encoding; getEncoding hands it to code reading the same files.
	 */
	private static final String ENCODING = "ISO-8859-1";
	private static final String TMP_SUFFIX = ".tmp";
	private static final String DONE_FOLDER = "done";

	/** target file to temporary file, in the order of creation */
	private final Map<File, File> mPending = new LinkedHashMap<>();
	private final List<File> mReceived = new ArrayList<>();

	/** Opens a writer on the temporary file of {@code file} (encoding ISO-8859-1). */
	public BufferedWriter initPerfidiaFile(File file) {
		// The temporary file is the target path plus ".tmp", e.g. out/a.txt becomes out/a.txt.tmp,
		// so it sits in the same folder as its target.
		File tmp = new File(file.getPath() + TMP_SUFFIX);
		File dir = tmp.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			throw new IllegalStateException("Cannot create folder " + dir);
		}
		try {
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), ENCODING));
			// The file is registered only after the stream opened, so a failed open leaves nothing
			// pending to move.
			mPending.put(file, tmp);
			return writer;
		} catch (IOException e) {
			throw new IllegalStateException("Cannot create " + tmp, e);
		}
	}

	/** Remembers a received file that was processed in this run. */
	public File addReceivedFile(File file) {
		mReceived.add(file);
		return file;
	}

	/** Moves the written files into the send queue and the received files to "done". */
	public void writePerfidiaFiles() {
		try {
			for (Map.Entry<File, File> each : mPending.entrySet()) {
				// Moves go in creation order, and REPLACE_EXISTING overwrites a target of the same
				// name.
				Files.move(each.getValue().toPath(), each.getKey().toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// Cleared only after every move succeeded. If a move fails, deletePerfidiaFiles still
			// removes the temporary files that were not moved yet.
			mPending.clear();
			for (File each : mReceived) {
				// A received file that is already gone is skipped.
				if (each.exists()) {
					File done = new File(each.getAbsoluteFile().getParentFile(), DONE_FOLDER);
					if (!done.isDirectory() && !done.mkdirs()) {
						throw new IOException("Cannot create folder " + done);
					}
					Files.move(each.toPath(), new File(done, each.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			mReceived.clear();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Removes the files written in this run that were not handed over yet; returns their number. */
	public int deletePerfidiaFiles() {
		// Only files actually deleted are counted; received files are never touched here.
		int count = 0;
		for (File tmp : mPending.values()) {
			if (tmp.delete()) {
				count++;
			}
		}
		mPending.clear();
		return count;
	}

	public String getEncoding() {
		return ENCODING;
	}
}
