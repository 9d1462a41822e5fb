package com.dravodor.personnel.domain.global.recipient;

public class RecipientPersistencyManager {
	public static Recipient[] query(Object p0, Object p1) {
		throw new UnsupportedOperationException("RecipientPersistencyManager.query is not implemented");
	}
}
