package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.accounting.domain.openitem.OpenItemManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemTaxManager;
import com.dravodor.accounting.domain.openitem.OpenItemTaxRateAmount;
import com.dravodor.accounting.domain.taxcode.ITaxRate;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

	private static final Logger LOGGER = LoggerFactory.getLogger(PersonalAccountOpenItemReportDataSource.class);
		
	private static final CacheProvider cacheManager = (CacheProvider)UtilitiesManager.getBean("localCacheManager",CacheProvider.class);

	private static final boolean ISW_EMG = ISoftware.isEMG();
	private static final boolean ISW_REMMERS = ISoftware.isRemmers();

	private final FinancialYear 					mFinancialYear;
	protected PersonalAccountReportPresetData		mPreset;
	private final Date								mKeyDate;
	protected int									mRowCount;
	private int										mCounter = 0;
	
	
	protected int									mRowsProcessed = 0;

	protected int									mAccountBalPosition = -1;

	private boolean 							mPrintCautionFlag = true;
	
	private boolean								mIsSortByNLAccounts = false;
	
	protected String[][] 						mSortPAStaticText;
	
	private Boolean mIncludeDirectDebitAnticipated = null;
	
	protected PersonalAccountOpenItemReportSortContainer[] mSortContainers;
	
	
	
	
	private void init(final SelectGeneratorDataSet dataset, final OpenItemDataSelector oiDataSelector) throws PutDataException, BusinessDomainException {
		
		if ( ISW_REMMERS && ( mPreset.getNote() != null ) && ( mPreset.getNote().contains("#AC2#") ) ){
			mPrintCautionFlag = false;
		}

		
		final List<PersonalAccountOpenItemReportSortContainer> list = new LinkedList<PersonalAccountOpenItemReportSortContainer>();
		
		final boolean singleCorporatePASelection = mPreset.getPersonalAccountAssociations() != null && mPreset.getPersonalAccountAssociations().length > 0 ;
		final boolean singlePASelection = mPreset.getPersonalAccounts() != null && mPreset.getPersonalAccounts().length > 0 ;
		final boolean singleRepresSelection = mPreset.getRepresentatives() != null && mPreset.getRepresentatives().length > 0 ;
		final boolean singleAdvisorSelection = mPreset.getAdvisors() != null && mPreset.getAdvisors().length > 0 ;
		final boolean singleCountrySelection = mPreset.getCountries() != null && mPreset.getCountries().length > 0 ;
		final boolean singleCurrencySelection = mPreset.getCurrencies() != null && mPreset.getCurrencies().length > 0 ;
		final boolean singleCreditInsuranceSelection = mPreset.getInsurances() != null && mPreset.getInsurances().length > 0 ;

		Object[] obj;
		PersonalaccountContainer paCont;

		mRowsProcessed = 1;

		if (mPreset.getPaymentTypesOI() != null && mPreset.getPaymentTypesOI().length > 0) {
			boolean containesDirectDebitAnticipated = false;						
			for (int i = 0; i< mPreset.getPaymentTypesOI().length; i++) {
				if (mPreset.getPaymentTypesOI()[i].equals(PaymentTypeEnum.PTE_DIRECTDEBIT_ANTICIPATED)) {
					containesDirectDebitAnticipated = true;
					break;
				}
			}
			if (containesDirectDebitAnticipated) {
				mIncludeDirectDebitAnticipated = mPreset.getIncludeDirectDebitAnticipated();
			}
		}
		
		String oidPA = "";
		OpenItemDataSelector.OpenItemDataSelectorResult validationResult = oiDataSelector.getValidationResult();
		
		while ( dataset.hasNext() ){
			mRowsProcessed++;
			obj = dataset.getNext();			

			paCont = (PersonalaccountContainer)obj[0];

			if ( !paCont.getObjectid().equals(oidPA) ){
				oidPA = paCont.getObjectid();
				validationResult.init();
				validationResult = oiDataSelector.validatePersonalAccount(obj, singleCorporatePASelection, singlePASelection,
						singleRepresSelection, singleAdvisorSelection, singleCountrySelection, singleCreditInsuranceSelection);
			}
			
			if ( !validationResult.getIsPersAccValid() ) {
				continue;
			}
			
			validationResult = oiDataSelector.validateOpenItem(obj, singleCurrencySelection, mIncludeDirectDebitAnticipated);
			
			if ( ISW_EMG && mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM && validationResult.isValid() &&
				 !((OpenitemContainer)obj[1]).iscustomeritem && !StringMapper.isNullString( ((OpenitemContainer)obj[1]).oidtermofpayment ) ) {
				ITermOfPayment termOfPaym = TermOfPaymentPersistencyManager.getTermOfPayment(((OpenitemContainer)obj[1]).oidtermofpayment);
				if ( termOfPaym != null && termOfPaym.getCode().equals("VP") ) {
					checkTermOfPayment_EMG((OpenitemContainer)obj[1]);
				}
			}
			
			if ( validationResult.isValid() ){
				
				if ( mPreset.getOIHistoryType() != null && mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT ) {
					final OpenItem oi = OpenItemPersistencyManager.buildObjectFromContainer((OpenitemContainer)obj[1], true);

					final OpenItemTaxRateAmount[] oiTaxAmounts = OpenItemTaxManager.getOriginalTaxAmountsInBaseCurrency(oi);

					if ( oiTaxAmounts.length > 0 ){
						for ( OpenItemTaxRateAmount oiTaxAmount : oiTaxAmounts ){

							final PersonalAccountOpenItemReportSortContainer sortCont = new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,
									 validationResult.getAmount(), mSelectedLanguage, true, false, false, null);

							sortCont.mOrigBaseAmountPerTax = oiTaxAmount.getTaxAmount().add(oiTaxAmount.getNetAmount());
							sortCont.mOrigBaseNetAmountPerTax = oiTaxAmount.getNetAmount();

							final ITaxRate taxRate = oiTaxAmount.getTaxRate();
							sortCont.mCodeTaxRate = taxRate.getTaxCode().getCode().concat(", ").concat(	taxRate.getDescription( mSelectedLanguage ) );

							list.add(sortCont);
						}
					}
				}
				else if ( mIsSortByNLAccounts ){
					final OpenItem oi = OpenItemPersistencyManager.buildObjectFromContainer((OpenitemContainer)obj[1], true);
					
					
					boolean withNLAccounts = false;
					boolean withCostCenters = false;
					boolean withCostunits = false;
					
					if ( mPreset.getSortPersonalAccount() != null ){
						final SortElement[] sortAttr = mPreset.getSortPersonalAccount().getSortElements();
						
						for ( SortElement element : sortAttr ){
							if ( element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_CODE()) || 
									element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_SHORTNAME()) ){
									withNLAccounts = true;
							}
							else if ( element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_CODE()) || 
									element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_SHORTNAME()) ){
									withCostCenters = true;
							}
							else if ( element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_CODE()) || 
									element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_SHORTNAME()) ){
									withCostunits = true;
							}
						}
					}
					
					if ( mPreset.getOffsetNLAccountFrom() != null  ||  mPreset.getOffsetNLAccountTo() != null ){
						withNLAccounts = true;
					} 
					if ( mPreset.getCostCenterFrom() != null  ||  mPreset.getCostCenterTo() != null ){
						withCostCenters = true;
					} 
					if ( mPreset.getCostUnitFrom() != null  ||  mPreset.getCostUnitTo() != null ){
						withCostunits = true;
					} 
						
					String fromOffsetAccountCode = null;
					if ( mPreset.getOffsetNLAccountFrom() != null ){
						fromOffsetAccountCode =  mPreset.getOffsetNLAccountFrom().getCode();
					}
					String toOffsetAccountCode = null;
					if ( mPreset.getOffsetNLAccountTo() != null ){
						toOffsetAccountCode = mPreset.getOffsetNLAccountTo().getCode();
					}
					String fromCostCenterCode = null;
					if ( mPreset.getCostCenterFrom() != null ){
						fromCostCenterCode = mPreset.getCostCenterFrom().getCode();
					}
					String toCostCenterCode = null;
					if ( mPreset.getCostCenterTo() != null ){
						toCostCenterCode = mPreset.getCostCenterTo().getCode();
					}
					String fromCostUnitCode = null;	
					if ( mPreset.getCostUnitFrom() != null ){
						fromCostUnitCode =  mPreset.getCostUnitFrom().getCode();
					}
					String toCostUnitCode = null;	
					if ( mPreset.getCostUnitTo() != null ){
						toCostUnitCode = mPreset.getCostUnitTo().getCode();
					}
					
					final List<OpenItemDistribution> openAmounts = OpenItemManager.getOpenAmountsPerNL(oi, validationResult.getAmount(), 
							withNLAccounts, withCostCenters, withCostunits, 
							fromOffsetAccountCode, toOffsetAccountCode,
							fromCostCenterCode, toCostCenterCode, 
							fromCostUnitCode, toCostUnitCode );
					
					for ( Iterator<OpenItemDistribution> it = openAmounts.iterator(); it.hasNext(); ){
						
						final OpenItemDistribution oiDistribution = it.next();
						
						final PersonalAccountOpenItemReportSortContainer sortCont = new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,
								 oiDistribution.mOpenAmount, mSelectedLanguage, true, false, false, null);
					
						
						SortElement[] sortAttr = new SortElement[0];

						if ( mPreset.getSortPersonalAccount() != null ){
							sortAttr = mPreset.getSortPersonalAccount().getSortElements();
						}
						
						for ( int i=0; i<sortAttr.length; i++ ){
							if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_CODE()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mNLAccountSortCode; 			break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mNLAccountSortCode; 			break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mNLAccountSortCode; 			break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mNLAccountSortCode; 			break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mNLAccountSortCode; 			break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_SHORTNAME()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mNLAccountSortShortname; 	break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mNLAccountSortShortname; 	break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mNLAccountSortShortname; 	break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mNLAccountSortShortname; 	break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mNLAccountSortShortname; 	break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_CODE()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostCenterSortCode;				break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostCenterSortCode;				break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostCenterSortCode;				break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostCenterSortCode;				break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostCenterSortCode;				break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_SHORTNAME()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostCenterSortShortname; 		break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostCenterSortShortname; 		break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostCenterSortShortname; 		break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostCenterSortShortname; 		break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostCenterSortShortname; 		break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_CODE()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostUnitSortCode; 				break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostUnitSortCode; 				break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostUnitSortCode; 				break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostUnitSortCode; 				break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostUnitSortCode; 				break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_SHORTNAME()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostUnitSortShortname; 			break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostUnitSortShortname; 			break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostUnitSortShortname; 			break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostUnitSortShortname; 			break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostUnitSortShortname; 			break;
								}
							}
						}
						
						sortCont.mOrigBaseAmountPerNL = oiDistribution.mBaseAmount;

						list.add(sortCont);	
					}
				}
				else {
					list.add( new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,  validationResult.getAmount(), mSelectedLanguage, true, false, false, null) );							
				}
			}

			// on large result sets, clear the open item cache periodically
			mCounter++;
			if ( mRowCount > 5000 && mCounter >= 500 ){
				cacheManager.getCache(OpenItem.CLASSNAME).removeAll();
				mCounter = 0;
			}
		}

		if ( mRowCount > 5000  ){
			cacheManager.getCache(OpenItem.CLASSNAME).removeAll();
		}

		

		mCounter = 0;
		if ( (mPreset.getBalanceFrom() != null && mPreset.getBalanceFrom().compareTo(new BigDecimal("-999999999999")) != 0) ||
				( mPreset.getBalanceTo() != null && mPreset.getBalanceTo().compareTo(new BigDecimal("999999999999")) != 0 ) ||
				( mPreset.getTopX() > 0 ) ){

			PersonalAccountOpenItemReportSortContainer.selectByBalance(list, mPreset.getBalanceFrom(), mPreset.getBalanceTo(),
					mPreset.getTopX(), mPreset.getAccountType());

		}

		mSortContainers = new PersonalAccountOpenItemReportSortContainer[list.size()];
		list.toArray(mSortContainers);

		if ( mAccountBalPosition > -1 ){
			PersonalAccountOpenItemReportSortContainer.setOpenAmountPerAccountForSort(mSortContainers, mAccountBalPosition);
		}
		
		Arrays.sort(mSortContainers, PersonalAccountOpenItemReportSortContainer.getComparator(mSortPAStaticText)); 
		
		mRowsProcessed++;
		mRowCount = mSortContainers.length;
		mRowsProcessed = 0;
		
		if ( LOGGER.isDebugEnabled() ){
			LOGGER.debug("rowCount nach Filterung: {}",  Integer.valueOf(mSortContainers.length)); 
		}
	}
}
