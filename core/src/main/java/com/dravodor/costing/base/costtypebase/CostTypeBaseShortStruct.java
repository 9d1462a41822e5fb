package com.dravodor.costing.base.costtypebase;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a cost type as lists show it (identity, code, sub code, description). */
public class CostTypeBaseShortStruct {
	public ObjectStruct oidTs;
	public String code;
	public String subCode;
	public String description;

	/**
	 * Leaves every field null; the public fields are then filled directly.
	 */
	public CostTypeBaseShortStruct() {
	}

	public CostTypeBaseShortStruct(ObjectStruct oidTs, String code, String subCode, String description) {
		this.oidTs = oidTs;
		this.code = code;
		this.subCode = subCode;
		this.description = description;
	}
}
