package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.accounting.personalaccountreport.AnswerPrintSequenceEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import java.math.BigDecimal;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.serverbase.domain.user.IUser;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportFormTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportListTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportNameModeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccountingClerkEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;
import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.serverbase.domain.sort.Sort;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.framework.basictypes.VarianceEnum;

public class PersonalAccountReportPresetData implements ReportPresetInterface {

	private DocumentType[] mDocumentTypes;

	private PersonalAccountReportNameModeEnum mNameMode;

	private Sort mSortOpenItem;

	private Sort mSortPersonalAccount;

	private PrintAssociationEnum mPrintAssociation;

	private BalancedOpenItemsEnum mWithBalancedOI;

	private Object mStatus;

	private Object mDocumentCategory;

	private Object mFactoringDateTo;

	private Object mFactoringDateFrom;

	private Object mTaxDateTo;

	private Object mTaxDateFrom;

	private Object mTaxCodeTo;

	private Object mTaxCodeFrom;

	private Object mAmountTo;

	private Object mAmountFrom;

	private short mDunningGradeTo;

	private short mDunningGradeFrom;

	private String mOrderNumberTo;

	private String mOrderNumberFrom;

	private String mSequenceNumberTo;

	private String mSequenceNumberFrom;

	private Object mDueDateTo;

	private Object mDueDateFrom;

	private Object mDocumentDateTo;

	private Object mDocumentDateFrom;

	private String mReferenceNumberTo;

	private String mReferenceNumberFrom;

	private PAAgingReportTimeFilterEnum mTimeFilter;

	private DownPaymentFilterTypeEnum mDownPaymentFilterType;

	private DownPaymentFilterEnum mDownPaymentFilter;

	private Object mAnalysisCodesOI;

	private Object mCurrencies;

	private AgingPresentationEnum mPrintAging;

