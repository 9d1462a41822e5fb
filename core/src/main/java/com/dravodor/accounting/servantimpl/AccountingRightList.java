package com.dravodor.accounting.servantimpl;


public class AccountingRightList {

	public static Object getChangeBankDataForPaymentPaymentSessionRight() {
		throw new UnsupportedOperationException("AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight");
	}

	public static Object getGET_CHIEF_ACCOUNTANT() {
		throw new UnsupportedOperationException("AccountingRightList.getGET_CHIEF_ACCOUNTANT");
	}

	public static Object getSetCustomerOpenItemRight() {
		throw new UnsupportedOperationException("AccountingRightList.getSetCustomerOpenItemRight");
	}

	public static Object getSetSupplierOpenItemRight() {
		throw new UnsupportedOperationException("AccountingRightList.getSetSupplierOpenItemRight");
	}

	public static Object getGetCustomerOpenItemRight() {
		throw new UnsupportedOperationException("AccountingRightList.getGetCustomerOpenItemRight");
	}

	public static Object getGetSupplierOpenItemRight() {
		throw new UnsupportedOperationException("AccountingRightList.getGetSupplierOpenItemRight");
	}

	public static Object getGetInvoiceAllocationRight() {
		throw new UnsupportedOperationException("AccountingRightList.getGetInvoiceAllocationRight");
	}
}
