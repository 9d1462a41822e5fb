package com.dravodor.personnel.domain.average;

/**
 * A period of an average definition. The program reads no data of it besides its identity: the
 * value types of the period (ValueTypeOfAverage) refer to it by its objectid.
 */
public class AverageTP {
	private String mObjectid;

	private AverageTP(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}

	/** The period with the objectid; null for no objectid. */
	public static AverageTP getAverageTP(String objectid) {
		// Every call builds a fresh object without a lookup, so compare periods by objectid, not
		// by identity.
		return objectid == null ? null : new AverageTP(objectid);
	}
}
