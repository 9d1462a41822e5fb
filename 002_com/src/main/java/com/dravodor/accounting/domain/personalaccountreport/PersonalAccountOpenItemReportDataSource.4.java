package com.dravodor.accounting.domain.personalaccountreport;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.NlentryTaxRegisterPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusTypeMapper;
import com.dravodor.accounting.domain.payment.GeneratePaymentOpenItemStatusManager;
import com.dravodor.accounting.domain.taxregisterreport.TaxRegisterReportHelper;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.resource.TranslatableEnum;
import com.dravodor.serverbase.domain.resource.TranslatableEnumUtils;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Hashtable;

import net.sf.jasperreports.engine.JRField;

/**
 * PersonalAccountOpenItemReportDataSource
 *
 * The DataSource of PersonalAccountOpenItemReport providing the single instances
 * of PersonalAccountOpenItemReportContainer to feed the individual fields of the report.
 */
public class PersonalAccountOpenItemReportDataSource
        extends JasperReportDataSourceBase
        implements JRDataSourceWithRawValue {

    private static final boolean ISW_ELO = ISoftware.isELO();

    private final AccountingCompany          mCompany;
    private final FinancialYear              mFinancialYear;
    private final RegionalSettingManager mRegionalSettingManager;
    private final ICurrency mCurrency;
    protected PersonalAccountReportPresetData mPreset;
    private final Date mKeyDate;
    protected ReportMediaType mOutputFormat;
    private boolean mLastPaymentsFilled;
    private Date[] mLastPaymentsDate;
    private BigDecimal[] mLastPaymentsAmount;
    private ITermOfPayment mTermOfPaym;
    private String[] mPaymentType;
    private String[] mSortPAValue;
    private String[] mSortOIValue;
    protected PersonalAccountOpenItemReportContainer mContainer;

    /**
     * Flag to recognize if the PersonalAccount has changed. Gates the account balance
     * and the additional account information fields.
     */
    private boolean mPAHasChanged = true;

    Hashtable<String, BigDecimal[]> mSumsControlAccounts = new Hashtable<String, BigDecimal[]>();


    /**
     * Fills the report fields
     * @param field the field to be filled
     * @param jasperiseField whether string and date values are converted for the Jasper output
     * @return the value of the field
     */
    private Object getFieldValue(JRField field, boolean jasperiseField) {
        Object value = null;
        if (mContainer != null) {
            String fieldName = field.getName();
            try {
                if ("Field_OidAccount".equals(fieldName)) {
                    value = mContainer.mPersonalAccount.getObjectid();
                } else if ("Field_ShowSubReportStatistic".equals(fieldName)) {
                    switch (mPreset.getShowSubReportStatistic()) {
                    case ALWAYS:
                        value=true;
                        break;
                    case NO:
                        value=false;
                        break;
                    case IF_TWO_OR_MORE_ACCOUNTS:
                        value = mSumsControlAccounts.size() > 1;
                    }
                }else if ("Field_OidOpenItem".equals(fieldName)) {
                    value = mContainer.mOpenItem.getObjectid();
                } else if ("Field_Code".equals(fieldName)) {
                    value = fillCode();
                } else if ("Field_Code1".equals(fieldName)) {
                    value = fillCodeForExcel();
                } else if ("Field_CodeControlAccount".equals(fieldName)) {
                    value = mContainer.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getNominalLedgerItemCode();
                } else if ("Field_PA_VATRegNo".equals(fieldName)) {
                    if (mContainer.mPersonalAccount.getAddress() != null) {

                        value = mContainer.mPersonalAccount.getAddress().getVatTaxNumber();
                    } else {
                        value = "";
                    }
                } else if ("Field_Address".equals(fieldName)) {
                    value = fillAddress();
                } else if ("Field_Address1".equals(fieldName)) {
                    value = mContainer.mAddress;
                    if (mContainer.mPersonalAccount.getOneOffAccount() && mOutputFormat == ReportMediaType.EXCEL) {
                        value = mContainer.mOneOffAccountAddress;
                    }

                } else if ("Field_AccountMoreInfo".equals(fieldName)) {
                    if((mPAHasChanged ||  mContainer.mPersonalAccount.getOneOffAccount()) )   value = fillMoreAccountInformation();
                } else if ("Field_ReferenceNumber".equals(fieldName)) {
                    value = mContainer.mOpenItem.getReferenceNumber();
                } else if ("Field_SequenceNumber".equals(fieldName)) {
                    value = mContainer.mOpenItem.getSequenceNumber();
                } else if ("Field_OIHistoryReport_SequenceNumber".equals(fieldName)) {
                    if (mCompany.getJurisdictionType() == JurisdictionType.IT) {
                        if (mContainer.mOpenItem.getPersonalAccountEntry() != null &&
                            mContainer.mOpenItem.getPersonalAccountEntry().getTransaction() != null) {
                            NominalTransactionBase ntb = mContainer
                                    .mOpenItem.getPersonalAccountEntry().
                                                getTransaction();
                            if (TaxRegisterReportHelper.isReverseChargeMethod(
                                    mPreset.getCompany(),
                                    ntb.getFinancialYear().getValidFrom())) {
                                value = NlentryTaxRegisterPersistencyManager.
                                        getTaxRegisterNumberByOidTransaction
                                        (ntb.getObjectid());
                            } else {
                                value = ntb.getTaxRegisterNumber();
                            }
                        }
                    } else {
                        value = mContainer.mOpenItem.getSequenceNumber();
                    }
                } else if ("Field_DocumentDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getDocumentDate();
                } else if ("Field_DueDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getDueDate();
                } else if ("Field_TransactionDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getTransactionDate();
                } else if ("Field_TransactionType".equals(fieldName)) {
                    value = mContainer.mOpenItemType;
                } else if ("Field_DiscountDate1".equals(fieldName)) {
                    value = mContainer.mDiscountDate1;
                } else if ("Field_DiscountPercent1".equals(fieldName)) {
                    value = mContainer.mDiscountPercent1;
                } else if ("Field_DiscountAmount1".equals(fieldName)) {
                    value = mContainer.mDiscountAmount1;
                } else if ("Field_DaysOverDue".equals(fieldName)) {
                    value = mContainer.mDaysOverDue;
                } else if ("Field_DunGrade".equals(fieldName)) {
                    value = mContainer.mDunningGrade;
                } else if ("Field_LastDunningDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getLastDunningDate();
                } else if ("Field_OriginalBaseAmount".equals(fieldName)) {
                    value = fillOriginalBaseAmount();
                } else if ("Field_OpenBaseAmount".equals(fieldName)) {
                    value = setSignum(mContainer.mOpenBaseAmount, mContainer.mIsDebit);
                } else if ("Field_BaseAmountDebit".equals(fieldName)) {
                    value = fillBaseAmountDebit();
                } else if ("Field_BaseAmountCredit".equals(fieldName)) {
                    value = fillBaseAmountCredit();
                } else if ("Field_OrderNumber".equals(fieldName)) {
                    value = mContainer.mOpenItem.getProcessID();
                } else if ("Field_Valuta".equals(fieldName)) {
                    value = mContainer.mOpenItem.getValueDate();
                } else if ("Field_NoDunningLetterTill".equals(fieldName)) {
                    value = mContainer.mOpenItem.getWithholdReminderToDate();
                } else if ("Field_DiscountDate2".equals(fieldName)) {
                    value = mContainer.mDiscountDate2;
                } else if ("Field_DiscountPercent2".equals(fieldName)) {
                    value = mContainer.mDiscountPercent2;
                } else if ("Field_DiscountAmount2".equals(fieldName)) {
                    value = mContainer.mDiscountAmount2;
                } else if ("Field_StatusOI".equals(fieldName)) {
                    if (mPreset.getPrintMoreOIInfos()) {
                        value = getOIStatusText();
                    }
                } // *************************************************************************
                // Fields for foreign currencies "Fields_FC"
                else if (mPreset.getPrintAmountsInForeignCurr()) {
                    if ("Field_ForeignCurrency".equals(fieldName)) {
                        if (!mContainer.mOpenItem.getEnteredCurrency().getCode().equalsIgnoreCase(
                                mCurrency.getCode())) {
                            value = mContainer.mOpenItem.getEnteredCurrency().getCode();
                        }
                    } else if ("Field_OriginalForeignAmount".equals(fieldName)) {
                        if (!mContainer.mOpenItem.getEnteredCurrency().getCode().equalsIgnoreCase(
                                mCurrency.getCode())) {
                            value = setSignum(mContainer.mOpenItem.getOriginalAmount(), mContainer.mIsDebit);
                        }
                    } else if ("Field_OpenForeignAmount".equals(fieldName)) {
                        if (!mContainer.mOpenItem.getEnteredCurrency().getCode().equalsIgnoreCase(
                                mCurrency.getCode())) {
                            value = setSignum(mContainer.mOpenForeignAmount, mContainer.mIsDebit);
                        }
                    }
                }
                // *************************************************************************
                // Fields for down payment requests "Fields_DPRAdvPayments"
                if ("Field_OrigBaseAmountDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST) {
                        value = setSignum(mContainer.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit);
                    }
                } else if ("Field_OpenBaseAmountDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST) {
                        value = setSignum(mContainer.mOpenBaseAmount, mContainer.mIsDebit);
                    }
                } else if ("Field_BaseAmountDebitDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST && mContainer.mIsDebit) {
                        value = mContainer.mOpenBaseAmount;
                    }
                } else if ("Field_BaseAmountCreditDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST && !mContainer.mIsDebit) {
                        value = mContainer.mOpenBaseAmount;
                    }
                } // Fields_DPRAdvPayments
                // *************************************************************************
                // Other fields
                else if ("Field_Note".equals(fieldName)) {
                    if (mPreset.getPrintNotes()) {
                        value = mContainer.mOpenItem.getNote();
                    }
                } else if ("Field_AccountNote".equals(fieldName)) {
                    if (mPreset.getPrintAccountNotes()) {
                        value = fillPANotes();
                    }
                } else if ("Field_CreditLimit".equals(fieldName)) {
                    value = mContainer.mCreditLimit;
                } else if ("Field_DiffToCreditLimit".equals(fieldName)) {
                    value = mContainer.mDiffToCreditLimit;
                } else if ("Field_FactoringInsuranceLimit".equals(fieldName)) {
                    value = mContainer.mFactoringInsuranceLimit;
                } else if ("Field_DiffToFactoringInsuranceLimit".equals(
                        fieldName)) {
                    value = mContainer.mDiffToFactoringInsuranceLimit;
                }
                // OneOffAccount
                else if ("Field_IsOneOffAccount".equals(fieldName)) {
                    value = mContainer.mPersonalAccount.getOneOffAccount();
                } else if ("Field_OidOneOffAddress".equals(fieldName)) {
                    if (mContainer.mPersonalAccount.getOneOffAccount()) {
                        if (mContainer.mOpenItem != null &&  mContainer.mOpenItem.getOneOffAccountAddress() != null) {
                            value = mContainer.mOpenItem.getOneOffAccountAddress().getObjectid();
                        }
                    } else {
                        value = "";
                    }
                } else if ("Field_OneOffAccountAddress".equals(fieldName)) {
                    if (mContainer.mPersonalAccount.getOneOffAccount()) {
                        value = mContainer.mOneOffAccountAddress;
                    }
                } else if ("Field_OidCorporateAccounts".equals(fieldName)) {
                    value = mContainer.mOIDCorporateAccounts;
                } else if ("Field_CodeCorporateAccounts".equals(fieldName)) {
                    value = mContainer.mCodeCorporateAccounts;
                } else if ("Field_SubReportHistorieDataSource".equals(fieldName)) {
                    value = mContainer.mSubDataSourceForHistory;
                } else if ("Field_PaymentBlock".equals(fieldName)) {
                    value = getOIHasPaymentBlock();
                }
                // *************************************************************************
                // Fields for sorting
                else if ("Field_PA_Sort00".equals(fieldName)) {
                    value = mSortPAValue[0];
                } else if ("Field_PA_Sort01".equals(fieldName)) {
                    value = mSortPAValue[1];
                } else if ("Field_PA_Sort02".equals(fieldName)) {
                    value = mSortPAValue[2];
                } else if ("Field_PA_Sort03".equals(fieldName)) {
                    value = mSortPAValue[3];
                } else if ("Field_PA_Sort04".equals(fieldName)) {
                    value = mSortPAValue[4];
                } else if ("Field_OI_Sort00".equals(fieldName)) {
                    value = mSortOIValue[0];
                } else if ("Field_OI_Sort01".equals(fieldName)) {
                    value = mSortOIValue[1];
                } else if ("Field_OI_Sort02".equals(fieldName)) {
                    value = mSortOIValue[2];
                } else if ("Field_OI_Sort03".equals(fieldName)) {
                    value = mSortOIValue[3];
                } else if ("Field_OI_Sort04".equals(fieldName)) {
                    value = mSortOIValue[4];
                }
                //
                // "Fields_AgingAmount"
                //
                else if ("Field_AgingAmountCol1".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount1BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol2".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount2BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol3".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount3BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol4".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount4BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol5".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount5BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol6".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount6BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol7".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount7BC(), mContainer.mIsDebit);
                } else if (mPreset.getPrintAmountsInForeignCurr() &&
                           !mContainer.mOpenItem.getEnteredCurrency().getCode().
                           equalsIgnoreCase(mCurrency.getCode())) {
                    if ("Field_AgingAmountCol1_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount1OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol2_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount2OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol3_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount3OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol4_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount4OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol5_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount5OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol6_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount6OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol7_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount7OC(), mContainer.mIsDebit);
                    }
                } // "Fields_AgingAmount"

                if ("Field_AccountBalance".equals(fieldName)) {
                    if (mPreset.getPrintAccBalance() != PrintAccBalanceEnum.PABE_NO && mPAHasChanged) {
                        BalanceSum balanceSum = mContainer.mPersonalAccount.
                                                getCurrentBalance(mCurrency,
                                BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY,
                                mFinancialYear, mKeyDate);
                        if (balanceSum != null) {
                            value = balanceSum.getBalance();
                        }
                    }
                }
                // *************************************************************************
                // Open base amount in proportion to the tax share of the original amount
                else if ("Field_OpenBaseAmountPerTax".equals(fieldName)) {
                    if (mContainer.mOrigBaseAmountPerTax != null) {
                        return mContainer.mOpenBaseAmount.multiply(mContainer.
                                mOrigBaseAmountPerTax).divide(mContainer.
                                mOpenItem.getBaseOriginalAmount(),
                                                              RoundingMode.HALF_EVEN);
                    } else {
                        return mContainer.mOpenBaseAmount;
                    }
                } else if ("Field_OrigBaseAmountPerTax".equals(fieldName)) {
                    return mContainer.mOrigBaseAmountPerTax;
                } else if ("Field_OrigBaseNetAmountPerTax".equals(fieldName)) {
                    return mContainer.mOrigBaseNetAmountPerTax;
                }
                // TaxCode
                else if ("Field_TaxCode".equals(fieldName)) {
                    return mContainer.mCodeTaxRate;
                }
                // PaymentType
                else if ("Field_PaymentMethodOI".equals(fieldName)) {
                    return TranslatableEnumUtils.getInstance
                            ().toString(mSelectedLanguage,
                                        (TranslatableEnum) mContainer.mOpenItem.getPaymentType());
                }
                // TermOfPayment
                else if ("Field_TermOfPaymCode".equals(fieldName)) {
                    if (mContainer.mOpenItem.getTermOfPayment() != null) {
                        return mContainer.mOpenItem.getTermOfPayment().getCode();
                    }
                } else if ("Field_TermOfPaymDescr".equals(fieldName)) {
                    if (mContainer.mOpenItem.getTermOfPayment() != null) {
                        return mContainer.mOpenItem.getTermOfPayment().
                                getDescription(mSelectedLanguage);
                    }
                }
                // Status open item
                else if ("Field_PaymentStatusOI".equals(fieldName)) {
                    OpenItemStatusType oiStatusType = null;
                    if (mContainer.mOpenItem.getGeneratePaymentSession() != null) {
                        oiStatusType = GeneratePaymentOpenItemStatusManager.
                                       getIncludedInSessionStatus(mContainer.
                                mOpenItem.getGeneratePaymentSession());
                    }
                    if (oiStatusType != null) {
                        return OpenItemStatusTypeMapper.asLocalizedString(
                                mSelectedLanguage, oiStatusType);
                    } else {
                        return "";
                    }
                }
                // Bank code
                else if ("Field_BankCode".equals(fieldName)) {
                    return mContainer.mBank;
                }
                //
                // Open item analysis codes
                //
                String[] analysisCodes = mContainer.mOpenItem.getAnalysisCodes();

                if ("OI_AC1".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[0];
                } else if ("OI_AC2".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[1];
                } else if ("OI_AC3".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[2];
                } else if ("OI_AC4".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[3];
                } else if ("OI_AC5".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[4];
                } else if ("OI_AC6".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[5];
                } else if ("OI_AC7".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[6];
                } else if ("OI_AC8".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[7];
                } else if ("OI_AC9".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[8];
                } else if ("OI_AC10".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[9];
                }
                //
                // ELO report fields
                //
                else if (ISW_ELO && mPreset.getPrintLimits()) {
                    if (!mLastPaymentsFilled) {
                        fillFieldsForELO();
                    }
                    if ("Field_LastPayment_1".equals(fieldName)) {
                        if (mLastPaymentsDate[0] != null) {
                            value = mPaymentType[0].concat(DateMapper.toString(
                                    mSelectedLanguage, mLastPaymentsDate[0]));
                        }
                    } else if ("Field_LastPayment_1_amount".equals(fieldName)) {
                        value = mLastPaymentsAmount[0];
                    } else if ("Field_LastPayment_2".equals(fieldName)) {
                        if (mLastPaymentsDate[1] != null) {
                            value = mPaymentType[1].concat(DateMapper.toString(
                                    mSelectedLanguage, mLastPaymentsDate[1]));
                        }
                    } else if ("Field_LastPayment_2_amount".equals(fieldName)) {
                        value = mLastPaymentsAmount[1];
                    } else if ("Field_TermOfPayment".equals(fieldName)) {


                        if (mTermOfPaym != null) {
                            return mTermOfPaym.getCode() + " / " +
                                   mTermOfPaym.getDescription(mSelectedLanguage);
                        }

                    }
                } else if ("Field_MonthYear".equals(field.getName())) {
                    value = mContainer.getMonthYear();
                } else if ("Field_PaymentDate".equals(field.getName())) {
                    value = mContainer.getPaymentDate();
                } else if ("Field_BaseAmount".equals(field.getName())) {
                    if (mContainer.mIsDebit)
                        value = fillBaseAmountDebit();
                    else
                        value = fillBaseAmountCredit().negate();
                } else if ("Field_UpTo10Days".equals(field.getName()))
                    value = mContainer.getUpTo10Days();
                else if ("Field_UpTo21Days".equals(field.getName()))
                    value = mContainer.getUpTo21Days();
                else if ("Field_MoreThen21Days".equals(field.getName()))
                    value = mContainer.getMoreThen21Days();
                else if ("Field_WithinDueDays".equals(field.getName()))
                    value = mContainer.getWithinDueDays();
                else if ("Field_RetentionPeriod".equals(field.getName()))
                    value = mContainer.getRetentionPeriod();
                else if ("Field_ValutaDate".equals(field.getName()))
                    value = mContainer.mOpenItem.getValueDate();
                else if ("Field_TaxDate".equals(field.getName()))
                    value = mContainer.mOpenItem.getTaxDate();
                else if ("Field_KSeFNumber".equals(fieldName))
                    value = mContainer.mOpenItem.getKsefNumber();

                // Check Jasperisation
                if (jasperiseField) {
                    if (value instanceof String) {
                        if (mOutputFormat == ReportMediaType.CSV) {
                            // For CSV exports, semicolons are replaced by spaces.
                            value = ((String)value).replaceAll(";", " ");
                        }
                        value = StringUtil.toJasperString((String)value);
                    } else if (value instanceof Date) {
                        value = mRegionalSettingManager.getDateStringByAccessMode(
                                (Date)value, mSelectedLanguage);
                    }
                }
            } catch (Exception e) {
                throw ExceptionMapper.makeApplicationException(e);
            }
        }
        return value;
    }

}
