package com.dravodor.personnel.domain.eubp.receive;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data sets with errors per received euBP response file, in the order the files were read.
 */
public class EubpAcknowledgementErrors {

	/**
	 * LinkedHashMap keeps the files in the order they were first added. Adding the same file again
	 * extends its existing list.
	 */
	private final Map<File, List<String>> mErrors = new LinkedHashMap<>();

	public boolean isEmpty() {
		return mErrors.isEmpty();
	}

	/** Adds the data sets with errors of a file; a file without such data sets is not listed. */
	public void add(File file, List<String> datasets) {
		if (datasets == null || datasets.isEmpty()) {
			return;
		}
		mErrors.computeIfAbsent(file, f -> new ArrayList<>()).addAll(datasets);
	}

	/**
	 * Only the map is read-only. The lists inside it are the live lists that later add calls
	 * extend.
	 */
	public Map<File, List<String>> getErrors() {
		return Collections.unmodifiableMap(mErrors);
	}
}
