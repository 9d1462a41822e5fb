package com.dravodor.framework.domain.printservice;

/** A reporting service: the database that report rows of the DATABASE medium are written to. */
public class PrintService {

	private final String mObjectid;
	private final String mName;
	private final String mConnectionUrl;

	/**
	 * Immutable. A blank or null connection URL sends database output to the program's own data
	 * source.
	 */
	public PrintService(String objectid, String name, String connectionUrl) {
		mObjectid = objectid;
		mName = name;
		mConnectionUrl = connectionUrl;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public String getName() {
		return mName;
	}

	/** JDBC URL of the target database; null or empty for the program's own database */
	public String getConnectionUrl() {
		return mConnectionUrl;
	}
}
