/*
 * Describes the database output table of the open item report for the DCP layer: a fixed table
 * name and a fixed list of field names, from which the column names are derived. The model holds
 * no state and is a singleton reached through getInstance. getFieldNames and getColumnNames both
 * follow the order of FIELDS, so index i of one array always matches index i of the other.
 */
package com.dravodor.accounting.model.personalaccountreport;

import com.dravodor.dao.dcp.DCPModel;

import java.util.Locale;

/**
 * The table the open item list writes its rows to (report media DATABASE): one column per value
 * field of the report, named like the field without "Field_" in upper case.
 */
public final class PersonalAccountOpenItemReportDCPModel implements DCPModel {

	private static final String TABLE = "PAOPENITEMREPORT_DCP";

	/**
	 * Master list of report fields. Order matters because both name arrays are built from it
	 * position by position, and each entry is expected to start with "Field_", since
	 * getColumnNames cuts off the first six characters without checking.
	 */
	private static final String[] FIELDS = {
			"Field_OidAccount", "Field_OidOpenItem", "Field_Code", "Field_Code1", "Field_CodeControlAccount", 
			"Field_PA_VATRegNo", "Field_Address", "Field_Address1", "Field_AccountMoreInfo", "Field_ReferenceNumber", 
			"Field_SequenceNumber", "Field_OIHistoryReport_SequenceNumber", "Field_DocumentDate", "Field_DueDate", 
			"Field_TransactionDate", "Field_TransactionType", "Field_DiscountDate1", "Field_DiscountPercent1", 
			"Field_DiscountAmount1", "Field_DaysOverDue", "Field_DunGrade", "Field_LastDunningDate", 
			"Field_OriginalBaseAmount", "Field_OpenBaseAmount", "Field_BaseAmountDebit", "Field_BaseAmountCredit", 
			"Field_OrderNumber", "Field_Valuta", "Field_NoDunningLetterTill", "Field_DiscountDate2", 
			"Field_DiscountPercent2", "Field_DiscountAmount2", "Field_StatusOI", "Field_ForeignCurrency", 
			"Field_OriginalForeignAmount", "Field_OpenForeignAmount", "Field_OrigBaseAmountDPR", 
			"Field_OpenBaseAmountDPR", "Field_BaseAmountDebitDPR", "Field_BaseAmountCreditDPR", "Field_Note", 
			"Field_AccountNote", "Field_CreditLimit", "Field_DiffToCreditLimit", "Field_FactoringInsuranceLimit", 
			"Field_DiffToFactoringInsuranceLimit", "Field_IsOneOffAccount", "Field_OidOneOffAddress", 
			"Field_OneOffAccountAddress", "Field_OidCorporateAccounts", "Field_CodeCorporateAccounts", 
			"Field_PaymentBlock", "Field_PA_Sort00", "Field_PA_Sort01", "Field_PA_Sort02", "Field_PA_Sort03", 
			"Field_PA_Sort04", "Field_OI_Sort00", "Field_OI_Sort01", "Field_OI_Sort02", "Field_OI_Sort03", 
			"Field_OI_Sort04", "Field_AgingAmountCol1", "Field_AgingAmountCol2", "Field_AgingAmountCol3", 
			"Field_AgingAmountCol4", "Field_AgingAmountCol5", "Field_AgingAmountCol6", "Field_AgingAmountCol7", 
			"Field_AgingAmountCol1_OC", "Field_AgingAmountCol2_OC", "Field_AgingAmountCol3_OC", 
			"Field_AgingAmountCol4_OC", "Field_AgingAmountCol5_OC", "Field_AgingAmountCol6_OC", 
			"Field_AgingAmountCol7_OC", "Field_AccountBalance", "Field_OpenBaseAmountPerTax", 
			"Field_OrigBaseAmountPerTax", "Field_OrigBaseNetAmountPerTax", "Field_TaxCode", "Field_PaymentMethodOI", 
			"Field_TermOfPaymCode", "Field_TermOfPaymDescr", "Field_PaymentStatusOI", "Field_BankCode", 
			"Field_LastPayment_1", "Field_LastPayment_1_amount", "Field_LastPayment_2", "Field_LastPayment_2_amount", 
			"Field_TermOfPayment", "Field_MonthYear", "Field_PaymentDate", "Field_BaseAmount", "Field_UpTo10Days", 
			"Field_UpTo21Days", "Field_MoreThen21Days", "Field_WithinDueDays", "Field_RetentionPeriod", 
			"Field_ValutaDate", "Field_TaxDate", "Field_KSeFNumber" };

	/**
	 * Single shared instance; the private constructor below keeps any other instance from being
	 * created.
	 */
	private static final PersonalAccountOpenItemReportDCPModel INSTANCE = new PersonalAccountOpenItemReportDCPModel();

	private PersonalAccountOpenItemReportDCPModel() {
	}

	public static PersonalAccountOpenItemReportDCPModel getInstance() {
		return INSTANCE;
	}

	@Override
	public String getTableName() {
		return TABLE;
	}

	@Override
	public String[] getColumnNames() {
		// Builds a new array on every call, so a caller may change it without touching FIELDS.
		String[] columns = new String[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) {
			// Example: "Field_PA_VATRegNo" loses its six-character prefix and becomes
			// "PA_VATREGNO"; Locale.ROOT keeps the upper-casing the same whatever the default
			// locale is, for instance the Turkish dotted i.
			columns[i] = FIELDS[i].substring("Field_".length()).toUpperCase(Locale.ROOT);
		}
		return columns;
	}

	@Override
	public String[] getFieldNames() {
		// Returns a copy so callers cannot alter the shared FIELDS array; the strings themselves
		// are immutable.
		return FIELDS.clone();
	}
}
