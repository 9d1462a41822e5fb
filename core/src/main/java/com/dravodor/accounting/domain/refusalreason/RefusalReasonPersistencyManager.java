package com.dravodor.accounting.domain.refusalreason;

/** Reads refusal reasons from REFUSALREASON_T. */
public class RefusalReasonPersistencyManager {

	public static RefusalReason getRefusalReason(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : new RefusalReason(objectid);
	}
}
