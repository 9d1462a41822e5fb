package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriodDetail;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserve;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {
	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());
	
	private final AccountingCompany mCompany;
	private final FixedAssetData mFixedAsset;
	private final DepreciationArea mDeprArea;
	private final FixedAssetArea mFaArea;
	private final DepreciationFunctionEnum mFunction;
	private final Date mCancellationUntilDate;
	private AssetaccountingSetup mAASetup;
	private boolean mIsDeprPreview;
	private boolean mPrintDepreciationProtocol;
	private FAFinancialYear mFinYearForFixedAsset;
	
	private boolean mFromTransaction;
	
	private boolean mLastDepr;
	private boolean mLastInterest;

	public static int processedCounter = 0;
	
	/**
	 * Cancel Depreciation
	 */
	public void cancelDepreciation(List<DepreciationPostingAndProtocolHelper> allDepreciations) throws BusinessDomainException
	{
		LOGGER.debug("cancelDepreciation(...)");
		
		mFromTransaction = false;

		// is the last depreciation on or after the cancellation date?
		mLastDepr = false;
		if(mFaArea.getLastDeprDate()!=null)
		{
			mLastDepr = DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mCancellationUntilDate);			
		}

		// is the last interest calculation on or after the cancellation date?
		mLastInterest = false;
		if(mFaArea.getLastInterestCalcDate()!=null)
		{
			mLastInterest = DateHelper.afterOrEqual(mFaArea.getLastInterestCalcDate(), mCancellationUntilDate);			
		}
		
		if (mCancellationUntilDate != null) {
			// Falls back to the year of the cancellation date only when both the processing date
			// and the last depreciation date are null. Otherwise the later of the two picks the
			// year.
			mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mCancellationUntilDate);
			
			if(mFaArea.getLastDeprDate() != null && mFaArea.getProcessingDate() != null) {
				// When the processing date equals the last depreciation date, the processing
				// date's year is used.
				if(DateHelper.afterOrEqual(mFaArea.getProcessingDate(),mFaArea.getLastDeprDate())) {
					mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getProcessingDate());
				}else {
					mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
				}
			} else if(mFaArea.getProcessingDate() != null) {
				mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getProcessingDate());
			} else if(mFaArea.getLastDeprDate() != null) {
				mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
			}
		}			
		
		SpecialReserve[] specialReserves = SpecialReserve.getSpecialReserves(mFaArea);
		// Skips the full recalculation only when the cancellation date is after both the last
		// depreciation date and, in imputed-interest areas, the last interest date, or the area
		// status is 1, 3 or 5. Any special reserve forces the full branch, as does status 7 in a
		// calculative imputed-interest area.
		if(((!mLastDepr && (!(mDeprArea.getImputedInterest() && mLastInterest))) ||
		  	mFaArea.getStatus().value() == 1 ||
		  	mFaArea.getStatus().value() == 3 ||
		  	mFaArea.getStatus().value() == 5)
		  	&& specialReserves.length <= 0
		  	&& !(mFaArea.getStatus().value() == 7 &&
					mDeprArea.getImputedInterest() && mDeprArea.getCalculative()))
		{
			// no depreciation calculation needed
			// only set the replacementValue
			
			// baut den Transaktionscache mit den Transaktionen
			List<DepreciationCalculationHelper> transactCache = buildTransactionsCache(null, null, null, false); 
			
			if(mFaArea.getReplacementIndex()!=null) 
			{
				// Fully disposed areas keep their replacement value in this branch. The
				// calculation branch below has no such check.
				if(!mFaArea.getIsFullDisposed())
				{
					if(mFaArea.getReplacementIndex().getBaseForCalc().value() == 4)
					{
						// this base is only recalculated when cancelling from the start of the financial year
						if(DateHelper.equal(mCancellationUntilDate, mFinYearForFixedAsset.getValidFrom()))
						{
							setReplacementValue(transactCache, mFaArea, true);
						}
					}
					else
					{
						setReplacementValue(transactCache, mFaArea, true);
					}
				}
			}
		}
		else
		{
			// depreciation calculation needed
			
			// baut den Transaktionscache mit den Transaktionen
			List<DepreciationCalculationHelper> transactCache = buildTransactionsCache(null, null, null, false); 

			// Static counter shared by all instances and threads. It counts only cancellations
			// that went through the full recalculation.
			processedCounter++;
			// Transactions must be created or updated before the special reserves are checked and
			// the last dates are reset. The later steps read the results of this call from
			// allDepreciations and the cache.
			createOrUpdateFATransactions(transactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);
			
			boolean specRes = false;

			// check and set special reserves
			if(specialReserves.length > 0) {
				checkSpecialReserves(allDepreciations, specialReserves);
				specRes = true;
			}
			// specRes tells setLastDeprDate that special reserves were processed in this run.
			setLastDeprDate(transactCache, mFaArea, mCancellationUntilDate, specRes);
			
			if(mFaArea.getReplacementIndex() != null) 
			{
				if(mFaArea.getReplacementIndex().getBaseForCalc().value() == 4)
				{
					// this base is only recalculated when cancelling from the start of the financial year
					if(DateHelper.equal(mCancellationUntilDate, mFinYearForFixedAsset.getValidFrom())) 
					{
						setReplacementValue(transactCache, mFaArea, false);
					}
				} else {
					setReplacementValue(transactCache, mFaArea, false);
				}
			}
			
			// The interest date is reset last, after the replacement value, from the same cache.
			setLastInterestCalcDate(transactCache, mFaArea, mCancellationUntilDate);
		}
	}

	/**
	 *  Build cache of transactions needed for calculation
	 */
	public List<DepreciationCalculationHelper> buildTransactionsCache(FixedAssetTransaction[] faTransactions) {
		return buildTransactionsCache(faTransactions, null, null, false);
	}
		
	/**
	 *  Build cache of transactions needed for calculation
	 */
	public List<DepreciationCalculationHelper> buildTransactionsCache(FixedAssetTransaction[] faTransactions, 
			BigDecimal exchangeRate, ICurrency targetCurrency, boolean sortWithDocumentDate) {
		LOGGER.debug("buildTransactionsCache(...)");

		// A null or empty array both mean "load all transactions of the area". So an explicitly
		// empty input never yields an empty cache if the area has transactions.
		if (faTransactions == null || faTransactions.length < 1) {
			faTransactions = FixedAssetTransaction.getFixedAssetTransactions(mFaArea, null, sortWithDocumentDate);
		}
		
		// The setup is loaded once and then reused on later calls. It comes from the area's
		// company and, without an area, from the first transaction's company.
		if (mAASetup == null) {
			if (mFaArea != null) {
				mAASetup = AssetaccountingSetup.getValidAssetaccountingSetup(mFaArea.getFixedAsset().getAccountCompany());
			}
			else if (faTransactions != null && faTransactions.length > 0) {
				mAASetup = AssetaccountingSetup.getValidAssetaccountingSetup(faTransactions[0].getFixedAsset().getAccountCompany());
			}
		}
		
		// the setup note selects the sort order
		if(sortWithDocumentDate) {
			Arrays.sort(faTransactions, FixedAssetTransaction.getFATDefaultComparatorDocumentDate());
		}
		else if((mAASetup != null && mAASetup.getNote().equals("SORT_NEW")) || sortWithDocumentDate) {
			Arrays.sort(faTransactions, FixedAssetTransaction.getFATDefaultComparator());
		}
		else {
			Arrays.sort(faTransactions, FixedAssetTransaction.getFATDefaultComparatorOld());
		}
		
		// now put them in a new list
		List<DepreciationCalculationHelper> transactCache = new ArrayList<DepreciationCalculationHelper>(faTransactions.length);
		for (int i=0; i< faTransactions.length; i++) 
		{
			DepreciationCalculationHelper dch = new DepreciationCalculationHelper();
			dch.setOidFATransaction(faTransactions[i].getObjectid());
			dch.setDocumentDate(faTransactions[i].getDocumentDate());
			dch.setProcessingDate(faTransactions[i].getProcessingDate());
			dch.setTransactionType(faTransactions[i].getTransactionEnum());
			dch.setFinancialYear(faTransactions[i].getFinancialYear());
			dch.setDeterminationDisposalValueType(faTransactions[i].getDeterminationDisposalValueType());
			
			// With a rate, every amount goes through targetCurrency, so targetCurrency must be
			// non-null whenever exchangeRate is. Without a rate, amounts are copied unconverted.
			if (exchangeRate != null) {
				dch.setAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getAmount(), exchangeRate));
				// The not-rounded amount gets the same converted value as the amount.
				dch.setAmountNotRounded(targetCurrency.calculateConvertedAmount(faTransactions[i].getAmount(), exchangeRate));
				dch.setAcquisitionAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getAcquisitionAmount(), exchangeRate));
				dch.setDepreciationAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getDepreciationAmount(), exchangeRate));
				dch.setGrant(targetCurrency.calculateConvertedAmount(faTransactions[i].getGrant(), exchangeRate));
				dch.setReserveAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getReserveAmount(), exchangeRate));
				dch.setSalesAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSalesAmount(), exchangeRate));
				dch.setPartDisposalNetBookValue(targetCurrency.calculateConvertedAmount(faTransactions[i].getPartDisposalNetBookValue(), exchangeRate));
				
				/*In calculative imputed interest areas the special depreciation amount of a depreciation
				transaction holds the interest amount*/
				if(faTransactions[i].getTransactionEnum().value() == 1) {
					if(faTransactions[i].getDeprArea().getCalculative() && faTransactions[i].getDeprArea().getImputedInterest()) {
						dch.setInterestAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSpecDepreciationAmount(), exchangeRate));
						dch.setSpecDepreciationAmount(BigDecimal.ZERO);
					}
					else {
						dch.setSpecDepreciationAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSpecDepreciationAmount(), exchangeRate));
						dch.setInterestAmount(BigDecimal.ZERO);
					}
				}
				else {
					dch.setSpecDepreciationAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSpecDepreciationAmount(), exchangeRate));
					dch.setInterestAmount(BigDecimal.ZERO);
				}
				
			}
			else {
				dch.setAmount(faTransactions[i].getAmount());
				dch.setAmountNotRounded(faTransactions[i].getAmount());
				dch.setAcquisitionAmount(faTransactions[i].getAcquisitionAmount());
				dch.setDepreciationAmount(faTransactions[i].getDepreciationAmount());
				dch.setGrant(faTransactions[i].getGrant());
				dch.setReserveAmount(faTransactions[i].getReserveAmount());
				dch.setSalesAmount(faTransactions[i].getSalesAmount());
				dch.setPartDisposalNetBookValue(faTransactions[i].getPartDisposalNetBookValue());
				
				/*In calculative imputed interest areas the special depreciation amount of a depreciation
				transaction holds the interest amount*/
				if(faTransactions[i].getTransactionEnum().value() == 1) {
					if(faTransactions[i].getDeprArea().getCalculative() && faTransactions[i].getDeprArea().getImputedInterest()) {
						dch.setInterestAmount(faTransactions[i].getSpecDepreciationAmount());
						dch.setSpecDepreciationAmount(BigDecimal.ZERO);
					}
					else {
						dch.setSpecDepreciationAmount(faTransactions[i].getSpecDepreciationAmount());
						dch.setInterestAmount(BigDecimal.ZERO);
					}
				}
				else {
					dch.setSpecDepreciationAmount(faTransactions[i].getSpecDepreciationAmount());
					dch.setInterestAmount(BigDecimal.ZERO);
				}
			}
			
			dch.setPartDisposalPercent(faTransactions[i].getPartDisposalPercent());
			dch.setIsBooked(faTransactions[i].getIsBooked());
			dch.setIsCanceled(faTransactions[i].getIsCanceled());
			dch.setIsCancelation(faTransactions[i].getIsCancelation());
			dch.setIsPersistent(true);
			
			// The net book value at the beginning of the financial year serves as the base for
			// reducing-balance depreciation.
			dch.setBaseForReducingBalanceDepreciation(faTransactions[i].getNetBookValueBeginFY());
			dch.setLastDeprDate(faTransactions[i].getLastDeprDate());
			// The interest calculation date is seeded from the transaction's last depreciation
			// date. There is no separate source for it.
			dch.setLastInterestCalcDate(faTransactions[i].getLastDeprDate());
			
			dch.setIndex(i);
			dch.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
			// Usefull life in days is computed again for every transaction, and the same value
			// goes to all of them.
			dch.setUsefullLifeInDays(this.getUsefullLifeInDays());
			dch.setDeprStartDate(mFaArea.getDeprStartDate());
			dch.setOidFixedAsset(faTransactions[i].getFixedAsset().getObjectid());
			dch.setDerivation(faTransactions[i].getDerivation());
			dch.setBasedOnExternalAudit(faTransactions[i].getBasedOnExternalAudit());
			dch.setAnalysisCodes(faTransactions[i].getAnalysisCodes());
			dch.setWithDisposalDepr(faTransactions[i].getWithDisposalDepr());
			dch.setNoDeprCorrection(false);
			dch.setNote(faTransactions[i].getNote());
			
			// Only type 4 transactions carry the accumulated values used for posting a disposal.
			if(faTransactions[i].getTransactionEnum().value() == 4)
			{
				// accumulated values carried by the transaction for posting
				if (exchangeRate != null) {
					dch.setAccumAutomDeprValueDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
					dch.setAccumAutomSpecDeprValueDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumSpecDepr(), exchangeRate));
					dch.setAccumGrantDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumGrant(), exchangeRate));
					dch.setAccumWriteUpDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteUp(), exchangeRate));
					dch.setAccumWriteDownDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteDown(), exchangeRate));
				}
				else {
					dch.setAccumAutomDeprValueDisposalForPosting(faTransactions[i].getAccumDepr());
					dch.setAccumAutomSpecDeprValueDisposalForPosting(faTransactions[i].getAccumSpecDepr());
					dch.setAccumGrantDisposalForPosting(faTransactions[i].getAccumGrant());
					dch.setAccumWriteUpDisposalForPosting(faTransactions[i].getAccumWriteUp());
					dch.setAccumWriteDownDisposalForPosting(faTransactions[i].getAccumWriteDown());				
				}
			}
			
			if(faTransactions[i].getTransactionEnum().value() == 19 &&
				faTransactions[i].getDerivation().equals("Import Guide")) {
				// imported transactions carry their accumulated depreciation
				if (exchangeRate != null) {
					dch.setAutomDeprValueDisposal(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
				}
				else {
					dch.setAutomDeprValueDisposal(faTransactions[i].getAccumDepr());
				}
			}
			
			if(faTransactions[i].getTransactionEnum().value() == 25)
			{
				// accumulated values of the reposting addition
				if (exchangeRate != null) {
					dch.setAutomDeprValueRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
					dch.setAutomSpecDeprValueRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumSpecDepr(), exchangeRate));
					dch.setGrantRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumGrant(), exchangeRate));
					dch.setWriteUpRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteUp(), exchangeRate));
					dch.setWriteDownRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteDown(), exchangeRate));
				}
				else {
					dch.setAutomDeprValueRepostAddition(faTransactions[i].getAccumDepr());
					dch.setAutomSpecDeprValueRepostAddition(faTransactions[i].getAccumSpecDepr());
					dch.setGrantRepostAddition(faTransactions[i].getAccumGrant());
					dch.setWriteUpRepostAddition(faTransactions[i].getAccumWriteUp());
					dch.setWriteDownRepostAddition(faTransactions[i].getAccumWriteDown());				
				}
			}
			
			// Types 5 and 6 both fill the reposting accumulations.
			if(faTransactions[i].getTransactionEnum().value() == 6 ||
				faTransactions[i].getTransactionEnum().value() == 5)
			{
				// accumulated values of the reposting
				if (exchangeRate != null) {
					dch.setAutomDeprValueRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
					dch.setAutomSpecDeprValueRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumSpecDepr(), exchangeRate));
					dch.setGrantRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumGrant(), exchangeRate));
					dch.setWriteUpRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteUp(), exchangeRate));
					dch.setWriteDownRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteDown(), exchangeRate));
				}
				else {
					dch.setAutomDeprValueRepost(faTransactions[i].getAccumDepr());
					dch.setAutomSpecDeprValueRepost(faTransactions[i].getAccumSpecDepr());
					dch.setGrantRepost(faTransactions[i].getAccumGrant());
					dch.setWriteUpRepost(faTransactions[i].getAccumWriteUp());
					dch.setWriteDownRepost(faTransactions[i].getAccumWriteDown());					
				}
			}

			if(faTransactions[i].getFixedAssetTransferFrom() != null) {
				dch.setOidFixedAssetTransferFrom(faTransactions[i].getFixedAssetTransferFrom().getObjectid());
			} else {
				// A missing transfer partner is stored as an empty oid, never as null.
				dch.setOidFixedAssetTransferFrom("");
			}
			
			if(faTransactions[i].getFixedAssetTransferTo() != null) {
				dch.setOidFixedAssetTransferTo(faTransactions[i].getFixedAssetTransferTo().getObjectid());
			} else {
				dch.setOidFixedAssetTransferTo("");
			}
			
			dch.setFullDisposalDeprUntilType(faTransactions[i].getFullDisposDeprecUntil());
			
			// Cancellation flags are set only for function 1. In every other function they are
			// explicitly cleared.
			if(mFunction.value() == 1) {
				// A period counts as closed if its year is closed or the period detail of the
				// transaction's depreciation area is closed. When no period covers the processing
				// date, only the year flag decides.
				boolean periodIsClosed = faTransactions[i].getFinancialYear().getYearClosed();
				if(!periodIsClosed) {
					FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(faTransactions[i].getFinancialYear().getFinancialPeriods(), faTransactions[i].getProcessingDate());
					if(finPeriod != null) {
						FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), faTransactions[i].getDeprArea());
						periodIsClosed = detail.getDeprAreaClosed();
					}
				}
				// A transaction is cancelled only if it is processed on or after the cancellation
				// date and its period is open. Types 10, 12 and 18 must also be neither a
				// cancellation nor already cancelled. Types 19 and 20 are flagged without that
				// check.
				if(DateHelper.afterOrEqual(faTransactions[i].getProcessingDate(), mCancellationUntilDate) && !periodIsClosed) {
					if((faTransactions[i].getTransactionEnum().value() == 10 ||
						faTransactions[i].getTransactionEnum().value() == 12 ||
						faTransactions[i].getTransactionEnum().value() == 18)
					&& !faTransactions[i].getIsCancelation()
					&& !faTransactions[i].getIsCanceled()) {
						dch.setMakeCancelation(true);
						dch.setMakePersistent(true);
					}
					if(faTransactions[i].getTransactionEnum().value() == 20 ||
					   faTransactions[i].getTransactionEnum().value() == 19) {
						dch.setMakeCancelation(true);
						dch.setMakePersistent(true);
					}
				}
			}
			else {
				dch.setMakeCancelation(false);
				dch.setMakePersistent(false);				
			}
			
			transactCache.add(dch);
		}
		
		//create accumulations
		DepreciationCalculationHelper.createAccumulations(transactCache, this.mIsDeprPreview, mFaArea.getDepBelowZero());

		// fill accumulated values from the transactions
		transactionsFillAccumValues(faTransactions, transactCache);
		
		return transactCache;
	}

}
