package com.dravodor.transfer.domain.accounting.session;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One run of an accounting import: the application the records come from and the batches the
 * import posts into, each registered with its batch type (the import's grouping of transactions).
 */
public class TransferSession {
	private String mImportApplication;
	/**
	 * Each entry is a pair of batch and batch type. The list keeps the order of registration, so
	 * the first batch of a type wins.
	 */
	private final List<Object[]> mBatches = new ArrayList<>();

	/** a session whose import application is not known (yet) */
	public TransferSession() {
	}

	public TransferSession(String importApplication) {
		mImportApplication = importApplication;
	}

	public String getImportApplication() {
		return mImportApplication;
	}

	public void setImportApplication(String importApplication) {
		mImportApplication = importApplication;
	}

	/** registers a batch of the session for the batch type */
	public void addBatch(Batch batch, Object batchType) {
		mBatches.add(new Object[] {batch, batchType});
	}

	/** the batches of the session */
	public List<Batch> getBatches() {
		// A new list is built on every call, so adding to it registers nothing.
		List<Batch> result = new ArrayList<>();
		for (Object[] entry : mBatches) {
			result.add((Batch) entry[0]);
		}
		return result;
	}

	/**
	 * the session's batch of the batch type in the same company as the given batch (the first
	 * registered), or null when the session has none
	 */
	public Batch getBatchByType(Batch like, Object batchType) {
		for (Object[] entry : mBatches) {
			Batch batch = (Batch) entry[0];
			// Closed batches are skipped, so the next open batch of the type is found. A null
			// batch matches any company.
			if (Objects.equals(entry[1], batchType) && !batch.getIsClosed()
				&& (like == null || PersistentObjectUtils.haveEqualObjectids(batch.getCompany(), like.getCompany()))) {
				return batch;
			}
		}
		return null;
	}
}
