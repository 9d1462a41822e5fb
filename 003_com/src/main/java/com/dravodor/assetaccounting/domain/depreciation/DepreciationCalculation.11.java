package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {
  private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());
  
  public List<DepreciationCalculationHelper> mTransactCache;

  /**
   * Returns the last cached entry dated on or before the given date, so the cache is expected in
   * ascending date order. Returns null for an empty cache, a null date, or when no entry
   * qualifies.
   */
  public static DepreciationCalculationHelper getDeprCalcHelperBeforeOrEqualDate(
      List<DepreciationCalculationHelper> transactCache, 
      Date date, 
      boolean fromReport,
      boolean sortWithDocumentDate) {
    DepreciationCalculationHelper result = null;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      // Only report calls that sort by document date compare document dates; all other callers
      // compare processing dates.
      if (sortWithDocumentDate && fromReport) {
        if (dch.getDocumentDate() != null && date != null && 
              DateHelper.beforeOrEqual(dch.getDocumentDate(), date)) {
          result = dch;
        }
      } else {
        if (dch.getProcessingDate() != null && date != null && 
              DateHelper.beforeOrEqual(dch.getProcessingDate(), date)) {
          result = dch;
        }
      }
      // A disposal (type 20), or a type 6 entry with negative reposted accumulated acquisition
      // value outside reports, ends the scan unless it is a cancelation or canceled; later entries
      // are never considered, so result stays the last match at or before that entry.
      if ((dch.getTransactionType().value() == 20 ||
          (dch.getTransactionType().value() == 6 &&
              BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), 
                  BigDecimal.ZERO) < 0 && !fromReport))) {
        if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
          // Setting the index to the size stops the loop after this iteration; the match on this
          // same entry has already been taken above.
          i = transactCache.size();
        }
      }
    }
    return result;
  }
  
  /**
   * Variant that ignores the given date whenever the cache holds an addition of type 0 or 1; the
   * same stop rule as the date lookup applies.
   */
  public static DepreciationCalculationHelper getDeprCalcHelperBeforeOrEqualDateAT(
      List<DepreciationCalculationHelper> transactCache, Date date, boolean fromReport) {
    DepreciationCalculationHelper result = null;
    //AT: get full month of initial addition
    Date dateInitialAddition = date;
    for (int m = 0; m < transactCache.size(); m++) {
      DepreciationCalculationHelper dch = transactCache.get(m);
      if (dch.getTransactionType().value() == 0 || dch.getTransactionType().value() == 1) {
        dateInitialAddition = DateHelper.getLastDayOfMonth(dch.getProcessingDate());
        break;
      }
    }
    
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch.getProcessingDate() != null && dateInitialAddition != null && 
            DateHelper.beforeOrEqual(dch.getProcessingDate(), dateInitialAddition)) {
        result = dch;
      }
      if ((dch.getTransactionType().value() == 20 ||
          (dch.getTransactionType().value() == 6 &&
              BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), 
                  BigDecimal.ZERO) < 0 && !fromReport))) {
        if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
          i = transactCache.size();
        }
      }
    }
    return result;
  }
  
  /**
   * Returns the processing date of the first disposal (type 20) within the range, or null if none
   * is found.
   */
  public static Date getDisposalDate(List<DepreciationCalculationHelper> transactCache, 
      Date fromDate, Date toDate) {
    Date disposalDate = null;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch.getTransactionType().value() == 20 && 
            DateHelper.between(dch.getProcessingDate(), fromDate, toDate)) {
        disposalDate = dch.getProcessingDate();
        break;
      }
    }
    return disposalDate;
  }
  
  /**
   * Compares document dates. An exact date match on type 8 or 21 is returned at once, so a later
   * entry on the same date cannot replace it.
   */
  public static DepreciationCalculationHelper getDeprCalcHelperBeforeOrEqualRepostDate(
      List<DepreciationCalculationHelper> transactCache, Date date, boolean fromReport) {
    DepreciationCalculationHelper result = null;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch.getDocumentDate() != null && date != null && 
            DateHelper.beforeOrEqual(dch.getDocumentDate(), date)) {
        result = dch;
        if (DateHelper.equal(dch.getDocumentDate(), date)) {
          if (dch.getTransactionType().value() == 8 || dch.getTransactionType().value() == 21) {
            return result;
          }
        }
      }
      if ((dch.getTransactionType().value() == 20 ||
          (dch.getTransactionType().value() == 6 &&
              BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), 
                  BigDecimal.ZERO) < 0 && !fromReport))) {
        if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
          i = transactCache.size();
        }
      }
    }
    return result;
  }

  /**
   * Collects entries whose processing date lies within the period, bounds inclusive. A null period
   * or no match yields an empty array, never null.
   */
  private static DepreciationCalculationHelper[] getDeprCalcHelperForPeriod(
      List<DepreciationCalculationHelper> transactCache, FAFinancialPeriod finPeriod) {
    if (finPeriod != null) {
      List<DepreciationCalculationHelper> dchs = new ArrayList<>();
      for (int i = 0; i < transactCache.size(); i++) {
        DepreciationCalculationHelper dch = transactCache.get(i);
        if (!dch.getProcessingDate().before(finPeriod.getValidFrom()) &&
              !dch.getProcessingDate().after(finPeriod.getValidUntil())) {
          dchs.add(dch);
        }
      }
      if (!dchs.isEmpty()) {
        DepreciationCalculationHelper[] arr = new DepreciationCalculationHelper[dchs.size()];
        return dchs.toArray(arr);
      }
      return new DepreciationCalculationHelper[0];
    } else {
      return new DepreciationCalculationHelper[0];
    }
  }
  
  /**
   * Sums amounts of types 11, 13 and 14 within the inclusive range; returns zero when nothing
   * matches.
   */
  private static BigDecimal getManualDepreciationForPeriod(List<DepreciationCalculationHelper> transactCache, 
      Date fromDate, Date untilDate) {
    BigDecimal result = BigDecimal.ZERO;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (!dch.getProcessingDate().before(fromDate) && 
            !dch.getProcessingDate().after(untilDate)) {
        if (dch.getTransactionType().value() == 11 ||
              dch.getTransactionType().value() == 14 ||
              dch.getTransactionType().value() == 13) {
          result = result.add(dch.getAmount());
        }
      }
    }
    return result;
  }
  
  /**
   * Sets the posting amounts of a disposal transaction. An unbooked transaction is overwritten; a
   * booked one keeps its old amounts as negated cancel values and is marked unbooked again so the
   * difference gets posted.
   */
  private void calculateDisposalsForTransactions(FixedAssetTransaction faTransaction, 
      DepreciationCalculationHelper dch) {
    BigDecimal newAccumDepr = BigDecimal.ZERO;
    BigDecimal newAccumSpecDepr = BigDecimal.ZERO;
    BigDecimal newIncExp = BigDecimal.ZERO;
    
    faTransaction.makeSaveable();
    if (!dch.getMakeCancelation() && !dch.getIsCanceled()) {
      if (dch.getTransactionType().value() == 19) { //partial disposal
        // Determination type 3 disposes only part of the net book value; all other types post the
        // full accumulated amounts.
        if (dch.getDeterminationDisposalValueType().value() == 3) { //partial
          //if partNBV > NBV use NBV
          if (BigDecimalMapper.compareTo(dch.getPartDisposalNetBookValue(), 
                  dch.getNetBookValue()) > 0) {
            dch.setPartDisposalNetBookValue(dch.getNetBookValue());
          }
          // Example: amount 1000 and part net book value 300 give accumulated depreciation 700;
          // sales 400 gives income or expense 700.
          newAccumDepr = dch.getAmount().subtract(dch.getPartDisposalNetBookValue());
          newIncExp = dch.getSalesAmount().add(dch.getPartDisposalNetBookValue());
        } else { //full
          // Accumulated values are negated so posting reverses what was built up on the asset.
          newAccumDepr = dch.getAccumAutomDeprValueDisposalForPosting()
              .add(dch.getAccumManualDeprValueDisposalForPosting())
              .add(dch.getAccumGrantDisposalForPosting())
              .add(dch.getAccumWriteDownDisposalForPosting())
              .add(dch.getAccumWriteUpDisposalForPosting())
              .negate();
          newAccumSpecDepr = dch.getAccumAutomSpecDeprValueDisposalForPosting()
              .add(dch.getAccumManualSpecDeprValueDisposalForPosting())
              .negate();
          newIncExp = dch.getSalesAmount().add(dch.getNetBookValueDisposal());
        }
      } else  { //full disposal
        newAccumDepr = dch.getAccumAutomDeprValueDisposalForPosting()
            .add(dch.getAccumManualDeprValueDisposalForPosting())
            .add(dch.getAccumGrantDisposalForPosting())
            .add(dch.getAccumWriteDownDisposalForPosting())
            .add(dch.getAccumWriteUpDisposalForPosting())
            .negate();
        newAccumSpecDepr = dch.getAccumAutomSpecDeprValueDisposalForPosting()
            .add(dch.getAccumManualSpecDeprValueDisposalForPosting())
            .negate();
        newIncExp = dch.getSalesAmount().add(dch.getNetBookValueDisposal());
      }
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(newAccumDepr);
        faTransaction.setAccumSpecDepr(newAccumSpecDepr);
        faTransaction.setIncomeOrExpense(newIncExp);
      } else {
        //faTransaction already booked => calculate differences
        boolean calculateDiffs = true;
        // A partial disposal derived from the import guide is never recalculated once booked.
        if (dch.getTransactionType().value() == 19 &&
              faTransaction.getDerivation().equals("Import Guide")) {
          calculateDiffs = false;
        }
        
        if (calculateDiffs) {
          // Cancel values are written only when an amount changed; income or expense alone
          // changing does not trigger a rebooking.
          if (faTransaction.getAccumDepr().compareTo(newAccumDepr) != 0 ||
              faTransaction.getAccumSpecDepr().compareTo(newAccumSpecDepr) != 0) {
            faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
            faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
            faTransaction.setIncomeOrExpenseCancel(faTransaction.getIncomeOrExpense().negate());        
            faTransaction.setAccumDepr(newAccumDepr);
            faTransaction.setAccumSpecDepr(newAccumSpecDepr);
            faTransaction.setIncomeOrExpense(newIncExp);
            faTransaction.setIsBooked(false);
          }
        }
      }
    } else { // makeCancelation or Canceled
      // A cancelation that was not booked yet is posted with full values and no cancel amounts.
      if (!dch.getIsBooked() && dch.getMakeCancelation()) {
        newAccumDepr = dch.getAccumAutomDeprValueDisposalForPosting()
            .add(dch.getAccumManualDeprValueDisposalForPosting())
            .add(dch.getAccumGrantDisposalForPosting())
            .add(dch.getAccumWriteDownDisposalForPosting())
            .add(dch.getAccumWriteUpDisposalForPosting())
            .negate();
        newAccumSpecDepr = dch.getAccumAutomSpecDeprValueDisposalForPosting()
            .add(dch.getAccumManualSpecDeprValueDisposalForPosting())
            .negate();
        newIncExp = dch.getSalesAmount().add(dch.getNetBookValueDisposal());
        faTransaction.setAccumDepr(newAccumDepr);
        faTransaction.setAccumSpecDepr(newAccumSpecDepr);
        faTransaction.setIncomeOrExpense(newIncExp);
        faTransaction.setAccumDeprCancel(BigDecimal.ZERO);
        faTransaction.setAccumSpecDeprCancel(BigDecimal.ZERO);
        faTransaction.setIncomeOrExpenseCancel(BigDecimal.ZERO);
      } else {
        // Transactions already shown as addition are left untouched, so reversal happens only
        // once; a canceled disposal is then shown as addition.
        if (!faTransaction.getShowAsAddition()) {
          faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
          faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
          faTransaction.setIncomeOrExpenseCancel(faTransaction.getIncomeOrExpense().negate());
          faTransaction.setAccumDepr(BigDecimal.ZERO);
          faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
          faTransaction.setIncomeOrExpense(BigDecimal.ZERO);
          faTransaction.setIsBooked(false);
          //canceled => show as addition
          if (dch.getIsCanceled()) {
            faTransaction.setShowAsAddition(true);
          }
        }
      }
    }
  }
  
  /**
   * Recalculates repost amounts; a booked transaction whose values change keeps its old amounts
   * negated as cancel values and becomes unbooked.
   */
  private void calculateRepostsForTransactions(FixedAssetTransaction faTransaction, 
      DepreciationCalculationHelper dch) {
    BigDecimal newDeprAmount = BigDecimal.ZERO;
    BigDecimal newSpecDeprAmount = BigDecimal.ZERO;
    
    faTransaction.makeSaveable();
    // An unbooked cancelation is simply zeroed; a booked one is reversed through cancel values.
    if (dch.getMakeCancelation()) {
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
      } else {
        faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
        faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
        faTransaction.setIsBooked(false);
      }
    } else {
      // Type 25 reposts on addition and uses the addition values instead of the normal repost
      // values.
      if (dch.getTransactionType().value() == 25) { //repost on addition
        newDeprAmount = dch.getDepreciationAmountRepostAddition()
            .add(dch.getGrantRepostAddition())
            .add(dch.getWriteDownRepostAddition())
            .add(dch.getWriteUpRepostAddition())
            .negate();
        newSpecDeprAmount = dch.getSpecDepreciationAmountRepostAddition().negate();
      } else {
        newDeprAmount = dch.getDepreciationAmountRepost()
            .add(dch.getGrantRepost())
            .add(dch.getWriteDownRepost())
            .add(dch.getWriteUpRepost())
            .negate();
        newSpecDeprAmount = dch.getSpecDepreciationAmountRepost().negate();
      }
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(newDeprAmount);
        faTransaction.setAccumSpecDepr(newSpecDeprAmount);
      } else {
        //faTransaction already booked => calculate differences
        if (faTransaction.getAccumDepr().compareTo(newDeprAmount) != 0 ||
            faTransaction.getAccumSpecDepr().compareTo(newSpecDeprAmount) != 0) {
          faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
          faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
          faTransaction.setAccumDepr(newDeprAmount);
          faTransaction.setAccumSpecDepr(newSpecDeprAmount);
          faTransaction.setIsBooked(false);
        }
      }      
    }
  }
  
  /**
   * Credit notes post the disposal values of the period, negated; cancelations zero the
   * transaction, reversing booked amounts through cancel values.
   */
  private void calculateCreditNoteForTransactions(FixedAssetTransaction faTransaction, 
      DepreciationCalculationHelper dch) {
    LOGGER.debug("calculateCreditNoteForTransactions(...)");
    BigDecimal newAccumDepr = BigDecimal.ZERO;
    BigDecimal newAccumSpecDepr = BigDecimal.ZERO;
    
    faTransaction.makeSaveable();
    if (!dch.getMakeCancelation() && !dch.getIsCanceled()) {
      newAccumDepr = dch.getAutomDeprValueDisposal()
          .add(dch.getManualDeprValueDisposal())
          .add(dch.getGrantValueDisposal())
          .add(dch.getWriteDownValueDisposal())
          .add(dch.getWriteUpValueDisposal())
          .negate();
      newAccumSpecDepr = dch.getAutomSpecDeprValueDisposal()
          .add(dch.getManualSpecDeprValueDisposal())
          .negate();
      
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(newAccumDepr);
        faTransaction.setAccumSpecDepr(newAccumSpecDepr);
      } else {
        //faTransaction already booked => calculate differences
        if (faTransaction.getAccumDepr().compareTo(newAccumDepr) != 0 ||
              faTransaction.getAccumSpecDepr().compareTo(newAccumSpecDepr) != 0) {
          faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
          faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
          faTransaction.setAccumDepr(newAccumDepr);
          faTransaction.setAccumSpecDepr(newAccumSpecDepr);
          faTransaction.setIsBooked(false);
        }
      }      
    } else { //makeCancelation or already Canceled
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
        faTransaction.setIncomeOrExpense(BigDecimal.ZERO);
      } else {
        faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
        faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
        faTransaction.setIncomeOrExpenseCancel(faTransaction.getIncomeOrExpense().negate());
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
        faTransaction.setIncomeOrExpense(BigDecimal.ZERO);
        faTransaction.setIsBooked(false);
      }
    }
  }
  
  public static String getAutomaticPostingText(Language language) {
    return mAADepreciationList.getString(language, 0);
  }
  
  public List<DepreciationCalculationHelper> getTransactionsCache() {
    return mTransactCache;
  }

  /**
   * Returns the stored financial years, extended in memory for a depreciation preview until the
   * preview date is covered. Fails on an empty year list, since the last element is read.
   */
  public static FAFinancialYear[] getFAFinancialYears(AccountingCompany company, 
      boolean isDeprPreview, Date previewUntilDate) throws BusinessDomainException {
    List<FAFinancialYear> finYearsList = new ArrayList<>(Arrays.asList(
        FAFinancialYear.getFAFinancialYears(company)));
    FAFinancialYear lastFinYear = finYearsList.get(finYearsList.size() - 1);
    
    if (isDeprPreview) {
      // Each added year starts the day after the previous end and ends the day before the same
      // date one year later.
      while (DateHelper.after(previewUntilDate, lastFinYear.getValidUntil())) {
        //create in-memory-fin-yrs to complete deprPreview list (backlog of unc.fin.yrs.)
        FAFinancialYear newFinYear = new FAFinancialYear(company);
        // Generated years are read only and open; they exist only for the preview.
        newFinYear.makeReadOnly();
        newFinYear.setYearClosed(false);
        newFinYear.setValidFrom(DateHelper.tomorrow(lastFinYear.getValidUntil()));
        newFinYear.setValidUntil(DateHelper.yesterday(
            new VDate(newFinYear.getValidFrom()).addYears(1).getDate()));
        // Years spanning two calendar years get a code such as "2023 / 2024".
        if (new VDate(newFinYear.getValidFrom()).getYear() != new VDate(
              newFinYear.getValidUntil()).getYear()) {
          newFinYear.setCode(new VDate(newFinYear.getValidFrom()).getYear() + 
              " / " + new VDate(newFinYear.getValidUntil()).getYear());
        } else {
          newFinYear.setCode(String.valueOf(
              new VDate(newFinYear.getValidFrom()).getYear()));
        }

        // Twelve monthly periods are built; the first starts at the year start and ends at its
        // month end, and each further one starts the next day.
        FAFinancialPeriod[] finPeriods = new FAFinancialPeriod[12];
        finPeriods[0] = new FAFinancialPeriod(true);
        finPeriods[0].setValidFrom(newFinYear.getValidFrom());
        finPeriods[0].setValidUntil(DateHelper.getLastDayOfMonth(newFinYear.getValidFrom()));
        for (int i = 1; i < finPeriods.length; i++) {
          finPeriods[i] = new FAFinancialPeriod(true);
          finPeriods[i].setValidFrom(DateHelper.tomorrow(finPeriods[i - 1].getValidUntil()));
          finPeriods[i].setValidUntil(DateHelper.getLastDayOfMonth(finPeriods[i].getValidFrom()));
          // The code is the month number plus one, as the month value is read zero based; the
          // first period gets no code.
          finPeriods[i].setCode(String.valueOf(
              new VDate(finPeriods[i].getValidUntil()).getMonth() + 1));
        }
        // The last of the twelve periods closes the year.
        finPeriods[finPeriods.length - 1].setYearEndPeriod(true);
        newFinYear.setFinancialPeriods(finPeriods);
        lastFinYear = newFinYear;
        finYearsList.add(newFinYear);
      }
    }
    FAFinancialYear[] finYears = new FAFinancialYear[finYearsList.size()];
    finYearsList.toArray(finYears);
    return finYears;
  }

}
