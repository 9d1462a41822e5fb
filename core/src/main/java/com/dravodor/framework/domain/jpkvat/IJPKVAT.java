package com.dravodor.framework.domain.jpkvat;

import java.util.List;

/**
 * The JPK_VAT (Polish SAF-T VAT register) markings of a document: its GTU codes (GTU_01 ...
 * GTU_13), procedure markings (e.g. MPP, TP, SW, EE) and document type (RO, WEW, FP), each by its
 * code.
 */
public interface IJPKVAT {

	/**
	 * JPKVATPersistentUtils tolerates a null list and null or blank entries, and counts them as no
	 * marking.
	 */
	List<String> getCodes();
}
