package com.dravodor.accounting.domain.personalaccountreport;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankaccount.Cession;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryPersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase implements
		JRDataSourceWithRawValue {
	/**
	 * lovat specific field
	 */
	private static final boolean ISW_LOVAT = ISoftware.isLovat();

	/**
	 * company of the report
	 */
	private final AccountingCompany mCompany;

	/**
	 * Code of the company
	 */
	private final String mCompShortName;

	/**
	 * financial year of the report
	 */
	private final FinancialYear mFinancialYear;

	/**
	 * the regional settings forced automatically by jasperisation
	 */
	private final RegionalSettings mForcedJasperisationRegionalSettings;

	/**
	 * the regional setting manager
	 */
	private final RegionalSettingManager mRegionalSettingManager;

	/**
	 * currency of the company
	 */
	private final ICurrency mCurrency;

	/**
	 * current preset
	 */
	protected PersonalAccountReportPresetData mPreset;

	/**
	 * KeyDate, printed as the due date of the report
	 */
	private final Date mKeyDate;

	/**
	 * Date when the report is printed
	 */
	private final Date mDate;

	/**
	 * Time when the report is printed
	 */
	private final String mPrintTime;

	/**
	 * User who prints
	 */
	private final String mUserID;

	/**
	 * Output format
	 */
	protected ReportMediaType mOutputFormat;

	/**
	 * flag is set if additional output in archive also is realised
	 */
	private final boolean mIsAdditionalOutputArchive;

	/**
	 * should the caution flag be printed?
	 */
	private boolean mPrintCautionFlag = true;

	/**
	 * are the fields (m[xxx]LastPaymentsxxx)initialised?
	 */
	private boolean mLastPaymentsFilled;

	/**
	 * first two values with amounts of the last payments
	 */
	private Date[] mLastPaymentsDate;
	private BigDecimal[] mLastPaymentsAmount;

	/**
	 * payment term of payment
	 */
	private ITermOfPayment mTermOfPaym;

	/**
	 * labels for payments
	 */
	private String[] mPaymentType;

	/**
	 * formatter of BigDecimals, to print them in the system locale
	 */
	private BigDecimalFormatter mFormatter;

	/**
	 * Hilfsfelder für die Übergabe der Sortier-Statischen Texte (PersonalAccount)
	 */
	protected String[][] mSortPAStaticText;

	/**
	 * Hilfsfelder für die Übergabe der Sortier-Statischen Texte (OpenItems)
	 */
	private final String[][] mSortOIStaticText;

	/**
	 * DataSources für SubReports
	 */
	private PersonalAccountCurrencySumDataSource[] mCurrencySumsPADataSource;
	private PersonalAccountCurrencySumDataSource[] mCurrencySumsOIDataSource;
	private PersonalAccountCurrencySumDataSource mCurrencySumsTotalDataSource;
	private PersonalAccountCurrencySumDataSource mCurrencySumsPerPADataSource;

	private ReportPeriod[] mAgingPeriods;

	protected PersonalAccountOpenItemReportContainer mContainer;

	/**
	 * passed to the report as Parameter_PerformBalanceCheck
	 */
	private boolean mPerformBalanceCheck;

	PersonalAccountOpenItemStatisticDataSource mStatisticDataSource;

	private void fillFieldsForELO() {
		mTermOfPaym = mContainer.mPersonalAccount.getTermOfPayment();
		PersistencyDataSet pdsNLsForPA = NominalLedgerEntryPersistencyManager
				.getPaymentTransactionsForPersonalAccounts(mPreset.getAmountsAsOf(), mContainer.mPersonalAccount);
		for (int i = 0; pdsNLsForPA.hasNext() && i < 2; i++) {
			NlentryContainer nlentryContainer = (NlentryContainer) pdsNLsForPA.getNext();
			mLastPaymentsDate[i] = nlentryContainer.documentdate;
			mLastPaymentsAmount[i] = nlentryContainer.basetotalamount.negate();
			mPaymentType[i] = "EZ: ";
			if (nlentryContainer.debit) {
				mPaymentType[i] = "AZ: ";
				mLastPaymentsAmount[i] = nlentryContainer.basetotalamount;
			}
		}
		mLastPaymentsFilled = true;
	}

	/**
	 * Formalismus um die Parameter für den Report zu erzeugen.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException {
		return getParameters(true);
	}

	/**
	 * return all and raw parameters
	 */
	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		return getParameters(false);
	}

	@Override
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		Map<String, Object> parameters = super.getParameters(jasperiseFields);
		/**
		 * Title
		 */
		if (mPreset.getPrintAging() == AgingPresentationEnum.APE_NO) {
			parameters.put("Static_ReportTitle", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 0));
		} else if (!mPreset.getIsAgingPerAccount()) {
			parameters.put("Static_ReportTitle", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 50));
		} else {
			parameters.put("Static_ReportTitle", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 49));
		}

		/**
		 * Static Fields
		 */
		if (mPreset.getAccountType().value() == 1) {
			parameters.put("Static_CustomersSuppliers", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
					2));
		} else if (mPreset.getAccountType().value() == 2) {
			parameters.put("Static_CustomersSuppliers", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
					1));
		}

		parameters.put("Static_Company", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 3));
		parameters.put("Static_FinancialYear", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 4));
		parameters.put("Static_BaseCurrency", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 6));
		parameters.put("Static_Date", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 7));
		parameters.put("Static_Time", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 8));
		parameters.put("Static_User", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 9));
		parameters.put("Static_Page", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 10));
		parameters.put("Static_Sum", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 30));
		parameters.put("Static_SumOI", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 80));
		parameters.put("Static_SumAccount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 81));
		parameters.put("Static_SumTaxCode", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 82));
		parameters.put("Static_Total", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 31));
		parameters.put("Static_ThereofDownPaymentRequests", mPersonalAccountOpenItemReportList.getString(
				mGlobalLanguage, 59));

		parameters.put("Static_AppointedDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 5));
		parameters.put("Static_Code", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 46));
		parameters.put("Static_ControlAccount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 56));
		switch (mPreset.getNameMode().value()) {
		case 0:
		case 1:
		case 6:
			parameters.put("Static_Address", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 52));
			break;
		case 2:
		case 3:
			parameters.put("Static_Address", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 47));
			break;
		case 4:
		case 5:
			parameters.put("Static_Address", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 96));
			break;
		default:
			break;
		}

		parameters.put("Static_ReferenceNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 11));
		parameters.put("Static_SequenceNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 12));
		parameters.put("Static_DocumentDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 13));
		parameters.put("Static_DueDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 14));
		parameters.put("Static_TransactionDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 69));
		parameters.put("Static_TransactionType", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 15));
		parameters.put("Static_DiscountDate1", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 16));
		parameters.put("Static_DiscountDate2", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 24));
		parameters.put("Static_DiscountPercent", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 70));
		parameters.put("Static_DiscountAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 71));
		parameters.put("Static_OverdueDays", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 17));
		parameters.put("Static_DunGrade", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 18));
		parameters.put("Static_OriginalBaseAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 19));
		parameters.put("Static_OpenBaseAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 20));
		parameters.put("Static_OpenAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 84));
		parameters.put("Static_OrderNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 21));
		parameters.put("Static_Valuta", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 22));
		parameters.put("Static_LastDunningDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 36));
		if (mPreset.getPrintAmountsInForeignCurr()) {
			parameters.put("Static_ForeignCurrency", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 28));
			parameters.put("Static_OriginalForeignAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
					26));
			parameters.put("Static_OpenForeignAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 27));
		}
		parameters.put("Parameter_PrintForeignCurrencies", mPreset.getPrintAmountsInForeignCurr());
		parameters.put("Static_Notes", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 35));
		parameters.put("Static_CreditLimit", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 32));
		parameters.put("Static_FactoringInsuranceLimit", mPersonalAccountOpenItemReportList
				.getString(mGlobalLanguage, 58));
		parameters.put("Static_LimitExceed", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 33));
		parameters.put("Static_Available", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 34));
		parameters.put("Static_CorporateAccounts", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 44));
		parameters.put("Static_GroupTotal", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 45));
		parameters.put("Static_OIStatus", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 25));
		parameters.put("Static_AccAdditionalInfo", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 48));
		parameters.put("Static_TotalWithoutDownPaymentRequests", mPersonalAccountOpenItemReportList.getString(
				mGlobalLanguage, 61));
		parameters.put("Static_Title_SummControlAccounts", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
				60));

		String oiHistoryTitle = mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
				62);
		if (mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {

			if (mPreset.getOIHistoryType() != null) {
				if (mPreset
						.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_INVOICES) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 67)).concat(")");
				} else if (mPreset
						.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_PAYMENTS) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(")");
				} else if (mPreset.getNote().contains("#ZahlungslisteVariante2#")) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(" compact)");
				} else if (mPreset.getNote().contains("#ZahlungslisteVariante3#")) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(" detailed)");
				} else if (mPreset.getNote().contains("#ZahlungslisteVariante4#")) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(" detailed2)");
				} else if (mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT) {
					oiHistoryTitle = mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
							87);
				}
			}
			parameters.put("Static_OPHistory", oiHistoryTitle);
		}
		parameters.put("Static_OPHistoryColCaption", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 62));

		parameters.put("Static_TotalForeignCurrencies", mPersonalAccountOpenItemReportList
				.getString(mGlobalLanguage, 63));
		parameters.put("Static_Debit", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 64));
		parameters.put("Static_Credit", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 65));
		parameters.put("Static_Balance", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 66));
		parameters.put("Static_TaxCode", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 73));
		parameters.put("Static_TaxRegistrationNo", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 74));
		parameters.put("Static_NetAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 75));
		parameters.put("Static_TaxAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 76));
		parameters.put("Static_GrossAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 77));
		parameters.put("Static_PaidTaxAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 78));
		parameters.put("Static_PaidGrossAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 79));
		parameters.put("Static_PaidAmounts", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 83));
		parameters.put("Static_PageOf", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 85));
		parameters.put("Static_VATRegNo", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 86));
		parameters.put("Static_PaymentsPeriod", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 88));
		parameters.put("Static_PaymentBlock", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 72));
		parameters.put("Static_PaymentMethodOI", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 89));
		parameters.put("Static_PaymentStatusOI", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 90));
		parameters.put("Static_TotalAccountBalances", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 92));

		parameters.put("Static_TermOfPaym", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 93));
		parameters.put("Static_Description", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 94));

		parameters.put("Static_Invoice", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 97));
		parameters.put("Static_Payment", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 98));
		parameters.put("Static_Discount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 99));

		parameters.put("Static_Period", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 102));
		parameters.put("Static_PaymentDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 103));
		parameters.put("Static_Supplier", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 104));
		parameters.put("Static_Amount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 105));
		parameters.put("Static_UpTo10Days", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 106));
		parameters.put("Static_UpTo21Days", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 107));
		parameters.put("Static_MoreThen21Days", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 108));
		parameters.put("Static_WithinDueDays", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 109));
		parameters.put("Static_TermOfPaymentShort", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 110));
		parameters.put("Static_SupplierNr", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 111));
		parameters.put("Static_CountOfTransactions", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 112));
		parameters.put("Static_Percentage", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 113));
		parameters.put("Static_ResultWithinDueDays", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 114));
		parameters.put("Static_ResultDeviation", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 115));
		parameters.put("Static_RetentionPeriod", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 116));
		parameters.put("Static_Average", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 117));
		parameters.put("Static_Summary", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 118));
		parameters.put("Static_KWWOlpePaymentPerformanceReport", mPersonalAccountOpenItemReportList.getString(
				mGlobalLanguage, 101));
		parameters.put("Static_ValutaDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 119));
		parameters.put("Static_TaxDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 120));
		parameters.put("Static_KSeFNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 121));

		/**
		 * Parameter
		 */
		if (jasperiseFields && mForcedJasperisationRegionalSettings != null)
			parameters.put("Parameter_BigDecimalFormatter", new BigDecimalFormatter(mForcedJasperisationRegionalSettings));
		else
			parameters.put("Parameter_BigDecimalFormatter", mFormatter);

		parameters.put("Parameter_ReportName", mPreset.getName());
		parameters.put("Parameter_IsCustomer", mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER);
		parameters.put("Parameter_CompanyShort", mCompShortName);
		parameters.put("Parameter_FinancialYear", mFinancialYear.getCode());
		parameters.put("Parameter_DueDate", mRegionalSettingManager.getDateByAccessMode(mKeyDate, jasperiseFields,
				mGlobalLanguage));
		parameters.put("Parameter_BaseCurrency", mCurrency.getCode());
		parameters.put("Parameter_Date", mRegionalSettingManager.getDateByAccessMode(mDate, jasperiseFields,
				mSelectedLanguage));
		parameters.put("Parameter_Time", mPrintTime);
		parameters.put("Parameter_User", mUserID);
		parameters.put("Parameter_NameMode", mPreset.getNameMode().value());
		parameters.put("Parameter_IsCorporateAcc", mPreset.getIsAssociation());
		parameters.put("Parameter_PrintNotes", mPreset.getPrintNotes());
		parameters.put("Parameter_OIHistory", mPreset.getPrintOIHistory());
		parameters.put("Parameter_MoreOIInfos", mPreset.getPrintMoreOIInfos());
		parameters.put("Parameter_PaymentPerform", mPreset.getPrintPaymentPerform());
		parameters.put("Parameter_PrintLimits", mPreset.getPrintLimits());
		parameters.put("Parameter_SuppressZeroValues", mPreset.getSuppressZeroValues());
		parameters.put("Parameter_SubReportStatisticDataSource", mStatisticDataSource);
		parameters.put("Parameter_PerformBalanceCheck", mPerformBalanceCheck);
		parameters.put("Parameter_PrintCautionFlag", mPrintCautionFlag);

		parameters.put("Parameter_PrintProcessID", mPreset.getPrintProcessID());
		if (mOutputFormat == ReportMediaType.DATABASE) {
			String analyticsProevTag = (mReleaseInfoPrefix).concat(mRelease);
			if (!analyticsProevTag.isEmpty() && analyticsProevTag.length() > 20) {
				parameters.put("P_Release", mRelease);
			}
		}

		if (mPreset.getOIHistoryType() != null && mPreset
				.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT) {
			String cont1 = DateMapper.toString(mSelectedLanguage, mPreset
					.getTransactionDateFrom());
			String cont2 = DateMapper.toString(mSelectedLanguage, mPreset
					.getTransactionDateTo());
			parameters.put("Parameter_PaymentsPeriod", cont1 + " - " + cont2);
		}

		// long cession text of the bank account chosen as cession bank
		if (mPreset.getPrintCessionNote() == PrintCessionNoteEnum.PCNE_LONGTEXT && !StringMapper
				.isNullString(mPreset.getOidCessionBank())) {
			BankAccountPersistencyManager bankPersMng = ((BankAccountPersistencyManager) UtilitiesManager
					.getBean("bankAccountPersistencyManager",
							BankAccountPersistencyManager.class));
			BankAccount mainAcc = bankPersMng.getBankAccount(mPreset
					.getOidCessionBank());
			String cessionLongText = "";
			if (mainAcc != null) {
				Cession cession = mainAcc.getCession();
				if (cession != null) {
					cessionLongText = "\n" + cession.getCessionLong().getString();
				}
			}
			parameters.put("Parameter_CessionNote_Long", cessionLongText);
		}

		if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO) {
			parameters.put("Parameter_SubReportForeignCurrSumsTotalDataSource", mCurrencySumsTotalDataSource);
			if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS) {
				parameters.put("Parameter_SubReportForeignCurrSumsPADataSource", mCurrencySumsPerPADataSource);

				if (mPreset.getGroupTotalPersonalAccount() != null) {
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 0) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp0PADataSource", mCurrencySumsPADataSource[0]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 1) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp1PADataSource", mCurrencySumsPADataSource[1]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 2) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp2PADataSource", mCurrencySumsPADataSource[2]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 3) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp3PADataSource", mCurrencySumsPADataSource[3]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 4) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp4PADataSource", mCurrencySumsPADataSource[4]);
					}
				}

				if (mPreset.getGroupTotalOpenItem() != null) {
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 0) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp0OIDataSource", mCurrencySumsOIDataSource[0]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 1) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp1OIDataSource", mCurrencySumsOIDataSource[1]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 2) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp2OIDataSource", mCurrencySumsOIDataSource[2]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 3) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp3OIDataSource", mCurrencySumsOIDataSource[3]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 4) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp4OIDataSource", mCurrencySumsOIDataSource[4]);
					}

				}
			}
		}
		if (mPreset.getNote().contains("#ZahlungslisteVariante3#")) {
			parameters.put("Parameter_IsDetailed1", Boolean.TRUE);
		} else {
			parameters.put("Parameter_IsDetailed1", Boolean.FALSE);
		}

		if (mPreset.getNote().contains("#ZahlungslisteVariante4#")) {
			parameters.put("Parameter_IsDetailed1", Boolean.TRUE);
			parameters.put("Parameter_IsDetailed2", Boolean.TRUE);
		} else {
			parameters.put("Parameter_IsDetailed2", Boolean.FALSE);
		}

		if (mIsAdditionalOutputArchive) {
			StringBuffer strBuffer = new StringBuffer("C21040:");
			if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER) {
				strBuffer.append("Debitoren ");
			} else if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER) {
				strBuffer.append("Kreditoren ");
			}
			strBuffer.append("C21003:");
			strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mDate)).append(' ');
			strBuffer.append("C21004:");
			strBuffer.append(mCompany.getCode()).append(' ');
			strBuffer.append("C21005:");
			strBuffer.append(mFinancialYear.getCode()).append(' ');
			strBuffer.append("C21042:");
			strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mKeyDate)).append(' ');

			// Buchungstext
			strBuffer.append("C21030:");
			if (mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {
				strBuffer.append("OP-Historie");

				switch (mPreset.getOIHistoryType().value()) {
				case 0:
					strBuffer.append("_Rechnungen ");
					break;
				case 1:
					strBuffer.append("_Zahlungen ");
					break;
				case 2:
					strBuffer.append("_Steuernachweis ");
					break;
				default:
					strBuffer.append(' ');
					break;
				}
			} else {
				strBuffer.append("OP-Liste ");
			}

			parameters.put("Parameter_ArchiveKeywords", strBuffer.toString());
		}

		//Analysis Codes
		AnalysisCodeCategoryType OICategoryType = AnalysisCodeCategoryType.CUSTOMER_OPEN_ITEMS;
		if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER) {
			OICategoryType = AnalysisCodeCategoryType.SUPPLIER_OPEN_ITEMS;
		}
		AnalysisCodeCategory category = AnalysisCodeCategoryPersistencyManager.getCategory(mCompany, OICategoryType);
		AnalysisCodeTable[] analysisCodesTableOI = category.getAnalysisCodeTables();
		if (analysisCodesTableOI != null && analysisCodesTableOI.length > 0) {
			parameters.put("Parameter_OIAC0CODE", analysisCodesTableOI[0].getShortName(mGlobalLanguage));
			if (analysisCodesTableOI.length > 1) {
				parameters.put("Parameter_OIAC1CODE", analysisCodesTableOI[1].getShortName(mGlobalLanguage));
				if (analysisCodesTableOI.length > 2) {
					parameters.put("Parameter_OIAC2CODE", analysisCodesTableOI[2].getShortName(mGlobalLanguage));
					if (analysisCodesTableOI.length > 3) {
						parameters.put("Parameter_OIAC3CODE", analysisCodesTableOI[3].getShortName(mGlobalLanguage));
						if (analysisCodesTableOI.length > 4) {
							parameters.put("Parameter_OIAC4CODE", analysisCodesTableOI[4].getShortName(mGlobalLanguage));
							if (analysisCodesTableOI.length > 5) {
								parameters.put("Parameter_OIAC5CODE", analysisCodesTableOI[5].getShortName(mGlobalLanguage));
								if (analysisCodesTableOI.length > 6) {
									parameters
											.put("Parameter_OIAC6CODE", analysisCodesTableOI[6].getShortName(mGlobalLanguage));
									if (analysisCodesTableOI.length > 7) {
										parameters.put("Parameter_OIAC7CODE", analysisCodesTableOI[7]
												.getShortName(mGlobalLanguage));
										if (analysisCodesTableOI.length > 8) {
											parameters.put("Parameter_OIAC8CODE", analysisCodesTableOI[8]
													.getShortName(mGlobalLanguage));
											if (analysisCodesTableOI.length > 9) {
												parameters.put("Parameter_OIAC9CODE", analysisCodesTableOI[9]
														.getShortName(mGlobalLanguage));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		parameters.put("Parameter_PrintTotalAccountBalances", mPreset.getPrintAccBalance() == PrintAccBalanceEnum
				.PABE_PERACC_AND_SUM);

		//Strings des Sortierkriteriums
		parameters.put("Parameter_PA_Sort00", mSortPAStaticText[0][0]);
		parameters.put("Parameter_PA_Sort01", mSortPAStaticText[1][0]);
		parameters.put("Parameter_PA_Sort02", mSortPAStaticText[2][0]);
		parameters.put("Parameter_PA_Sort03", mSortPAStaticText[3][0]);
		parameters.put("Parameter_PA_Sort04", mSortPAStaticText[4][0]);

		parameters.put("Parameter_PA_GroupTotal00", mSortPAStaticText[0][2]);
		parameters.put("Parameter_PA_GroupTotal01", mSortPAStaticText[1][2]);
		parameters.put("Parameter_PA_GroupTotal02", mSortPAStaticText[2][2]);
		parameters.put("Parameter_PA_GroupTotal03", mSortPAStaticText[3][2]);
		parameters.put("Parameter_PA_GroupTotal04", mSortPAStaticText[4][2]);

		parameters.put("Parameter_OI_Sort00", mSortOIStaticText[0][0]);
		parameters.put("Parameter_OI_Sort01", mSortOIStaticText[1][0]);
		parameters.put("Parameter_OI_Sort02", mSortOIStaticText[2][0]);
		parameters.put("Parameter_OI_Sort03", mSortOIStaticText[3][0]);
		parameters.put("Parameter_OI_Sort04", mSortOIStaticText[4][0]);

		parameters.put("Parameter_OI_GroupTotal00", mSortOIStaticText[0][2]);
		parameters.put("Parameter_OI_GroupTotal01", mSortOIStaticText[1][2]);
		parameters.put("Parameter_OI_GroupTotal02", mSortOIStaticText[2][2]);
		parameters.put("Parameter_OI_GroupTotal03", mSortOIStaticText[3][2]);
		parameters.put("Parameter_OI_GroupTotal04", mSortOIStaticText[4][2]);

		if (mPreset.getPrintAging() != AgingPresentationEnum.APE_NO) {
			parameters.put("Static_DaysOverdue", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 51));
			if (mAgingPeriods.length > 0 && mAgingPeriods[0] != null) {
				parameters.put("Static_AgingDaysCol1", mAgingPeriods[0].getCaption());
			}
			if (mAgingPeriods.length > 1 && mAgingPeriods[1] != null) {
				parameters.put("Static_AgingDaysCol2", mAgingPeriods[1].getCaption());
			}
			if (mAgingPeriods.length > 2 && mAgingPeriods[2] != null) {
				parameters.put("Static_AgingDaysCol3", mAgingPeriods[2].getCaption());
			}
			if (mAgingPeriods.length > 3 && mAgingPeriods[3] != null) {
				parameters.put("Static_AgingDaysCol4", mAgingPeriods[3].getCaption());
			}
			if (mAgingPeriods.length > 4 && mAgingPeriods[4] != null) {
				parameters.put("Static_AgingDaysCol5", mAgingPeriods[4].getCaption());
			}
			if (mAgingPeriods.length > 5 && mAgingPeriods[5] != null) {
				parameters.put("Static_AgingDaysCol6", mAgingPeriods[5].getCaption());
			}
			if (mAgingPeriods.length > 6 && mAgingPeriods[6] != null) {
				parameters.put("Static_AgingDaysCol7", mAgingPeriods[6].getCaption());
			}
			parameters.put("Parameter_PrintOriginAmountBC", mPreset.getOriginalColumn());
			parameters.put("Parameter_PrintOpenAmountBC", mPreset.getCurrentColumn());
			parameters.put("Parameter_Aging_ItemizedListing", !mPreset.getIsAgingPerAccount());
		}

		// additional confidentiality footnote
		if (ISW_LOVAT) {
			String confidentialState = "";
			switch (mPreset.getAccountType().value()) {
			case 1:
				confidentialState = ConfidentialStateLovat.getConfidentialState(
						"OpenItemAgeingCustomer");
				break;
			case 2:
				confidentialState = ConfidentialStateLovat.getConfidentialState(
						"OpenItemAgeingSupplier");
				break;
			default:
				break;
			}
			parameters.put("Parameter_FootNote", confidentialState);
		}
		return parameters;
	}

}
