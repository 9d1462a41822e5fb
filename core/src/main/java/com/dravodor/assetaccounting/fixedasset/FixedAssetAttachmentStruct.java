package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: one attachment (document, picture) of an asset. */
public class FixedAssetAttachmentStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	/**
	 * Tells a document from a picture. ATE_NONE is number 0.
	 */
	public AttachmentEnum attachmentType;
	public String name;
	public String description;
	public String fileName;
	public String attachmentDate;
}
