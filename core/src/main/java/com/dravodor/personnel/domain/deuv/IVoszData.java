package com.dravodor.personnel.domain.deuv;

/** Data of the VOSZ (first) record of a DEÜV file. */
public interface IVoszData {
	/**
	 * The value written for the sender in the VOSZ record.
	 */
	String getSenderStdCompNo();
}
