package com.dravodor.assetaccounting.servantimpl.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.assetaccounting.accountingtransaction.FATransactionSplitStruct;
import com.dravodor.assetaccounting.accountingtransaction.TransactionStatusEnum;
import com.dravodor.assetaccounting.accountingtransaction.optFATransactionFromAccounting;
import com.dravodor.assetaccounting.domain.accounting.Accounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccountingPersistencyManager;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationPlanMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.AutomaticNumber;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FAInsurancePersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalText;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalTextPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaHistoryPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAttachment;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAttachmentMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetExceptionMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetGroupData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistory;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistoryMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistoryPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionExceptionMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionMapper;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserve;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserveTransaction;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.fixedasset.AttachmentEnum;
import com.dravodor.assetaccounting.fixedasset.DepreciationPlanITStruct;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.FixedAssetAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetAttachmentStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetGroupAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.assetaccounting.fixedasset.LicenseInfoStruct;
import com.dravodor.assetaccounting.fixedasset.LicenseStateEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.persistency.fasingleposting.IFasinglepostingDao;
import com.dravodor.assetaccounting.persistency.fatransaction.IFatransactionDao;
import com.dravodor.assetaccounting.persistency.transfatransact.ITransfatransactDao;
import com.dravodor.assetaccounting.persistency.transfatransact.TransfatransactContainer;
import com.dravodor.assetaccounting.persistency.transferfixedass.ITransferfixedassDao;
import com.dravodor.assetaccounting.persistency.transferfixedass.TransferfixedassContainer;
import com.dravodor.assetaccounting.servantimpl.AssetaccountingRightList;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.global.settings.ExtfilterelementContainer;
import com.dravodor.base.persistency.global.settings.IExtfilterelementDao;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.license.service.ILicenseService;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.ObjectStruct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Override service methods contained in <class>FixedAssetServantService</class>. All
 * code that perform particular work should call the object domain.
 */
public class FixedAssetServantImpl extends AbstractApplicationService implements FixedAssetServantService
{

	private static final Logger LOGGER = LoggerFactory.getLogger(FixedAssetTransactionManager.class);

	private static final ILicenseService licenseService =  UtilitiesManager.getBean("licenseService", ILicenseService.class);
	
	private static final ITransfatransactDao transferFaTransactionDao = UtilitiesManager.getBean("transfatransactDao", ITransfatransactDao.class);
	
	private static final ITransferfixedassDao transferFixedAssetDao = UtilitiesManager.getBean("transferfixedassDao", ITransferfixedassDao.class);
	
	private static final IExtfilterelementDao extfilterelDao = UtilitiesManager.getBean("extfilterelementDao", IExtfilterelementDao.class);
		
		
	
