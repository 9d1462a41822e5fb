package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankaccount.Cession;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenAmounts;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemFilters;
import com.dravodor.accounting.domain.openitem.OpenItemManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPayment;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportFormTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;
import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

    private final FinancialYear mFinancialYear;
    private final RegionalSettingManager mRegionalSettingManager;
    protected final FinanceSetup.FinanceCurrencyType mCurrencyType;
    private BigDecimal mConvRate;
    protected PersonalAccountReportPresetData mPreset;
    private final Date mKeyDate;
    private final Set<String> mOidFinYearsList;
    protected ReportMediaType mOutputFormat;
    private final SimplePeriod mSpaceOfTimeOfEndPeriods_currYear;
    private SimplePeriod mSpaceOfTimeOfEndPeriods_prevYear;
    private boolean mIsKeyDateWithinEndPeriod;

    /** Notes of the current personal account, kept for the following rows */
    private String mPANotes;

    private boolean mIsSortByNLAccounts = false;

    /** Term of payment "VR", loaded on first use */
    private ITermOfPayment mTermOfPayment_VR_EMG = null;

    protected PersonalAccountOpenItemReportContainer mContainer;
    private boolean mPAHasChanged = true;
    private String mFactoringNote = "";

    private void checkTermOfPayment_EMG(OpenitemContainer oiContainer) throws BusinessDomainException {
        if (StringMapper.isNullString(oiContainer.referencenumber)) {
            return;
        }

        if (mTermOfPayment_VR_EMG == null) {
            mTermOfPayment_VR_EMG = TermOfPayment.getTermOfPaymentByCode("VR");
            if (mTermOfPayment_VR_EMG == null) {
                throw PersonalAccountReportExceptionMapper.makeEMG_TermOfPaymentMissingDomainException();
            }
        }

        Junction filter = new Conjunction(new Criterion[]{
            OpenItemFilters.invoiceOrCreditNote(),
            Restrictions.eq("iscustomeritem", BooleanMapper.toString(true)),
            Restrictions.eq("referencenumber", oiContainer.referencenumber)
        });

        OpenItem[] debOP = OpenItemPersistencyManager.getOpenItems(null, filter);
        if (debOP.length == 0) {
            throw PersonalAccountReportExceptionMapper.makeEMG_CustomerOpenItemMissingDomainException(oiContainer.referencenumber);
        }

        boolean allOIsBalanced = true;
        Date keyDateForOA = mKeyDate;

        // for this down payment filter the open amounts are taken as of a far future date
        if (mPreset.getDownPaymentFilterType().value() == 3) {
            keyDateForOA = DateMapper.toDate("2099-12-31");
        }
        for (int i = 0; i < debOP.length && allOIsBalanced; i++) {
            OpenAmounts openAmounts = OpenItemManager.getOpenAmountForDate(debOP[i].getBaseOriginalAmount(),
                debOP[i].getOriginalAmount(), debOP[i].getSeccurr1OriginalAmount(),
                debOP[i].getSeccurr2OriginalAmount(), debOP[i].getSeccurr3OriginalAmount(),
                debOP[i].getSeccurr4OriginalAmount(), debOP[i].getObjectid(), keyDateForOA, mOidFinYearsList, debOP[i].getCompletedAllocationDate(),
                mSpaceOfTimeOfEndPeriods_currYear, mSpaceOfTimeOfEndPeriods_prevYear, null);
            if (!BigDecimalMapper.isZeroOrNull(openAmounts.getOpenBaseAmount())) {
                allOIsBalanced = false;
            }
        }
        if (allOIsBalanced) {
            //OP einlesen und provisorisch den ValueDate und Due Date korrigieren
            Date lastAllocDate = debOP[0].getDocumentDate();
            for (OpenItem element : debOP) {
                PersonalAccountOpenItemHistoryContainer[] oiHistorieCont = OpenItemManager.getOpenItemHistoryData(
                    element, mKeyDate,  mOidFinYearsList, mGlobalLanguage, mIsKeyDateWithinEndPeriod, null, mSpaceOfTimeOfEndPeriods_prevYear);

                //ValueDate-Historie scannen und letzte Bewegung bestimmen
                for (PersonalAccountOpenItemHistoryContainer element2 : oiHistorieCont) {
                    if (DateHelper.after(element2.mDocumentDate, lastAllocDate)) {
                        lastAllocDate = element2.mDocumentDate;
                    }
                }
            }
            OpenItem provOP = OpenItemPersistencyManager.getOpenItem(oiContainer.getObjectid());
            provOP.makeSaveable();
            //setValueDateFromOpenItem
            provOP.setValueDate(lastAllocDate);
            //setTerminOfPayment
            provOP.setTermOfPayment(mTermOfPayment_VR_EMG);

            //setDueDateFromOpenItem
            provOP.setDueDate(provOP.getPersonalAccount().getDueDate(mTermOfPayment_VR_EMG, provOP.getValueDate()));

            oiContainer.valuedate = provOP.getValueDate();
            oiContainer.duedate = provOP.getDueDate();
        }
    }

    // ********************************************************************************************
    // ********************************************************************************************

    /** Kontonummer */
    private String fillCode() {
        String result = mContainer.mPersonalAccount.getCode();
        if (mContainer.mPersonalAccount.getIsParentAccount() || mContainer.mPersonalAccount.getIsChildAccount()) {
            result = mContainer.mPersonalAccount.getCode().concat("  (").concat(
                mContainer.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getNominalLedgerItemCode()).concat(")");
        }
        if (!mPAHasChanged && result != null && result instanceof String) {
            result = result.concat(" ...");
        }
        return result;
    }

    /** Kontonummer */
    private String fillCodeForExcel() {
        String result = mContainer.mPersonalAccount.getCode();
        if (mContainer.mPersonalAccount.getIsParentAccount() || mContainer.mPersonalAccount.getIsChildAccount()) {
            result = mContainer.mPersonalAccount.getCode().concat("  (").concat(
                mContainer.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getNominalLedgerItemCode()).concat(")");
        }
        return result;
    }

    /** PA Notes */
    private String fillPANotes() {
        if (mContainer.mPersonalAccount != null) {
            if (mPAHasChanged) {
                StringBuffer strBuffer = new StringBuffer();
                PersonalAccountNote[] notes = mContainer.mPersonalAccount.getNotes();
                if (notes.length != 0) {
                    strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 95));
                    strBuffer.append(':');
                    strBuffer.append('\n');
                    for (PersonalAccountNote note : notes) {
                        strBuffer.append(mRegionalSettingManager.getDateStringByAccessMode(note.getDate(), mSelectedLanguage));
                        strBuffer.append(' ');
                        strBuffer.append(note.getNote());
                        strBuffer.append('\n');
                    }
                }
                mPANotes = strBuffer.toString().trim();
                if (!StringMapper.isNullString(mPANotes)) {
                    return(mPANotes);
                }
            }
            else {
                if (mPreset.getPrintAging() != AgingPresentationEnum.APE_NO && mPreset.getIsAgingPerAccount()) {
                    if (!StringMapper.isNullString(mPANotes)) {
                        return(mPANotes);
                    }
                }
            }
        }
        return null;
    }

    private String fillAddress() {
        String result = null;
        if (mPAHasChanged || mPreset.getPrintAging() != AgingPresentationEnum.APE_NO && mPreset.getIsAgingPerAccount()) {
            result = mContainer.mAddress;
            if (mContainer.mPersonalAccount.getOneOffAccount() && mOutputFormat == ReportMediaType.CSV) {
                result = mContainer.mOneOffAccountAddress;
            }
            if (!StringMapper.isNullString(result) && result.endsWith("\n")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        else {
            result = mContainer.mAddress;
            if (mContainer.mPersonalAccount.getOneOffAccount() && mOutputFormat == ReportMediaType.CSV) {
                result = mContainer.mOneOffAccountAddress;
            }
            if (!StringMapper.isNullString(result) && result.indexOf("\n") > 0) {
                result = result.substring(0, result.indexOf("\n"));
            }
        }
        return result;
    }

    /** Weitere Konto-Informationen */
    private String fillMoreAccountInformation() {
        StringBuffer strBuffer = new StringBuffer();
        if (mPreset.getPrintDeliveryStop() != PrintDeliveryStopEnum.PDSE_NO && mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER &&
            ((Customer) mContainer.mPersonalAccount).getDeliveryStop()) {
            strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 91));
            strBuffer.append(":  ");
            strBuffer.append(BooleanMapper.toString(mGlobalLanguage, ((Customer) mContainer.mPersonalAccount).getDeliveryStop()));
            strBuffer.append(" !!  ");
            if (mPreset.getPrintDeliveryStop() == PrintDeliveryStopEnum.PDSE_WITH_COMMENT) {
                strBuffer.append('(');
                strBuffer.append(((Customer)mContainer.mPersonalAccount).getDeliveryStopComment(mGlobalLanguage));
                strBuffer.append(')');
            }
        }
        if (mPreset.getReportType() != PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {
            if (mPreset.getPrintAging() == AgingPresentationEnum.APE_NO || !mPreset.getIsAgingPerAccount()) {
                if (strBuffer.length() > 0) {
                    strBuffer.append('\n');
                }
                strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 41));
                strBuffer.append(":  ");
                strBuffer.append(mContainer.mPaymentType);
            }
            if (mPreset.getPrintCessionNote() != PrintCessionNoteEnum.PCNE_NO && mContainer.mPersonalAccount.getFactoring()) {
                if (strBuffer.length() > 0) {
                    strBuffer.append('\n');
                }

                strBuffer.append(mFactoringNote);
                strBuffer.append(":  ");
                strBuffer.append(mContainer.mPersonalAccount.getFactoringNote());

                if (mContainer.mPersonalAccount instanceof Customer && !StringMapper.isNullString(((Customer)mContainer.mPersonalAccount).getOidCession())) {
                    BankAccount bankAccount = ((BankAccountPersistencyManager)UtilitiesManager.getBean("bankAccountPersistencyManager",
                        BankAccountPersistencyManager.class)).getBankAccount(((Customer)mContainer.mPersonalAccount).getOidCession());
                    if (bankAccount != null) {
                        strBuffer.append('\n');
                        strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 54));
                        strBuffer.append(": ");
                        strBuffer.append(bankAccount.getCode());
                        Cession cession = bankAccount.getCession();
                        if (cession != null) {
                            strBuffer.append(", ");
                            if (mPreset.getPrintCessionNote() == PrintCessionNoteEnum.PCNE_SHORTTEXT) {
                                strBuffer.append(cession.getCessionShort());
                            }
                            else if (mPreset.getPrintCessionNote() == PrintCessionNoteEnum.PCNE_LONGTEXT) {
                                strBuffer.append(cession.getCessionLong().getString());
                            }
                        }
                    }
                }
            }
            if (mPreset.getPrintPaymentPerform()) {
                if (strBuffer.length() > 0) {
                    strBuffer.append('\n');
                }

                strBuffer.append(getPaymentperformMessage(mContainer.mPersonalAccount));
            }
        }
        return strBuffer.toString();
    }


    /** Original amount with sign, in base or selected currency */
    private BigDecimal fillOriginalBaseAmount() {
        BigDecimal result = null;

        if (mIsSortByNLAccounts) {
            result = setSignum(mContainer.mOrigBaseAmountPerNL, mContainer.mIsDebit);
        }
        else {
            result = setSignum(mContainer.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit);
            if (mCurrencyType != null) {
                if (!BigDecimalMapper.isZeroOrNull(mConvRate)) {
                    result = setSignum(mContainer.mOpenItem.getBaseOriginalAmount().multiply(mConvRate), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr1OriginalAmount(), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr2OriginalAmount(), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr3OriginalAmount(), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr4OriginalAmount(), mContainer.mIsDebit);
                }
            }
        }

        return result;
    }

    /** Soll */
    private BigDecimal fillBaseAmountDebit() {
        BigDecimal result = null;

        if (mContainer.mIsDebit) {
            result = getBaseAmount(mContainer.mOpenItem);
        }

        return result;
    }

    /** Haben */
    private BigDecimal fillBaseAmountCredit() {
        BigDecimal result = null;

        if (!mContainer.mIsDebit) {
            result = getBaseAmount(mContainer.mOpenItem);
        }

        return result;
    }


    // ################################
    // ### sonstige Private Methoden ###
    // ################################

    private BigDecimal getBaseAmount(OpenItem openItem) {
        BigDecimal result = null;

        if (openItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
            //Document Amount for the Anzahlungsanforderung
            result = mContainer.mOpenItem.getBaseOriginalAmount();
        }
        else if (mPreset.getReportFormType() == PersonalAccountReportFormTypeEnum.PARTE_OPEN_ITEM_HISTORIE && mContainer.mOpenItem.getIsOpeningBalance() &&
            mContainer.mOpenItem.getBaseOpenAmount().compareTo(mContainer.mOpenItem.getBaseOriginalAmount()) != 0) {
            result = getBaseOpenAmount(mContainer.mOpenItem);
        }
        else {
            result = mContainer.mOpenItem.getBaseOriginalAmount();
        }

        return result;
    }

    private BigDecimal getBaseOpenAmount(OpenItem openItem) {
        OpenAmounts openAmounts = OpenItemManager.getAgedDataOriginalOpenAmounts(openItem);
        BigDecimal result = null;

        if (openAmounts != null) {
            result = openAmounts.getOpenBaseAmount();
        }

        return result;
    }
}
