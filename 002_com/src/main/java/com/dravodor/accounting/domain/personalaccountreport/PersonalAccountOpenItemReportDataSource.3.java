package com.dravodor.accounting.domain.personalaccountreport;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Set;

import net.sf.jasperreports.engine.JRField;

public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase
    implements JRDataSourceWithRawValue
{
  public boolean next()
  {
    try
    {
      boolean result = (mZaehler < mSortContainers.length);
      if (result)
      {
        // Fill the sums per currency
        if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO && mContainer != null)
        {
          summsPerCurrency(mContainer);
        }
        mContainer = getReportContainer(mSortContainers[mZaehler], mOutputFormat);
        // Sortiercontainer ohne druckbaren Container überspringen
        while (mContainer == null && mZaehler < mSortContainers.length - 1)
        {
          ++mZaehler;
          mContainer = getReportContainer(mSortContainers[mZaehler], mOutputFormat);
        }
        if (mContainer != null)
        {
          setGroupTotalValues(mSortContainers[mZaehler]);
          // Fill the sums for control accounts
          summsForControlAccounts(mContainer);
          // Bei CSV gilt jede Zeile als neues Personenkonto
          if (mOutputFormat == ReportMediaType.CSV)
          {
            mPAHasChanged = true;
          }
          else
          {
            mPAHasChanged = !mLastOIDPA.equals(mContainer.mPersonalAccount.getObjectid());
            mLastOIDPA = mContainer.mPersonalAccount.getObjectid();
          }
          mHasDataToPrint = true;
          // Für ELO: Zahlungsdaten beim Wechsel des Personenkontos zurücksetzen
          if (ISW_ELO && mPAHasChanged)
          {
            mLastPaymentsFilled = false;
            mLastPaymentsDate = new Date[2];
            mLastPaymentsAmount = new BigDecimal[2];
            mPaymentType = new String[2];
            mTermOfPaym = null;
          }
        }
        else
        {
          result = false;

          mStatisticDataSource.setContainers(mSumsControlAccounts);
          if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO)
          {
            summsPerCurrency(mContainer);
          }
          mContainer = null;
        }
        ++mZaehler;
        ++mCounter;
        if (mRowCount > 5000 && mCounter >= 500)
        {
          cacheManager.getCache(OpenItem.CLASSNAME).removeAll();
          mCounter = 0;
        }
      }
      else
      {
        mStatisticDataSource.setContainers(mSumsControlAccounts);
        if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO)
        {
          summsPerCurrency(mContainer);
        }
        mContainer = null;
      }
      return result;
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private PersonalAccountOpenItemReportContainer getReportContainer(PersonalAccountOpenItemReportSortContainer sortContainer,
      final ReportMediaType outputFormat)
  {
    PersonalAccountOpenItemReportContainer reportContainer = new PersonalAccountOpenItemReportContainer(mPreset,
        sortContainer, mGlobalLanguage, mOidFinYearsList, mKeyDate, mDateForDueCalc, mAgingPeriods,
        mSpaceOfTimeOfEndPeriods_currYear, mSpaceOfTimeOfEndPeriods_prevYear, mIsKeyDateWithinEndPeriod, false,
        false, false, mIsSortByNLAccounts, mCurrencyType, mConvRate, mIncludeDirectDebitAnticipated,
        outputFormat == ReportMediaType.CSV);

    // Steuerauszug: ohne vorhandene Historie wird kein Container geliefert
    if ( mPreset.getOIHistoryType() != null && mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT)
    {
      if ( reportContainer.mSubDataSourceForHistory == null                                 ||
           reportContainer.mSubDataSourceForHistory.getContainers()         == null || 
           reportContainer.mSubDataSourceForHistory.getContainers().length    == 0)
      {
        reportContainer = null;
      }
    }
    // Remmers: bei Notiz "#AC2#" und Zahlungshistorie ohne vorhandene Historie ebenfalls kein Container
    if (ISW_REMMERS && mPreset.getNote() != null && mPreset.getNote().contains("#AC2#") && mPreset.getOIHistoryType() != null && 
        mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_PAYMENTS && reportContainer != null) 
    {
      if ( reportContainer.mSubDataSourceForHistory == null                               ||
           reportContainer.mSubDataSourceForHistory.getContainers()         == null    || 
           reportContainer.mSubDataSourceForHistory.getContainers().length  == 0)
      {
        reportContainer = null;
      }
    }

    return reportContainer;
  }

  /**
   * Returns the value of the given field for the current row.
   * 
   * @param  field  the field to fill data into.
   * 
   * @return field data.
   */
  public Object getFieldValue(JRField field)
  {
    return getFieldValue(field, true);
  }

  /**
   * @see com.dravodor.dao.dcp.JRDataSourceWithRawValue#getFieldRawValue(java.lang.String)
   */
  public Object getFieldRawValue(String fieldName)
  {
    return getFieldValue(new DataSourceFieldAccessor(fieldName), false);
  }

  private static final CacheProvider cacheManager = (CacheProvider) UtilitiesManager.getBean("localCacheManager",
      CacheProvider.class);

  private static final boolean ISW_ELO = ISoftware.isELO();
  private static final boolean ISW_REMMERS = ISoftware.isRemmers();

  protected final FinanceSetup.FinanceCurrencyType mCurrencyType;
  private BigDecimal              mConvRate;
  protected PersonalAccountReportPresetData mPreset;
  private final Date                      mKeyDate;
  private final Date                      mDateForDueCalc;
  protected int                           mRowCount;

  // Hilfsvariablen
  private int                               mZaehler = 0;
  private int                               mCounter = 0;
  private final Set<String>                 mOidFinYearsList;
  protected ReportMediaType 				mOutputFormat;
  private final SimplePeriod                mSpaceOfTimeOfEndPeriods_currYear;
  private SimplePeriod                mSpaceOfTimeOfEndPeriods_prevYear;
  private boolean                           mIsKeyDateWithinEndPeriod;
  private boolean mIsSortByNLAccounts = false; 
  
  // Hilfsvariablen für die letzten beiden Zahlungen
  private boolean       mLastPaymentsFilled;
  private Date[]        mLastPaymentsDate;
  private BigDecimal[]  mLastPaymentsAmount;
  private ITermOfPayment mTermOfPaym;
  private String[]      mPaymentType;
  private Boolean mIncludeDirectDebitAnticipated = null;
  // Altersperioden
  private ReportPeriod[] mAgingPeriods = null;
  
  protected PersonalAccountOpenItemReportContainer        mContainer;
  protected PersonalAccountOpenItemReportSortContainer[]  mSortContainers;
  private String mLastOIDPA = "";
  private boolean mPAHasChanged = true;

  // Summen pro Kontrollkonto
  Hashtable<String, BigDecimal[]> mSumsControlAccounts = new Hashtable<String, BigDecimal[]>();

  // Datasource für die Statistik
  PersonalAccountOpenItemStatisticDataSource mStatisticDataSource;
}
