package com.dravodor.personnel.domain.employee.attachment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class EEAttachmentTPPersistencyManager {

	public static EEAttachmentTP[] queryAll(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEAttachmentTPPersistencyManager.queryAll");
	}
}
