package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class FixedAssetShortStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public String code;
	/**
	 * Asset data or history data, told apart by the union's held value.
	 */
	public FixedAssetShortDataUnion shortData;
	/** the short names in their languages */
	public com.dravodor.serverbase.language.LocalizedStringStruct[] names;
	/** object id of the group (parent folder) the asset or group is filed under, "" for none */
	public String oidParent;
}
