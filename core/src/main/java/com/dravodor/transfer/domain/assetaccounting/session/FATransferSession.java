package com.dravodor.transfer.domain.assetaccounting.session;

import com.dravodor.framework.transfer.SessionTypeEnum;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One run of the fixed asset ASCII import: the records read from the files (each record registers
 * itself when built) and, per record, the outcome of its import - imported, or the error text.
 */
public class FATransferSession {
	private final SessionTypeEnum mSessionType;
	private final boolean mMigration;
	private String mImportApplication;
	/**
	 * Set by the caller and not derived from the size of mRecords.
	 */
	private int mItemsContained;
	/**
	 * Every record built for the session, in construction order. A record added twice is listed
	 * and counted twice.
	 */
	private final List<Object> mRecords = new ArrayList<>();
	/**
	 * Identity maps look outcomes up by reference, so two records with equal data keep separate
	 * outcomes. A record is in at most one of the two maps.
	 */
	private final Map<Object, String> mErrors = new IdentityHashMap<>();
	private final Map<Object, Boolean> mImported = new IdentityHashMap<>();

	/**
	 * @param sessionType the kind of records of the session
	 * @param migration whether the import runs in migration mode
	 */
	public FATransferSession(SessionTypeEnum sessionType, boolean migration) {
		mSessionType = sessionType;
		mMigration = migration;
	}

	public SessionTypeEnum getSessionType() {
		return mSessionType;
	}

	public boolean isMigration() {
		return mMigration;
	}

	public String getImportApplication() {
		return mImportApplication;
	}

	public void setImportApplication(String string) {
		mImportApplication = string;
	}

	public int getItemsContained() {
		return mItemsContained;
	}

	public void setItemsContained(int iValue) {
		mItemsContained = iValue;
	}

	/** registers a record read for the session */
	public void addRecord(Object record) {
		mRecords.add(record);
	}

	/** the records of the class, in reading order */
	public <T> List<T> getRecords(Class<T> type) {
		// A new list on each call, so changing it leaves the session untouched.
		List<T> result = new ArrayList<>();
		for (Object record : mRecords) {
			if (type.isInstance(record)) {
				result.add(type.cast(record));
			}
		}
		return result;
	}

	public void markImported(Object record) {
		// Dropping the error first keeps the record out of both maps. A failed record can be
		// marked imported later.
		mErrors.remove(record);
		mImported.put(record, Boolean.TRUE);
	}

	public void markFailed(Object record, String error) {
		mImported.remove(record);
		// A null error is stored as "" so the record still counts as failed. getError returns null
		// only for records never marked failed.
		mErrors.put(record, error == null ? "" : error);
	}

	public boolean isImported(Object record) {
		return mImported.containsKey(record);
	}

	public boolean isFailed(Object record) {
		return mErrors.containsKey(record);
	}

	public String getError(Object record) {
		return mErrors.get(record);
	}

	/** records of the class imported successfully */
	public int countImported(Class<?> type) {
		int n = 0;
		for (Object record : mRecords) {
			if (type.isInstance(record) && isImported(record)) {
				n++;
			}
		}
		return n;
	}

	/** records of the class whose import failed */
	public int countFailed(Class<?> type) {
		int n = 0;
		for (Object record : mRecords) {
			if (type.isInstance(record) && isFailed(record)) {
				n++;
			}
		}
		return n;
	}
}