	/**
	 * Create fixed asset or a group of fixed asset.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param faStruct
	 *        <class>FixedAssetStruct</class> to be create.
	 * @return result.
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct createFixedAsset(AuthorizationToken token, FixedAssetStruct faStruct, FixedAssetTransactionStruct[] transactionsStruct, String oidCompany, optFATransactionFromAccounting transactFromAccountingStruct) throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
	
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			FixedAsset fa = null;
			int type = faStruct.fixedAssetType.discriminator().value();
			
			boolean newFixedAssetData = false;
			
			switch (type)
			{
				case 0:
					// check token for enabling function
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetGroupRight(), oidCompany);
					fa = new FixedAssetGroupData(company);
					break;
					
				case 1:
					fa = new FixedAsset(company);
					break;
					
				case 2:
					// check token for enabling function
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(), oidCompany);
					fa = new FixedAssetData(company);
					newFixedAssetData = true;
					break;
			}
	
			// Check if Fixed Asset or Fixed Asset Group already exists
			if(FixedAssetPersistencyManager.checkFixedAssetAlreadyExists(company, faStruct.fixedAssetShort.code, type))
			{
				throw FixedAssetExceptionMapper.makeFixedAssetAlreadyExistsDomainException(faStruct.fixedAssetShort.code, "FixedAssetData.check");
			}
		
			String assetCode = "";
			boolean isSingleAllocation = false;
			
			if (fa instanceof FixedAssetData)
			{
				FixedAssetTransaction[] transactions = null;
				BigDecimal splitAmount = BigDecimal.ZERO;
				BigDecimal splitQuantity = BigDecimal.ZERO;
				
				if(StringMapper.isNullString(faStruct.fixedAssetShort.shortData.fixedAssetShortData().acquisitionDate))
				{
					throw FixedAssetExceptionMapper.makeAcquisitionDateException(faStruct.fixedAssetShort.code, "FixedAssetData.check");
				}
				
				boolean isNewAdditionSplit = false;
			
				if(transactFromAccountingStruct.discriminator() && transactFromAccountingStruct.accTransaction().splits.length > 0)
				{
			
					FixedAsset faGroup = null;
					for(FATransactionSplitStruct split : transactFromAccountingStruct.accTransaction().splits)
					{
						if(split.type.value() == 1)
						{
							if(!newFixedAssetData)
							{
								fa = new FixedAssetData(company);
							}
							
							if(!StringMapper.isNullString(split.code))
								assetCode = split.code;
							
							if(!StringMapper.isNullString(split.amount))
							{
								splitAmount = splitAmount.add(BigDecimalMapper.toBigDecimal(split.amount));
								
								// Use the split amount as historical acquisition value of the areas
								for(int j = 0; j < transactionsStruct.length; j++)
								{
									faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[j].historicalAcquisitionValue = split.amount;
								}
							}
								
							
							if(!StringMapper.isNullString(split.quantity))
								splitQuantity = splitQuantity.add(BigDecimalMapper.toBigDecimal(split.quantity));
							
							NominalLedgerAccount assAccount = null;
							if(split.assetAccount.discriminator())
							{
								assAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(split.assetAccount.account().oidTs.objectid);
							}
							else if(faGroup != null)
							{
								assAccount = faGroup.getAssetAccount();
							}
								
							FixedAssetMapper.fillFixedAsset(fa, faStruct, assetCode, faGroup, assAccount);
							FixedAssetMapper.setAutomaticFixedAssetNumber(fa);
							
							transactions = new FixedAssetTransaction[transactionsStruct.length];
							for (int i=0; i < transactionsStruct.length; ++i)
							{
								if(!StringMapper.isNullString(split.amount))
									transactionsStruct[i].amount = split.amount;
								
								transactions[i] = new FixedAssetTransaction();
								
								if (i==0)
								{
									AnalysisCodeManager.getInstance().checkFixedAssetTransactionCodes( fa.getAccountCompany(), transactionsStruct[i].analcodes, null);
									
									if(transactionsStruct[i].transactionType.value() == 22)
										isNewAdditionSplit = true;
								}
							}
							
							FixedAssetTransactionMapper.fillFixedAssetTransaction(transactionsStruct, transactions, (FixedAssetData) fa);
							
							if(transactFromAccountingStruct.discriminator())
							{
								for(FixedAssetTransaction transaction : transactions)
								{
									transaction.setOidFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid);
								}
							}
							
							newFixedAssetData = false;
						}
						else if(split.group.discriminator())
						{
							faGroup = FixedAssetPersistencyManager.getFixedAssetWithCache(split.group.mainAsset().oidTs.objectid);
						}
					}
				}
				else
				{
					FixedAssetMapper.fillFixedAsset(fa, faStruct, assetCode, null, null);
					FixedAssetMapper.setAutomaticFixedAssetNumber(fa);
					
					transactions = new FixedAssetTransaction[transactionsStruct.length];
					for (int i=0; i < transactionsStruct.length; ++i)
					{
						transactions[i] = new FixedAssetTransaction();
						
						if(transactionsStruct[i].isSingleAllocation)
						{
							isSingleAllocation = true;
						}
						
						if (i==0)
						{
							AnalysisCodeManager.getInstance().checkFixedAssetTransactionCodes( fa.getAccountCompany(), transactionsStruct[i].analcodes, null);
						}
					}
					
					FixedAssetTransactionMapper.fillFixedAssetTransaction(transactionsStruct, transactions, (FixedAssetData) fa);
					
					if(transactFromAccountingStruct.discriminator())
					{
						for(FixedAssetTransaction transaction : transactions)
						{
							transaction.setOidFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid);
						}
					}
				}
				
				BigDecimal discountAmount = BigDecimal.ZERO;
				for(FixedAssetTransaction transaction : transactions)
				{
					if(transactFromAccountingStruct.discriminator() && transactFromAccountingStruct.accTransaction().transactType.value() == 9)
					{
						if(isSingleAllocation || isNewAdditionSplit)
						{
							continue;
						}
						
						BigDecimal amountFAT = BigDecimalMapper.toBigDecimal(transactFromAccountingStruct.accTransaction().amount);

						FATransactionFromAccounting transactionFromAccounting = FATransactionFromAccountingPersistencyManager.getFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid);
						if(transactionFromAccounting != null && 
								transactionFromAccounting.getOidNlTransaction() != "" &&
									BigDecimalMapper.compareTo(amountFAT, BigDecimalMapper.ZERO) > 0)
						{
							FATransactionFromAccounting[] FAtransaction = FATransactionFromAccountingPersistencyManager.getCorrespFinalSettlementTransaction(
									transactionFromAccounting.getOidNlTransaction(), transactFromAccountingStruct.accTransaction().transactionNumber);
							
							if(FAtransaction != null && FAtransaction.length > 0)
							{
								for (FATransactionFromAccounting element : FAtransaction)
								{
									//Correct acquisition value for transaction
									transaction.setAmount(transaction.getAmount().add(element.getAmount()));
									
									if(BigDecimalMapper.compareTo(transaction.getAmount(), BigDecimalMapper.ZERO) < 0)
									{
										String whichTransaction = "For Fixedasset " + fa.getCode() +
												", Transaction from " + DateMapper.toString(transaction.getProcessingDate()) + 	
												", DepreciationArea " + transaction.getDeprArea().getCode() + 
												", TransactionType: " + transaction.getTransactionType().value() + 
												", amount: " + transaction.getAmount();
										throw FixedAssetTransactionExceptionMapper.makeAcquisitionValueNegativeByInvoiceDomainException("FixedAssetServantImpl.createFixedAsset", whichTransaction);
									}
									
									//Correct acquisition value for transaction from posting 
									if(transaction.getDeprArea().getBelongsToBalanceSheet())
									{
										FixedAssetTransactionManager.updateCorrespSettlementTransactionFromAccounting(
												(FixedAssetData) fa, transaction, element);
										
										if(BigDecimalMapper.compareTo(element.getAmount(), BigDecimalMapper.ZERO) < 0 && element.getPostingText().equals("Vorabskonto AV"))
										{
											discountAmount = discountAmount.add(element.getAmount());
										}
									}
								}
							}
						}
					}
				}
				
				if(transactFromAccountingStruct.discriminator())
				{
					FATransactionFromAccounting transactionFromAccounting = FATransactionFromAccountingPersistencyManager.getFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid);
					
					FixedAssetTransaction transactionForBalanceSheetArea = FixedAssetTransaction.getTransactionForBelongsToBalanceSheetArea(transactions);
					BigDecimal transactionAmount = BigDecimal.ZERO;
					
					if(transactFromAccountingStruct.accTransaction().splits.length != 0)
					{
						transactionAmount = splitAmount;
					}
					else
					{
						transactionAmount = transactionForBalanceSheetArea.getAmount();
						if(!BigDecimalMapper.isZero(discountAmount))
						{
							transactionAmount = transactionAmount.add(discountAmount.negate());
						}
					}
						
					BigDecimal remainingQuantity = BigDecimalMapper.toBigDecimalZero(transactionFromAccounting.getRemainingQuantity());
					
					BigDecimal quantity = BigDecimal.ZERO;
					//Reduce RemainingAmount from the standard entry
					if((transactionForBalanceSheetArea.getTransactionEnum().value() == 0) 
							&& 
							(transactionFromAccounting.getTransactionType().value() == 4) 
								&& 
								(BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(), BigDecimalMapper.ZERO) < 0))
					{
						transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().add(transactionForBalanceSheetArea.getAmount()));
						quantity = BigDecimalMapper.toBigDecimalZero(transactionForBalanceSheetArea.getQuantity());
					}
					else if((transactionForBalanceSheetArea.getTransactionEnum().value() == 0) 
							&& 
							(transactFromAccountingStruct.accTransaction().transactType.value() == 9))
					{
						transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionFromAccounting.getAmount()));
						quantity = BigDecimalMapper.toBigDecimalZero(transactionFromAccounting.getQuantity());
					}
					else if(transactionForBalanceSheetArea.getTransactionEnum().value() == 1)
					{
						transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionForBalanceSheetArea.getNetBookValue()));
						quantity = BigDecimalMapper.toBigDecimalZero(transactionForBalanceSheetArea.getQuantity());
						transactionAmount = transactionForBalanceSheetArea.getNetBookValue();
					}
					else if(transactFromAccountingStruct.accTransaction().splits.length != 0)
					{
						transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(splitAmount));
						quantity = splitQuantity;
					}
					else
					{
						transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionForBalanceSheetArea.getAmount()));
						quantity = BigDecimalMapper.toBigDecimalZero(transactionForBalanceSheetArea.getQuantity());
					}
					
					transactionFromAccounting.setRemainingQuantity(BigDecimalMapper.toString(remainingQuantity.subtract(quantity)));
					
					if(transactionFromAccounting.getRemainingForeignAmount() != null && BigDecimalMapper.compareTo(transactionFromAccounting.getRemainingForeignAmount(), BigDecimalMapper.ZERO) > 0)
					{
						if(transactionFromAccounting.getForeignCurrency() != null)
						{
							FixedAssetTransaction transactionForForeignArea = FixedAssetTransaction.getTransactionForForeignArea(transactions, transactionFromAccounting);
							if(transactionForForeignArea != null)
							{
								//Reduce RemainingAmount from the standard entry
								if((transactionForForeignArea.getTransactionEnum().value() == 0) 
										&& 
										(transactionFromAccounting.getTransactionType().value() == 4) 
										&& 
										(BigDecimalMapper.compareTo(transactionFromAccounting.getForeignAmount(), BigDecimalMapper.ZERO) < 0))
								{
									transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().add(transactionForForeignArea.getAmount()));
								}
								else if((transactionForForeignArea.getTransactionEnum().value() == 0) 
										&& 
										(transactFromAccountingStruct.accTransaction().transactType.value() == 9))
								{
									transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionFromAccounting.getForeignAmount()));
								}
								else if(transactionForForeignArea.getTransactionEnum().value() == 1)
								{
									transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionForForeignArea.getNetBookValue()));
								}
								else if(transactFromAccountingStruct.accTransaction().splits.length != 0)
								{
									transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(splitAmount));
								}
								else
								{
									transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionForForeignArea.getAmount()));
								}
							}
						}
					}
					
					TransactionStatusEnum transactionStatus = TransactionStatusEnum.TSE_NEW;
				
					if(transactionFromAccounting.getAmount().compareTo(transactionFromAccounting.getRemainingAmount()) != 0)
					{
						if(transactionFromAccounting.getRemainingAmount().compareTo(BigDecimalMapper.ZERO) != 0)
						{
							transactionStatus = TransactionStatusEnum.TSE_INPROCESS;
						}
						else
						{
							transactionStatus = TransactionStatusEnum.TSE_FINISHED;
						}
					}
					
					transactionFromAccounting.setTransactionStatus(transactionStatus);
					transactionFromAccounting.makeSaveable();
					
					if(transactionFromAccounting.getTransactionStatus() != TransactionStatusEnum.TSE_NEW &&
							!transactionFromAccounting.getNominalLedgerEntry().getTransaction().getIsJournalized())
					{
						transactionFromAccounting.getNominalLedgerEntry().getTransaction().makeSaveable();
						transactionFromAccounting.getNominalLedgerEntry().getTransaction().journalize();
					}
					
					AssetaccountingSetup aaSetup = AssetaccountingSetup.getValidAssetaccountingSetup(company);
			
					//Do single posting
					if(aaSetup.getIsNewAddingOffsetAcc())
					{
						
						int postWithAnalysisCode = transactionForBalanceSheetArea.getDeprArea().getPostWithAnalysisCode(false);
						int postingType = 1;
						String analysisCode = "";
						if(postWithAnalysisCode > 0)
						{
							analysisCode = fa.getAnalysisCodes()[postWithAnalysisCode - 1];
						}
						
						FinancialYear acFinYear = FinancialYear.getFinancialYearByCode(company, transactFromAccountingStruct.accTransaction().financialYear.code);
						
						if(acFinYear == null)
						{
							LOGGER.debug("Financial Year = " + transactionFromAccounting.getFinancialYear().getCode());
							acFinYear = transactionFromAccounting.getFinancialYear();
						}
						
						if(transactFromAccountingStruct.discriminator() && transactFromAccountingStruct.accTransaction().splits.length>0 && isNewAdditionSplit)
						{
							FixedAsset faGroup = null;
							for(FATransactionSplitStruct split : transactFromAccountingStruct.accTransaction().splits)
							{
								if(split.type.value() == 1)
								{
									transactionAmount = BigDecimal.ZERO;
									if(!StringMapper.isNullString(split.amount))
										transactionAmount = BigDecimalMapper.toBigDecimal(split.amount);
									
									NominalLedgerAccount assAccount = fa.getAssetAccount();
									if(split.assetAccount.discriminator())
									{
										assAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(split.assetAccount.account().oidTs.objectid);
									}
									else if(faGroup != null)
									{
										assAccount = faGroup.getAssetAccount();
									}
									
									
											
									Accounting.singlePosting(company, transactionForBalanceSheetArea.getDeprArea(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getDocumentDate(), 
											transactionAmount, assAccount, 
											transactionFromAccounting.getAssetAccount(), 
											analysisCode,
											transactionForBalanceSheetArea.getPostingText(), acFinYear, null, transactionForBalanceSheetArea.getReferenceNumber(), 
											transactionForBalanceSheetArea.getFixedAsset(), transactionFromAccounting.getAnalysisCodes(), postingType
											);
								}
								else if(split.group.discriminator())
								{
									faGroup = FixedAssetPersistencyManager.getFixedAssetWithCache(split.group.mainAsset().oidTs.objectid);
								}
							}
						}
						else
						{
							Accounting.singlePosting(company, transactionForBalanceSheetArea.getDeprArea(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getDocumentDate(), 
									transactionAmount, fa.getAssetAccount(), 
									transactionFromAccounting.getAssetAccount(), 
									analysisCode,
									transactionForBalanceSheetArea.getPostingText(), acFinYear, null, transactionForBalanceSheetArea.getReferenceNumber(), 
									transactionForBalanceSheetArea.getFixedAsset(), transactionFromAccounting.getAnalysisCodes(), postingType
									);
						}
						
						transactionForBalanceSheetArea.makeSaveable();
						transactionForBalanceSheetArea.setIsBooked(true);
					}
					else
					{
						FixedAssetData.checkAssetAccount(fa.getAssetAccount(), transactionFromAccounting.getAssetAccount());
					}
				}
			}
			else
			{
				FixedAssetMapper.fillFixedAsset(fa, faStruct, assetCode, null, null);
			}
	
			getContext().flush();
	
			return FixedAssetMapper.toIdl(fa, false);
	
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Creates a fixed asset group.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param faStruct
	 *        <class>FixedAssetStruct</class> to be create.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct createFixedAssetGroup(AuthorizationToken token, FixedAssetStruct faStruct, String oidCompany) throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
	
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			DepreciationArea[] depreciationAreas = DepreciationArea.getDepreciationAreas(company);
			
			if (depreciationAreas == null || depreciationAreas.length == 0)
				throw FixedAssetExceptionMapper.makeNoDeprAreaException(company.getCode(), "FixedAssetServantImpl.createFixedAssetGroup");
			
			FixedAsset fa = null;
			int type = faStruct.fixedAssetType.discriminator().value();
			switch(type)
			{
				case 0:
					// check token for enabling function
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetGroupRight(),oidCompany);
					fa = new FixedAssetGroupData(company);
					break;
					
				case 1:
					fa = new FixedAsset(company);
					break;
					
				case 2:
					// check token for enabling function
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),oidCompany);
					fa = new FixedAssetData(company);
					break;
			}
			
			// Check if Fixed Asset or Fixed Asset Group already exists
			if(FixedAssetPersistencyManager.checkFixedAssetAlreadyExists(company, faStruct.fixedAssetShort.code, type))
			{
				throw FixedAssetExceptionMapper.makeFixedAssetAlreadyExistsDomainException(faStruct.fixedAssetShort.code, "FixedAssetData.check");
			}
		
			FixedAssetMapper.fillFixedAsset(fa, faStruct,"",null,null);
			
			// Set Asset Code
			if(fa instanceof FixedAssetData)
			{
				FixedAssetGroupData assetGroup = FixedAssetPersistencyManager.getFixedAssetGroupData(fa.getParent().getObjectid());
				AutomaticNumber numberRange = assetGroup.getNumberRange();
				
				//If automatic numbering for the group is on, set asset code
				if(assetGroup.getNumberAllocation().value() == 1)
				{
					assetGroup.makeSaveable();
					fa.setCode(numberRange.createAutomaticCode());
				}
			}
		
			getContext().flush();
	
			return FixedAssetMapper.toIdl(fa, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Updates one instance of the <class>FixedAsset</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param faStruct
	 *        Struct with values for the <class>FixedAsset</class> to be
	 *        updated.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct setFixedAsset(AuthorizationToken token, FixedAssetStruct faStruct) throws BusinessDomainException
	{
		try
		{
	
	        if(faStruct.fixedAssetType.discriminator().value() == 2)
		    {
	        	faStruct = checkZeroValues(faStruct);
	        }
	        
			beginUpdateService();
	
			FixedAsset faOld = null;
			FixedAsset fa = null;
			
			int type = faStruct.fixedAssetType.discriminator().value();
			
			switch(type)
			{
				case 0:
					fa = new FixedAssetGroupData(faStruct.fixedAssetShort.oidTs.objectid, faStruct.fixedAssetShort.oidTs.version);
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetGroupRight(),fa.getAccountCompany().getObjectid());
					break;
					
				case 1:
					fa = new FixedAsset(faStruct.fixedAssetShort.oidTs.objectid, faStruct.fixedAssetShort.oidTs.version);
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),fa.getAccountCompany().getObjectid());
					
					// Delete old Areas
					FixedAssetArea[] depreciationsSeq = FixedAssetArea.getFixedAssetAreas(fa);
					for(int i=0; i < depreciationsSeq.length; ++i)
					{
						depreciationsSeq[i].makeSaveable();
						depreciationsSeq[i].destroy();
					}
					
					break;
					
				case 2:
					faOld = FixedAssetPersistencyManager.getFixedAssetWithCache(faStruct.fixedAssetShort.oidTs.objectid);
					fa = new FixedAssetData(faStruct.fixedAssetShort.oidTs.objectid, faStruct.fixedAssetShort.oidTs.version);
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),fa.getAccountCompany().getObjectid());
					break;
			}
			
			FixedAssetStruct fixasStruct;
			if(fa instanceof FixedAssetData)
			{
				Date validFromNew = DateMapper.toDate(faStruct.fixedAssetShort.shortData.fixedAssetShortData().validFromDate);
				Date validFromOld = ((FixedAssetData)faOld).getValidFromDate();
				
				FixedAssetTransaction.checkAndUpdateTransaction(fa, ((FixedAssetData)fa).getFixedAssetAreas(), faStruct);
	
				FixedAssetHistory[] fahs = FixedAssetHistoryPersistencyManager.getFixedAssetHistory(fa);
				for(int i=0; i < fahs.length; ++i)
				{
					fahs[i].setFixedAssetAreasHistory(FixedAssetAreaHistoryPersistencyManager.getFixedAssetAreasHistory(fahs[i]));
				}
				
				if(fahs.length == 0 && 
					!faStruct.fixedAssetShort.shortData.fixedAssetShortData().validFromDate.equals("") &&
							!faStruct.fixedAssetShort.shortData.fixedAssetShortData().validFromDate.equals("1950-01-01"))
				{
					FixedAssetMapper.fillFixedAsset(fa, faStruct,"", null, null);
					FixedAssetStruct faStructOld = FixedAssetMapper.toIdl(faOld, false);
					FixedAssetHistory fahOld = new FixedAssetHistory("", -1 , faOld);
					fahOld.setAccountingCompany(fa.getAccountCompany());
					
					FixedAssetHistoryMapper.fillFixedAssetHistory(fahOld, faStructOld, faOld.getCode(), true,
							VDate.getDateMin(), DateHelper.yesterday(((FixedAssetData)fa).getValidFromDate()));
					FixedAssetHistory fahNew = new FixedAssetHistory("", -1 , fa);
					fahNew.setAccountingCompany(fa.getAccountCompany());
					FixedAssetHistoryMapper.fillFixedAssetHistory(fahNew, faStruct, fa.getCode(), true, 
							((FixedAssetData)fa).getValidFromDate(), VDate.getDateMax());
					
					FAInsurancePersistencyManager.delete(fa);
					FixedAssetAdditionalTextPersistencyManager.delete((FixedAssetData)fa);
					
					getContext().flush();
					
					fixasStruct = FixedAssetMapper.toIdl(fa, false);
					return fixasStruct;
				}
				else if(fahs.length > 0 && !faStruct.fixedAssetShort.shortData.fixedAssetShortData().validFromDate.equals(""))
				{
					FixedAssetHistory fah = null;
					boolean sameValidFromDate = false;
					
					for(int i=0; i < fahs.length; ++i)
					{
						if(validFromNew.equals(fahs[i].getValidFrom()))
						{
							fah = new FixedAssetHistory(fahs[i].getObjectid(), fahs[i].getVersion(), fa);
							sameValidFromDate = true;
							break;
						}
					}
					
					if(!sameValidFromDate)
						fah = new FixedAssetHistory("", -1 , fa);
	
					fah.setAccountingCompany(faOld.getAccountCompany());
					FixedAssetHistoryMapper.fillFixedAssetHistory(fah, faStruct, faStruct.fixedAssetShort.code, true, 
							DateMapper.toDate(faStruct.fixedAssetShort.shortData.fixedAssetShortData().validFromDate),
							DateMapper.toDate(faStruct.fixedAssetShort.shortData.fixedAssetShortData().validToDate));

					if(validFromNew != null && (validFromOld != null) && DateHelper.before(validFromNew, validFromOld) )
					{
						//Invalidate newly created Fixed Asset History
						fah.setValidUntil(DateHelper.yesterday(validFromOld));
						for(int j=0; j < fah.getFixedAssetAreasHistory().length; ++j)
						{
							fah.getFixedAssetAreasHistory()[j].setValidUntil(DateHelper.yesterday(validFromOld));
						}
						
						//Get the Newest
						FixedAssetStruct faStructOld = FixedAssetMapper.toIdl(faOld, false);
						FixedAssetMapper.fillFixedAsset(fa, faStructOld, "", null, null);
					}
					else
					{
						FixedAssetMapper.fillFixedAsset(fa, faStruct, "", null, null);
					}
					
					fa.setFixedAssetHistory(fah);
					
					FAInsurancePersistencyManager.delete(fa);
					FixedAssetAdditionalTextPersistencyManager.delete((FixedAssetData)fa);
					
					getContext().flush();
					
					fixasStruct = FixedAssetMapper.toIdl(fa, false);
					return fixasStruct;
				}
				else
				{
					FixedAssetMapper.fillFixedAsset(fa, faStruct,"", null,null);
					
					FAInsurancePersistencyManager.delete(fa);
					FixedAssetAdditionalTextPersistencyManager.delete((FixedAssetData)fa);
	
					getContext().flush();
					
					fixasStruct = FixedAssetMapper.toIdl(fa, false);
				}
			}
			else if(fa instanceof FixedAssetGroupData)
			{
				FixedAssetMapper.fillFixedAsset(fa, faStruct,"",null,null);
				FAInsurancePersistencyManager.delete(fa);
	
				getContext().flush();
	
				fixasStruct = FixedAssetMapper.toIdl(fa, false);				
			}
			else
			{
				FixedAssetMapper.fillFixedAsset(fa, faStruct,"",null,null);
				
				getContext().flush();
				
				fixasStruct = FixedAssetMapper.toIdl(fa, false);
			}
	
			return fixasStruct;
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Checks if groups of fixed asset has zero or null values 
	 * if so sets finctional default value
	 * @param faStruct
	 *        Struct with fixed assets to be checked
	 * @return FixedAssetStruct
	 */
	private FixedAssetStruct checkZeroValues(FixedAssetStruct faStruct)
	{
		for (int i=0; i<faStruct.fixedAssetType.fixedAssetData().assetAreasSeq.length; ++i)
		{
			BigDecimal shiftFactor = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.shiftFactor);
			
			if (BigDecimalMapper.isZeroOrNull(shiftFactor))
			{
				shiftFactor = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.shiftFactor = 
						BigDecimalMapper.toString(shiftFactor);
			}
			
			BigDecimal deprPercent = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.depreciationPercent);
			