	public static Language getReportLanguage() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getReportLanguage");
	}

	public boolean getIsMultiCompanyPrintout() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getIsMultiCompanyPrintout");
	}

	public Object getUserGroup() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getUserGroup");
	}

	public static void setIsFurtherCompanyPreset(boolean arg0) {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.setIsFurtherCompanyPreset");
	}

	public static PersonalAccountReportListTypeEnum getListType() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getListType");
	}

	public static Representative[] getRepresentatives() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getRepresentatives");
	}

	public static AccountingCompany getCompany() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCompany");
	}

	public static Date getAmountsAsOf() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAmountsAsOf");
	}

	public static void setRepresentatives(Representative[] arg0) {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.setRepresentatives");
	}

	public static Advisor[] getAdvisors() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAdvisors");
	}

	public IUser getReceiver() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getReceiver");
	}

	public String getName() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getName");
	}

	public boolean getPrintProtocol() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintProtocol");
	}

	public PersonalAccountReportTypeEnum getReportType() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getReportType");
	}

	public Object getNote() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getNote");
	}

	public void setPrintAging(AgingPresentationEnum arg0) {
		mPrintAging = arg0;
	}

	public void setCurrencies(Object arg0) {
		mCurrencies = arg0;
	}

	public void setAnalysisCodesOI(Object arg0) {
		mAnalysisCodesOI = arg0;
	}

	public void setDownPaymentFilter(DownPaymentFilterEnum arg0) {
		mDownPaymentFilter = arg0;
	}

	public void setDownPaymentFilterType(DownPaymentFilterTypeEnum arg0) {
		mDownPaymentFilterType = arg0;
	}

	public void setTimeFilter(PAAgingReportTimeFilterEnum arg0) {
		mTimeFilter = arg0;
	}

	public void setReferenceNumberFrom(String arg0) {
		mReferenceNumberFrom = arg0;
	}

	public void setReferenceNumberTo(String arg0) {
		mReferenceNumberTo = arg0;
	}

	public void setDocumentDateFrom(Object arg0) {
		mDocumentDateFrom = arg0;
	}

	public void setDocumentDateTo(Object arg0) {
		mDocumentDateTo = arg0;
	}

	public void setDueDateFrom(Object arg0) {
		mDueDateFrom = arg0;
	}

	public void setDueDateTo(Object arg0) {
		mDueDateTo = arg0;
	}

	public void setSequenceNumberFrom(String arg0) {
		mSequenceNumberFrom = arg0;
	}

	public void setSequenceNumberTo(String arg0) {
		mSequenceNumberTo = arg0;
	}

	public void setOrderNumberFrom(String arg0) {
		mOrderNumberFrom = arg0;
	}

	public void setOrderNumberTo(String arg0) {
		mOrderNumberTo = arg0;
	}

	public void setDunningGradeFrom(short arg0) {
		mDunningGradeFrom = arg0;
	}

	public void setDunningGradeTo(short arg0) {
		mDunningGradeTo = arg0;
	}

	public void setAmountFrom(Object arg0) {
		mAmountFrom = arg0;
	}

	public void setAmountTo(Object arg0) {
		mAmountTo = arg0;
	}

	public void setTaxCodeFrom(Object arg0) {
		mTaxCodeFrom = arg0;
	}

	public void setTaxCodeTo(Object arg0) {
		mTaxCodeTo = arg0;
	}

	public void setTaxDateFrom(Object arg0) {
		mTaxDateFrom = arg0;
	}

	public void setTaxDateTo(Object arg0) {
		mTaxDateTo = arg0;
	}

	public void setFactoringDateFrom(Object arg0) {
		mFactoringDateFrom = arg0;
	}

	public void setFactoringDateTo(Object arg0) {
		mFactoringDateTo = arg0;
	}

	public void setDocumentCategory(Object arg0) {
		mDocumentCategory = arg0;
	}

	public void setStatus(Object arg0) {
		mStatus = arg0;
	}

	public void setWithBalancedOI(BalancedOpenItemsEnum arg0) {
		mWithBalancedOI = arg0;
	}

	public FinancialYear getFinancialYear() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getFinancialYear");
	}

	public PersonalAccountTypeEnum getAccountType() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAccountType");
	}

	public PrintAssociationEnum getPrintAssociation() {
		return mPrintAssociation;
	}

	public BalancedOpenItemsEnum getWithBalancedOI() {
		return mWithBalancedOI;
	}

	public OIHistoryTypeEnum getOIHistoryType() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getOIHistoryType");
	}

	public boolean getPrintOIHistory() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintOIHistory");
	}

	public SumForeignCurrencyEnum getSumForeignCurrencies() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getSumForeignCurrencies");
	}

	public AgingPresentationEnum getPrintAging() {
		return mPrintAging;
	}

	public String getReportName(Language arg0) {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getReportName");
	}

	public Object getBankAccount() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getBankAccount");
	}

	public CurrencyModel getCurrency() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCurrency");
	}

	public BigDecimal getConversionRate() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getConversionRate");
	}

	public Object getAgingReportPresetData() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAgingReportPresetData");
	}

	public boolean getTopX() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getTopX");
	}

	public Sort getSortPersonalAccount() {
		return mSortPersonalAccount;
	}

	public void setSortPersonalAccount(Sort arg0) {
		mSortPersonalAccount = arg0;
	}

	public Object getGroupTotalPersonalAccount() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getGroupTotalPersonalAccount");
	}

	public Sort getSortOpenItem() {
		return mSortOpenItem;
	}

	public Object getGroupTotalOpenItem() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getGroupTotalOpenItem");
	}

	public Object getOffsetNLAccountFrom() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getOffsetNLAccountFrom");
	}

	public Object getOffsetNLAccountTo() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getOffsetNLAccountTo");
	}

	public Object getCostCenterFrom() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCostCenterFrom");
	}

	public Object getCostCenterTo() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCostCenterTo");
	}

	public Object getCostUnitFrom() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCostUnitFrom");
	}

	public Object getCostUnitTo() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCostUnitTo");
	}

	public Object getPersonalAccountAssociations() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPersonalAccountAssociations");
	}

	public Object getPersonalAccounts() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPersonalAccounts");
	}

	public Object getCountries() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCountries");
	}

	public Object getCurrencies() {
		return mCurrencies;
	}

	public Object getInsurances() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getInsurances");
	}

	public Object getPaymentTypesOI() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPaymentTypesOI");
	}

	public Boolean getIncludeDirectDebitAnticipated() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getIncludeDirectDebitAnticipated");
	}

	public Object getBalanceFrom() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getBalanceFrom");
	}

	public Object getBalanceTo() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getBalanceTo");
	}

	public Object getShowSubReportStatistic() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getShowSubReportStatistic");
	}

	public boolean getPrintMoreOIInfos() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintMoreOIInfos");
	}

	public boolean getPrintAmountsInForeignCurr() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintAmountsInForeignCurr");
	}

	public boolean getPrintNotes() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintNotes");
	}

	public boolean getPrintAccountNotes() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintAccountNotes");
	}

	public PrintAccBalanceEnum getPrintAccBalance() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintAccBalance");
	}

	public boolean getPrintLimits() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintLimits");
	}

	public boolean getIsAgingPerAccount() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getIsAgingPerAccount");
	}

	public PersonalAccountReportNameModeEnum getNameMode() {
		return mNameMode;
	}

	public boolean getIsAssociation() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getIsAssociation");
	}

	public boolean getPrintPaymentPerform() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintPaymentPerform");
	}

	public Object getSuppressZeroValues() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getSuppressZeroValues");
	}

	public String getPrintProcessID() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintProcessID");
	}

	public Date getTransactionDateFrom() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getTransactionDateFrom");
	}

	public Date getTransactionDateTo() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getTransactionDateTo");
	}

	public PrintCessionNoteEnum getPrintCessionNote() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintCessionNote");
	}

	public String getOidCessionBank() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getOidCessionBank");
	}

	public Object getOriginalColumn() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getOriginalColumn");
	}

	public Object getCurrentColumn() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getCurrentColumn");
	}

	public DownPaymentFilterTypeEnum getDownPaymentFilterType() {
		return mDownPaymentFilterType;
	}

	public PrintDeliveryStopEnum getPrintDeliveryStop() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintDeliveryStop");
	}

	public PersonalAccountReportFormTypeEnum getReportFormType() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getReportFormType");
	}

	public Date getPeriodFrom() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPeriodFrom");
	}

	public Date getPeriodUntil() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPeriodUntil");
	}

	public FinancialYear getFinancialYearComp() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getFinancialYearComp");
	}

	public Date getPeriodFromComp() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPeriodFromComp");
	}

	public Date getPeriodUntilComp() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPeriodUntilComp");
	}

	public VarianceEnum getBalanceReportVariance() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getBalanceReportVariance");
	}

	public boolean getPeriodDistribution() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPeriodDistribution");
	}

	public PaperFormatEnum getPaperFormatEnum() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPaperFormatEnum");
	}

	public BigDecimal getConversionRateComp() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getConversionRateComp");
	}

	public Object getAnalysisCodesPATR() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAnalysisCodesPATR");
	}

	public Object getPrintEuVATNo() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintEuVATNo");
	}

	public boolean getWithoutCarryOver() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getWithoutCarryOver");
	}

	public Object getPrintNetBalances() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintNetBalances");
	}

	public DownPaymentFilterEnum getDownPaymentFilter() {
		return mDownPaymentFilter;
	}

	public Object getFinancialPeriod() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getFinancialPeriod");
	}

	public Date getAnswerUntil() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAnswerUntil");
	}

	public void setNameMode(PersonalAccountReportNameModeEnum arg0) {
		mNameMode = arg0;
	}

	public Object getBalanceStatementText() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getBalanceStatementText");
	}

	public CorrespondenceText getAnswerStatementText() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAnswerStatementText");
	}

	public AnswerPrintSequenceEnum getPrintAnswerSequence() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintAnswerSequence");
	}

	public Object getDeviatingAnswerAddress() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDeviatingAnswerAddress");
	}

	public Object getPrintBalanceAndOIs() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintBalanceAndOIs");
	}

	public boolean getPrintAll() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintAll");
	}

	public boolean getSendByLetter() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getSendByLetter");
	}

	public boolean getSendByEmail() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getSendByEmail");
	}

	public boolean getSendByFax() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getSendByFax");
	}

	public PrintAccountingClerkEnum getPrintAccountingClerk() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintAccountingClerk");
	}

	public String getPrintSequenceAndOrderNumber() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintSequenceAndOrderNumber");
	}

	public Object getPrintFollowPagesLikeFirstPage() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintFollowPagesLikeFirstPage");
	}

	public boolean getDays1() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDays1");
	}

	public boolean getDays2() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDays2");
	}

	public boolean getDays3() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDays3");
	}

	public boolean getDays4() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDays4");
	}

	public boolean getDaysMore() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDaysMore");
	}

	public Object getDefaultSendType() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getDefaultSendType");
	}

	public Advisor getAdvisor() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getAdvisor");
	}

	public String getPhoneAdvisor() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPhoneAdvisor");
	}

	public String getEmailAdvisor() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getEmailAdvisor");
	}

	public boolean getPrintLetterInAddToEmail() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintLetterInAddToEmail");
	}

	public boolean getPrintLetterInAddToFax() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getPrintLetterInAddToFax");
	}

	public void setPrintAssociation(PrintAssociationEnum arg0) {
		mPrintAssociation = arg0;
	}

	public boolean getIgnoreAssociationAccounts() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getIgnoreAssociationAccounts");
	}

	public boolean getWithZeroBalancedAccounts() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getWithZeroBalancedAccounts");
	}

	public Object getSortKey() {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.getSortKey");
	}

	public void setSortOpenItem(Sort arg0) {
		mSortOpenItem = arg0;
	}

	public static void setAdvisors(Advisor[] arg0) {
		throw new UnsupportedOperationException("PersonalAccountReportPresetData.setAdvisors");
	}

	public void setDocumentTypes(DocumentType[] arg0) {
		mDocumentTypes = arg0;
	}
}
