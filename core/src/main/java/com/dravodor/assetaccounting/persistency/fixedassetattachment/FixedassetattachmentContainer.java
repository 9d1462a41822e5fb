/*
 * Describes one attachment of an asset: its type as an int, a name, a description, a file name and
 * an attachment date.
 */
package com.dravodor.assetaccounting.persistency.fixedassetattachment;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FIXEDASSETATTACHMENT_T: one FixedAssetAttachment. */
public class FixedassetattachmentContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidfixedasset;
	public int attachmenttype;
	public String name;
	public String description;
	public String filename;
	public java.util.Date attachmentdate;

}
