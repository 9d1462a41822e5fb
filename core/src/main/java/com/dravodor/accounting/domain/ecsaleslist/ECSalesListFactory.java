package com.dravodor.accounting.domain.ecsaleslist;


public class ECSalesListFactory {

	public static String getCodeForTaxType(int arg0, short arg1, int arg2, boolean arg3) {
		throw new UnsupportedOperationException("ECSalesListFactory.getCodeForTaxType");
	}
}
