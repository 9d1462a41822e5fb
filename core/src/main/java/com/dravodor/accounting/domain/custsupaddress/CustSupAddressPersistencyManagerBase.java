package com.dravodor.accounting.domain.custsupaddress;


public class CustSupAddressPersistencyManagerBase {

	public static CustSupAddress getCustSupAddress(String arg0, String arg1) {
		throw new UnsupportedOperationException("CustSupAddressPersistencyManagerBase.getCustSupAddress");
	}
}
