/*
 * Copies one imported transfer transaction record onto a fixed-asset transaction object, turning
 * its codes into domain objects (company, asset, depreciation area, calculation method, accounts,
 * quantity unit, supplier) and setting fixed import defaults. The numeric transaction type picks
 * the path. Types 0 and 1 take the opening-balance path: the financial year comes from
 * status-dependent dates, the amount comes from the acquisition value, and asset data supplies the
 * quantity, supplier and account. Every other type copies amounts, checks the asset account and
 * computes the processing date and year; types 3, 10, 20 and 26 also change the asset's area for
 * the transaction's depreciation area. The transfer record itself is changed as well, because its
 * last depreciation date is moved to month end.
 */
package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionExceptionMapper;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;
import com.dravodor.assetaccounting.fixedasset.ReserveCreationEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds no state; its single static method works only on the objects passed in and on lookups
 * scoped to the record's company.
 */
public class FATransactionMapper {

	/**
	 * fill FixedAssetTransaction from an TransferFATransaction data object
	 * @post Fills the given FixedAssetTransaction with data from an TransferFATransaction data object.
	   The transaction is not saved. 
	 * @param fa FixedAsset (can be null). If null then fixedAssetID from tfaTransact is used to get the asset.
	 * @param tfaTransact FA data transaction
	 * @param faTransaction object to fill
	 * @param migration, if import in migration mode
	 */
	public static void fillFixedAssetTransactionFromTransfer(TransferFATransaction tfaTransact,
	                                                         FixedAssetTransaction faTransaction,
	                                                         FixedAsset fa,
	                                                         boolean migration)
	                                                  throws BusinessDomainException {

	    // The company is resolved from the record's company code, and every later code lookup
	    // (asset, area, sequence number, financial year, supplier) is scoped to it.
	    AccountingCompany    company            = AccountingCompanyPersistencyManager.getAccountingCompanyByCodeWithCache(tfaTransact.getCompanyID());
	    // When fa is null this cast yields null, so faData stays null until the lookup below
	    // assigns it again.
	    FixedAssetData       faData             = (FixedAssetData) fa;
	    // Stays null until one of the type branches resolves a year.
	    FAFinancialYear      faFinYear		= null;
	    FixedAssetArea[]     faas;
	    
	    // Moves the record's last depreciation date to the last day of its month, for example the
	    // 14th becomes the month's final day. The record is changed in place, so FAAreaMapper
	    // reads the same month-end date later.
	    if(tfaTransact.getLastDeprDate() != null) {
	       tfaTransact.setLastDeprDate(DateHelper.getLastDayOfMonth(tfaTransact.getLastDeprDate()));
	    }
	    
	    faTransaction.setTransactionEnum(tfaTransact.getTransactionType());
	    // The number is drawn before any lookup or check below, so it comes before any exception
	    // this method throws.
	    faTransaction.setTransactionSeqNumber(
	       FATransactionSequenceNoPersistencyManager.getNextNumber(company));

		// Without a supplied asset, the asset is looked up by the record's asset code in the
		// fixed-asset folder.
		if (fa == null) {
			fa = FixedAsset.getFixedAssetByCode(company, tfaTransact.getFixedAssetID(),
					FolderEnum.FOE_FIXEDASSET);
			faData = (FixedAssetData) fa;
		}
	    // faData is set here for both cases: the supplied asset or the one just looked up.
	    faTransaction.setFixedAsset(faData);
	    
	    DepreciationArea deprArea = 
	       DepreciationArea.getDepreciationAreaByCode(company, tfaTransact.getDeprAreaID());
	    faTransaction.setDeprArea(deprArea);
	    faTransaction.setDocumentDate(tfaTransact.getDocumentDate());
	    faTransaction.setTransactionDate(tfaTransact.getTransactionDate());
	    faTransaction.setReferenceNumber(tfaTransact.getReferenceNr());
	    // Sequence and order numbers are never taken from the record; both start as empty strings.
	    faTransaction.setSequenceNumber("");
	    faTransaction.setOrderNumber("");
	    faTransaction.setPostingText(tfaTransact.getPostingText());
	    faTransaction.setDepreciationAmount(tfaTransact.getDeprAmount());
	    faTransaction.setSpecDepreciationAmount(tfaTransact.getSpecDeprAmount());
	    faTransaction.setGrant(tfaTransact.getGrantAmount());
	    // The method is set only when a depreciation method code is present; for types other than
	    // 0 and 1, a calculation method code further down replaces it.
	    if (!StringMapper.isNullString(tfaTransact.getDeprMethodID())) {
	    	faTransaction.setCalcMethod(CalcMethod.getCalcMethodByCode(tfaTransact.getDeprMethodID()));
	    	}
	    faTransaction.setAnalysisCodes(tfaTransact.getAnalysiscodes());
	    // Booked is the default; types 0, 1 and 26, and type 20 with repost code "1", reset it to
	    // false further down.
	    faTransaction.setIsBooked(true);
	    faTransaction.setIsCanceled(false);
	    faTransaction.setIsCancelation(false);
	    faTransaction.setIsQuantityFor_ToFixedAsset(false);
	    faTransaction.setReserveCreationType(ReserveCreationEnum.RCE_NO);
	    faTransaction.setDeterminationDisposalValueType(DeterminationDisposalValueEnum.DDE_VALUE);
	    // Types 5, 19 and 20 replace this derivation text with "Import Guide" further down.
	    faTransaction.setDerivation("Import");
	    faTransaction.setBasedOnExternalAudit(false);
	    faTransaction.setIncreaseLifeType(IncreaseLifeEnum.ILE_NO);
	    faTransaction.setOidCompany(company.getObjectid());
	    faTransaction.setWithDisposalDepr(false);
	    faTransaction.setFullDisposDeprecUntil(FullDisposDeprecUntilEnum.DUE_NO_DEPRECIATION);
	    faTransaction.setPartialDisposDeprecUntil(DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR);

	    // transaction types 0 and 1 are handled in the else branch
	    if((tfaTransact.getTransactionType().value() != 0) && 
	       (tfaTransact.getTransactionType().value() != 1)) {
	       
	       // set quantity
	       if(!BigDecimalMapper.isZeroOrNull(tfaTransact.getQuantity())) {   
	          // The unit is looked up by its import code only when a non-zero quantity is given;
	          // otherwise neither unit nor quantity is set on this path.
	          QuantityUnit quantityUnit =
	             QuantityUnitPersistencyManager.getQuantityUnitByImportCode(tfaTransact.getQuantityunitID());
	          faTransaction.setQuantityUnit(quantityUnit);
	          // The transaction stores the quantity as a string, converted from the record's
	          // decimal.
	          faTransaction.setQuantity(BigDecimalMapper.toString(tfaTransact.getQuantity()));         
	       }
	   
	       // set supplier
	       if (!StringMapper.isNullString(tfaTransact.getSupplieraccountID())) {
	    	   // The supplier is resolved only from a non-empty supplier code; an empty code
	    	   // leaves the personal account unset.
	    	   PersonalAccount suppl =
	          PersonalAccountPersistencyManager.getTypedPersonalAccountByCode(company,false,tfaTransact.getSupplieraccountID());
	          faTransaction.setPersonalAccount(suppl);
	       }
	   
	       // set amount, reservecreation and salesamount
	       faTransaction.setAmount(tfaTransact.getAmount());
	       // Reserve and sales amounts are copied for every type on this path; the income
	       // calculation for type 20 reads the sales amount back.
	       faTransaction.setReserveAmount(tfaTransact.getReserveAmount());
	       faTransaction.setSalesAmount(tfaTransact.getSalesAmount());
	   
	       // For types 5, 19 and 20, accumulated normal and special depreciation come from the
	       // record's repost amounts. The part-disposal net book value is zeroed.
	       if(tfaTransact.getTransactionType().value() == 5 || tfaTransact.getTransactionType().value() == 20
	    		   || tfaTransact.getTransactionType().value() == 19) {
	           // This must run before the type 20 income calculation below, which subtracts the
	           // accumulated depreciation set here.
	           faTransaction.setAccumDepr(tfaTransact.getRepostDeprAmount());
	           faTransaction.setAccumSpecDepr(tfaTransact.getRepostSpecDeprAmount());
	           faTransaction.setPartDisposalNetBookValue(BigDecimal.ZERO);
	           faTransaction.setDerivation("Import Guide");
	        }
	        
	       // set depreciation method
	       if (!StringMapper.isNullString(tfaTransact.getCalculationMethodID())) {
	    	   // A non-empty calculation method code replaces any method set from the depreciation
	    	   // method code above. For types 8 and 21 the same field is also read as the old
	    	   // account code.
	    	   faTransaction.setCalcMethod(CalcMethod.getCalcMethodByCode(tfaTransact.getCalculationMethodID()));
	    	   }
	   
	       // set asset account
	       NominalLedgerAccount        account = null;
	       // With no asset account code, account stays null and the transaction's asset account is
	       // set to null without error.
	       if (!StringMapper.isNullString(tfaTransact.getAssetAccountID())) {
	          account  = NominalLedgerAccount.getNominalLedgerAccountByCode(
	           (faTransaction.getAccountingCompany().getFinanceSetup()).getNominalLedger(),
	           tfaTransact.getAssetAccountID());
	          }
	        NLAccountCompanySetting     nominalAccountSetting = null;   
	        if (account != null) {
	        	// The account's setting for the transaction's company must exist. It must belong
	        	// to that company and to the transaction's finance setup, checked by object id;
	        	// each failed check throws.
	        	nominalAccountSetting = account.getNLAccountCompanySetting(faTransaction.getAccountingCompany());
	          if (nominalAccountSetting == null) {
	        	  throw FixedAssetTransactionExceptionMapper.makeNoAssetAccountException("FixedAssetTransactionMapper.fillFixedAssetTransaction");
	          }else if (!nominalAccountSetting.getAccountingCompany().equals(faTransaction.getAccountingCompany())) {
	        	  throw ExceptionMapper.makeApplicationException("Account has wrong company");
	          }else if (!PersistentObjectUtils.haveEqualObjectids(nominalAccountSetting.getFinanceSetup(),
	                          faTransaction.getFinanceSetup())) {
	        	  throw ExceptionMapper.makeApplicationException("FixedAssetTransactionAccount.fillFixedAssetTransaction: the asset account is not in the current nominal ledger");
	          }
	       }
	       // Receives null when no code was given; otherwise it receives the setting that passed
	       // all three checks.
	       faTransaction.setAssetAccount(nominalAccountSetting);
	       
	       // set asset account (old); the old account code is taken from the calculation method ID
	       if(tfaTransact.getTransactionType().value() == 8 || tfaTransact.getTransactionType().value() == 21) {
	          NominalLedgerAccount        accountOld = null;
	    	  if (!StringMapper.isNullString(tfaTransact.getCalculationMethodID())) {
	             accountOld  = NominalLedgerAccount.getNominalLedgerAccountByCode(
	              (faTransaction.getAccountingCompany().getFinanceSetup()).getNominalLedger(),
		           tfaTransact.getCalculationMethodID());
	             // An old account code that matches no ledger account is ignored silently; a found
	             // account must pass the same three checks as the new account.
	             if (accountOld != null) {
	                NLAccountCompanySetting     nominalAccountSettingOld = null;
	                nominalAccountSettingOld = accountOld.getNLAccountCompanySetting(faTransaction.getAccountingCompany());
	                if (nominalAccountSettingOld == null) {
		        	  throw FixedAssetTransactionExceptionMapper.makeNoAssetAccountException("FixedAssetTransactionMapper.fillFixedAssetTransaction");
	                }else if (!nominalAccountSettingOld.getAccountingCompany().equals(faTransaction.getAccountingCompany())) {
		        	  throw ExceptionMapper.makeApplicationException("Account has wrong company");
	                }else if (!PersistentObjectUtils.haveEqualObjectids(nominalAccountSettingOld.getFinanceSetup(),
	                                faTransaction.getFinanceSetup())) {
		        	  throw ExceptionMapper.makeApplicationException("FixedAssetTransactionAccount.fillFixedAssetTransaction: the asset account is not in the current nominal ledger");
	                }
	           // Set only when the old account was found and passed its checks; otherwise the old
	           // account stays as it was.
	           faTransaction.setAssetAccountOld(nominalAccountSettingOld);
	             }
	          }
	       }
	   
	       // set transfer asset
	       FixedAsset fixedAssetTo      = null;
	       FixedAsset fixedAssetFrom    = null;
	       // Type 5 sets the transfer direction from the sign of the amount. With an amount of
	       // -500 this asset is the source and the repost asset the target; with 0 or more the
	       // repost asset is the source and this asset the target. Without a repost code both stay
	       // null.
	       if(tfaTransact.getTransactionType().value() == 5) {
	           if(!StringMapper.isNullString(tfaTransact.getFixedAssetIDRepost())) {
	              if(BigDecimalMapper.compareTo(tfaTransact.getAmount(), BigDecimal.ZERO) < 0) {
	                 fixedAssetTo   = FixedAsset.getFixedAssetByCode(company, tfaTransact.getFixedAssetIDRepost(),FolderEnum.FOE_FIXEDASSET);
	                 fixedAssetFrom = fa;
	              } else {
	                 fixedAssetFrom = FixedAsset.getFixedAssetByCode(company, tfaTransact.getFixedAssetIDRepost(),FolderEnum.FOE_FIXEDASSET);
	                 fixedAssetTo   = fa;
	              }
	           }
	       } else
	       if(tfaTransact.getTransactionType().value() == 20) {
	    		  // Type 20 with repost code "1" is left unbooked and gets a computed income or
	    		  // expense value.
	    		  if(!StringMapper.isNullString(tfaTransact.getFixedAssetIDRepost()) && tfaTransact.getFixedAssetIDRepost().equals("1")) {
	    		  faTransaction.setIsBooked(false);
		             // The calculation needs amount, accumulated depreciation and sales amount set
		             // above. Both branches store the negated intermediate, so the stored value
		             // equals amount + accumDepr + salesAmount. For example, amount -1000,
		             // accumDepr 300 and sales 200 give an intermediate of 500, and -500 is
		             // stored.
		             BigDecimal incomeOrExpense = faTransaction.getAmount().multiply(new BigDecimal("-1"));
		             incomeOrExpense = incomeOrExpense.subtract(faTransaction.getAccumDepr());
		             incomeOrExpense = incomeOrExpense.subtract(faTransaction.getSalesAmount());
		             if (BigDecimalMapper.compareTo(incomeOrExpense, BigDecimal.ZERO) < 0) {
		               faTransaction.setIncomeOrExpense(incomeOrExpense.multiply(new BigDecimal("-1")));
		             } else {
		               faTransaction.setIncomeOrExpense(incomeOrExpense.negate());
		             }    
	    		  }
	    	  }
	       // For every type except 5, both transfer assets are set to null here.
	       faTransaction.setFixedAssetTransferTo((FixedAssetData) fixedAssetTo);
	       faTransaction.setFixedAssetTransferFrom((FixedAssetData) fixedAssetFrom);
	   
	       // set processing date
	       if((tfaTransact.getTransactionType().value() == 5) ||
	          (tfaTransact.getTransactionType().value() == 7) ||
	    	  (tfaTransact.getTransactionType().value() == 10) ||
	          (tfaTransact.getTransactionType().value() == 11) ||
	          (tfaTransact.getTransactionType().value() == 12) ||
	          (tfaTransact.getTransactionType().value() == 13) ||
	          (tfaTransact.getTransactionType().value() == 14) ||
	          (tfaTransact.getTransactionType().value() == 15) ||
	          (tfaTransact.getTransactionType().value() == 18) ||
	          (tfaTransact.getTransactionType().value() == 20) ||
	          (tfaTransact.getTransactionType().value() == 19) ||
	          (tfaTransact.getTransactionType().value() == 26) ) {
	          // For the listed types the document date becomes the starting processing date passed
	          // to the calculation below. Other types pass the processing date the transaction
	          // already holds.
	          faTransaction.setProcessingDate(faTransaction.getDocumentDate());
	       }
	   
	       // set transaction financial year
	    	if(faFinYear == null) {
	    		faFinYear = FAFinancialYear.getFAFinancialYearForDate(company, faTransaction.getTransactionDate());}

			boolean originTransfer = true;
	    	// The computed processing date replaces the starting value set above.
	    	faTransaction.setProcessingDate(FixedAssetTransaction.calculateProcessingDate(faData,
                  faTransaction.getTransactionEnum(),
                  faTransaction.getDeprArea(),
                  faTransaction.getDocumentDate(),
                  faTransaction.getProcessingDate(),
				  	null,
                  faFinYear,
                  null,
                  true,
				 null,
				 null,
				 faTransaction.getDocumentDate())
                  );
	    	// The stored financial year follows the processing date, not the transaction date, so
	    	// the two can fall into different years.
	    	faFinYear = FAFinancialYear.getFAFinancialYearForDate(company,faTransaction.getProcessingDate());
		   // Unlike types 0 and 1, a missing year is not caught here; any exception from the
		   // lookup propagates unchanged.
		   faTransaction.setFinancialYear(faFinYear);

	       // set life in months for increase/decrease of life
	       if((tfaTransact.getTransactionType().value() == 3) && (tfaTransact.getLifeInMonth() > 0)) {
	    	  // The added months are also recorded on the transaction, cast to short.
	    	  faTransaction.setIncreasePeriodInMonth((short) tfaTransact.getLifeInMonth());
	          FixedAssetArea faa = 
	                   FixedAssetArea.getFixedAssetArea(faTransaction.getFixedAsset(),faTransaction.getDeprArea());
	          int newLife = faa.getUsefullLifeInMonth() + tfaTransact.getLifeInMonth();
	          if(newLife != 0.0) { 
	             // The area is changed in memory here; this method does not save it.
	             faa.makeSaveable();
	             faa.setPeriodInYears((short) (newLife / 12));
	             faa.setPeriodInMonth((short) (newLife % 12));
	          }
	       }

	       // set automatic deprecation type
	       if(tfaTransact.getTransactionType().value() == 10) {
	          // An automatic depreciation type is set only when the transaction's method is a
	          // DepreciationMethodData.
	          if ((faTransaction.getCalcMethod() != null) && (faTransaction.getCalcMethod() instanceof DepreciationMethodData)) {
	             faTransaction.setAutomaticDepreciationType(
	                FixedAssetTransaction.determineAutomaticDepreciationType(
	                   faTransaction.getCalcMethod()));
	          }	     
		      // Each of the asset's areas with the transaction's depreciation area is refilled
		      // from the record by FAAreaMapper.
		      faas = faData.getFixedAssetAreas();

		      for (int i = 0; i < faas.length; i++) {
		         if (faas[i].getDeprArea().equals(faTransaction.getDeprArea())) {
		        	 FAAreaMapper.fillFixedAssetAreaFromTransferTransaction(faas[i],tfaTransact, company, faData, migration);
		         }
	         }
	       } else 

	       // set FixedAssetArea object return additional
	       if(tfaTransact.getTransactionType().value() == 20) {
		   faas = faData.getFixedAssetAreas();

		   for (int i = 0; i < faas.length; i++) {
		      if (faas[i].getDeprArea().equals(faTransaction.getDeprArea())) {
		    	  FAAreaMapper.fillFixedAssetAreaFromTransferTransaction(faas[i],tfaTransact, company, faData, migration);
		      }
		  }
	       } else

	       // set fixedAssetArea Objects
	       if(tfaTransact.getTransactionType().value() == 26) {
		   // Type 26 is always unbooked; its life changes apply only when the record gives a
		   // positive residual life.
		   faTransaction.setIsBooked(false);
	           if(tfaTransact.getResLifeInMonth() > 0) {

	              faTransaction.setIncreasePeriodInMonth((short) tfaTransact.getResLifeInMonth());
	              FixedAssetArea faa = 
	                   FixedAssetArea.getFixedAssetArea(faTransaction.getFixedAsset(),faTransaction.getDeprArea());

	              // handle periods
	              short diffMonth      = (short)FixedAssetArea.calculateLifeInMonth(faa.getDeprStartDate(),faa.getProcessingDate());
	              short diffMonthLastDepr = (short)FixedAssetArea.calculateLifeInMonth(faa.getDeprStartDate(),faa.getLastDeprDate());
	              short newMonth        = (short)tfaTransact.getResLifeInMonth();
	              short newResMonth     = newMonth;
	              // The new useful life equals the elapsed months plus the new residual life, or
	              // just the residual life when nothing has elapsed. For example, 24 elapsed and
	              // 36 residual give 60 months.
	              if(diffMonth > 0) { 
	                  newMonth = (short) (newMonth + diffMonth);
	              } else {
	                  newMonth = newResMonth;
	              }
	              // The area's previous useful and residual lives are copied onto the transaction
	              // before the area is changed, so this order must be kept.
	              faTransaction.setLifeInMonth(faa.getUsefullLifeInMonth());
	              faTransaction.setResLifeInMonth(faa.getResidualLifeInMonth());
	              faTransaction.makeSaveable();
	              
		      faa.setResidualLifeInMonth(newResMonth);
	              faa.setUsefullLifeInMonth(newMonth);
	              faa.setPeriodInYears((short) (newMonth / 12));
	              // The remaining months after whole years, for example 62 months gives 5 years
	              // and 2 months.
	              faa.setPeriodInMonth((short) (newMonth - faa.getPeriodInYears()*12));
	              // Useful life in days is derived from the asset's acquisition date, the area's
	              // depreciation start and the new month count.
	              int days = FixedAssetArea.calculateLifeInDays(faData.getAcquisitionDate(),faa.getDeprStartDate(),newMonth);
	              faa.setUsefullLifeInDays(days);
	              // Residual days are counted from the day after the area's processing date.
	              // Without a processing date, or when days is not positive, they equal the
	              // useful-life days.
	              if(days > 0 && faa.getProcessingDate() != null) {
	                 faa.setResLifeInDays(
	                     FixedAssetArea.calculateResLifeInDays(DateHelper.tomorrow(faa.getProcessingDate()),newResMonth)); 
	              } else {
	                 faa.setResLifeInDays(days);
	              }
	              
		      // The area takes over the transaction's calculation method; without one, the method
		      // and percentage stay as they were.
		      if(faTransaction.getCalcMethod() != null) {
		         faa.setOidDepreciationMethod(faTransaction.getCalcMethod().getObjectid());
		         
		         // Method type 0 is cast to DepreciationMethodData, so such methods must be of
		         // that class.
		         if(faTransaction.getCalcMethod().getMethodTypeEnum().value() == 0) {	                 
		            BigDecimal deprPercentage = ((DepreciationMethodData) faTransaction.getCalcMethod()).getPercentage();       
		            // With no stored percentage, it is derived as 1200 divided by the useful life
		            // in months and rounded half-even to two places. For example, 60 months gives
		            // 20.00 and 36 months gives 33.33.
		            if (BigDecimalMapper.isZeroOrNull(deprPercentage)) {
		               double calcBase          = 1200.0;
		               double lifeinMonth       = faa.getUsefullLifeInMonth();
		               double percentage        = calcBase / lifeinMonth;
		               deprPercentage           = new BigDecimal(percentage);
		               deprPercentage           = deprPercentage.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		            }
		            faa.setDepreciationPercent(deprPercentage);
	            }
	         }		          
		      faa.makeSaveable();
	       }
	       }
	   
	    } else {
	    	// Types 0 and 1 are always left unbooked.
	    	faTransaction.setIsBooked(false);
	     
	    	// The month-end date is written back to the record again, now by VDate instead of
	    	// DateHelper.
	    	if(tfaTransact.getLastDeprDate() != null) {
				Date lastDeprDate = tfaTransact.getLastDeprDate();
				VDate date = new VDate(lastDeprDate);
				date.setDaysToMaximumDayOfMonth();
				lastDeprDate = date.getDate();
				tfaTransact.setLastDeprDate(lastDeprDate);
			}
	    	
	       if(tfaTransact.getTransactionType().value() == 0) {
              try {
            	  // For type 0 the listed status values take the year containing the depreciation
            	  // start date, and all other statuses use the document date. Any failure becomes
            	  // a "no year for depreciation start date" exception, even when the document date
            	  // was used.
            	  if(tfaTransact.getStatus().value() == 0 ||
            		 tfaTransact.getStatus().value() == 6 ||
            		 tfaTransact.getStatus().value() == 4 ||
            		 tfaTransact.getStatus().value() == 2 ||
            		 tfaTransact.getStatus().value() == 10 ||
            		 tfaTransact.getStatus().value() == 9 ||
            		 tfaTransact.getStatus().value() == 8 ) {
            		 faFinYear = FAFinancialYear.getFAFinancialYearForDate(company,tfaTransact.getDeprStartDate()); 
                  } else {
                     faFinYear = FAFinancialYear.getFAFinancialYearForDate(company,tfaTransact.getDocumentDate());
                  }
                  faTransaction.setFinancialYear(faFinYear);
             } catch (Exception e) { 
                  throw FixedAssetTransactionExceptionMapper.makeNoYearForDeprStartDateException("FixedAssetTransactionMapper.fillFixedAssetTransactionFromTransfer");
             }
	       } else 
	       if(tfaTransact.getTransactionType().value() == 1) {
              if(tfaTransact.getLastDeprDate() != null) {
		  try {
		      // When the asset has a disposal date and the company has no financial years,
		      // faFinYear stays null and null is stored.
		      if(faData.getDisposalDate() != null) {
		    	  // a disposed asset uses the first financial year of the company
		    	  FAFinancialYear [] faFinYears = FAFinancialYear.getFAFinancialYears(company);
		    	  if (faFinYears.length > 0)
		    	      faFinYear = faFinYears[0];
		      }
		      else {
		    	  // The year is the one containing the first day after the last depreciation
		    	  // month. For example, a last depreciation in June uses the year containing 1
		    	  // July.
		    	  Date lastDeprDate = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(tfaTransact.getLastDeprDate()));
		    	  faFinYear = FAFinancialYear.getFAFinancialYearForDate(company, lastDeprDate);
		      }		   
		      faTransaction.setFinancialYear(faFinYear);
		  }
		  catch(Exception e) {
			  // Any exception in this block, including a failed year lookup, is reported as a
			  // missing year for the last depreciation date.
			  throw FixedAssetTransactionExceptionMapper.makeNoYearForLastDeprDateException(
                      "FixedAssetTransactionMapper.fillFixedAssetTransactionFromTransfer");
		  }
	      }
              else { // no last depreciation date: use the transaction date instead
                  // Unlike the branch above, this lookup has no try block, so its exceptions
                  // propagate unchanged.
                  Date lastDeprDate = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(tfaTransact.getTransactionDate()));
                  faFinYear = FAFinancialYear.getFAFinancialYearForDate(company, lastDeprDate);
                  faTransaction.setFinancialYear(faFinYear);
 	      }   
	      // Only type 1 carries the last depreciation date and the net book value at the start of
	      // the financial year onto the transaction.
	      faTransaction.setLastDeprDate(tfaTransact.getLastDeprDate());
	      faTransaction.setNetBookValueBeginFY(tfaTransact.getNetBookValueBeginFY());
	      }      

