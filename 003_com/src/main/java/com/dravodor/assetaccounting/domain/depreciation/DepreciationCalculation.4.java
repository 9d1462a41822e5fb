package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriodDetail;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {

	//Variables------------------------------------------------------------------------------------
	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());

	final static private BigDecimal HUNDRED = new BigDecimal("100.00");

	final private AccountingCompany mCompany;
	final private FixedAssetData mFixedAsset;
	final private DepreciationArea mDeprArea;
	final private FixedAssetArea mFaArea;
	final private Language mGlobalLanguage;
	final private Date mDepreciationUntilDate;
	final private Date mDocumentDate;
	final private boolean mTriggerIsNewTransaction;

	private boolean mIsTransactTypeIsDisposalOrRepost;

	private CalcMethod mCalcMethod;
	private int indexOfDeprStartPeriod;
	private boolean mIsDeprPreview;
	private boolean mNoCalculation;
	private Date mPreviewUntilDate;
	private BigDecimal depreciationPercent;
	private BigDecimal mNewDepreciationPercent;
	private boolean mFromTransaction;
	private boolean mYearDeprAmountLess;
	private PerformanceUnits perfUnit;
	private PeriodUnits[] periodUnits;
	private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();
	private DepreciationPlanIT mDeprPlanIT;
	private boolean mDeprMethodHasChanged;
	private boolean mJurisdiction_AT;
	private boolean mJurisdiction_PL;
	private boolean mJurisdiction_IT;

	//-----------------------------------------------------------------------------------------------------------------------
	private List<DepreciationCalculationHelper> calculateDepreciationsManager(List<DepreciationCalculationHelper> transactCache) throws BusinessDomainException {
		LOGGER.debug("calculateDepreciationsManager(...)");

		if((transactCache == null) || (transactCache.size() < 1)){
			return new ArrayList<DepreciationCalculationHelper>();
		}

		DepreciationCalculationHelper dch = null;
		//Calculation basis
		int resLifeInMonth = mFaArea.getResidualLifeInMonth();

		//Store a index of the close financial year
		int indexLastClosedFinYear = -1;
		mDeprMethodHasChanged=false;
		
		//First get the financial years which are used for the calculation.
		FAFinancialYear[] finYears = getFAFinancialYears(mCompany, mIsDeprPreview, mPreviewUntilDate);
		
		
		//Fulldisposal date
		Date fullDisposalDate = null;
		for(int i=0;i<finYears.length;i++){
			if(finYears[i].getYearClosed()){
				indexLastClosedFinYear = i;
			}
		}
		for(int i=indexLastClosedFinYear+1;
				i<finYears.length
				&& ((finYears[i].getValidFrom().after(mDepreciationUntilDate))==false);
				i++)
		{
			//Skip the years before the depreciation start and the years which are already depreciated
			if((mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidUntil()) == true)
					||
					(
						mFaArea.getLastDeprDate() != null
						&&
						((mFaArea.getProcessingDate() != null && mFromTransaction == false && DateHelper.after(mFaArea.getProcessingDate(), mFaArea.getLastDeprDate()) == true)?
								(DateHelper.afterOrEqual(mFaArea.getProcessingDate(), finYears[i].getValidUntil()) == true)
								:
									((mFromTransaction == true && mIsTransactTypeIsDisposalOrRepost == true && mFaArea.getProcessingDate() != null && DateHelper.after(mFaArea.getProcessingDate(), mFaArea.getLastDeprDate()) == true && DateHelper.after(DateHelper.getLastDayOfMonth(mDocumentDate), finYears[i].getValidUntil()) == true)
										|| DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), finYears[i].getValidUntil()))
						)
					)
				)
			{
				continue;
			}
			
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("process the years, current year: {}", finYears[i].getCode());
			}
			
			if(mFaArea.getDeprStartDate() != null && DateHelper.afterOrEqual(mFaArea.getDeprStartDate(), finYears[i].getValidFrom())){
				//DepreciationStart is in financial year
				//Als erstes Prüfen, ob Jurisdiktion AT und der Abschreibungsbeginn Halbjahr ist. Wenn ja, dann entsprechend
				if(mJurisdiction_AT == true && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR
						&& DateHelper.before(mFaArea.getDeprStartDate(),  DateHelper.getFirstDayOfMonth(this.mFixedAsset.getAcquisitionDate())) == true){
					dch = this.getDeprCalcHelperBeforeOrEqualDateAT(transactCache, DateHelper.getFirstDayOfMonth(mFaArea.getDeprStartDate()), false);
				}else{
					//get the dch for depreciation start (e.g. 01.01.2011 if the deprStart=02.01.2011 and FA created 07.01.2011)
					dch = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(mFaArea.getDeprStartDate()), false, false);
				}
			} else {
				//Search the first dch before the first day of the financial year
				dch = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(finYears[i].getValidFrom()), false, false);
			}
			
			if(dch == null){
				//No dch found in transaction cache, because there is no dch which
				//meets the criteria like processingdate before
				//deprStart. In such case take the first dch which is
				//neither a cancelation nor canceled.
				
				int cacheIndex = 0;
				do {
					dch = transactCache.get(cacheIndex);	
					cacheIndex ++;
				}	
				while((dch.getIsCancelation() || dch.getIsCanceled()) && cacheIndex < transactCache.size());
					
				
				//Dchs of the other transaction types don't have initialization values,
				//set them to 0
				if(dch.getTransactionType().value() != 0
						&& dch.getTransactionType().value() != 1
						&& dch.getTransactionType().value() != 2
						&& dch.getTransactionType().value() != 3){
					dch.setAccumAcquisitionValue(BigDecimal.ZERO);
					dch.setNetBookValue(BigDecimal.ZERO);
				}
			}

			//process the periods
			FAFinancialPeriod[] finPeriods = finYears[i].getFinancialPeriods();
			indexOfDeprStartPeriod = 0;
			if(mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidFrom()))
			{
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, mFaArea.getDeprStartDate());
			}
			//update the financial-period for the depreciation, if the lastDeprDate is in the
			//current financial year update the period an set is as depreciation start;
			if(dch.getLastDeprDate() != null && DateHelper.after(dch.getLastDeprDate(), finYears[i].getValidFrom())){
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dch.getLastDeprDate())));
			}

			if(indexOfDeprStartPeriod != -1){
				//depreciation for this year starts with the start-period
				//create the array with the depreciation of the periods
				//array [x][0] => Amount normal depreciation, array [x][1] => amount not rounded normal depreciation
				//array [x][2] => Amount special depreciation, array [x][3] => amount not rounded special depreciation
				BigDecimal[][] periodValues = new BigDecimal[finPeriods.length + 1][4];
				for(int j=0;j<periodValues.length;j++){
					periodValues[j][0] = BigDecimal.ZERO;
					periodValues[j][1] = new BigDecimal("0.000000000000000000");
					periodValues[j][2] = BigDecimal.ZERO;
					periodValues[j][3] = new BigDecimal("0.000000000000000000");
				}

				int lastMonthForDepr = finPeriods.length - 1;
				Date disposalDate = null;
				if(mFaArea.getIsFullDisposed()){
					if(mFaArea.getRetirementDate() != null
							&& DateHelper.between(mFaArea.getRetirementDate(), finYears[i].getValidFrom(), finYears[i].getValidUntil()) == true){
						//check, if there is a automatic full disposal date
						disposalDate = getDisposalDate(transactCache, finYears[i].getValidFrom(), finYears[i].getValidUntil());
						if(disposalDate == null){
							//calculate the disposal date due to the complete retirement setting of the depreciation area
							disposalDate = mFaArea.getRetirementDate();
							switch (mDeprArea.getCompleteRetirement().value()){
							case 0:
								disposalDate = DateHelper.yesterday(finYears[i].getValidFrom());
								break;
							case 1:
								disposalDate = DateHelper.yesterday(mFaArea.getRetirementDate());
								break;
							case 2:
								disposalDate = DateHelper.getLastDayOfMonth(mFaArea.getRetirementDate());
								break;
							case 3:
								disposalDate = finYears[i].getValidUntil();
								break;
							case 4:
								disposalDate = DateHelper.getLastDayOfHalfYear(mFaArea.getRetirementDate());
								break;
							case 5:
								disposalDate = mFaArea.getRetirementDate();
								break;
							case 6:
								disposalDate = DateHelper.getLastDayOfMonth(mFaArea.getRetirementDate());
								break;
							case 7:
								disposalDate = mFaArea.getRetirementDate();
								break;
							default:
								break;
							}
						}
						lastMonthForDepr = finYears[i].getFAFinancialPeriodIndexForDate(disposalDate);
					}
				}

				//initialize the performance unit and period unit
				perfUnit = null;
				periodUnits = null;
				if(mCalcMethod.getMethodTypeEnum().value() == 0){
					DepreciationMethodData deprMethod = (DepreciationMethodData)mCalcMethod;
					if(deprMethod.getDepreciationType().value() == 3){
						perfUnit = PerformanceUnits.getPerformanceUnitForYear(mFaArea, finYears[i]);
						if(perfUnit != null){
							periodUnits = PeriodUnits.getPeriodUnitsForDeprCalc(perfUnit);
						}
					}
				}

				if ((mCalcMethod instanceof DepreciationMethodData) && ((dch.getResLifeInMonth() > 0) || mDeprArea.getCalculative()==true)){
					//changover check for the DeprMethod
					DepreciationMethodData deprMethod;

					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 2)
					{
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if (deprMethod.getNextDepreciationMethod() != null){
							BigDecimal newDeprPercent = BigDecimal.ZERO;
							BigDecimal oldDeprPercent = mFaArea.getDepreciationPercent();
							DepreciationMethodData followingDeprMethod = (DepreciationMethodData)deprMethod.getNextDepreciationMethod();

							//define the old depr-percent, if we do not have depr-percent.
							//in deprArea, use the method-percent
							if(BigDecimalMapper.isZeroOrNull(oldDeprPercent) == true){
								oldDeprPercent = deprMethod.getPercentage();
							}
							if(followingDeprMethod.getDepreciationType().value() == 2){
								//calculate the depreciation percent for the following method
								//which is based on the residual life. This method has no depr-percent
								//dch out of transaction cache as basis for residual life
								if(dch.getResLifeInMonth() > 0){
                                    double calcBase=1200.00;
                                    double resLifeinMonth=dch.getResLifeInMonth();
                                    double percentage=calcBase/resLifeinMonth;
									newDeprPercent =  new BigDecimal(percentage);
									newDeprPercent = newDeprPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);
								}
								//will change over to residual life method only if new depr percent is greater than
								//old depr percent
								if(BigDecimalMapper.compareTo(newDeprPercent, oldDeprPercent)>0) {
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									mNewDepreciationPercent = newDeprPercent;
								}
							} else {
								//Calculate the depr-amount of the current year one with following method.
								//and one without model method.
								//If the depr. amount of the following method is Higher that the depr amount
								//of the old method then change over in this year.
								boolean newDeprMethod=false;
								DepreciationMethodData deprMethodCheck=deprMethod;
								BigDecimal yearDeprAmountOldMethod = calculateDepreciationForCheck(finYears[i], finPeriods, indexOfDeprStartPeriod, newDeprMethod, deprMethodCheck, dch);
								deprMethodCheck=(DepreciationMethodData)deprMethod.getNextDepreciationMethod();
								newDeprMethod=true;
								BigDecimal yearDeprAmountNewMethod=calculateDepreciationForCheck(finYears[i], finPeriods, indexOfDeprStartPeriod, newDeprMethod, deprMethodCheck, dch);
								
								if(BigDecimalMapper.compareTo(yearDeprAmountNewMethod, yearDeprAmountOldMethod)>0){
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									mDeprMethodHasChanged=true;
								}								
							}
						}
					}


					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 4) {
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null) {
							if(BigDecimalMapper.compareTo(dch.getNetBookValue(), deprMethod.getRestValueChangeover())<0) {
								//Expected netbook value fell short
								mCalcMethod = deprMethod.getNextDepreciationMethod();
								DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
								if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
									mNewDepreciationPercent = nextDeprMethod.getPercentage();
									mDeprMethodHasChanged=true;
								}
							}
						}
					}

					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 3) {
						//Change over if the net book value is below zero
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null && mFaArea.getDeprArea().getDepBelowZero() && mFaArea.getDepBelowZero() ) {
							if(BigDecimalMapper.compareTo(dch.getNetBookValue(), BigDecimalMapper.ZERO)<0) {
								//Expected netbook value fell short
								mCalcMethod = deprMethod.getNextDepreciationMethod();
								DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
								if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
									mNewDepreciationPercent = nextDeprMethod.getPercentage();
									mDeprMethodHasChanged=true;
								}
							}
						}
					}

					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 5) {
						//Change over as soon as the changeover percentage of the base is depreciated
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null && BigDecimalMapper.isZeroOrNull(deprMethod.getPercentChangeover()) == false) {
							BigDecimal baseForDeprAmount = getBaseForDepreciation(dch, deprMethod, mFaArea, finPeriods[indexOfDeprStartPeriod].getValidUntil(), mProtocolMessages,mIsDeprPreview,mGlobalLanguage);
							BigDecimal maxDeprAmount = baseForDeprAmount.multiply(deprMethod.getPercentChangeover()).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
							if(BigDecimalMapper.compareTo(baseForDeprAmount, maxDeprAmount)>0) {
								BigDecimal minNetBookValue = baseForDeprAmount.subtract(maxDeprAmount);
								if(BigDecimalMapper.compareTo(dch.getNetBookValue(), minNetBookValue)<=0) {
									//Expected netbook value fell short
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
									if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
										mNewDepreciationPercent = nextDeprMethod.getPercentage();
										mDeprMethodHasChanged=true;
									}
								}
							}
						}
					}

					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 1) {
						//check, if the period of the method has elapsed, if ok, then change over
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null){
							//If has yearlife and/ or monthlife in calcmethod
							if((deprMethod.getPeriodInMonth() > 0) || (deprMethod.getPeriodInYears() > 0)){
								//calc MethodPeriod
								int methodPeriodInMonth = (deprMethod.getPeriodInYears() * 12) + deprMethod.getPeriodInMonth();
								//calc depreNrPeriodInMonth
								int deprPeriodInMonth = dch.getUsefullLifeInMonth() - dch.getResLifeInMonth();
								//MethodPeriod less or equal deprPeriod, changeover to next calcMethod
								if(deprPeriodInMonth >= methodPeriodInMonth){
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
									if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
										mNewDepreciationPercent = nextDeprMethod.getPercentage();
										mDeprMethodHasChanged=true;
									}
								}
							}
						}
					}
				}

				if(mNoCalculation == false){
					//first calculate the depreciation for the start period
					calculateDepreciation(finYears[i], finPeriods, indexOfDeprStartPeriod, periodValues, dch, transactCache);
				}

				boolean fullDisposal = false;
				DepreciationCalculationHelper lastDchs = null;
				DepreciationCalculationHelper disposalDch = null;
				//process all following periods
				for(int j=indexOfDeprStartPeriod;
						(j<finPeriods.length
								&& (finPeriods[j].getValidUntil().after(mDepreciationUntilDate) == false
								&& fullDisposal == false));
						j++)
				{
					//No depreciation for Financial Periods before the depreciation start period
					if(mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finPeriods[j].getValidUntil())){
						continue;
					}
					
					//Get all transactions for the current period
					DepreciationCalculationHelper[] dchs = null;
					boolean periodIsClosed = dch.getFinancialYear().getYearClosed();
					if(periodIsClosed == false){
						//check if the financial period which contains the dch.getProcessingDate() is closed 
						//in the current depr area. If then process it like a closed year
						FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dch.getFinancialYear().getFinancialPeriods(), dch.getProcessingDate());
						if(finPeriod != null){
							FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
							if(detail != null){
								//get FinPriodDetails of the current deprArea and get
								//the close state of it.
								periodIsClosed = detail.getDeprAreaClosed();
							}
						}
					}
					dchs = getDeprCalcHelperForPeriod(transactCache, finPeriods[j]);
					disposalDch = null;
					boolean newDeprTransact = true;
					boolean newSpecDeprTransact = true;
					boolean newDeprTransactForDisposalMonth = false;
					for(int k=0;k<dchs.length;k++){
						if((dchs[k].getIsCancelation() == false && dchs[k].getIsCanceled() == false)){
							//check if the financial period which contains the dch.getProcessingDate() is closed 
							//in the current depr area. If then process it like a closed year
							if(dchs[k].getProcessingDate() != null){
								FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dchs[k].getFinancialYear().getFinancialPeriods(), dchs[k].getProcessingDate());
								if(finPeriod != null){
									FAFinancialPeriodDetail periodDetail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
									if(periodDetail != null){
										periodIsClosed = periodDetail.getDeprAreaClosed();
									}
								}
							}
							if( (dchs[k].getProcessingDate() != null && DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()) != null && DateHelper.before(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()))))
							{
								if(dchs[k].getTransactionType().value() != 2
										&& dchs[k].getTransactionType().value() != 3
										&& dchs[k].getTransactionType().value() != 4
										&& dchs[k].getTransactionType().value() != 19
										&& dchs[k].getTransactionType().value() != 5
										&& dchs[k].getTransactionType().value() != 25
										&& dchs[k].getTransactionType().value() != 11
										&& dchs[k].getTransactionType().value() != 13
										&& dchs[k].getTransactionType().value() != 7
										&& dchs[k].getTransactionType().value() != 14
										&& dchs[k].getTransactionType().value() != 15
										&& dchs[k].getTransactionType().value() != 26
										&& (dchs[k].getTransactionType().value() != 6
												|| dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferTo()) == false)
										)
								{
									if(dchs[k].getTransactionType().value() == 20){ //FullDisposal
										fullDisposalDate = dchs[k].getProcessingDate();
										disposalDch = dchs[k];
										if(fullDisposalDate != null
												&& DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate) == true
												&& lastDchs != null)
										{  //entire disposal during the period
											calculateDepreciation(finYears[i], finPeriods, j, periodValues, lastDchs, transactCache);
										}
										if(mTriggerIsNewTransaction)
										{
											if(fullDisposalDate != null) {
												//Depreciation until document or posting date: the disposal month
												//needs a new depreciation transaction
												if((dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE //Depreciate until document date.
														|| dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE) //Depreciate until posting date
														&& DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate))
												{
													newDeprTransactForDisposalMonth = true;
												}
												//If the DeprToResValue option is set and there is a residual value,
												//the new depreciation transaction has to be saved too.
												if(dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_BEGIN_MONTH //depreciation to residual value until beginning of the month
														&& mDeprArea.getDeprToResValueFullDisposal() == true
														&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0
														&& DateHelper.equal(finPeriods[j].getValidFrom(), fullDisposalDate))
												{
													newDeprTransactForDisposalMonth = true;
												}

												//cancel all following transactions
												cancelAllFollowingTransactions(transactCache, fullDisposalDate, false);
											} else {
												//Get technical disposal date
												Date technDispDate = calculateTechnicalDisposalDate(finYears[i], finPeriods[j], mDeprArea, fullDisposalDate);
												//Depreciation until document or posting date: the disposal month
												//needs a new depreciation transaction
												if((dchs[k].getFullDisposalDeprUntilType()==FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE //Depreciate until document date.
														|| dchs[k].getFullDisposalDeprUntilType()==FullDisposDeprecUntilEnum.DUE_POSTING_DATE) //Depreciate until posting date
														&& DateHelper.after(finPeriods[j].getValidUntil(), technDispDate)) {

													newDeprTransactForDisposalMonth = true;
												}

												//If the DeprToResValue option is set and there is a residual value,
												//the new depreciation transaction has to be saved too.
												if(dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_BEGIN_MONTH
														&& mDeprArea.getDeprToResValueFullDisposal() == true
														&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) >0
														&& DateHelper.equal(finPeriods[j].getValidFrom(), technDispDate))
												{
													newDeprTransactForDisposalMonth = true;
												}


												//cancel all following transactions
												cancelAllFollowingTransactions(transactCache, technDispDate, false);
											}
										}
										fullDisposal = true;
										dchs[k].setMakePersistent(true);
									} else if(dchs[k].getTransactionType().value() == 6 //transfer from this fixed asset
											&& dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferFrom())){
										//cancel out all following transactions, make the transfer persistent and stop the depreciation
										if((dchs[k].getProcessingDate() != null)
												&& (DateHelper.after(finPeriods[j].getValidUntil(), dchs[k].getProcessingDate()) == true)
												&& (lastDchs != null))
										{
											calculateDepreciation(finYears[i], finPeriods, j, periodValues, lastDchs, transactCache);
										}
										if(mTriggerIsNewTransaction){
											cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), false);
										}
										dchs[k].setMakePersistent(true);

										//Set all depreciation amount to zero
										for(int l=j; l < periodValues.length; l++) {
											periodValues[l][0] = BigDecimal.ZERO;
											periodValues[l][1] = new BigDecimal("0.000000000000000000");
											periodValues[l][2] = BigDecimal.ZERO;
											periodValues[l][3] = new BigDecimal("0.000000000000000000");
										}
									} else if(dchs[k].getTransactionType().value()==10) {
										boolean isFullDisposal = false;
										//If a full disposal exists in the period, reduce the depreciation
										//to the days until the disposal date.
										for(int l=0; l < dchs.length; l++){
											if((dchs[l].getIsCancelation() == false && dchs[l].getIsCanceled() == false)
													&& dchs[l].getTransactionType().value() == 20){ //FullDisposal
												isFullDisposal = true;
												if((DateHelper.between(dchs[l].getProcessingDate(), finPeriods[j].getValidFrom(), finPeriods[j].getValidUntil()) == true)
														&& (DateHelper.after(finPeriods[j].getValidUntil(), dchs[l].getProcessingDate()) == true)
														&& (BigDecimalMapper.compareTo(periodValues[j][0], BigDecimal.ZERO) > 0)){

													//DateHelper.getDay in VDate converted
													VDate lastDay = new VDate(finPeriods[j].getValidUntil());
													VDate processingDay = new VDate(dchs[l].getProcessingDate());

													periodValues[j][1] = (periodValues[j][0].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
													periodValues[j][0] = DepreciationCalculation.roundingAmount(periodValues[j][1], mFaArea.getDeprArea().getRoundingDep().value());
												}
												break;
											}
										}

										if(isFullDisposal == false){
											//Move the processing date to the end of the period.
											dchs[k].setProcessingDate(finPeriods[j].getValidUntil());
										}
									}
								} else if(dchs[k].getTransactionType().value() != 19
										&& dchs[k].getTransactionType().value() != 25
										&& dchs[k].getTransactionType().value() != 5)
								{
									calculateDepreciation(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
								} else {
									dchs[k].setMakePersistent(true);
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAccumAcquisitionValue())){
										//Set all depreciation amount to zero
										for(int l=j; l < periodValues.length; l++) {
											periodValues[l][0] = BigDecimal.ZERO;
											periodValues[l][1] = new BigDecimal("0.000000000000000000");
											periodValues[l][2] = BigDecimal.ZERO;
											periodValues[l][3] = new BigDecimal("0.000000000000000000");
										}
									} else {
										calculateDepreciation(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
									}
								}
							} else if((ISoftware.getDepreciationForAdditionsWithValueLastDayOfMonth() == false
										&& ((dchs[k].getResLifeInMonth()+j) > finPeriods.length))
										|| dchs[k].getProcessingDate() == null
										|| DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()) == null
										|| DateHelper.equal(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()))==false
										|| (mJurisdiction_PL == true && mDeprArea.getCalcRemLifeForPostCapitalization() == true)
										|| (dchs[k].getTransactionType().value() != 2
												&& dchs[k].getTransactionType().value() != 3
												&& dchs[k].getTransactionType().value() != 4
												&& dchs[k].getTransactionType().value() != 26
												&& dchs[k].getTransactionType().value() != 5
												&& dchs[k].getTransactionType().value() != 25
												&& (dchs[k].getTransactionType().value() != 6
														|| dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferTo()) == false))
										)
							{
								if(dchs[k].getProcessingDate() != null 
										&& DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()) != null 
										&& DateHelper.equal(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate())) == true
										&& dchs[k].getTransactionType().value() == 20
										&& mDeprArea.getDeprToResValueFullDisposal()
										&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0){
									
									//Add ResValue Depreciation for full disposal dch which is in last Day of Month, +
									//e.g. the full dispoal date is 31.12.
									fullDisposal = true;
									fullDisposalDate = dchs[k].getProcessingDate();
									dchs[k].setMakePersistent(true);
									if(mTriggerIsNewTransaction){
										for(int l=0; l < dchs.length; l++) {
											if((dchs[l].getIsCancelation() == false && dchs[l].getIsCanceled() == false)
													&& dchs[l].getTransactionType().value()== 10){
												periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
												periodValues[j][0] = periodValues[j][1];

												//Update the depreciation transactions of the period too
												dchs[l].setAmount(periodValues[j][0]);
												dchs[l].setMakePersistent(true);
											}
										}
									}

								}
							} else {
								//Only depreciate parts for end of month, if period is in dchs currently processed.
								if(dchs[k].getResLifeInMonth() + j <= finPeriods.length){
									dchs[k].setResLifeInMonth(dchs[k].getResLifeInMonth() + 1);											
								}
								calculateDepreciation(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
								if(dchs[k].getTransactionType().value() == 25){
									dchs[k].setProcessingDate(DateHelper.yesterday(dchs[k].getProcessingDate()));
									dchs[k].setMakePersistent(true);
								}
							}

							//Update the existing depreciation transactions of the period
							if(dchs[k].getTransactionType().value() == 10){
								newDeprTransact = false;
								if(dchs[k].getAmount().compareTo(periodValues[j][0]) != 0 && periodIsClosed == false){
									dchs[k].setAmount(periodValues[j][0]);
									dchs[k].setMakePersistent(true);
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAmount())){
										dchs[k].setMakeCancelation(true);
									}
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
								}
							} else if(dchs[k].getTransactionType().value() == 11){
								newDeprTransact = false;
							} else if(dchs[k].getTransactionType().value() == 12){
								newSpecDeprTransact = false;
								if(dchs[k].getAmount().compareTo(periodValues[j][2]) != 0){
									dchs[k].setAmount(periodValues[j][2]);
									dchs[k].setMakePersistent(true);
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAmount())){
										dchs[k].setMakeCancelation(true);
									}
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
								}
							} else if(dchs[k].getTransactionType().value() == 13){
								newSpecDeprTransact = false;
							}
							lastDchs = dchs[k];
						}
					}

					//Set the depr.-values in the period-unit
					if((mCalcMethod instanceof DepreciationMethodData)
							&& (((DepreciationMethodData)mCalcMethod).getDepreciationType().value() == 3))
					{
						//Only period units which are already stored are updated.
						if((perfUnit!=null) &&
								(StringMapper.isNullString(periodUnits[j].getObjectid())==false))
						{
							periodUnits[j].makeSaveable();
							periodUnits[j].setIsDepreciated(true);
							periodUnits[j].setDepreciation(periodValues[j][0]);
						}
					}

					if(true == this.mFaArea.getIsFullDisposed()
							&& mFromTransaction == true
							&& newDeprTransactForDisposalMonth == true
							&& disposalDch != null
							&& fullDisposalDate != null
							&& DateHelper.between(fullDisposalDate, finPeriods[j].getValidFrom(), finPeriods[j].getValidUntil())
							&& (disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
									|| disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE
									|| disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_BEGIN_MONTH))
					{
						newDeprTransact=true;
					}

					if(newDeprTransact){
						//No depreciation transactions after the period of the retirement date.
						if(this.mFaArea.getIsFullDisposed()
								&& fullDisposalDate != null
								&& DateHelper.after(finPeriods[j].getValidUntil(), DateHelper.getLastDayOfMonth(fullDisposalDate))
								&& (lastDchs == null
										|| lastDchs.getTransactionType().value() != 20) )
						{
							LOGGER.debug("No depreciation for Periods after the full disposal Period");
						}
						//process DeprToResValue only if the fullDisposal transact. exists.
						else if((this.mFaArea.getIsFullDisposed()
								&& fullDisposalDate != null
								&& DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate)
								&& (lastDchs != null
										&& lastDchs.getTransactionType().value() == 20
										&& ((lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
												&& lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_POSTING_DATE
												&& mDeprArea.getDeprToResValueFullDisposal() == false)
												|| (lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
														&& lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_POSTING_DATE
														&& mDeprArea.getDeprToResValueFullDisposal() == true
														&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(),BigDecimal.ZERO)==0))
										)
								)
								)
						{
							LOGGER.debug("No depreciation for Period with full disposal");
						}else if(BigDecimalMapper.compareTo(periodValues[j][0],BigDecimal.ZERO)<0){
							LOGGER.debug("No transaction for negative depreciation amount");
						} else {
							//create a depreciation transaction in transaction cache
							DepreciationCalculationHelper newDepr = new DepreciationCalculationHelper();
							newDepr.setProcessingDate(finPeriods[j].getValidUntil());
							newDepr.setDocumentDate(mDocumentDate);

							//Update the new depreciation transaction processing date in case
							//disposal date is before the end of period and there exists a 
							//disposal transaction.
							if(fullDisposalDate != null){
								if(DateHelper.after(newDepr.getProcessingDate(), fullDisposalDate)){
									newDepr.setProcessingDate(fullDisposalDate);

									if(mFaArea.getResidualLifeInMonth() == 0
											&& mFromTransaction == true && mIsTransactTypeIsDisposalOrRepost == true){
										if(mDeprArea.getDeprToResValueFullDisposal() == true
												&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
										{
											//Add deprValue
											periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
											periodValues[j][0] = periodValues[j][1];
										}
									}else if(disposalDch!=null
											&& (disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
													|| disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE))
									{
										if(BigDecimalMapper.compareTo(periodValues[j][0], BigDecimal.ZERO)>0)
										{
											//DateHelper.getDay in VDate converted
											VDate lastDay = new VDate(finPeriods[j].getValidUntil());
											VDate processingDay = new VDate(fullDisposalDate);

											if(mDeprArea.getDepreciationFrequencies().value() == 1){
												//The not rounded depreciation is subtracted and only its part until the disposal date is added again
												periodValues[j][0] = periodValues[j][0].subtract(periodValues[j][1]);
												if(BigDecimalMapper.compareTo(periodValues[j][0], BigDecimal.ZERO) < 0) {
													periodValues[j][0] = BigDecimal.ZERO;
												}
												periodValues[j][1] = (periodValues[j][1].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
												periodValues[j][0] = DepreciationCalculation.roundingAmount(periodValues[j][0].add(periodValues[j][1]), mFaArea.getDeprArea().getRoundingDep().value());
											}else{
												periodValues[j][1] = (periodValues[j][0].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
												periodValues[j][0] = DepreciationCalculation.roundingAmount(periodValues[j][1], mFaArea.getDeprArea().getRoundingDep().value());
											}
										}
										if(mDeprArea.getDeprToResValueFullDisposal() == true
												&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
										{
											//Add the deprValue to use it
											periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
											periodValues[j][0] = periodValues[j][1];
										}
									}else if(mDeprArea.getDeprToResValueFullDisposal() == true
											&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
									{
										//Only the residual value is depreciated
										periodValues[j][1] = mFaArea.getDepResValue();
										periodValues[j][0] = periodValues[j][1];
									}
								}
								else /*if disposal date period*/{								
									if(mDeprArea.getDeprToResValueFullDisposal() == true
											&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
									{
										//Add the deprValue to use it
										periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
										//Set the old normal depr = Normal Depr+Dep Res Value
										periodValues[j][0] = periodValues[j][1];
									}
								}
							}

							newDepr.setTransactionType(TransactionEnum.TRE_AUTOMATIC_DEPR);
							newDepr.setFinancialYear(finYears[i]);
							newDepr.setQuantity("");
							newDepr.setAmount(periodValues[j][0]);
							newDepr.setAmountNotRounded(periodValues[j][1]); //Rounding
							newDepr.setAcquisitionAmount(BigDecimal.ZERO);
							newDepr.setDepreciationAmount(BigDecimal.ZERO);
							newDepr.setSpecDepreciationAmount(BigDecimal.ZERO);
							newDepr.setInterestAmount(BigDecimal.ZERO);
							newDepr.setGrant(BigDecimal.ZERO);
							newDepr.setPartDisposalPercent(BigDecimal.ZERO);
							newDepr.setPartDisposalNetBookValue(BigDecimal.ZERO);
							newDepr.setReserveAmount(BigDecimal.ZERO);
							newDepr.setSalesAmount(BigDecimal.ZERO);
							newDepr.setBaseForReducingBalanceDepreciation(BigDecimal.ZERO);
							newDepr.setIsBooked(false);
							newDepr.setIsCanceled(false);
							newDepr.setIsCancelation(false);
							newDepr.setIsPersistent(false);
							newDepr.setMakePersistent(true);
							newDepr.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
							newDepr.setUsefullLifeInDays(getUsefullLifeInDays());
							newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
							newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
							newDepr.setOidFixedAssetTransferFrom("");
							newDepr.setOidFixedAssetTransferTo("");
							newDepr.setCalcMethodCode(mCalcMethod.getCode());
							newDepr.setDeprPercent(depreciationPercent);
							newDepr.setAnalysisCodes(null);
							newDepr.setAutomDeprType(FixedAssetTransaction.determineAutomaticDepreciationType(mCalcMethod));
							if(mJurisdiction_IT == true){
								newDepr.setDeprPlanIT(mDeprPlanIT);
							}else{
								newDepr.setDeprPlanIT(null);
							}
							if(mYearDeprAmountLess){
								newDepr.setNoDeprCorrection(true);
							}else{
								newDepr.setNoDeprCorrection(false);
							}

							//add the dch with depreciation to transaction cache:
							transactCache.add(newDepr);
							//Sort transaction cache again after the insertion of depreciation
							//transact.
							Collections.sort(transactCache);
							//-------Calculate accumulation
							DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
							resLifeInMonth = FixedAssetArea.calculateResidualLifeInMonthBelowZero(mFaArea.getUsefullLifeInMonth(), mFaArea.getDeprStartDate(), newDepr.getProcessingDate()) + 1;
							//----------End Calculate accumulation

							//Begin date for the check whether the depreciation is before the start of the asset
							Date beginDate = mFixedAsset.getAcquisitionDate();
							if(this.mJurisdiction_AT == true || mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR){
								//Search for activation transaction
								Date activationDate = null;
								for(DepreciationCalculationHelper dchCache: transactCache){
									if(dchCache.getTransactionType().value() == 21){
										activationDate = dchCache.getProcessingDate();
										break;
									}
								}
								
								if(mFixedAsset.getCommissioningDate() != null && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate())){
									beginDate = mFixedAsset.getCommissioningDate();
								}
								//If activationDate after the last day of month of acquisition date then
								//use the activation date as beginDate.
								if(activationDate != null && DateHelper.after(activationDate, DateHelper.getLastDayOfMonth(beginDate))){
									beginDate=activationDate;
								}
							}
							
							//Do not save the depreciation transaction to the database, if it has
							//no amount at the end of the useful life, if it is before the begin date
							//or if it is not the last depreciated period of a yearly depreciation.
							if(( mIsDeprPreview == false
											&& resLifeInMonth < 1
											&& BigDecimalMapper.isZeroOrNull(newDepr.getAmount())
											&& ((mFaArea.getDepBelowZero() == false && mFaArea.getDeprArea().getDepBelowZero() == false)
											|| (mFaArea.getDepBelowZero() == true && mFaArea.getDeprArea().getDepBelowZero() == false )
											|| (mFaArea.getDepBelowZero() == false && mFaArea.getDeprArea().getDepBelowZero() == true )
											)
									)
									|| (DateHelper.before(newDepr.getProcessingDate(), beginDate)==true)
									|| (mDeprArea.getDepreciationFrequencies().value() == 1
									&& j != lastMonthForDepr)
							)
							{
								newDepr.setMakePersistent(false);
							}

							//There is no depreciation calculations after
							//disposal dates.
							if(mFaArea.getIsFullDisposed()){
								if(mFaArea.getRetirementDate() != null){
									if(disposalDate != null){
										if(DateHelper.after(newDepr.getProcessingDate(), DateHelper.getLastDayOfMonth(disposalDate))){
											newDepr.setMakePersistent(false);
										}
									}else{
										if(DateHelper.after(newDepr.getProcessingDate(), DateHelper.getLastDayOfMonth(mFaArea.getRetirementDate()))){
											newDepr.setMakePersistent(false);
										}
									}
								}
							}

							boolean disposalPeriodIsClosed = false;
							if(mIsDeprPreview==false)
							{
								disposalPeriodIsClosed = finPeriods[j].getFinancialYear().getYearClosed();

								if(disposalPeriodIsClosed == false){
									FAFinancialPeriod finPeriodDisposal = FAFinancialPeriod.getFAFinancialPeriodForDate(finPeriods[j].getFinancialYear().getFinancialPeriods(), finPeriods[j].getValidUntil());
									if(finPeriodDisposal != null){
										FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriodDisposal.getFinancialPeriodDetails(), mDeprArea);
										if(detail != null){
											disposalPeriodIsClosed = detail.getDeprAreaClosed();
										}
									}
								}
							}
							//Low value asset which is depreciated to zero in an open period: create the full disposal,
							//unless there are transactions after the disposal date.
							if(this.mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE
									&& mDeprArea.getDispInYearOfAcqu() && this.mFaArea.getIsFullDisposed() == false 										
									&& newDepr.getMakePersistent() && BigDecimalMapper.isZero(newDepr.getNetBookValue()) 
									&& disposalPeriodIsClosed == false)
							{
								Date disposalDateGWG = finPeriods[j].getValidUntil();
								boolean disposalNotAllowed = FixedAssetTransaction.checkTransactionsAfterDisposal(mFixedAsset, mDeprArea, disposalDateGWG);
								if (disposalNotAllowed && mIsDeprPreview==false) {																		
									// Protokolleintrag erzeugen
									StringBuffer message = new StringBuffer(mAADepreciationList.getString( mGlobalLanguage, 1));
									message.append(' ');
									message.append(mFixedAsset.getCode());
									message.append (" --> ");
									message.append(mAADepreciationList.getString(mGlobalLanguage, 5));
									mProtocolMessages.add(new DepreciationProtocolMessages(0, message.toString()));
								}else{
									newDepr = new DepreciationCalculationHelper();
									newDepr.setProcessingDate(finPeriods[j].getValidUntil());
									newDepr.setDocumentDate(mDocumentDate);
									newDepr.setTransactionType(TransactionEnum.TRE_FULL_DISPOSAL);
									newDepr.setFinancialYear(finYears[i]);
									newDepr.setQuantity("");
									newDepr.setAmount(BigDecimal.ZERO);
									newDepr.setAmountNotRounded(BigDecimal.ZERO);
									newDepr.setAcquisitionAmount(BigDecimal.ZERO);
									newDepr.setDepreciationAmount(BigDecimal.ZERO);
									newDepr.setSpecDepreciationAmount(BigDecimal.ZERO);
									newDepr.setInterestAmount(BigDecimal.ZERO);
									newDepr.setGrant(BigDecimal.ZERO);
									newDepr.setPartDisposalPercent(BigDecimal.ZERO);
									newDepr.setPartDisposalNetBookValue(BigDecimal.ZERO);
									newDepr.setReserveAmount(BigDecimal.ZERO);
									newDepr.setSalesAmount(BigDecimal.ZERO);
									newDepr.setBaseForReducingBalanceDepreciation(BigDecimal.ZERO);
									newDepr.setIsBooked(false);
									newDepr.setIsCanceled(false);
									newDepr.setIsCancelation(false);
									newDepr.setIsPersistent(false);
									newDepr.setMakePersistent(true);
									newDepr.setUsefullLifeInMonth(0);
									newDepr.setUsefullLifeInDays(0);
									newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
									newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
									newDepr.setOidFixedAssetTransferFrom("");
									newDepr.setOidFixedAssetTransferTo("");
									newDepr.setCalcMethodCode(mCalcMethod.getCode());
									newDepr.setDeprPercent(BigDecimal.ZERO);
									newDepr.setSalesAmount(BigDecimal.ZERO);
									newDepr.setNoDeprCorrection(false);

									transactCache.add(newDepr);
									Collections.sort(transactCache);
									//Calculate the accumlation
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
									resLifeInMonth = FixedAssetArea.calculateResidualLifeInMonthBelowZero(mFaArea.getUsefullLifeInMonth(), mFaArea.getDeprStartDate(), newDepr.getProcessingDate()) + 1;
									mFaArea.setIsFullDisposed(true);
									mFaArea.setRetirementDate(newDepr.getProcessingDate());
									if(mDeprArea.getBelongsToBalanceSheet()){
										mFixedAsset.setDisposalDate(newDepr.getProcessingDate());
										mFixedAsset.makeSaveable();
									}
								}
							}
						}
					}

					if((newSpecDeprTransact == true) && (BigDecimalMapper.isZeroOrNull(periodValues[j][2]) == false)){
						//create the depreciation transaction in the
						//transaction cache
						DepreciationCalculationHelper newDepr = new DepreciationCalculationHelper();
						newDepr.setProcessingDate(finPeriods[j].getValidUntil());
						newDepr.setDocumentDate(mDocumentDate);

						//Edit the new depreciation transaction processing and document date in case
						//disposal date is before the end of period and there exists a disposal transaction
						if(fullDisposalDate != null && DateHelper.after(newDepr.getProcessingDate(), fullDisposalDate)){
							newDepr.setProcessingDate(fullDisposalDate);
							newDepr.setDocumentDate(mDocumentDate);
							//periodValues[j][2] special percent
							//periodValues[j][3] special percent not round
							if(BigDecimalMapper.compareTo(periodValues[j][2], BigDecimal.ZERO)>0)
							{
								//DateHelper.getDay in VDate converted
								VDate lastDay = new VDate(finPeriods[j].getValidUntil());
								VDate processingDay = new VDate(fullDisposalDate);
								periodValues[j][3] = (periodValues[j][2].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
								periodValues[j][2] = DepreciationCalculation.roundingAmount(periodValues[j][3], mFaArea.getDeprArea().getRoundingDep().value());

							}
						}

						newDepr.setTransactionType(TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR);
						newDepr.setFinancialYear(finYears[i]);
						newDepr.setQuantity("");
						newDepr.setAmount(periodValues[j][2]);
						newDepr.setAmountNotRounded(periodValues[j][3]);
						newDepr.setAcquisitionAmount(BigDecimal.ZERO);
						newDepr.setDepreciationAmount(BigDecimal.ZERO);
						newDepr.setSpecDepreciationAmount(BigDecimal.ZERO);
						newDepr.setInterestAmount(BigDecimal.ZERO);
						newDepr.setGrant(BigDecimal.ZERO);
						newDepr.setPartDisposalPercent(BigDecimal.ZERO);
						newDepr.setPartDisposalNetBookValue(BigDecimal.ZERO);
						newDepr.setReserveAmount(BigDecimal.ZERO);
						newDepr.setSalesAmount(BigDecimal.ZERO);
						newDepr.setBaseForReducingBalanceDepreciation(BigDecimal.ZERO);
						newDepr.setIsBooked(false);
						newDepr.setIsCanceled(false);
						newDepr.setIsCancelation(false);
						newDepr.setIsPersistent(false);
						newDepr.setMakePersistent(true);
						newDepr.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
						newDepr.setUsefullLifeInDays(getUsefullLifeInDays());
						newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
						newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
						newDepr.setOidFixedAssetTransferFrom("");
						newDepr.setOidFixedAssetTransferTo("");
						newDepr.setCalcMethodCode(mCalcMethod.getCode());
						newDepr.setDeprPercent(depreciationPercent);
						newDepr.setNoDeprCorrection(false);
						transactCache.add(newDepr);
						Collections.sort(transactCache);
						//Calculate the accumlation
						DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
						resLifeInMonth = FixedAssetArea.calculateResidualLifeInMonth(mFaArea.getUsefullLifeInMonth(), mFaArea.getDeprStartDate(), newDepr.getProcessingDate());
					}
					//End check of special depreciation


					//Process the transactions on the last day of the month
					for(int k=0;k<dchs.length;k++){
						if((dchs[k].getIsCancelation() == false && dchs[k].getIsCanceled() == false)
								&& DateHelper.equal(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate())))
						{
							if(dchs[k].getTransactionType().value() != 11
									&& dchs[k].getTransactionType().value() != 13
									&& dchs[k].getTransactionType().value() != 7
									&& dchs[k].getTransactionType().value() != 14
									&& dchs[k].getTransactionType().value() != 26
									&& dchs[k].getTransactionType().value() != 15){
								if(	ISoftware.getDepreciationForAdditionsWithValueLastDayOfMonth() == false
										&& ((dchs[k].getResLifeInMonth()+j) > finPeriods.length)
										&&
										(
												dchs[k].getTransactionType().value() == 2
												|| dchs[k].getTransactionType().value() == 3
												|| dchs[k].getTransactionType().value() == 4
												|| dchs[k].getTransactionType().value() == 26
												|| dchs[k].getTransactionType().value() == 5
												|| dchs[k].getTransactionType().value() == 25
												|| (dchs[k].getTransactionType().value() == 6
														&& dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferTo())))
								){

									//Depreciate the last-day-of-month dchs from the next period on
									int periodIndex = j + 1;
									if(periodIndex > finPeriods.length - 1){
										periodIndex = finPeriods.length - 1;
									}
									calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
								}
								else if(dchs[k].getTransactionType().value() == 19){
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAccumAcquisitionValue())){
										if(mTriggerIsNewTransaction){
											Date technDispDate = calculateTechnicalDisposalDate(finYears[i], finPeriods[j], mDeprArea, dchs[k].getProcessingDate());
											cancelAllFollowingTransactions(transactCache, technDispDate, false);
										}
										//Set all depreciation amount to zero
										for(int l=j; l < periodValues.length; l++){
											periodValues[l][0] = BigDecimal.ZERO;
											periodValues[l][1] = new BigDecimal("0.000000000000000000");
											periodValues[l][2] = BigDecimal.ZERO;
											periodValues[l][3] = new BigDecimal("0.000000000000000000");
										}
										dchs[k].setMakePersistent(true);
									}else{
										int periodIndex = j + 1;
										if(periodIndex > finPeriods.length - 1){
											periodIndex = finPeriods.length - 1;
										}
										calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
										dchs[k].setMakePersistent(true);
									}
								}else if(dchs[k].getTransactionType().value() == 20){
									if(mTriggerIsNewTransaction){
										//cancel all following transactions
										if(disposalDate != null){
											cancelAllFollowingTransactions(transactCache, disposalDate, false);
										}else{
											Date technDispDate = calculateTechnicalDisposalDate(finYears[i], finPeriods[j], mDeprArea, dchs[k].getProcessingDate());
											cancelAllFollowingTransactions(transactCache, technDispDate, false);
										}
									}
									fullDisposal = true;
									dchs[k].setMakePersistent(true);
								}else if((dchs[k].getTransactionType().value() == 6) //transfer from this fixed asset
										&& dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferFrom()))
								{
									if(mTriggerIsNewTransaction)	{
										cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), true);
									}
									dchs[k].setMakePersistent(true);
								}else if((dchs[k].getTransactionType().value() == 10)
										&& mFaArea.getDeprArea().getCalcRemLifeForPostCapitalization() == true
										&& mJurisdiction_PL == true){
										int periodIndex = j + 1;
										if(periodIndex > finPeriods.length - 1){
											periodIndex = finPeriods.length - 1;
										}
										calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
										dchs[k].setMakePersistent(true);
								}
							}else{
								int periodIndex = j + 1;
								if(periodIndex > finPeriods.length - 1){
									periodIndex = finPeriods.length - 1;
								}
								calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
							}
						}
					}
				}
			}
		}

		return transactCache;
	}
}
