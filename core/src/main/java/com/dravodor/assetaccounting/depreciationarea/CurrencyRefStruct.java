package com.dravodor.assetaccounting.depreciationarea;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a currency by object id and code */
public class CurrencyRefStruct implements java.io.Serializable {
	/**
	 * Fixed serial version; the two public fields are the serialized form.
	 */
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTimestamp;
	public String code;
}
