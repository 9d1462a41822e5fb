package com.dravodor.accounting.domain.sequenceno;

public class SequenceNoPersistencyManager {

	public static SequenceNo getSequenceNo(Object object) {
		throw new UnsupportedOperationException("SequenceNoPersistencyManager.getSequenceNo");
	}
}