	     // set processing date
	     faTransaction.setProcessingDate(DateHelper.getFirstDayOfMonth(faData.getAcquisitionDate()));	     
	     // a depreciation start before the acquisition date moves the processing date back
	     if (tfaTransact.getDeprStartDate() != null && DateHelper.before(tfaTransact.getDeprStartDate(),faData.getAcquisitionDate())) {
     // Achtung ohne tomorrow, der Zeitregisterbegin muss der erste Tag des Monats sein in dem abgeschrieben werden soll			
				faTransaction.setProcessingDate(DateHelper.getFirstDayOfMonth(tfaTransact.getDeprStartDate()));  
             }

	     // set quantity
	     if(!StringMapper.isNullString(faData.getOidQuantityUnit())) {
	    	// On this path the quantity unit and quantity come from the asset, not from the
	    	// record.
	    	faTransaction.setQuantityUnit(QuantityUnitPersistencyManager.getQuantityUnit(faData.getOidQuantityUnit()));
	     }
	     faTransaction.setQuantity(faData.getQuantity());

	     // set supplier
	     if(!StringMapper.isNullString(fa.getOidSupplierAccount())) {
	    	 // The supplier comes from the asset's stored supplier id; the record's supplier code
	    	 // is not read on this path.
	    	 faTransaction.setPersonalAccount(
	          PersonalAccountPersistencyManager.getPersonalAccount(fa.getOidSupplierAccount()));
	     }
	     
