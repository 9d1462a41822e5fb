package com.dravodor.personnel.domain.employee.attachment;

import com.dravodor.personnel.domain.employee.Employee;

public class EEAttachmentPersistencyManager {

	public static EEAttachment[] getEEAttachments(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEAttachmentPersistencyManager.getEEAttachments");
	}
}
