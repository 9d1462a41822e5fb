/*
 * Holds one row with String fields and an int modeofpayment. It is read through IAttachmentallDao,
 * whose only method is getRowByObjectID, so nothing in that DAO writes it.
 */
package com.dravodor.personnel.persistency.employee.attachmentall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ATTACHMENTALL_T.
 */
public class AttachmentallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String iban;
	public int modeofpayment;
	public String oidbank;
	public String oidrecipient;
	public String reasonfortransfer;
	public String recipient;
}