	     // set amount
	     faTransaction.setAmount(tfaTransact.getAcquisitionValue());
	   
	     // set asset account
	     NLAccountCompanySetting     nominalAccountSetting = null;   
	     // The account setting is taken for the asset's account company, then checked against the
	     // transaction's company and finance setup as on the other path. With no asset account,
	     // null is stored.
	     if (fa.getAssetAccount() != null) {
	    	 nominalAccountSetting = fa.getAssetAccount().getNLAccountCompanySetting(fa.getAccountCompany());
	         if (nominalAccountSetting == null) {
	             throw FixedAssetTransactionExceptionMapper.makeNoAssetAccountException("FixedAssetTransactionMapper.fillFixedAssetTransaction");
	         }
	         else if (!nominalAccountSetting.getAccountingCompany().equals(faTransaction.getAccountingCompany())) {
	             throw ExceptionMapper.makeApplicationException("Account has wrong company");
	         }
	         else if (!PersistentObjectUtils.haveEqualObjectids(nominalAccountSetting.getFinanceSetup(),
	                          faTransaction.getFinanceSetup())) {
	             throw ExceptionMapper.makeApplicationException("FixedAssetTransactionAccount.fillFixedAssetTransaction: the asset account is not in the current nominal ledger");
	         }
	     }
	     // Must follow the checks above: only a setting that passed them, or null, is stored.
	     faTransaction.setAssetAccount(nominalAccountSetting);

	     // As for types 10 and 20, each area of the asset with the transaction's depreciation area
	     // is refilled from the record.
	     faas = faData.getFixedAssetAreas();
	       
	     for (int i = 0; i < faas.length; i++) {
	        if (faas[i].getDeprArea().equals(faTransaction.getDeprArea())) {
				FAAreaMapper.fillFixedAssetAreaFromTransferTransaction(faas[i],tfaTransact, company, faData, migration);
				}
	        }
	   }
	}
	
}
