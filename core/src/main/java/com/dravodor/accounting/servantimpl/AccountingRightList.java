package com.dravodor.accounting.servantimpl;

/**
 * The rights of the accounting module. A right is named by its string; the token grants it per
 * company.
 */
public class AccountingRightList {

	/**
	 * The returned string is the right's name; renaming it changes which token grant applies.
	 */
	public static String getChangeBankDataForPaymentPaymentSessionRight() {
		return "FIChangeBankDataForPaymentPaymentSession";
	}

	/** the chief accountant may do what other accountants are refused (e.g. change closed data) */
	public static String getGET_CHIEF_ACCOUNTANT() {
		return "FIChiefAccountant";
	}

	public static String getSetCustomerOpenItemRight() {
		return "FISetCustomerOpenItem";
	}

	/**
	 * Customer and supplier rights are separate names, so granting one does not grant the other.
	 */
	public static String getSetSupplierOpenItemRight() {
		return "FISetSupplierOpenItem";
	}

	public static String getGetCustomerOpenItemRight() {
		return "FIGetCustomerOpenItem";
	}

	public static String getGetSupplierOpenItemRight() {
		return "FIGetSupplierOpenItem";
	}

	public static String getGetInvoiceAllocationRight() {
		return "FIGetInvoiceAllocation";
	}
}