			if (BigDecimalMapper.isZeroOrNull(deprPercent))
			{
				deprPercent = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.depreciationPercent = 
						BigDecimalMapper.toString(deprPercent);
			}

			BigDecimal resValue = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.depResValue);
			
			if (BigDecimalMapper.isZeroOrNull(resValue))
			{
				resValue = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.depResValue = 
						BigDecimalMapper.toString(resValue);
			}

			BigDecimal specPercent = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.specDepreciationPercent);
			
			if (BigDecimalMapper.isZeroOrNull(specPercent))
			{
				specPercent = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.specDepreciationPercent = 
						BigDecimalMapper.toString(specPercent);
			}

			BigDecimal interPercent = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.imputedInterestPercent);
			
			if (BigDecimalMapper.isZeroOrNull(interPercent))
			{
				interPercent = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.imputedInterestPercent = 
						BigDecimalMapper.toString(interPercent);
			}

			BigDecimal replValue = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].replacementValue);
			
			if (BigDecimalMapper.isZeroOrNull(replValue))
			{
				replValue = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].replacementValue = 
						BigDecimalMapper.toString(replValue);
			}
				
			BigDecimal histValue = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].historicalAcquisitionValue);
			
			if (BigDecimalMapper.isZeroOrNull(histValue))
			{
				histValue = BigDecimal.ZERO.setScale(2);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].historicalAcquisitionValue = 
						BigDecimalMapper.toString(histValue);
			}
			
			BigDecimal perfUnits = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.perfInUnits);
			
			if (BigDecimalMapper.isZeroOrNull(perfUnits))
			{
				perfUnits = BigDecimal.ZERO.setScale(0);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].fixedAssetGroupArea.perfInUnits = 
						BigDecimalMapper.toString(perfUnits);
			}
			
			BigDecimal residualUnits = BigDecimalMapper.toBigDecimal(faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].residualUnits);
			
			if (BigDecimalMapper.isZeroOrNull(residualUnits))
			{
				residualUnits = BigDecimal.ZERO.setScale(0);
				faStruct.fixedAssetType.fixedAssetData().assetAreasSeq[i].residualUnits = 
						BigDecimalMapper.toString(residualUnits);
			}
		}
		
		return faStruct;
	}

	/**
	 * Deletes one or more instances of the <class>FixedAsset</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidTsFixedAssets
	 *        Array with the object IDs for the <class>FixedAsset</class>s to be
	 *        deleted.
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public void deleteFixedAssets(AuthorizationToken token, ObjectStruct[] oidTsFixedAssets) throws BusinessDomainException {
	
		try {
			beginUpdateService();
	
			for(ObjectStruct oidTsFixedAsset : oidTsFixedAssets)
			{
				FixedAsset fa = FixedAssetPersistencyManager.getFixedAssetWithCache(oidTsFixedAsset.objectid);
				fa.makeSaveable();
				
				if(fa instanceof FixedAssetData)
				{
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),fa.getAccountCompany().getObjectid());					
				}
				else if(fa instanceof FixedAssetGroupData)
				{
					token.checkAccess(AssetaccountingRightList.getAddFixedAssetGroupRight(),fa.getAccountCompany().getObjectid());
				}
				
				if (fa instanceof FixedAssetData) {
					
					if (FixedAssetTransaction.checkTransactionExistence(fa) && !(fa.getNote().equals("Löschen220"))) {
						throw FixedAssetTransactionExceptionMapper.makeNotDeletableException("FixedAssetServantImpl.deleteFixedAssets");
					}
					
					if(FixedAsset.checkFixedAssetsForMainFAExistence(fa))
					{
						throw FixedAssetExceptionMapper.makeExistingSubFixedAssetsDomainException(fa.getCode(), "FixedAssetServantImpl.deleteFixedAssets");
					}
					
					if(FixedAssetTransaction.checkTransactionsOfTypeRepost(fa)){
						
						throw FixedAssetExceptionMapper.makeFixedAssetNotDeletable(fa.getCode(),"FixedAssetServantImpl.deleteFixedAssets");
					}
					
					FixedAssetData faData = (FixedAssetData) fa;
					
					// DELETE SINGLE POSTINGS OF THE FIXED ASSET
					Criterion fasCrit = Restrictions.eq("oidfixedasset", fa.getObjectid());
					IFasinglepostingDao faSingDao = (IFasinglepostingDao)UtilitiesManager.getApplicationContext().getBean("fasinglepostingDao");
					faSingDao.delete("", fasCrit);
					
					removeTransferFaTransactionReference(fa.getCode());
					
					FixedAssetArea[] faArea = faData.getFixedAssetAreas();
					
					// DELETE FIXED ASSET TRANSACTIONS
					for (FixedAssetArea element : faArea) {
						
						Junction junction = Restrictions.conjunction(new Criterion[] {
								Restrictions.and(Restrictions.eq("oidfixedasset", element.getFixedAsset().getObjectid()),
										Restrictions.eq("oiddeprearea", element.getDeprArea().getObjectid()))});
						
						IFatransactionDao faTransDao = (IFatransactionDao)UtilitiesManager.getApplicationContext().getBean("fatransactionDao");
						faTransDao.delete("",junction);
					}
					
					removeTransferFixedAssetReference(fa.getObjectid());
					
					FixedAssetAttachment[] attachments = fa.getFixedAssetAttachments(null);
					for(int m=0; m < attachments.length; ++m)
					{
						attachments[m].makeSaveable();
						attachments[m].destroy();
					}
					
					// DELETE PERFORMANCE UNITS
					PerformanceUnits[] perfUnits = PerformanceUnits.getPerformanceUnits(fa);
					for(int m=0; m < perfUnits.length; ++m)
					{
						perfUnits[m].makeSaveable();
						perfUnits[m].destroy();
					}
					
					// DELETE SPECIAL RESERVES
					SpecialReserve[] specRes = SpecialReserve.getSpecialReserves(fa);
					for(SpecialReserve specRe : specRes)
					{
						SpecialReserveTransaction[] specResTrans =  SpecialReserveTransaction.getSpecialReserveTransactions(specRe);
						for(int m=0; m < specResTrans.length; ++m)
						{
							specResTrans[m].makeSaveable();
							specResTrans[m].destroy();
						}
						
						specRe.makeSaveable();
						specRe.destroy();
					}
					
					// DELETE FIXED ASSET HISTORY
					FixedAssetHistory[] fahs = FixedAssetHistoryPersistencyManager.getFixedAssetHistory(fa);
					for(int m=0; m < fahs.length; ++m)
					{
						fahs[m].makeSaveable();
						fahs[m].destroy();
					}
					
					//DELETE ADDITIONAL TEXTS
					FixedAssetAdditionalText[] fatexts = FixedAssetAdditionalTextPersistencyManager.getFixedAssetAdditionalTexts(fa);
					for(FixedAssetAdditionalText fatext : fatexts)
					{
						fatext.makeSaveable();
						fatext.destroy();
					}
					
					//DELETE EXTRA FILTER ELEMENTS
					Junction junctionExtFilter = Restrictions.conjunction(new Criterion[] {
							Restrictions.and(Restrictions.eq("attributecode", "FA.OBJECTID"),
									Restrictions.eq("stringvalue", fa.getObjectid()))});
					
					IExtfilterelementDao extFilDao = (IExtfilterelementDao)UtilitiesManager.getApplicationContext().getBean("extfilterelementDao");
					ExtfilterelementContainer[] containers =  extFilDao.getRows(new Order[] { Order.asc("objectid") }, junctionExtFilter);
					for(ExtfilterelementContainer extContainer : containers){
						extFilDao.delete(SessionContext.getInstance().getSession().getUserCode(), extContainer.getObjectid(), extContainer.getVersion());
					}
				}
				else if(fa instanceof FixedAssetGroupData && FixedAsset.checkFixedAssetForGroupExistence(fa))
				{
					throw FixedAssetExceptionMapper.makeExistingFixedAssetsForGroupDomainException(fa.getCode(), "FixedAssetServantImpl.deleteFixedAssets");
				}
	
				fa.destroy();
			}
	
			getContext().flush();
		}
		finally {
			endService();
		}
	}
	
	/**
	 * Removes all references from {@link TransfatransactContainer}'s to {@link FixedAssetTransaction} with code
	 * of passed FixedAsset.
	 * 
	 * @param fixedAssetCode
	 */
	private void removeTransferFaTransactionReference(String fixedAssetCode){
		 
		Criterion filter = Restrictions.eq("fixedassetid", fixedAssetCode);
		TransfatransactContainer[] containers = transferFaTransactionDao.getRows(new Order[] { Order.asc("noinsession") }, filter);
		for(int i=0; i<containers.length; i++){
			containers[i].oidfatransaction = null;
			transferFaTransactionDao.update(containers[i].getLastUserid(), containers[i]);
		}
	}
	
	/**
	 * Removes all references from {@link TransferfixedassContainer}'s to the {@link FixedAsset} with
	 * the passed object ID.
	 * 
	 * @param oidFixedAsset
	 */
	private void removeTransferFixedAssetReference(String oidFixedAsset){
		 
		TransferfixedassContainer[] containers = transferFixedAssetDao.getRows(new Order[] { Order.asc("noinsession") }, Restrictions.eq("oidfixedasset", oidFixedAsset));
		for(int i=0; i<containers.length; i++){
			containers[i].oidfixedasset = null;
			transferFixedAssetDao.update(containers[i].getLastUserid(), containers[i]);
		}
	}
	
	/**
	 * Returns a named instance of the <class>FixedAsset</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidFixedAsset
	 *        Object ID of the <class>FixedAsset</class> to be retrieved.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct getFixedAsset(AuthorizationToken token, String oidFixedAsset) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset fixedAsset = FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			
			if(fixedAsset instanceof FixedAssetData)
			{
				token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),fixedAsset.getAccountCompany().getObjectid());
			}
			else if(fixedAsset instanceof FixedAssetGroupData)
			{
				token.checkAccess(AssetaccountingRightList.getGetFixedAssetGroupRight(),fixedAsset.getAccountCompany().getObjectid());
			}
	
			return FixedAssetMapper.toIdl(fixedAsset, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns a named instance of the <class>FixedAsset</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param faCode
	 *        Code of the <class>FixedAsset</class> to be retrieved.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct getFixedAssetByCode(AuthorizationToken token, String companyCode, String faCode) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset fixedAsset = FixedAssetPersistencyManager.getFixedAssetByCodeWithCache(companyCode, faCode);
			
			if(fixedAsset instanceof FixedAssetData)
			{
				token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),fixedAsset.getAccountCompany().getObjectid());
			}
			else if(fixedAsset instanceof FixedAssetGroupData)
			{
				token.checkAccess(AssetaccountingRightList.getGetFixedAssetGroupRight(),fixedAsset.getAccountCompany().getObjectid());
			}
			
			return FixedAssetMapper.toIdl(fixedAsset, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns the first <class>FixedAsset</class> groups of a company.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidCompany
	 *        Object ID of the company.
	 * @param withValues
	 *        Identifies if values should be included.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetShortStruct[] getFirstFixedAssetGroups(AuthorizationToken token, String oidCompany, boolean withValues) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
			
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			
			token.checkAccess(AssetaccountingRightList.getGetFixedAssetGroupRight(),oidCompany);
	
			FixedAsset[] fixedAssetGroups = FixedAsset.getFirstFixedAssetGroups(company);
	
			return FixedAssetMapper.toShortIdl(fixedAssetGroups, withValues, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns <class>FixedAsset</class>s of a parent.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidParent
	 *        Object ID of the fixed asset's parent.
	 * @param withValues
	 *        Identifies if values should be included.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetShortStruct[] getFixedAssetsOfParent(AuthorizationToken token, String oidParent, boolean withValues) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset parent = FixedAssetPersistencyManager.getFixedAssetWithCache(oidParent);
			
			token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),parent.getAccountCompany().getObjectid());
			
			FixedAsset[] fixedAssets = FixedAsset.getFixedAssetsOfParent(parent);
	
			return FixedAssetMapper.toShortIdl(fixedAssets, withValues, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns sub <class>FixedAsset</class>s of a main fixed asset.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidMainFixedAsset
	 *        Object ID of the main fixed asset.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct[] getSubFixedAssets(AuthorizationToken token, String oidMainFixedAsset) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset mainFixedAsset = FixedAssetPersistencyManager.getFixedAssetWithCache(oidMainFixedAsset);
			
			token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),mainFixedAsset.getAccountCompany().getObjectid());
	
			FixedAsset[] subFixedAssets = FixedAssetPersistencyManager.getSubFixedAssets(oidMainFixedAsset, false);
			return FixedAssetMapper.toIdl(subFixedAssets);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns a group of <class>FixedAsset</class>s with entered
	 * <class>RetirementDate</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidCompany
	 *        Object ID of the company.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetShortStruct[] getFixedAssetsWithRetirementDate(AuthorizationToken token, String oidCompany) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),oidCompany);
			
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			FixedAsset[] fixedAssets = FixedAsset.getFixedAssetsWithRetirementDate(company);
	
			return FixedAssetMapper.toShortIdl(fixedAssets, false, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Return <class>FixedAssetArea</class>s of a company.
	 * <p>
	 * 
	 * @param oidCompany
	 *        Object ID of the company.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetAreaStruct[] getFixedAssetAreas(AuthorizationToken token, String oidCompany) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
			
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			
			FixedAssetArea[] faa = FixedAssetArea.getFixedAssetAreas(company,null);
	
			return FixedAssetAreaMapper.toIdl(faa, false);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Return FixedAssetArea fields for particular company.
	 * <p>
	 * 
	 * @param oidCompany
	 *        Object ID of the company.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetGroupAreaStruct[] getFixedAssetGroupAreas(AuthorizationToken token, String oidCompany) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
			
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			
			DepreciationArea[] deprAreas = DepreciationArea.getDepreciationAreas(company);
			FixedAssetArea[] faa = new FixedAssetArea[deprAreas.length];
			for (int i=0; i<deprAreas.length; ++i)
			{
				faa[i] = new FixedAssetArea(null);
				faa[i].setDeprArea(deprAreas[i]);
				faa[i].setDepreciationStart(DepreciationStartEnum.DSE_ACQ_MONTH);
				faa[i].setStatus(StatusEnum.STE_ACTIVATED);
			}
	
			return FixedAssetAreaMapper.toGroupAreaIdl(faa);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Checks the activation of automatic asset code for the group.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidGroup
	 *        Object ID of the fixed asset group.
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public void checkAutomaticAssetCode(AuthorizationToken token, String oidGroup) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
	        FixedAssetGroupData fa = FixedAssetPersistencyManager.getFixedAssetGroupData(oidGroup);
			AutomaticNumber numberRange = fa.getNumberRange();
			
			numberRange.checkAutomaticAssetCode();
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Checks existence of subfixed assets for a parent.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidParent
	 *        Object ID of the parent.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public boolean checkSubFixedAssetExistence(AuthorizationToken token, String oidParent) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset parent = FixedAssetPersistencyManager.getFixedAssetWithCache(oidParent);
			
			return FixedAsset.checkSubFixedAssetExistence(parent);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Checks existence of any fixed asset group for a company.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidCompany
	 *        Object ID of the company.
	 * @return true if lines exists else false.
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public boolean checkFixedAssetsGroupExistence(AuthorizationToken token, String oidCompany) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);

			return FixedAsset.checkFixedAssetsGroupExistence(company);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Checks whether a fixed asset or depreciation area can be deleted.
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidFixedAsset
	 *        Object ID of the <class>FixedAsset</class>.
	 * @param oidDeprArea
	 *        Object ID of the <class>DepreciationArea</class>. If the oidDeprArea
	 *        equals "", criterions only for the fixed asset will be checked.
	 * @return true if the criteria for deletion are fulfilled.
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public boolean checkForDeleteButtonActivation(AuthorizationToken token, String oidFixedAsset, String oidDeprArea) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset fixedAsset = FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			if (fixedAsset.getNote().equals("Löschen220")) { return true; }
		
			
			if(StringMapper.isNullString(oidDeprArea))
			{
				if(FixedAsset.checkSubFixedAssetExistence(fixedAsset) || 
						FixedAssetTransaction.checkTransactionExistence(fixedAsset))
				{
					return false;
				}
				
				return true;
			}
			else
			{
				DepreciationArea deprArea = DepreciationAreaPersistencyManager.getDepreciationArea(oidDeprArea);
				if(!FixedAssetTransaction.checkDeprAreaTransactionExistence(fixedAsset, deprArea))
				{
					return true;
				}
				
				return false;
			}
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns a <class>FixedAssetAttachment</class>s of a fixed asset.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidFixedAsset
	 *        Object ID of the <class>FixedAsset</class>.
	 * @param attType
	 *        Type of the attachments to be retrieved. If the value is
	 *        AttachmentEnum.ATE_NONE, no filtering based on type will take place.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetAttachmentStruct[] getFixedAssetAttachments(AuthorizationToken token, String oidFixedAsset, AttachmentEnum attType) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset fa = FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			FixedAssetAttachment[] attachments = fa.getFixedAssetAttachments(attType);
			
			return FixedAssetAttachmentMapper.toIdl(attachments);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Updates the collection of <class>FixedAssetAttachment</class>s of a
	 * fixed asset.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidFixedAsset
	 *        Object ID of the <class>FixedAsset</class>.
	 * @param attType
	 *        Type of the attachments to be updated. If the value is
	 *        AttachmentEnum.ATE_NONE, all types will be removed.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetAttachmentStruct[] setFixedAssetAttachments(AuthorizationToken token, FixedAssetAttachmentStruct[] attachmStruct, String oidFixedAsset, AttachmentEnum attType) throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
	
			FixedAsset fa = FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			if(fa instanceof FixedAssetData)
			{
				token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),fa.getAccountCompany().getObjectid());
			}
			else if(fa instanceof FixedAssetGroupData)
			{
				token.checkAccess(AssetaccountingRightList.getAddFixedAssetGroupRight(),fa.getAccountCompany().getObjectid());
			}
			FixedAssetAttachment[] oldAttachments = fa.getFixedAssetAttachments(attType);
			Hashtable<String, FixedAssetAttachmentStruct> newSeq = new Hashtable<String, FixedAssetAttachmentStruct>(attachmStruct.length);
			
			for (FixedAssetAttachmentStruct element : attachmStruct)
			{
				newSeq.put(element.oidTs.objectid, element);
			}
			
			for(int i=0; i < oldAttachments.length; ++i)
			{
				if(!newSeq.containsKey(oldAttachments[i].getObjectid()))
				{
					oldAttachments[i].makeSaveable();
					oldAttachments[i].destroy();
				}
			}
			
			ArrayList<FixedAssetAttachmentStruct> newAttachmList = new ArrayList<>();
			for (FixedAssetAttachmentStruct element : attachmStruct)
			{
				if(StringMapper.isNullString(element.oidTs.objectid))
				{
					newAttachmList.add(element);
				}
			}
			
			FixedAssetAttachmentStruct[] newAttachmStruct = new FixedAssetAttachmentStruct[newAttachmList.size()];
			newAttachmList.toArray(newAttachmStruct);
			
			FixedAssetAttachment[] newAttachments = FixedAssetAttachmentMapper.fillFixedAssetAttachment(fa, newAttachmStruct);
			
			getContext().flush();
			
			return FixedAssetAttachmentMapper.toIdl(newAttachments);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns initial structure of the deprPlanIT.
	 * <p>
	 * 
	 * @param token
	 * Authorization token.
	 * @param oidCompany
	 * Object ID of a company.
	 * @param oidDeprPlanMethod
	 * Object ID of the <class>DeprPlanMethod</class>.
	 * @param deprStartDate
	 * Depreciation start date.
	 * @param lastDeprDate
	 * Last depreciation date.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public DepreciationPlanITStruct[] getInitialDeprPlanIT(AuthorizationToken token, String oidCompany, String oidDeprPlanMethod, String deprStartDate, String lastDeprDate) throws BusinessDomainException 
	{
		try 
		{
			beginQueryService();
			
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			FAFinancialYear[] finYears = FAFinancialYear.getFAFinancialYears(company);
			DepreciationPlanMethodData deprPlanMethod =	CalcMethodPersistencyManager.getDepreciationPlanMethodData(oidDeprPlanMethod);
			
			DepreciationPlanITStruct[] deprPlanITStruct = new DepreciationPlanITStruct[0];
			
			if(deprPlanMethod != null && company != null) 
			{
				deprPlanITStruct = new DepreciationPlanITStruct[deprPlanMethod.getPercents().length];
					
				for (int i = 0; i < deprPlanITStruct.length; i++) 
				{
					deprPlanITStruct[i] = new DepreciationPlanITStruct();
					deprPlanITStruct[i].oidTs = new ObjectStruct();
					deprPlanITStruct[i].oidTs.lastuserid = "";
					deprPlanITStruct[i].oidTs.objectid = "";
					deprPlanITStruct[i].oidTs.timestamp ="";				
					deprPlanITStruct[i].year = (short) (i + 1);
					FAFinancialYear finYear = FixedAssetArea.getFAFinancialYearForNumberOfYear(deprPlanITStruct[i].year, DateHelper.parse(deprStartDate), company, finYears);

					if (finYear != null) 
					{
						deprPlanITStruct[i].faFinYearCode = finYear.getCode();
						deprPlanITStruct[i].faFinYearFromDate = DateMapper.toString(finYear.getValidFrom());
						deprPlanITStruct[i].faFinYearUntilDate = DateMapper.toString(finYear.getValidUntil());
						if(!StringMapper.isNullString(lastDeprDate) && DateHelper.afterOrEqual(DateHelper.parse(lastDeprDate), finYear.getValidFrom()))
						{
							deprPlanITStruct[i].isDepreciated = true;
						}
					}
					else
					{
						deprPlanITStruct[i].faFinYearCode = "";
						deprPlanITStruct[i].faFinYearFromDate = "";
						deprPlanITStruct[i].faFinYearUntilDate = "";
						deprPlanITStruct[i].isDepreciated = false;
						Date nullYearStartDate = DateHelper.getFirstDayOfYear(new VDate(deprStartDate).addYears(deprPlanITStruct[i].year - 1).getDate());
						if(!StringMapper.isNullString(lastDeprDate) && DateHelper.afterOrEqual(DateHelper.parse(lastDeprDate), nullYearStartDate))
						{
							deprPlanITStruct[i].isDepreciated = true;
						}
					}
					
					
					deprPlanITStruct[i].plannedPercent = BigDecimalMapper.toString(deprPlanMethod.getPercents()[i].getPercentage());
					deprPlanITStruct[i].reducedPercent = BigDecimalMapper.toString(BigDecimalMapper.ZERO);
				}
			}
			
			return deprPlanITStruct;
		} 
		finally 
		{
			endService();
		}
	}
	
	/**
	 * Update depreciation plan year in the IT structure.
	 * <p>
	 * 
	 * @param token
	 * Authorization token.
	 * @param deprPlanITStruct
	 * Structure of DepreciationPlanIT for the update.
	 * @param oidCompany
	 * Object ID of a company.
	 * @param deprStartDate
	 * Depreciation start date.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public DepreciationPlanITStruct[] updateYearsInDeprPlanIT(AuthorizationToken token, DepreciationPlanITStruct[] deprPlanITStruct, String oidCompany, String deprStartDate) throws BusinessDomainException
	{
		try 
		{
			beginQueryService();
			
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
			FAFinancialYear[] finYears = FAFinancialYear.getFAFinancialYears(company);
			
			if(company != null)
			{
				for (int i = 0; i < deprPlanITStruct.length; i++) 
				{
					FAFinancialYear finYear = FixedAssetArea.getFAFinancialYearForNumberOfYear(deprPlanITStruct[i].year, DateHelper.parse(deprStartDate), company, finYears);
	
					if (finYear != null) 
					{
						deprPlanITStruct[i].faFinYearCode = finYear.getCode();
						deprPlanITStruct[i].faFinYearFromDate = DateMapper.toString(finYear.getValidFrom());
						deprPlanITStruct[i].faFinYearUntilDate = DateMapper.toString(finYear.getValidUntil());
					}
					else
					{
						deprPlanITStruct[i].faFinYearCode = "";
						deprPlanITStruct[i].faFinYearFromDate = "";
						deprPlanITStruct[i].faFinYearUntilDate = "";
					}
	
				}
			}
			
			return deprPlanITStruct;
		} 
		finally 
		{
			endService();
		}
	}
	
	/**
	 * Check Depreciation state.
	 * <p>
	 * 
	 * @param token
	 * Authorization token.
	 * @param oidFixedAsset
	 *        Object ID of the <class>FixedAsset</class>.
	 * @param oidDeprArea
	 *        Object ID of the <class>DepreciationArea</class>.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public boolean isActivated(AuthorizationToken token, String oidFixedAsset, String oidDeprArea) throws BusinessDomainException
	{
		boolean result = false;
		try
		{
			beginQueryService();
			
			FixedAsset fa = FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			DepreciationArea da = DepreciationAreaPersistencyManager.getDepreciationArea(oidDeprArea);
			
			if(fa != null && da != null)
			{
				FixedAssetArea area = FixedAssetArea.getFixedAssetArea(fa,da);
				if(area != null)
				{
					result = area.isActivated();
				}
			}
		}
		finally
		{
			endService();
		}
		
		return result;
	}
	
	/**
	 * Returns <class>FixedAssetHistory</class>s of a <class>FixedAsset</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidFixedAsset
	 *        Object ID of the fixed asset.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetShortStruct[] getFixedAssetHistories(AuthorizationToken token, String oidFixedAsset) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAsset fixedAsset = FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			
			if(fixedAsset instanceof FixedAssetData)
			{
				token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),fixedAsset.getAccountCompany().getObjectid());
			}
			
			FixedAssetHistory[] fixedAssets = FixedAssetHistoryPersistencyManager.getFixedAssetHistory(fixedAsset);
	
			return FixedAssetHistoryMapper.toShortIdl(fixedAssets);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns a named instance of the <class>FixedAssetHistory</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidFixedAssetHistory
	 *        Object ID of the <class>FixedAssetHistory</class> to be retrieved.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct getFixedAssetHistory(AuthorizationToken token, String oidFixedAssetHistory) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			FixedAssetHistory fah = FixedAssetHistoryPersistencyManager.getFixedAssetHistoryWithCache(oidFixedAssetHistory);
			
			if(fah.getFixedAsset() instanceof FixedAssetData)
			{
				token.checkAccess(AssetaccountingRightList.getGetFixedAssetRight(),fah.getFixedAsset().getAccountCompany().getObjectid());
			}
	
			return FixedAssetHistoryMapper.toIdl(fah);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Creates and returns a new <class>FixedAssetHistory</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param faStruct
	 *        The <class>FixedAssetStruct</class> value object containing the
	 *        initial attribute values of the <class> FixedAssetHistory</class>.
	 * @param oidFixedAsset
	 *        Object ID of the fixed asset.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct createFixedAssetHistory(AuthorizationToken token, FixedAssetStruct faStruct, String oidFixedAsset) throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
			
			return faStruct;
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Updates the <class>FixedAssetHistory</class>.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param faStruct
	 *        The <class>FixedAssetStruct</class> value object containing the
	 *        updated attribute values of the <class> FixedAssetHistory</class>.
	 * @param oidFixedAsset
	 *        Object ID of the fixed asset.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public FixedAssetStruct setFixedAssetHistory(AuthorizationToken token, FixedAssetStruct faStruct, String oidFixedAsset) throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
			FixedAssetHistory fah = new FixedAssetHistory(faStruct.fixedAssetShort.oidTs.objectid, faStruct.fixedAssetShort.oidTs.version);
			
			if(fah.getFixedAsset() instanceof FixedAssetData)
			{
				token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),fah.getFixedAsset().getAccountCompany().getObjectid());
			}
	
			FixedAssetHistoryMapper.fillFixedAssetHistory(fah, faStruct, faStruct.fixedAssetShort.code, false,
					DateMapper.toDate(faStruct.fixedAssetShort.shortData.historyShortData().validFromDate), DateMapper.toDate(faStruct.fixedAssetShort.shortData.historyShortData().validToDate));
			
			Date validUntil = VDate.getDateMax();
	
			if(validUntil != null && fah.getValidUntil().equals(validUntil))
			{
				FixedAssetData fa = fah.getFixedAsset();
				CostCentreBase ccb = fa.getCostCentreBase();				
				FixedAssetStruct fixasStruct = FixedAssetMapper.toIdl(fa, false);
				
				fixasStruct = FixedAssetHistoryMapper.toIdlNewest(fixasStruct, fah);
	
				FixedAssetMapper.fillFixedAsset(fa, fixasStruct, "", null, null);
				
				if(fa.getCostCentreBase() != null)
				{
					if(ccb != null)
					{
						if(fa.getCostCenters().length > 0)
						{
							for (int i=0; i<fa.getCostCenters().length; ++i)
							{
								if(fa.getCostCenters()[i].getCostCentreBase().getObjectid().equals(ccb.getObjectid()))
								{
									fa.getCostCenters()[i].setCostCentreBase(fa.getCostCentreBase());
									break;
								}
							}
						}
					}
					else
					{
						// Create a cost centre with the fixed asset's cost centre base
						FACostCentre costCentre = new FACostCentre(fa);					
						costCentre.setCostCentreBase(CostCentreBasePersistencyManager.getCostCentreBase(fa.getCostCentreBase().getObjectid()));
						costCentre.setShare(1);
					}
				}
				else if(ccb != null)
				{
					if(fa.getCostCenters().length > 0)
					{
						int facs = fa.getCostCenters().length;
						String oidFac = "";
						for (int j=0; j<fa.getCostCenters().length; ++j)
						{
							if(fa.getCostCenters()[j].getCostCentreBase().getObjectid().equals(ccb.getObjectid()))
							{
								--facs;
								oidFac = ccb.getObjectid();
								break;
							}
						}
		
						if(facs == 0)
						{
							fa.setCostCenters(null);
						}
						else				
						{
							FACostCentre[] costCenters = new FACostCentre[facs];
							int ccs = 0;
							for (int j=0; j<fa.getCostCenters().length; ++j)
							{
								if(!fa.getCostCenters()[j].getCostCentreBase().getObjectid().equals(oidFac))
								{
									costCenters[ccs] = new FACostCentre(fa);
									costCenters[ccs].setCostCentreBase(fa.getCostCenters()[j].getCostCentreBase());
									costCenters[ccs].setShare(fa.getCostCenters()[j].getShare());
									++ccs;
								}
								
							}
							
							fa.setCostCenters(costCenters);
						}
					}
				}
				else
				{
					fa.setCostCenters(null);
				}
				
				fa.makeSaveable();
				FAInsurancePersistencyManager.delete(fa);
			}
	
			getContext().flush();
			return FixedAssetHistoryMapper.toIdl(fah);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Removes FixedAssetHistory for a particular FixedAsset.
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @param oidTsFixedAssets
	 *        Objectid structs of the FixedAssetHistory entries that shall be removed.
	 * @param oidFixedAsset
	 *        Object ID of the fixed asset.
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public void removeFixedAssetHistory(AuthorizationToken token, ObjectStruct[] oidTsFixedAssets, String oidFixedAsset) throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
	
			FixedAssetData fixedAsset = (FixedAssetData)FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);
			
			token.checkAccess(AssetaccountingRightList.getAddFixedAssetRight(),fixedAsset.getAccountCompany().getObjectid());
			
			FixedAssetHistory[] fahsStored = FixedAssetHistoryPersistencyManager.getFixedAssetHistory(fixedAsset);
			
			//Remove all History at once
			if(fahsStored.length < 3)
			{
				FixedAssetStruct fixasStruct = FixedAssetMapper.toIdl(fixedAsset, false);
				fixasStruct = FixedAssetHistoryMapper.toIdlNewest(fixasStruct, fahsStored[0]);
				FixedAssetMapper.fillFixedAsset(fixedAsset, fixasStruct, "", null, null);
				
				fixedAsset.setValidFromDate(null);
				fixedAsset.setValidToDate(null);
				
				FixedAssetArea[] faas = fixedAsset.getFixedAssetAreas();
				
				for(int i=0; i < faas.length; ++i)
				{
					faas[i].setValidFromDate(null);
					faas[i].setValidToDate(null);
					
					faas[i].makeSaveable();
				}
				
				fixedAsset.makeSaveable();
				FAInsurancePersistencyManager.delete(fixedAsset);
				
				for(int i=0; i < fahsStored.length; ++i)
				{
					fahsStored[i].makeSaveable();
					fahsStored[i].destroy();
				}
			}
			else
			{			
				FixedAssetHistory[] fahs = new FixedAssetHistory[oidTsFixedAssets.length];
				for (int i=0; i < oidTsFixedAssets.length; i++)
				{
					fahs[i] = new FixedAssetHistory(oidTsFixedAssets[i].objectid, oidTsFixedAssets[i].version,fixedAsset);
				}
				
				FixedAssetHistory[] result = fixedAsset.removeFixedAssetHistories(fahs);
				
				if(result[result.length - 1].getValidFrom().before(fixedAsset.getValidFromDate()))
				{
					FixedAssetStruct fixasStruct = FixedAssetMapper.toIdl(fixedAsset, false);
					fixasStruct = FixedAssetHistoryMapper.toIdlNewest(fixasStruct, result[result.length - 1]);
					FixedAssetMapper.fillFixedAsset(fixedAsset, fixasStruct, "", null, null);
					fixedAsset.makeSaveable();
					FAInsurancePersistencyManager.delete(fixedAsset);
				}
			}
	
			getContext().flush();
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Returns license state for fixed assets. 
	 * <p>
	 * 
	 * @param token
	 *        Authorization token.
	 * @return result
	 * @exception BusinessDomainException
	 * Are thrown when the object did not make it to the persistence
	 * level, for example due to business rules that are invalid.
	 * See explanation of internal business rules for business rule
	 * violations.
	 */
	public LicenseInfoStruct getLicenseState(AuthorizationToken token) throws BusinessDomainException
	{
		try
		{
			beginQueryService();
	
			LicenseStateEnum licenseState = LicenseStateEnum.LSE_OK;
			int rowCountAll = FixedAsset.getAllFixedAssetsRowCount(true);
			int rowCountActive = FixedAsset.getAllFixedAssetsRowCount(false); 
			int maxLicenseCount = 0;
			
			int licenseCount = licenseService.getFixedAssetCount();

			int diffCount = 0;
			
			if (licenseCount != 0 && licenseCount != Integer.MAX_VALUE) {
				// if additional fixed assets are greater than 10% than limit is reached. It can exist a limit of 10%. 
				maxLicenseCount = new BigDecimal(licenseCount).multiply(new BigDecimal("1.1")).intValue();

				diffCount = maxLicenseCount - rowCountActive;

				if (rowCountActive > maxLicenseCount) 
				{
					LOGGER.debug("Die Anzahl gekaufter Anlagegüter ist um 10% überschritten!!!");
					licenseState = LicenseStateEnum.LSE_OVER_LIMIT;
				} 
				else if (rowCountActive > licenseCount) 
				{
					LOGGER.debug("Die Anzahl gekaufter Anlagegüter ist zwar überschritten, aber noch innerhalb der 10% Toleranz!!!");
					licenseState = LicenseStateEnum.LSE_IN_LIMIT;
				}
			} 
			else {
				licenseCount = 0;
				maxLicenseCount = 0;
				
				if(DateHelper.before(DateHelper.today(), DateMapper.toDate("2014-01-01")))
				{
					licenseState = LicenseStateEnum.LSE_NO_VALID_LICENSE;
				}
				else
				{
					licenseState = LicenseStateEnum.LSE_NO_VALID_LICENSE_FROM_2014;
				}
				
				
			}
			return new LicenseInfoStruct(licenseState, Integer.toString(rowCountAll), Integer.toString(rowCountActive), Integer.toString(licenseCount), Integer.toString(maxLicenseCount), Integer.toString(diffCount));
		}
		finally
		{
			endService();
		}
	}
}
