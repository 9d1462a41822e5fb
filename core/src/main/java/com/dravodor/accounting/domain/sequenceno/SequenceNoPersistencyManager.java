package com.dravodor.accounting.domain.sequenceno;

/** Reads the sequence number ranges (SEQUENCENO_T). */
public class SequenceNoPersistencyManager {

	/** the range of the object id (read at once), or null for null */
	public static SequenceNo getSequenceNo(String objectid) {
		if (objectid == null || objectid.isEmpty()) {
			return null;
		}
		SequenceNo sequenceNo = new SequenceNo(objectid);
		sequenceNo.requireLoaded();
		return sequenceNo;
	}
}
