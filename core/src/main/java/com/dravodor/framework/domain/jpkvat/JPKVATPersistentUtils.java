package com.dravodor.framework.domain.jpkvat;

import java.util.TreeSet;

/** Stores the JPK_VAT markings of a document as one text: its codes, sorted, separated by commas. */
public class JPKVATPersistentUtils {

	public static final String SEPARATOR = ",";

	/** the codes, trimmed, upper-case, sorted and without repeats, joined by commas; null when empty */
	public static String toPersistentValue(IJPKVAT jpkVAT) {
		// Checked first, so the loop below never sees a null list.
		if (isEmpty(jpkVAT)) {
			return null;
		}
		// The TreeSet sorts and drops repeats: [" mpp", "GTU_01", "MPP", ""] gives "GTU_01,MPP".
		TreeSet<String> codes = new TreeSet<>();
		for (String code : jpkVAT.getCodes()) {
			if (code != null && !code.trim().isEmpty()) {
				codes.add(code.trim().toUpperCase());
			}
		}
		return codes.isEmpty() ? null : String.join(SEPARATOR, codes);
	}

	/** no markings at all: none given or only blank codes */
	public static boolean isEmpty(IJPKVAT jpkVAT) {
		if (jpkVAT == null || jpkVAT.getCodes() == null) {
			return true;
		}
		for (String code : jpkVAT.getCodes()) {
			if (code != null && !code.trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}
}
