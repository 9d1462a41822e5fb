package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriodDetail;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionPersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation
{
  private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());

  private final FixedAssetData mFixedAsset;
  private final DepreciationArea mDeprArea;
  private final FixedAssetArea mFaArea;
  private boolean mKeepNetBookValueWithDecimalPlaces;
  private final Language mGlobalLanguage;
  private final DepreciationFunctionEnum mFunction;
  private AssetaccountingSetup mAASetup;
  public List<DepreciationCalculationHelper> mTransactCache;
  private boolean mIsDeprPreview;
  private boolean mYearDeprAmountLess;
  private boolean mJurisdiction_AT;

  /**
   * Returns the base amount for the calculation method's base code. Halving rounds half-even to
   * two places, so 100.05 gives 50.02. Codes without a case throw IllegalArgumentException.
   */
  public static BigDecimal getBaseForDepreciation(DepreciationCalculationHelper dch, CalcMethod calcMethod, FixedAssetArea faArea, Date processDate, List<DepreciationProtocolMessages> protocolMessages, boolean isDeprPreview, Language language)
  {
    LOGGER.debug("getBaseForDepreciation(...)");
    switch (calcMethod.getBaseForCalc().value())
    {
      case 0:
      {
        // The HALBER_AW note halves the base only in calculative areas, and only when the
        // accumulated acquisition value is nonzero.
        if (calcMethod.getNote().equals("HALBER_AW") && !BigDecimalMapper.isZeroOrNull(dch.getAccumAcquisitionValue()))
        {
          if (faArea.getDeprArea().getCalculative())
          {
            return dch.getAccumAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
          }
        }
        return dch.getAccumAcquisitionValue();
      }
      case 1:
      {
        return dch.getAccumAcquisitionValue().subtract(faArea.getDepResValue());
      }
      case 2:
      {
        return dch.getAccumAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 3:
      {
        return dch.getBaseForReducingBalanceDepreciation();
      }
      case 4:
      {
        return dch.getBaseForReducingBalanceDepreciation().subtract(faArea.getDepResValue());
      }
      case 5:
      {
        // With a replacement index, the replacement value is calculated for the processing date.
        // Otherwise the stored replacement value is used.
        if (faArea.getReplacementIndex() != null)
        {
          return calculateReplacementValue(dch, faArea, processDate, protocolMessages, isDeprPreview, language, null, false);
        }
        return faArea.getReplacementValue();
      }
      case 6:
      {
        if (faArea.getReplacementIndex() != null)
        {
          return calculateReplacementValue(dch, faArea, processDate, protocolMessages, isDeprPreview, language, null, false).subtract(faArea.getDepResValue());
        }
        return faArea.getReplacementValue().subtract(faArea.getDepResValue());
      }
      case 7:
      {
        if (faArea.getReplacementIndex() != null)
        {
          return calculateReplacementValue(dch, faArea, processDate, protocolMessages, isDeprPreview, language, null, false).divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
        }
        return faArea.getReplacementValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 8:
      {
        return faArea.getHistoricalAcquisitionValue();
      }
      case 9:
      {
        return faArea.getHistoricalAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 12:
      {
        return dch.getAccumAcquisitionValue();
      }
      case 13:
      {
        return dch.getAccumAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 14:
      {
        return dch.getAccumAcquisitionValue().subtract(faArea.getDepResValue());
      }
    }
    throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(calcMethod.getBaseForCalc()));
  }

  private void createOrUpdateFATransactions(List<DepreciationCalculationHelper> transactionCache, FixedAssetData fixedAsset, List<DepreciationPostingAndProtocolHelper> allDepreciations, boolean printDepreciationProtocol, FAFinancialYear finYearForFixedAsset) throws BusinessDomainException
  {
    LOGGER.debug("createOrUpdateFATransactions(...)");

    // Two independent copies of the incoming list. transactCache is changed in place: entries can
    // be set to null and accumulations rebuilt. transactCacheCopy keeps every original entry for
    // createNewTransaction and for the disposal pass.
    List<DepreciationCalculationHelper> transactCacheCopy = new ArrayList<>(transactionCache);
    List<DepreciationCalculationHelper> transactCache = new ArrayList<>(transactionCache);
    if (mIsDeprPreview && (finYearForFixedAsset == null) && (mFaArea.getProcessingDate() != null))
    {
      finYearForFixedAsset = FAFinancialYear.getFAFinancialYearForDateFromPreview(fixedAsset.getAccountCompany(), mFaArea.getProcessingDate());
    }
    for (int i = 0; i < transactCache.size(); i++)
    {
      FixedAssetTransaction faTransaction = null;
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch != null)
      {
        // Only entries that meet one of these conditions are handled. Either no financial year is
        // known, the entry is a cancellation, it falls on or after the start of the asset's
        // financial year, or it has no stored transaction yet. Stored entries dated before that
        // year are left untouched.
        if ((finYearForFixedAsset == null) || (dch.getMakeCancelation()) || !(DateHelper.before(dch.getProcessingDate(), finYearForFixedAsset.getValidFrom())) ||
          StringMapper.isNullString(dch.getOidFATransaction()))
        {
          // A closed year counts as closed for every period. Otherwise the period detail for this
          // depreciation area decides. If no period or no detail is found, the period is treated
          // as open.
          boolean periodIsClosed = dch.getFinancialYear().getYearClosed();
          if (!periodIsClosed)
          {
            FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dch.getFinancialYear().getFinancialPeriods(), dch.getProcessingDate());
            if (finPeriod != null)
            {
              FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
              if (detail != null)
              {
                periodIsClosed = detail.getDeprAreaClosed();
              }
            }
          }

          //AT JURISDICITON
          Date beginDate = mFixedAsset.getAcquisitionDate();
          // Depreciation begins at the acquisition date. In the AT jurisdiction it begins at the
          // commissioning date instead, but only when that date is later.
          if (mJurisdiction_AT && (mFixedAsset.getCommissioningDate() != null) && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate()))
          {
            beginDate = mFixedAsset.getCommissioningDate();
          }

          // The decimal correction only applies to types 10 and 12. The entry must be live, on or
          // after the begin date, and in an open period. It is skipped entirely when net book
          // values keep their decimal places.
          if ((!mKeepNetBookValueWithDecimalPlaces) && !(dch.getMakeCancelation()) && !(dch.getNoDeprCorrection()) &&
            ((dch.getTransactionType().value() == 10) || (dch.getTransactionType().value() == 12)) &&
            DateHelper.afterOrEqual(dch.getProcessingDate(), beginDate) && !(dch.getIsCancelation()) && !(dch.getIsCanceled()) && !periodIsClosed)
          {
            // Keeps only the fractional part of the net book value, rounded to cents: a value of
            // 1234.56 gives 0.56. The value passes through double before rounding, so the
            // remainder can carry binary noise until setScale cuts it to two places.
            BigDecimal decimalPlacesOnly = new BigDecimal(dch.getNetBookValue().doubleValue() % 1.0d).setScale(2, BigDecimal.ROUND_HALF_EVEN);


            //Correction of Decimal Places   
            if (!BigDecimalMapper.isZeroOrNull(decimalPlacesOnly) && !BigDecimalMapper.isZeroOrNull(dch.getAmount()) && !(mYearDeprAmountLess) && (!(mIsDeprPreview) || (BigDecimalMapper.compareTo(dch.getAmount(), new BigDecimal("1.00")) >= 0)))
            {
              // Moves the cents of the net book value into this depreciation amount. Afterwards
              // the accumulations are rebuilt so that later net book values in the cache reflect
              // the changed amount.
              dch.setAmount(dch.getAmount().add(decimalPlacesOnly));

              dch.setMakePersistent(true);
              // This must run after every change to an amount. Later entries in the list read
              // their net book value from these accumulations.
              DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
            }

            // This is true unless both the asset area and the depreciation area allow depreciation
            // below zero.
            if ((!(mFaArea.getDepBelowZero()) && !(mFaArea.getDeprArea().getDepBelowZero())) || (mFaArea.getDepBelowZero() && !(mFaArea.getDeprArea().getDepBelowZero())) || (!mFaArea.getDepBelowZero() && mFaArea.getDeprArea().getDepBelowZero()))
            {
              // Applies only with a nonzero residual value. When the area depreciates to the
              // residual value on full disposal, it is also skipped for a fully disposed asset.
              if (!BigDecimalMapper.isZeroOrNull(mFaArea.getDepResValue()) && (!mDeprArea.getDeprToResValueFullDisposal() || !mFaArea.getIsFullDisposed()))
              {
                if (BigDecimalMapper.compareTo(mFaArea.getDepResValue(), dch.getNetBookValue()) > 0)
                {
                  // Reduces the amount so the net book value does not fall below the residual
                  // value. For example, with a residual of 100, a net book value of 80 and an
                  // amount of 50, the amount becomes 30. The amount never goes below zero.
                  dch.setAmount(dch.getAmount().subtract(mFaArea.getDepResValue().subtract(dch.getNetBookValue())));
                  if (BigDecimalMapper.compareTo(dch.getAmount(), BigDecimalMapper.ZERO) < 0)
                  {
                    dch.setAmount(BigDecimalMapper.ZERO);
                  }
                  DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
                }
              }
            }
          }
          // A preview never writes transactions. Clearing the flag skips the whole persistence
          // block below.
          if (mIsDeprPreview)
          {
            dch.setMakePersistent(false);
          }

          if (dch.getMakePersistent())
          {
            if (dch.getMakeCancelation())
            {
              // A cancellation flag is not set on types 19 and 20. They are still handled by the
              // disposal pass, which skips entries marked as cancellations.
              if ((dch.getTransactionType().value() != 20) && (dch.getTransactionType().value() != 19))
              {
                dch.setIsCancelation(true);
              }

              transactCache.set(i, dch);

              // There is nothing stored to cancel, so the entry is dropped from persistence. It is
              // not marked persistent either.
              if (StringMapper.isNullString(dch.getOidFATransaction()))
              {
                dch.setMakePersistent(false);
                continue;
              }
              else
              {
                faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dch.getOidFATransaction());
                faTransaction.makeSaveable();

                // When a protocol is printed, it receives the negated postings of the transaction
                // being cancelled for types 10, 12 and 18.
                if (printDepreciationProtocol &&
                  ((faTransaction.getTransactionEnum().value() == 10) || (faTransaction.getTransactionEnum().value() == 12) || (faTransaction.getTransactionEnum().value() == 18)))
                {
                  DepreciationPostingAndProtocol.setAccounts(mFaArea);
                  DepreciationPostingAndProtocolHelper[] dph = DepreciationPostingAndProtocol.postingsForOthers(faTransaction.getDocumentDate(), mAASetup, faTransaction, mGlobalLanguage, mDeprArea.getTransferDataFin(), mDeprArea.getTransferDataCost());
                  for (int j = 0; j < dph.length; j++)
                  {
                    dph[j].setAmount(dph[j].getAmount().negate());
                    allDepreciations.add(dph[j]);
                  }
                }
                if ((faTransaction.getAutomaticDepreciationTyp() != null) && (faTransaction.getAutomaticDepreciationTyp().value() == 3))
                {
                  removeIsDepreciatedWhenPerformanceDepr(faTransaction, mFaArea);
                }

                if ((faTransaction.getTransactionEnum().value() != 19) && (faTransaction.getTransactionEnum().value() != 20))
                {
                  // A booked transaction cannot be removed. It is marked as canceled, and a
                  // counter-transaction with negated amounts is created. An unbooked one is
                  // destroyed, and its cache slot is set to null so later steps skip it.
                  if (dch.getIsBooked())
                  {
                    faTransaction.setIsCanceled(true);

                    FixedAssetTransaction cancelationTransaction = new FixedAssetTransaction(faTransaction);
                    cancelationTransaction.setIsBooked(false);
                    cancelationTransaction.setIsCanceled(false);
                    cancelationTransaction.setIsCancelation(true);
                    cancelationTransaction.setAmount(cancelationTransaction.getAmount().negate());
                    if (!BigDecimalMapper.isZeroOrNull(cancelationTransaction.getAmountNotUsedDeprIT()))
                    {
                      cancelationTransaction.setAmountNotUsedDeprIT(cancelationTransaction.getAmountNotUsedDeprIT().negate());
                    }
                  }
                  else
                  {
                    faTransaction.destroy();
                    transactCache.set(i, null);
                  }

                }
              }
            }
            else
            {
              if (!StringMapper.isNullString(dch.getOidFATransaction()))
              {
                faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dch.getOidFATransaction());

                // A stored transaction is only touched when its amount differs and the period is
                // open. Equal amounts leave it as is.
                if ((dch.getAmount().compareTo(faTransaction.getAmount()) != 0) && !periodIsClosed)
                {

                  if (printDepreciationProtocol &&
                    ((faTransaction.getTransactionEnum().value() == 10) || (faTransaction.getTransactionEnum().value() == 12) || (faTransaction.getTransactionEnum().value() == 18)))
                  {
                    DepreciationPostingAndProtocol.setAccounts(mFaArea);
                    DepreciationPostingAndProtocolHelper[] dph = DepreciationPostingAndProtocol.postingsForOthers(faTransaction.getDocumentDate(), mAASetup, faTransaction, mGlobalLanguage, mDeprArea.getTransferDataFin(), mDeprArea.getTransferDataCost());
                    for (int j = 0; j < dph.length; j++)
                    {
                      // A booked transaction gets reversing postings. An unbooked one is posted
                      // with the new amount.
                      if (faTransaction.getIsBooked())
                      {
                        dph[j].setAmount(dph[j].getAmount().negate());
                      }
                      else
                      {
                        dph[j].setAmount(dch.getAmount());
                      }
                      allDepreciations.add(dph[j]);
                    }
                  }

                  faTransaction.makeSaveable();

                  if (faTransaction.getIsBooked())
                  {
                    faTransaction.setIsCanceled(true); //Cancel the booked transaction when the depreciation amount changes

                    FixedAssetTransaction cancelationTransaction = new FixedAssetTransaction(faTransaction); //create Cancelation
                    cancelationTransaction.setIsBooked(false);
                    cancelationTransaction.setIsCanceled(false);
                    cancelationTransaction.setIsCancelation(true);
                    cancelationTransaction.setAmount(cancelationTransaction.getAmount().negate());
                    if (!BigDecimalMapper.isZeroOrNull(cancelationTransaction.getAmountNotUsedDeprIT()))
                    {
                      cancelationTransaction.setAmountNotUsedDeprIT(cancelationTransaction.getAmountNotUsedDeprIT().negate());
                    }

                    createNewTransaction(dch, fixedAsset, printDepreciationProtocol, allDepreciations, transactCacheCopy); //Create new Transaction
                  }
                  else
                  {
                    faTransaction.setAmount(dch.getAmount());
                    // For type 10, the stored processing date also follows the recalculated date.
                    if ((faTransaction.getTransactionEnum().value() == 10))
                    {
                      if (!DateHelper.equal(dch.getProcessingDate(), faTransaction.getProcessingDate()))
                      {
                        faTransaction.setProcessingDate(dch.getProcessingDate());
                      }
                    }
                  }
                }

              }
              else if (!periodIsClosed) //not OID FA Transaction therefore no cancelation
              {
                createNewTransaction(dch, fixedAsset, printDepreciationProtocol, allDepreciations, transactCacheCopy);

              }
            }
            dch.setMakePersistent(false);
            dch.setIsPersistent(true);
          }
        }
      }
    }

    // For function 1, the remaining non-null entries are sorted and their accumulations rebuilt.
    // This collection is then used for the disposal pass and kept in mTransactCache. Other
    // functions use the untouched copy.
    if (mFunction.value() == 1)
    {
      List<DepreciationCalculationHelper> transactCacheCancel = new ArrayList<>();
      for (int i = 0; i < transactCache.size(); i++)
      {
        DepreciationCalculationHelper dch = transactCache.get(i);
        if (dch != null)
        {
          transactCacheCancel.add(dch);
        }
      }
      Collections.sort(transactCacheCancel);
      DepreciationCalculationHelper.createAccumulations(transactCacheCancel, mIsDeprPreview, mFaArea.getDepBelowZero());
      //Disposals Cancel
      createOrUpdateDisposalTransactions(transactCacheCancel, finYearForFixedAsset);

      mTransactCache = transactCacheCancel;
    }
    else
    {
      //Disposals
      createOrUpdateDisposalTransactions(transactCacheCopy, finYearForFixedAsset);
    }
  }

  /**
   * Sorts a copy of the list and, for each entry in an open period, recalculates the dependent
   * transactions. Types 19 and 20 are disposals, 5, 25 and 6 go to reposts, and 4 is a credit
   * note. Cancellation entries are skipped.
   */
  private void createOrUpdateDisposalTransactions(List<DepreciationCalculationHelper> transactCache, FAFinancialYear finYearForFixedAsset)
  {
    LOGGER.debug("createOrUpdateDisposalTransactions(...)");
    //Create and update Disposals
    DepreciationCalculationHelper[] dchs = new DepreciationCalculationHelper[transactCache.size()];
    transactCache.toArray(dchs);
    Arrays.sort(dchs);
    for (int i = 0; i < dchs.length; i++)
    {
      if ((finYearForFixedAsset == null) || !DateHelper.before(dchs[i].getProcessingDate(), finYearForFixedAsset.getValidFrom()) ||
        StringMapper.isNullString(dchs[i].getOidFATransaction()))
      {
        boolean periodIsClosed = dchs[i].getFinancialYear().getYearClosed();
        if (!periodIsClosed)
        {
          FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dchs[i].getFinancialYear().getFinancialPeriods(), dchs[i].getProcessingDate());
          if (finPeriod != null)
          {
            FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
            if (detail != null)
            {
              periodIsClosed = detail.getDeprAreaClosed();
            }
          }
        }

        if (((dchs[i].getTransactionType().value() == 19) || (dchs[i].getTransactionType().value() == 20)) && !(dchs[i].getIsCancelation()) && !periodIsClosed && !StringMapper.isNullString(dchs[i].getOidFATransaction()))
        {
          FixedAssetTransaction faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dchs[i].getOidFATransaction());
          calculateDisposalsForTransactions(faTransaction, dchs[i]);
        }
        if (((dchs[i].getTransactionType().value() == 5) || (dchs[i].getTransactionType().value() == 25) || (dchs[i].getTransactionType().value() == 6)) && !(dchs[i].getIsCancelation()) && !periodIsClosed)
        {

          // No OID check is made here. The fetched transaction is checked for null only before the
          // date fix.
          FixedAssetTransaction faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dchs[i].getOidFATransaction());

          // Reposts are recalculated only when the entry's asset is the one the transfer came
          // from.
          if (dchs[i].getOidFixedAsset().equals(dchs[i].getOidFixedAssetTransferFrom()))
          {
            calculateRepostsForTransactions(faTransaction, dchs[i]);
          }

          // Date fix for additions with value on the last day of the month
          if (ISoftware.getDepreciationForAdditionsWithValueLastDayOfMonth() && (faTransaction != null) && (dchs[i].getTransactionType().value() == 25) && (dchs[i].getProcessingDate() != null) && DateHelper.equal(faTransaction.getProcessingDate(), DateHelper.getLastDayOfMonth(faTransaction.getProcessingDate())) && DateHelper.before(dchs[i].getProcessingDate(), DateHelper.getLastDayOfMonth(faTransaction.getProcessingDate())))
          {
            faTransaction.setProcessingDate(dchs[i].getProcessingDate());
            faTransaction.makeSaveable();
          }
        }
        if ((dchs[i].getTransactionType().value() == 4) && !(dchs[i].getIsCancelation()) && !periodIsClosed && !StringMapper.isNullString(dchs[i].getOidFATransaction()))
        {
          FixedAssetTransaction faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dchs[i].getOidFATransaction());
          calculateCreditNoteForTransactions(faTransaction, dchs[i]);
        }
      }
    }
  }
}
