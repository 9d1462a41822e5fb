package com.dravodor.personnel.persistency.employee.attachmentall;

/** Reads ATTACHMENTALL_T (served by the generic DAO). */
public interface IAttachmentallDao {
	/**
	 * The only operation offered: lookup by object ID, with no writes or queries.
	 */
	AttachmentallContainer getRowByObjectID(String objectid);
}
