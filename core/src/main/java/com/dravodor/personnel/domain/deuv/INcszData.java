package com.dravodor.personnel.domain.deuv;

/** Data of the NCSZ (last) record of a DEÜV file. */
public interface INcszData {
	/**
	 * The number of records the closing NCSZ record states.
	 */
	int getCountOfRecords();
}
