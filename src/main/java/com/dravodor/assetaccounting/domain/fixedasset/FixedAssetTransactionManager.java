/*
 * Builds the fixed-asset transactions for one asset from a batch of incoming transaction
 * structures. It applies each transaction's effects to the asset and to its per-area records:
 * quantity, disposal state, activation, accounts, cost centres, useful life and depreciation
 * method. It can also settle the batch against a transaction posted from accounting.
 * createTransactions is the entry point; it fills the caller's list with mirror transactions on
 * the transfer target, and updateTransferToTransactions later reads that list. When an accounting
 * link is present, updateTransactionFromAccounting reduces that source's remaining amounts, sets
 * its status and posts against intermediate offset accounts. The other public methods recalculate
 * depreciation after backdated transactions and replace manual depreciation entries.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.accountingtransaction.TransactionStatusEnum;
import com.dravodor.assetaccounting.accountingtransaction.optFATransactionFromAccounting;
import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.accounting.Accounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccountingPersistencyManager;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.assetaccsetup.OffsetAccount;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fasingleposting.FASinglePostingPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.ExistingDepreciationStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;
import com.dravodor.assetaccounting.fixedasset.NewManualDepreciationStruct;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods and two static fields, so every piece of working state travels through
 * arguments and through the persisted domain objects that the methods mark saveable.
 */
public class FixedAssetTransactionManager {

    protected static Logger LOGGER = LoggerFactory.getLogger(FixedAssetTransactionManager.class.getName());
    /**
     * Scale-2 hundred used to turn the ratio of two amounts into a percentage and back again when
     * foreign-currency amounts are derived from the booked accounting amounts.
     */
    private static final BigDecimal HUNDRED = new BigDecimal("100.00");

    /**
     * Returns one transaction per struct, in input order, with transactions[i] built from
     * transactionStruct[i]. transactionStruct must hold at least one element, because the checks
     * after the loop read element 0. transactFromAccountingStruct must be non-null, because its
     * discriminator is read on every pass. Structs of non-balance-sheet areas can have their
     * amount or salesAmount overwritten in place. Mirror transactions for transfers are appended
     * to listTransactToFA. session is flushed around the depreciation recalculation that some
     * type-3 transactions trigger.
     */
    public static FixedAssetTransaction[] createTransactions(FixedAssetTransactionStruct[] transactionStruct, FixedAssetData fixedAsset, optFATransactionFromAccounting transactFromAccountingStruct, List<FixedAssetTransaction> listTransactToFA , PersistencySession session ) throws BusinessDomainException {
        LOGGER.debug("createTransactions(...)");

        // jesli transakcja ma przelozyc kwote i ilosc to musimy obliczyc procentowa wartosc w walucie obcej jesli transakcja ma walute obca.
         FixedAssetTransaction[] transactions = new FixedAssetTransaction[transactionStruct.length];
         // Every transaction in the batch, including any transfer mirrors, gets the same barcode:
         // the sequence number of the first transaction built, which is captured once through this
         // flag.
         boolean sameIdentity = false;
         // These group references are kept across loop passes so that the automatic asset number
         // can be drawn from the group chosen in an activation, with the previous group as
         // fallback.
         FixedAsset newFixedAssedGroup = null;
         FixedAsset oldFixedAssedGroup = null;         
         String barCode = "";
         // The balance-sheet area's amount and sales amount act as the reference values for
         // converting the other areas into foreign currency. If several balance-sheet structs
         // exist, the last one wins; if none exists, both stay zero.
         BigDecimal amount = BigDecimal.ZERO;
         BigDecimal salesAmount = BigDecimal.ZERO;
         for(int h = 0 ; h < transactionStruct.length ; h++){
             if(transactionStruct[h].area.belongsToBalanceSheet ){
                 amount = BigDecimalMapper.toBigDecimal(transactionStruct[h].amount);
                 salesAmount = BigDecimalMapper.toBigDecimal(transactionStruct[h].salesAmount);
             }
         } 
         // aby sprawdzic czy dana transakcje byla pojedynczo alokowana
         boolean isSingleAllocation = false;
        for (int i = 0; i < transactionStruct.length; i++) {
            // sprawdzamy czy transakcja byla pojedynczo alokowana
            if(transactionStruct[i].isSingleAllocation){
                isSingleAllocation =true;
            }
            // Only areas outside the balance sheet are converted, because their currency may
            // differ from the booked one. The balance-sheet struct keeps the amount the user
            // entered.
            if (!transactionStruct[i].area.belongsToBalanceSheet) {
                if((transactionStruct[i].transactionType.equals(TransactionEnum.TRE_PARTIAL_ADDITION)) ||(transactionStruct[i].transactionType.equals(TransactionEnum.TRE_PARTIAL_ADDITION_SPLIT)) || (transactionStruct[i].transactionType.equals(TransactionEnum.TRE_POST_CAPITALIZATION)) || (transactionStruct[i].transactionType.equals(TransactionEnum.TRE_CREDIT_NOTE)) || (transactionStruct[i].transactionType.equals(TransactionEnum.TRE_CREDIT_NOTE_SPLIT)) || (transactionStruct[i].transactionType.equals(TransactionEnum.TRE_PARTIAL_DISPOSAL)) || (transactionStruct[i].transactionType.equals(TransactionEnum.TRE_FULL_DISPOSAL))) {
                    // The accounting link is optional; accTransaction() is read only when the
                    // discriminator reports that it is present.
                    if (transactFromAccountingStruct.discriminator()) {
                        FATransactionFromAccounting transactionFromAccounting = FATransactionFromAccountingPersistencyManager.getFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid);
                        boolean newCalculation = false;
                        // newCalculation becomes true only when the accounting transaction carries
                        // a currency amount that has both a currency id and an amount set, and
                        // whose currency equals this area's currency. Without such a match, the
                        // struct keeps its entered values.
                        for (int j = 0; j < transactFromAccountingStruct.accTransaction().transactCurrencyAmounts.length; j++) {
                            if (!StringMapper.isNullString(transactFromAccountingStruct.accTransaction().transactCurrencyAmounts[j].currency.oidTimestamp.objectid)) {
                                if (!StringMapper.isNullString(transactFromAccountingStruct.accTransaction().transactCurrencyAmounts[j].amount)) {
                                    if (transactionStruct[i].area.currency.oidTimestamp.objectid.equals(transactFromAccountingStruct.accTransaction().transactCurrencyAmounts[j].currency.oidTimestamp.objectid)) {
                                        newCalculation = true;
                                    }
                                }
                            }

                        }
                        if (newCalculation) {
                            // bookedAmount is the divisor in both conversion branches, so a zero
                            // booked amount makes BigDecimal.divide throw ArithmeticException.
                            BigDecimal bookedAmount = transactionFromAccounting.getAmount();
                            BigDecimal foreignBookedAmount = transactionFromAccounting.getForeignAmount();                            
                            if (!transactionStruct[i].transactionType.equals(TransactionEnum.TRE_PARTIAL_DISPOSAL) && !transactionStruct[i].transactionType.equals(TransactionEnum.TRE_FULL_DISPOSAL)) {
                                // The share of the booked amount is computed with 10 decimals and
                                // then applied to the foreign booked amount with 2 decimals. For
                                // example, an amount of 1000 against 4000 booked gives
                                // 25.0000000000 percent, and a foreign booked amount of 3600 then
                                // gives 900.00.
                                BigDecimal persentageBookedAmount = amount.multiply(HUNDRED).divide(bookedAmount, 10, BigDecimal.ROUND_HALF_EVEN);
                                BigDecimal newForeignAmount = foreignBookedAmount.multiply(persentageBookedAmount).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                                transactionStruct[i].amount = BigDecimalMapper.toString(newForeignAmount);
                            } else {
                                // The two disposal types scale the sales amount instead of the
                                // amount, with the same ratio method, and write the result back
                                // into salesAmount.
                                BigDecimal persentageBookedAmount = salesAmount.multiply(HUNDRED).divide(bookedAmount, 10, BigDecimal.ROUND_HALF_EVEN);
                                BigDecimal newForeignAmount = foreignBookedAmount.multiply(persentageBookedAmount).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                                transactionStruct[i].salesAmount = BigDecimalMapper.toString(newForeignAmount);
                            }
                        }
                    }
                }
            }
            // area is looked up lazily by whichever type branch needs it first, and it is reset on
            // each pass so that one struct's area never leaks into the next.
            FixedAssetArea area = null;
            FixedAssetTransaction unbookedCanceledTransaction = null;
            transactions[i] = new FixedAssetTransaction();
            // The mapper fills the transaction from the struct, including any converted foreign
            // amounts written above, before any field of the transaction is read.
            FixedAssetTransactionMapper.fillFixedAssetTransaction(transactions[i], transactionStruct[i], fixedAsset);
            
            if(!sameIdentity){
                barCode = String.valueOf(transactions[i].getTransactionSeqNumber());
                sameIdentity = true;
            }
            transactions[i].setBarcodeNumber(barCode);
            
            // New transactions start unbooked. Within this file, only the addition posting in
            // updateTransactionFromAccounting later sets a transaction to booked.
            transactions[i].setIsBooked(false);
            if (transactFromAccountingStruct.discriminator()) {
                transactions[i].setOidFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid);
                // When the accounting transaction has type 9 and nothing in the batch so far was
                // single-allocated, the matching final-settlement transactions are folded into
                // this transaction's amount.
                if (transactFromAccountingStruct.accTransaction().transactType.value() == 9 &&  !isSingleAllocation) {
                    BigDecimal amountFAT = BigDecimalMapper.toBigDecimal(transactFromAccountingStruct.accTransaction().amount);
                    FATransactionFromAccounting transactionFromAccounting = FATransactionFromAccountingPersistencyManager.getFATransactionFromAccounting( transactFromAccountingStruct.accTransaction().oidTs.objectid);
                        // Merging needs a loaded accounting transaction, a nominal-ledger
                        // transaction id that is not the empty string, and a positive accounting
                        // amount.
                        if(transactionFromAccounting != null && !"".equals(transactionFromAccounting.getOidNlTransaction()) && BigDecimalMapper.compareTo(amountFAT,BigDecimalMapper.ZERO) > 0 ){
                            FATransactionFromAccounting [] FAtransaction = FATransactionFromAccountingPersistencyManager.getCorrespFinalSettlementTransaction(transactionFromAccounting.getOidNlTransaction(),transactFromAccountingStruct.accTransaction().transactionNumber);
                            if(FAtransaction != null && FAtransaction.length > 0) {
                                for(int j = 0 ; j < FAtransaction.length ;j++){
                                    // Each settlement amount is added in turn, and the sign is
                                    // rechecked after every addition. Once the running total falls
                                    // below zero, the transaction is switched to a credit note.
                                    // For example, 500 plus a settlement of -700 gives -200, which
                                    // becomes a credit note.
                                    transactions[i].setAmount(transactions[i].getAmount().add(FAtransaction[j].getAmount()));
                                    if(BigDecimalMapper.compareTo(transactions[i].getAmount(),BigDecimalMapper.ZERO) < 0){
                                        transactions[i].setTransactionEnum(TransactionEnum.TRE_CREDIT_NOTE);
                                    }                                  
                                    // Only the balance-sheet area's transaction consumes and posts
                                    // the settlement, so the other areas in the same batch do not
                                    // post it again.
                                    if(transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                                        updateCorrespSettlementTransactionFromAccounting(fixedAsset,transactions[i],FAtransaction[j]);
                                    }

                                } 
                            }                            
                        }
                }
            }
            
            // A missing quantity counts as zero, so quantity bookkeeping below is skipped for it.
            BigDecimal transactQuantity = BigDecimalMapper.toBigDecimalZero(transactions[i].getQuantity());
            if (transactionStruct[i].isCancellation) {
                // A type-21 transaction cannot be cancelled once
                // checkTransactionsAfterActivateAssetUnderConstruction reports later transactions
                // on that area after its processing date.
                if (transactionStruct[i].transactionType.value() == 21) {
                    if (FixedAssetTransaction.checkTransactionsAfterActivateAssetUnderConstruction(fixedAsset, transactions[i].getDeprArea(), transactions[i].getProcessingDate())) {
                        throw FixedAssetTransactionExceptionMapper.makeCancelActivateTransactDomainException("FixedAssetTransaction.check");
                    }
                }
                // A cancellation moves quantity back, so the entered quantity is applied to the
                // asset with the opposite sign.
                transactQuantity = transactQuantity.negate();
                // The struct's oid identifies the original transaction that is being cancelled; it
                // is loaded and made saveable before its flags are changed.
                FixedAssetTransaction canceledTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(transactionStruct[i].oidTs.objectid);
                canceledTransaction.makeSaveable();
                // zaksiegowana transakcja jest oznaczana jako anulowana, niezaksiegowana jest usuwana
                 if (canceledTransaction.getIsBooked()) {
                     
                    canceledTransaction.setIsCanceled(true);
                     
                    // The precedence of && over || matters here. Types 19, 20, 4 and 26 always
                    // copy the reversed accumulated depreciation. Types 5, 25 and 6 copy it only
                    // when the original's asset is the transfer source or the transfer target. The
                    // reversal then carries the negated accumulated and special depreciation of
                    // the original.
                    if (transactions[i].getTransactionEnum().value() == 19 || transactions[i].getTransactionEnum().value() == 20 || transactions[i].getTransactionEnum().value() == 4 || transactions[i].getTransactionEnum().value() == 26 || (transactions[i].getTransactionEnum().value() == 5 || transactions[i].getTransactionEnum().value() == 25 || transactions[i].getTransactionEnum().value() == 6) && (canceledTransaction.getFixedAsset().getObjectid().equals(canceledTransaction.getFixedAssetTransferFrom().getObjectid()) || canceledTransaction.getFixedAsset().getObjectid().equals(canceledTransaction.getFixedAssetTransferTo().getObjectid()))) {
                        transactions[i].setAccumDepr(canceledTransaction.getAccumDepr().negate());
                        transactions[i].setAccumSpecDepr(canceledTransaction.getAccumSpecDepr().negate());
                        // For types 19 and 20, the sales amount and the part-disposal net book
                        // value are also reversed so that the disposal nets out.
                        if (transactions[i].getTransactionEnum().value() == 19 || transactions[i].getTransactionEnum().value() == 20) {
                            transactions[i].setSalesAmount(canceledTransaction.getSalesAmount().negate());
                            transactions[i].setPartDisposalNetBookValue(canceledTransaction.getPartDisposalNetBookValue().negate());
                        }
                        if (transactions[i].getTransactionEnum().value() == 26) {
                            transactions[i].setReserveAmount(canceledTransaction.getReserveAmount().negate());
                            // The life values saved on the original are copied onto the reversal,
                            // so that the type-26 branch further down can restore the area's
                            // useful and residual life from them.
                            transactions[i].setLifeInMonth(canceledTransaction.getLifeInMonth());
                            transactions[i].setResLifeInMonth(canceledTransaction.getResLifeInMonth());
                        }
                    }

                } else {
                    // References to the original from transfer transactions and single postings
                    // are cleared first, so that destroying the original leaves nothing pointing
                    // at it.
                    FixedAssetTransactionPersistencyManager.removeOIDInTransferFATransaction(canceledTransaction);
                    FASinglePostingPersistencyManager.removeOIDTransaction(canceledTransaction);
                    if (transactions[i].getTransactionEnum().value() == 26) {
                        transactions[i].setLifeInMonth(canceledTransaction.getLifeInMonth());
                        transactions[i].setResLifeInMonth(canceledTransaction.getResLifeInMonth());
                    }
                    // The unbooked cancelled transaction is destroyed at the end of this iteration,
                    // after the type-specific handling below has read its old values.
                    unbookedCanceledTransaction = canceledTransaction;
                    // The reversal of an unbooked original is marked read-only rather than
                    // saveable.
                    transactions[i].makeReadOnly();
                }
            }
            // The asset's quantity is changed only for the balance-sheet area, so a batch that
            // covers several areas changes it once. For example, an asset quantity of 10 and a
            // transaction quantity of -3 give 7.
            if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                if (!BigDecimalMapper.isZeroOrNull(transactQuantity)) {
                    BigDecimal faQuantity = BigDecimalMapper.toBigDecimalZero(fixedAsset.getQuantity());
                    BigDecimal newQuantity = faQuantity.add(transactQuantity);
                    fixedAsset.setQuantity(BigDecimalMapper.toString(newQuantity));
                    fixedAsset.makeSaveable();
                }
            }
            // This check covers non-cancelling type-19 transactions whose disposal value is
            // determined by net book value. The part-disposal value is negative, and its magnitude
            // must not exceed the net book value found in the transaction cache on or before the
            // processing date. For example, a net book value of 500 and a value of -600 throw an
            // exception. When no cache entry precedes the date, nothing is checked.
            if (transactions[i].getTransactionEnum().value() == 19 && transactions[i].getDeterminationDisposalValueType() == DeterminationDisposalValueEnum.DDE_NETBOOKVALUE && !transactionStruct[i].isCancellation)  {

                if (BigDecimalMapper.compareTo(transactions[i].getPartDisposalNetBookValue(), BigDecimal.ZERO) < 0) {
                    if (area == null) {
                        area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                    }                  
                    DepreciationCalculation deprCalc = new DepreciationCalculation(area, DepreciationFunctionEnum.DEFE_CALCULATION);
                    List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null);
                    DepreciationCalculationHelper dchPartDisposalDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, transactions[i].getProcessingDate(), false, false);
                    if (dchPartDisposalDate != null) {
                        BigDecimal partDisposalNetBookValue = transactions[i].getPartDisposalNetBookValue().negate();
                        if (BigDecimalMapper.compareTo(dchPartDisposalDate.getNetBookValue(), partDisposalNetBookValue) < 0) {
                            throw FixedAssetTransactionExceptionMapper.makePartDisposalValueToLargeDomainException("FixedAssetTransaction.check", transactions[i].getDeprArea().getCode());
                        }
                    }

                }
            }
            // The type-20 branch switches the area's disposed state. A cancellation reopens the
            // area, and a new transaction closes it and removes the asset's whole quantity.
            if (transactions[i].getTransactionEnum().value() == 20) {
                if (area == null) {
                    area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                }
                if (transactionStruct[i].isCancellation) {
                    area.setIsFullDisposed(false);
                    area.setRetirementDate(null);
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        fixedAsset.setDisposalDate(null);
                    }
                    // When a cancellation reopens the area, its processing date is rolled back to
                    // the last day of the previous month. This applies when residual-value
                    // depreciation is configured with a positive residual value, or when the
                    // disposal date was not a month end. A disposal dated on a month end keeps its
                    // own date.
                    if (area.getProcessingDate() != null) {
                        if (transactions[i].getDeprArea().getDeprToResValueFullDisposal() && BigDecimalMapper.compareTo(area.getDepResValue(), BigDecimal.ZERO) > 0) {
                            area.setProcessingDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate())));
                        } else if (DateHelper.after(DateHelper.getLastDayOfMonth(transactions[i].getProcessingDate()), transactions[i].getProcessingDate())) {
                            area.setProcessingDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate())));
                        } else {
                            area.setProcessingDate(transactions[i].getProcessingDate());
                        }
                    }

                } else {
                    // The disposal transaction takes the negated current asset quantity, or zero
                    // when the asset has none, so it removes everything the asset holds.
                    if (!StringMapper.isNullString(fixedAsset.getQuantity())) {
                        transactions[i].setQuantity(BigDecimalMapper.toString(BigDecimalMapper.toBigDecimal(fixedAsset.getQuantity()).negate()));
                    } else {
                        transactions[i].setQuantity(BigDecimalMapper.toString(BigDecimal.ZERO));
                    }
                    area.setIsFullDisposed(true);
                    area.setRetirementDate(DateMapper.toDate(transactionStruct[i].processingDate));
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        fixedAsset.setDisposalDate(DateMapper.toDate(transactionStruct[i].processingDate));
                    }
                    // When residual-value depreciation applies on full disposal, the area's
                    // processing date and last depreciation date are both set to the last day of
                    // the month before the disposal. All of the following must hold: a positive
                    // residual value, an uncancelled struct, a known last depreciation date, no
                    // residual life left, and a last depreciation date earlier than the disposal.
                    if (transactions[i].getDeprArea().getDeprToResValueFullDisposal() && BigDecimalMapper.compareTo(area.getDepResValue(), BigDecimal.ZERO) > 0 && !transactionStruct[i].isCanceled && area.getLastDeprDate() != null && area.getResidualLifeInMonth() == 0 && DateHelper.before(area.getLastDeprDate(), transactions[i].getProcessingDate())) {
                        area.setProcessingDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate())));
                        area.setLastDeprDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate())));
                    }
                }

                fixedAsset.makeSaveable();
                area.makeSaveable();

            } else if (transactions[i].getTransactionEnum().value() == 21) {
                if (area == null) {
                    area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                }
                if (transactionStruct[i].isCancellation) {
                    FixedAssetTransaction canceledTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(transactionStruct[i].oidTs.objectid);
                    area.setDeprStartDate(null);
                    area.setDepreciationStart(null);
                    area.setStatus(StatusEnum.STE_UNDER_CONSTR);
                    area.setUsefullLifeInMonth(0);
                    area.setResidualLifeInMonth(0);
                    area.setLastDeprDate(null);
                    area.setUsefullLifeInDays(0);
                    area.setResLifeInDays(0);
                    area.setDepBelowZero(false);
                    area.setShiftFactor(BigDecimal.ZERO);
                    area.setDepResValue(BigDecimal.ZERO);
                    // The method and its percentage are cleared only when the struct names a
                    // depreciation method, mirroring the activation path, which sets them under
                    // the same condition.
                    if (transactionStruct[i].oidDepreciationMethod.discriminator()) {
                        area.setOidDepreciationMethod(null);
                        area.setDepreciationPercent(null);
                    }
                    // The original transaction saved the area's and the asset's previous account
                    // group, accounts, valuation account and asset group. Each value is restored
                    // only when it was recorded as non-null; the asset account is restored even
                    // when it is null.
                    if (canceledTransaction.getAccountGroupOld() != null) {
                        area.setAccountGroup(canceledTransaction.getAccountGroupOld());
                    }
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        fixedAsset.setAssetAccount(canceledTransaction.getAssetAccountOld());
                        fixedAsset.setCommissioningDate(null);
                        if (canceledTransaction.getChangeAssetNumber() && !StringMapper.isNullString(canceledTransaction.getOldAssetNumber())) {
                            fixedAsset.setCodeFromTransaction(transactions[i].getOldAssetNumber(), true);
                        }
                        if (canceledTransaction.getAccValuationDeprOld() != null) {
                            fixedAsset.setAccValuationDepreciation(canceledTransaction.getAccValuationDeprOld());
                        }
                        if (canceledTransaction.getAssetGroupOld() != null) {
                            fixedAsset.setParent(canceledTransaction.getAssetGroupOld());
                        }
                    } else if (transactions[i].getDeprArea().getDifferingAssetAccount()) {
                        area.setAssetAccount(canceledTransaction.getAssetAccountOld());
                        if (canceledTransaction.getAccValuationDeprOld() != null) {
                            area.setAccValuationDepreciation(canceledTransaction.getAccValuationDeprOld());
                        }
                    }

                } else {
                    // Activation is refused when the area has an addition dated after this
                    // transaction's processing date.
                    FixedAssetTransaction newAdd = FixedAssetTransactionPersistencyManager.getNewAddition(area);
                    if(newAdd != null && DateHelper.after(newAdd.getProcessingDate(), transactions[i].getProcessingDate())){
                        throw FixedAssetTransactionExceptionMapper.transactionDateNotAllowedDomainException("FixedAssetTransaction.check");
                    }
                    // dla PL amortyzacja zaczyna sie od pierwszego dnia nastepnego miesiaca
                    if (area.getDeprArea().getLandOfDepreciation() == null && fixedAsset.getAccountCompany().getJurisdictionType() == JurisdictionType.PL ||  area.getDeprArea().getLandOfDepreciation() != null &&  area.getDeprArea().getLandOfDepreciation() == JurisdictionType.PL) {  
                        area.setDeprStartDate(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(transactions[i].getProcessingDate())));
                    }else{
                    area.setDeprStartDate(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate()));
                }
                    
                    area.setDepreciationStart(DepreciationStartEnum.DSE_USER);
                    area.setStatus(StatusEnum.STE_ACTIVATED);
                    // The struct's increase period becomes both the useful and the residual life,
                    // because nothing has been depreciated before activation. The life in days is
                    // then derived from the acquisition date, the start date and those months.
                    area.setUsefullLifeInMonth(transactionStruct[i].increasePeriodInMonths);
                    area.setResidualLifeInMonth(transactionStruct[i].increasePeriodInMonths);
                    int lifeInDays = 0;
                    lifeInDays = FixedAssetArea.calculateLifeInDays(fixedAsset.getAcquisitionDate(), area.getDeprStartDate(), area.getUsefullLifeInMonth());
                    area.setUsefullLifeInDays(lifeInDays);
                    area.setResLifeInDays(lifeInDays);
                    if (transactionStruct[i].oidDepreciationMethod.discriminator()) {
                        area.setOidDepreciationMethod(transactionStruct[i].oidDepreciationMethod.objectId());
                        // The initial percentage is derived from the transaction's calculation
                        // method and the life in months, then rounded half-even to 2 decimals.
                        BigDecimal deprPercent = CalcMethod.getInitialDepreciationPercentage(transactions[i].getCalcMethod(), transactionStruct[i].increasePeriodInMonths);
                        deprPercent = deprPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);
                        area.setDepreciationPercent(deprPercent);
                    }
                    if (transactions[i].getAccountGroupNew() != null) {
                        area.setAccountGroup(transactions[i].getAccountGroupNew());
                    }
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        // The group the asset belonged to before activation is recorded first, so
                        // it can serve as the numbering source when no new group is given.
                        oldFixedAssedGroup = transactions[i].getAssetGroupOld();
                        fixedAsset.setAssetAccount(transactions[i].getAssetAccount());
                        fixedAsset.setCommissioningDate(transactions[i].getProcessingDate());
                        if (transactions[i].getAccValuationDeprNew() != null) {
                            fixedAsset.setAccValuationDepreciation(transactions[i].getAccValuationDeprNew());
                        }
                        if (transactions[i].getAssetGroupNew() != null) {
                            fixedAsset.setParent(transactions[i].getAssetGroupNew());                            
                            newFixedAssedGroup = transactions[i].getAssetGroupNew();
                        }
                        // When a new asset number is entered, the next automatic number is
                        // computed from the new group, falling back to the previous group. If the
                        // entered number equals that automatic number, the group used is made
                        // saveable along with the asset. An empty entered number lets
                        // setAutomaticFixedAssetNumber assign one.
                        if (transactions[i].getChangeAssetNumber()) {
                            if (!StringMapper.isNullString(transactions[i].getNewAssetNumber())) {
                                String newAutomaticFixedAssetCode = "";
                                if (newFixedAssedGroup != null) {
                                    newAutomaticFixedAssetCode = FixedAssetMapper.getNextAutomaticFixedAssetNumber(newFixedAssedGroup, fixedAsset.getAccountCompany());
                                } else if (transactions[i].getAssetGroupOld() != null) {
                                    newAutomaticFixedAssetCode = FixedAssetMapper.getNextAutomaticFixedAssetNumber(oldFixedAssedGroup, fixedAsset.getAccountCompany());
                                }                                
                                fixedAsset.setCodeFromTransaction(transactions[i].getNewAssetNumber(), false);                              
                                if (!StringMapper.isNullString(newAutomaticFixedAssetCode) && newAutomaticFixedAssetCode.equals(transactions[i].getNewAssetNumber())) {
                                    if (newFixedAssedGroup != null) {
                                        newFixedAssedGroup.makeSaveable();
                                    } else {
                                        oldFixedAssedGroup.makeSaveable();
                                    }
                                }
                            } else {
                                FixedAssetMapper.setAutomaticFixedAssetNumber(fixedAsset);
                            }

                        }
                    } else if (transactions[i].getDeprArea().getDifferingAssetAccount()) {
                        area.setAssetAccount(transactions[i].getAssetAccount());
                        if (transactions[i].getAccValuationDeprNew() != null) {
                            area.setAccValuationDepreciation(transactions[i].getAccValuationDeprNew());
                        }
                    }

                    // Depreciation start rules are copied from the group's matching area. For the
                    // balance sheet, the group is the transaction's new asset group. For other
                    // areas, it is loaded from the struct's group oid.
                    if (transactions[i].getAssetGroupNew() != null || (!transactions[i].getDeprArea().getBelongsToBalanceSheet() && transactionStruct[i].oidAssetGroupNew.discriminator())) {
                        FixedAssetGroupData fagd = null;
                        if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                            fagd = transactions[i].getAssetGroupNew();
                        } else {
                            newFixedAssedGroup = FixedAssetPersistencyManager.getFixedAssetWithCache(transactionStruct[i].oidAssetGroupNew.objectId());
                            fagd = (FixedAssetGroupData) newFixedAssedGroup;
                        }
                        FixedAssetArea[] faas = fagd.getFixedAssetAreas();
                        if (faas != null) {
                            for (int j = 0; j < faas.length; j++) {
                                // Only the group area with the same depreciation area and status
                                // value 0 is used as a template. If several match, the later ones
                                // overwrite the earlier ones.
                                if (faas[j].getDeprArea().equals(transactions[i].getDeprArea()) && faas[j].getStatus().value() == 0)
                                {
                                    // The template's start value chooses the start date. Value 0
                                    // uses the first day of the document date's half-year, 3 the
                                    // first day of its year, and 4 the first day of the following
                                    // year. Value 5 uses the later of the document date and the
                                    // acquisition date. Any other value uses the start of the
                                    // processing month, or the start of the next month under the
                                    // PL rule.
                                    switch (faas[j].getDepreciationStart().value()) {
                                        case 0:
                                            area.setDepreciationStart(DepreciationStartEnum.DSE_HALF_YEAR);
                                            area.setDeprStartDate(DateHelper.getFirstDayOfHalfYear(transactions[i].getDocumentDate()));
                                            break;
                                        case 3:
                                            area.setDepreciationStart(DepreciationStartEnum.DSE_BEGIN_ACC_YEAR);
                                            area.setDeprStartDate(DateHelper.getFirstDayOfYear(transactions[i].getDocumentDate()));
                                            break;
                                        case 4:
                                            area.setDepreciationStart(DepreciationStartEnum.DSE_BEGIN_NEXT_YEAR);
                                            VDate vdate = new VDate(DateHelper.tomorrow(DateHelper.getLastDayOfYear(transactions[i].getDocumentDate())));
                                            area.setDeprStartDate(vdate.getDate());
                                            break;
                                        case 5:
                                            area.setDepreciationStart(DepreciationStartEnum.DSE_ACQ_DAY);
                                            if (DateHelper.after(transactions[i].getDocumentDate(), fixedAsset.getAcquisitionDate())) {
                                                area.setDeprStartDate(transactions[i].getDocumentDate());
                                            } else {
                                                area.setDeprStartDate(fixedAsset.getAcquisitionDate());
                                            }
                                            break;
                                        default:
                                            area.setDeprStartDate(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate()));
                                            if (area.getDeprArea().getLandOfDepreciation() == null && fixedAsset.getAccountCompany().getJurisdictionType() == JurisdictionType.PL ||  area.getDeprArea().getLandOfDepreciation() != null &&  area.getDeprArea().getLandOfDepreciation() == JurisdictionType.PL) {  
                                                area.setDeprStartDate(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(transactions[i].getProcessingDate())));
                                            }
                                    }
                                    area.setDepBelowZero(faas[j].getDepBelowZero());

                                    // A zero or null residual value or shift factor on the
                                    // template is stored as an explicit zero rather than copied.
                                    if (BigDecimalMapper.isZeroOrNull(faas[j].getDepResValue())) {
                                        area.setDepResValue(BigDecimal.ZERO);
                                    } else {
                                        area.setDepResValue(faas[j].getDepResValue());
                                    }

                                    if (BigDecimalMapper.isZeroOrNull(faas[j].getShiftFactor())) {
                                        area.setShiftFactor(BigDecimal.ZERO);
                                    } else {
                                        area.setShiftFactor(faas[j].getShiftFactor());
                                    }
                                    area.setReplacementIndex(faas[j].getReplacementIndex());
                                }
                            }
                        }
                    }

                }
                // The asset's area array is rebuilt by object id with the updated area instance,
                // so the asset and the area being saved hold the same object.
                FixedAssetArea[] faAreasNew = fixedAsset.getFixedAssetAreas();
                for (int k = 0; k < faAreasNew.length; k++) {
                    if (faAreasNew[k].getObjectid().equals(area.getObjectid())) {
                        faAreasNew[k] = area;
                    }
                }
                fixedAsset.setFixedAssetAreas(faAreasNew);
                fixedAsset.makeSaveable();
                area.makeSaveable();

            } else if (transactions[i].getTransactionEnum().value() == 8) {
                if (area == null) {
                    area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                }
                if (transactionStruct[i].isCancellation) {
                    FixedAssetTransaction canceledTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(transactionStruct[i].oidTs.objectid);
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        fixedAsset.setAssetAccount(canceledTransaction.getAssetAccountOld());
                        if (canceledTransaction.getAccValuationDeprOld() != null) {
                            fixedAsset.setAccValuationDepreciation(canceledTransaction.getAccValuationDeprOld());
                        }
                        if (canceledTransaction.getAssetGroupOld() != null) {
                            fixedAsset.setParent(canceledTransaction.getAssetGroupOld());
                        }
                        if (canceledTransaction.getAccountGroupOld() != null) {
                            area.setAccountGroup(canceledTransaction.getAccountGroupOld());
                        }
                    } else if (transactions[i].getDeprArea().getDifferingAssetAccount()) {
                        area.setAssetAccount(canceledTransaction.getAssetAccountOld());
                        if (canceledTransaction.getAccValuationDeprOld() != null) {
                            area.setAccValuationDepreciation(canceledTransaction.getAccValuationDeprOld());
                        }
                        if (canceledTransaction.getAccountGroupOld() != null) {
                            area.setAccountGroup(canceledTransaction.getAccountGroupOld());
                        }
                    }

                } else {
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        // The current asset account is saved as the transaction's old account,
                        // resolved through the company's settings, so that a later cancellation
                        // can restore it.
                        transactions[i].setAssetAccountOld(fixedAsset.getAssetAccount().getNLAccountCompanySetting(fixedAsset.getAccountCompany()));
                        fixedAsset.setAssetAccount(transactions[i].getAssetAccount());
                        if (transactions[i].getAccValuationDeprNew() != null) {
                            fixedAsset.setAccValuationDepreciation(transactions[i].getAccValuationDeprNew());
                        }
                        if (transactions[i].getAssetGroupNew() != null) {
                            fixedAsset.setParent(transactions[i].getAssetGroupNew());
                        }
                        if (transactions[i].getAccountGroupNew() != null) {
                            area.setAccountGroup(transactions[i].getAccountGroupNew());
                        }
                    } else if (transactions[i].getDeprArea().getDifferingAssetAccount()) {
                        transactions[i].setAssetAccountOld(area.getAssetAccount().getNLAccountCompanySetting(fixedAsset.getAccountCompany()));
                        area.setAssetAccount(transactions[i].getAssetAccount());
                        if (transactions[i].getAccValuationDeprNew() != null) {
                            area.setAccValuationDepreciation(transactions[i].getAccValuationDeprNew());
                        }
                        if (transactions[i].getAccountGroupNew() != null) {
                            area.setAccountGroup(transactions[i].getAccountGroupNew());
                        }
                    }
                }

                fixedAsset.makeSaveable();
                area.makeSaveable();
            } else if (transactions[i].getTransactionEnum().value() == 9) {
                if (transactionStruct[i].isCancellation) {
                    FixedAssetTransaction canceledTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(transactionStruct[i].oidTs.objectid);
                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        // A cancellation whose original had no previous cost centre clears all
                        // cost centres. Otherwise, the entry holding the original's new cost
                        // centre is switched back to the old one.
                        if (canceledTransaction.getCostCentreOld() == null) {
                            fixedAsset.setCostCentreBase(null);
                            fixedAsset.setCostCenters(null);
                        } else {
                            FACostCentre[] costCentres = FACostCentre.getFACostCentres(fixedAsset);
                            for (int costCentreIndex = 0; costCentreIndex < costCentres.length; costCentreIndex++) {
                                if (costCentres[costCentreIndex].getCostCentreBase().equals(canceledTransaction.getCostCentreNew())) {
                                    costCentres[costCentreIndex].setCostCentreBase(canceledTransaction.getCostCentreOld());
                                    costCentres[costCentreIndex].setShare(1);
                                    fixedAsset.setCostCenters(costCentres);
                                    fixedAsset.setCostCentreBase(canceledTransaction.getCostCentreOld());
                                }
                            }
                        }
                        if (canceledTransaction.getLocationOld() != null) {
                            fixedAsset.setLocation(canceledTransaction.getLocationOld());
                        } else {
                            fixedAsset.setLocation(null);
                        }
                    }
                } else {
                    // A cost-centre change must name a new cost centre or a new location,
                    // otherwise it is rejected.
                    if (transactions[i].getCostCentreNew() == null && transactions[i].getLocationNew() == null) {
                        throw FixedAssetTransactionExceptionMapper.makeNoCostCentreException("FixedAssetTransaction.check");
                    }

                    if (transactions[i].getDeprArea().getBelongsToBalanceSheet()) {
                        // An existing base cost centre is swapped in place within the asset's
                        // cost-centre list. When the asset has none yet, a one-entry list with
                        // share 1 is created.
                        if (fixedAsset.getCostCentreBase() != null) {
                            FACostCentre[] costCentres = FACostCentre.getFACostCentres(fixedAsset);
                            for (int costCentreIndex = 0; costCentreIndex < costCentres.length; costCentreIndex++) {
                                if (costCentres[costCentreIndex].getCostCentreBase().equals(fixedAsset.getCostCentreBase())) {
                                    costCentres[costCentreIndex].setCostCentreBase(transactions[i].getCostCentreNew());
                                    costCentres[costCentreIndex].setShare(1);
                                    fixedAsset.setCostCenters(costCentres);
                                    fixedAsset.setCostCentreBase(transactions[i].getCostCentreNew());
                                }
                            }
                        } else if (transactions[i].getCostCentreNew() != null) {
                            fixedAsset.setCostCentreBase(transactions[i].getCostCentreNew());
                            FACostCentre[] costCentres = new FACostCentre[1];
                            costCentres[0] = new FACostCentre(fixedAsset);
                            costCentres[0].setCostCentreBase(transactions[i].getCostCentreNew());
                            costCentres[0].setShare(1);
                            fixedAsset.setCostCenters(costCentres);
                        }

                        if (transactions[i].getLocationNew() != null) {
                            if (fixedAsset.getLocation() != null) {
                                // The previous location is stored on the transaction before it is
                                // replaced, so that a cancellation can restore it; a null previous
                                // location stays null.
                                transactions[i].setLocationOld(fixedAsset.getLocation());

                            }
                            fixedAsset.setLocation(transactions[i].getLocationNew());
                        }
                    }
                }
                fixedAsset.makeSaveable();
            } else if (transactions[i].getTransactionEnum().value() == 3) {
                if (area == null) {
                    area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                }
                // For areas in the listed status values, a type-3 transaction may neither name a
                // depreciation method nor change the useful life; either one throws.
                if (area != null && (area.getStatus().value() == 7 || area.getStatus().value() == 3 || area.getStatus().value() == 8 || area.getStatus().value() == 1 || area.getStatus().value() == 5)) {
                    if (transactionStruct[i].oidDepreciationMethod.discriminator()) {
                        throw FixedAssetTransactionExceptionMapper.makeDeprMethodNotAllowedDomainException("FixedAssetTransaction.check");
                    }
                    if (transactions[i].getIncreasePeriodInMonth() != 0) {
                        throw FixedAssetTransactionExceptionMapper.makeUsefulLifeNotAllowedDomainException("FixedAssetTransaction.check");
                    }
                }                
                
                // The remaining life is recalculated only when the area requests it for
                // post-capitalisation, the struct is not a cancellation, no manual life change was
                // entered, and the area falls under the PL rule.
                if (transactions[i].getDeprArea().getCalcRemLifeForPostCapitalization() && !transactionStruct[i].isCancellation && transactions[i].getIncreasePeriodInMonth() == 0 && (area.getDeprArea().getLandOfDepreciation() == null && fixedAsset.getAccountCompany().getJurisdictionType() == JurisdictionType.PL ||  area.getDeprArea().getLandOfDepreciation() != null &&  area.getDeprArea().getLandOfDepreciation() == JurisdictionType.PL)) {
                    /*
            last depreciation date or last interest calculation date <
            Yesterday(first day of month) and last interest calculation date <=
            date
                    */
                        if((area.getLastDeprDate() != null && DateHelper.before(area.getLastDeprDate(),DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transactions[i].getProcessingDate())))) || (area.getLastInterestCalcDate() != null && transactions[i].getDeprArea().getImputedInterest() && DateHelper.beforeOrEqual(area.getLastInterestCalcDate(), transactions[i].getProcessingDate()))){
                            session.flush();
                            createDepreciations(transactions[i], area);
                            session.flush();
                        }else {
                             session.flush();
                            updateDepreciations(transactions[i], area);
                            session.flush();
                        }
                            
                        DepreciationCalculation deprCalc = new DepreciationCalculation(area, DepreciationFunctionEnum.DEFE_CALCULATION);
                        List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null);
                        DepreciationCalculationHelper dch = null;
                        DepreciationCalculationHelper dchDepr = null;
                        DepreciationCalculationHelper dchPostCapitalization = null;

                        Date newLastDeprDate = transactions[i].getProcessingDate();                       

                        // The scan stops at a type-10 or type-11 entry after the processing date,
                        // at a type-20 or type-6 entry with a negative reposted acquisition value,
                        // or at this transaction's own entry. dchDepr keeps the last type-10 or
                        // type-11 entry on or before the processing date. Cancelled entries and
                        // cancellations are ignored.
                        for (int j = 0; j < transactCache.size(); j++) {
                            dch = transactCache.get(j);

                            if (!dch.getIsCancelation() && !dch.getIsCanceled()) {

                                if (dch.getTransactionType().value() == 10 || dch.getTransactionType().value() == 11) {
                                    if (DateHelper.after(dch.getProcessingDate(), newLastDeprDate)) {
                                        j = transactCache.size();
                                    } else {
                                        dchDepr = dch;
                                    }
                                }
                                if ((dch.getTransactionType().value() == 20 || dch.getTransactionType().value() == 6) && BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), BigDecimal.ZERO) < 0) {
                                    j = transactCache.size();
                                }
                                // The transaction's own cache entry is recognised by equal
                                // processing date, document date, amount and oid.
                                if (dch.getTransactionType().value() == 3 && DateHelper.equal(transactions[i].getProcessingDate(), dch.getProcessingDate()) && DateHelper.equal(transactions[i].getDocumentDate(), dch.getDocumentDate()) && BigDecimalMapper.compareTo(transactions[i].getAmount(), dch.getAmount()) == 0 && StringMapper.equal(transactions[i].getObjectid(), dch.getOidFATransaction())) {
                                    dchPostCapitalization = dch;
                                    j = transactCache.size();
                                }
                            }
                        }
                        
                        // Without a depreciation entry before the processing date, or without a
                        // method on the area, the lives are left unchanged.
                        if (dchDepr != null && !StringMapper.isNullString(area.getOidDepreciationMethod())) {
                            CalcMethod calcMethod = CalcMethodPersistencyManager.getCalcMethod(area.getOidDepreciationMethod());

                            BigDecimal lastAcquistionValue = dchDepr.getAccumAcquisitionValue();
                            BigDecimal lastNetBookValue = dchDepr.getNetBookValue();
                            BigDecimal newAcquistionValue = BigDecimal.ZERO;
                            BigDecimal newNetBookValue = BigDecimal.ZERO;
                            // When the transaction's own cache entry exists, its values already
                            // include the amount. Otherwise the amount is added to the last
                            // depreciation entry's values.
                            if (dchPostCapitalization != null) {
                                newAcquistionValue = dchPostCapitalization.getAccumAcquisitionValue();
                                newNetBookValue = dchPostCapitalization.getNetBookValue();
                            } else {
                                newAcquistionValue = lastAcquistionValue.add(transactions[i].getAmount());
                                newNetBookValue = lastNetBookValue.add(transactions[i].getAmount());
                            }
                            BigDecimal newMonthlyDepreciation = BigDecimal.ZERO;
                            // With a positive useful life and a method based on purchase value,
                            // the monthly rate is derived from the acquisition value; in every
                            // other case it comes from the net book value.
                            if(area.getUsefullLifeInMonth() > 0 && calcMethod.getBaseForCalc().equals(BaseCalcEnum.BCE_PURCHASE_VAL)){
                                newMonthlyDepreciation = DepreciationCalculation.getNewMonthlyDepreciation(true, newAcquistionValue, area, (short) 0);
                            }else{
                                newMonthlyDepreciation = DepreciationCalculation.getNewMonthlyDepreciation(false, newNetBookValue, area, (short) 0);
                            }

                            BigDecimal newResLifeInMonthBD = BigDecimal.ZERO;
                            // The residual life is the net book value divided by the monthly
                            // depreciation, rounded up. It stays 0 unless the net book value is
                            // larger than a positive monthly amount. For example, 10000 at 300 per
                            // month gives 33.33, which rounds up to 34.
                            if (BigDecimalMapper.compareTo(newNetBookValue, newMonthlyDepreciation) > 0 && BigDecimalMapper.compareTo(newMonthlyDepreciation, BigDecimal.ZERO) > 0) {
                                newResLifeInMonthBD = newNetBookValue.divide(newMonthlyDepreciation, 0, BigDecimal.ROUND_UP);
                            }

                            int newResLifeInMonth = newResLifeInMonthBD.intValue();
                            int diffMonth = FixedAssetArea.calculateLifeInMonth(area.getDeprStartDate(), transactions[i].getProcessingDate());
                            // The total life is the elapsed months since the start plus the new
                            // residual life. The difference from the old useful life is stored as
                            // the transaction's increase. For example, 12 elapsed months and 34
                            // residual give 46; against an old life of 48, the increase is -2.
                            int newLifeInMonth = newResLifeInMonth + diffMonth;
                            transactions[i].setIncreasePeriodInMonth((short) (newLifeInMonth - area.getUsefullLifeInMonth()));
                            transactions[i].makeSaveable();
                            area.setResidualLifeInMonth(newResLifeInMonth);
                            area.setUsefullLifeInMonth(newLifeInMonth);
                            // The useful life is split into whole years and leftover months. For
                            // example, 46 months gives 3 years and 10 months.
                            area.setPeriodInYears((short) (area.getUsefullLifeInMonth() / 12));
                            area.setPeriodInMonth((short) (area.getUsefullLifeInMonth() - area.getPeriodInYears() * 12));

                            int days = FixedAssetArea.calculateLifeInDays(fixedAsset.getAcquisitionDate(), area.getDeprStartDate(), area.getUsefullLifeInMonth());

                            area.setUsefullLifeInDays(days);
                            // Once the area has a processing date, the residual days are counted
                            // from the day after it. Otherwise they equal the full life in days.
                            if (days > 0 && area.getProcessingDate() != null) {
                                area.setResLifeInDays(FixedAssetArea.calculateResLifeInDays(DateHelper.tomorrow(area.getProcessingDate()),area.getResidualLifeInMonth()));
                            } else {
                                area.setResLifeInDays(days);
                            }

                            area.makeSaveable();
                        }                 
                } else if (transactions[i].getIncreasePeriodInMonth() != 0) {
                    short newMonth = transactions[i].getIncreasePeriodInMonth();
                    short newResMonth = newMonth;                    
                    // diffMonth counts months from the start date to the processing date, and
                    // diffMonthLastDepr counts months to the last depreciation date; both need the
                    // area's stored dates.
                    short diffMonth = (short) FixedAssetArea.calculateLifeInMonth(area.getDeprStartDate(), area.getProcessingDate());
                    short diffMonthLastDepr = (short) FixedAssetArea.calculateLifeInMonth(area.getDeprStartDate(), area.getLastDeprDate());

                    if (transactionStruct[i].isCancellation) {
                        if (diffMonth > 0) {
                            // A cancellation on remaining life subtracts the increase from the
                            // residual life, clamped at 0. For example, 20 residual and an
                            // increase of 6 give 14, and the useful life drops by 6. If the
                            // residual life reaches 0, the useful life becomes the months up to
                            // the last depreciation.
                            if (transactions[i].getIncreaseLifeType() == IncreaseLifeEnum.ILE_REMAINING_LIFE || transactions[i].getDeprArea().getCalcRemLifeForPostCapitalization()) {
                                newResMonth = (short) (area.getResidualLifeInMonth() - transactions[i].getIncreasePeriodInMonth());
                                if (newResMonth < 0) {
                                    newResMonth = 0;
                                }
                                if(newResMonth == 0){
                                     newMonth = diffMonthLastDepr;
                                }else{
                                    newMonth = (short) (area.getUsefullLifeInMonth() - transactions[i].getIncreasePeriodInMonth());
                                }
                            } else {
                                // Without remaining-life handling, the useful life shrinks by the
                                // increase, and the residual is whatever exceeds the elapsed
                                // months, never below 0. For example, 60 less 12 gives 48; with 50
                                // months elapsed, the residual is 0.
                                newMonth = (short) (area.getUsefullLifeInMonth() - transactions[i].getIncreasePeriodInMonth());
                                newResMonth = (short) (newMonth - diffMonth);
                                if (newResMonth < 0) {
                                    newResMonth = 0;
                                }                                
                            }
                        } else {
                            newMonth = (short) (area.getUsefullLifeInMonth() - transactions[i].getIncreasePeriodInMonth());
                            newResMonth = (short) (area.getResidualLifeInMonth() - transactions[i].getIncreasePeriodInMonth());
                        }
                    } else {
                        if (diffMonth > 0) {
                            if (transactions[i].getIncreaseLifeType() == IncreaseLifeEnum.ILE_REMAINING_LIFE) {
                                // When extending remaining life on an area with no residual life
                                // left, the new useful life is the elapsed months plus the
                                // increase. For example, 60 elapsed and an increase of 12 give 72
                                // useful and 12 residual.
                                if (area.getResidualLifeInMonth() > 0) {
                                    newMonth = (short) (area.getUsefullLifeInMonth() + transactions[i].getIncreasePeriodInMonth());
                                    newResMonth = (short) (area.getResidualLifeInMonth() + transactions[i].getIncreasePeriodInMonth());
                                } else {
                                    newMonth = (short) (diffMonth + transactions[i].getIncreasePeriodInMonth());
                                    newResMonth = (short) (area.getResidualLifeInMonth() + transactions[i].getIncreasePeriodInMonth());
                                }
                            } else {
                                // Extending total life adds the increase to the useful life and
                                // derives the residual from the elapsed months. For example, 60
                                // plus 12 gives 72, and with 30 months elapsed the residual is 42.
                                newMonth = (short) (area.getUsefullLifeInMonth() + transactions[i].getIncreasePeriodInMonth());
                                newResMonth = (short) (newMonth - diffMonth);
                            }
                        } else {
                            newMonth = (short) (area.getUsefullLifeInMonth() + transactions[i].getIncreasePeriodInMonth());
                            newResMonth = (short) (area.getResidualLifeInMonth() + transactions[i].getIncreasePeriodInMonth());
                        }
                    }
                    area.setResidualLifeInMonth(newResMonth);
                    area.setUsefullLifeInMonth(newMonth);
                    area.setPeriodInYears((short) (newMonth / 12));
                    area.setPeriodInMonth((short) (newMonth - area.getPeriodInYears() * 12));
                    int days = FixedAssetArea.calculateLifeInDays(fixedAsset.getAcquisitionDate(), area.getDeprStartDate(), newMonth);
                    area.setUsefullLifeInDays(days);
                    if (days > 0 && area.getProcessingDate() != null) {
                      area.setResLifeInDays(FixedAssetArea.calculateResLifeInDays(DateHelper.tomorrow(area.getProcessingDate()), newResMonth));
                    } else {
                        area.setResLifeInDays(days);
                    }
                    area.makeSaveable();
                }

            } else if (transactions[i].getTransactionEnum().value() == 26) {
                if (area == null) {
                    area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                }
                    if (area != null && area.getStatus().value() == 7 || area.getStatus().value() == 3 || area.getStatus().value() == 8 || area.getStatus().value() == 1 || area.getStatus().value() == 5) {
                        if (transactionStruct[i].oidDepreciationMethod.discriminator()) {
                            throw FixedAssetTransactionExceptionMapper.makeDeprMethodNotAllowedDomainException("FixedAssetTransaction.check");
                        }
                        if (transactions[i].getIncreasePeriodInMonth() != 0) {
                            throw FixedAssetTransactionExceptionMapper.makeUsefulLifeNotAllowedDomainException("FixedAssetTransaction.check");
                        }
                    }
                    if (transactions[i].getIncreasePeriodInMonth() != 0) {
                        short newMonth = 0;
                        short newResMonth = 0;
                     
                        short diffMonth = (short) FixedAssetArea.calculateLifeInMonth(area.getDeprStartDate(), area.getProcessingDate());
                        short diffMonthLastDepr = (short) FixedAssetArea.calculateLifeInMonth(area.getDeprStartDate(), area.getLastDeprDate());

                        // For a cancellation, the life values restored here were copied from the
                        // original transaction during the cancellation handling above.
                        if (transactionStruct[i].isCancellation) {
                            // przy anulowaniu przywracamy poprzednie okresy
                            newMonth = transactions[i].getLifeInMonth();
                            newResMonth = transactions[i].getResLifeInMonth();
                        } else {
                            newMonth = transactions[i].getIncreasePeriodInMonth();
                            newResMonth = newMonth;
                            // After some months have been processed, the new useful life is the
                            // elapsed months plus the entered period, and the residual is the
                            // entered period. For example, 24 elapsed and 36 entered give 60
                            // useful and 36 residual.
                            if (diffMonth > 0) {
                                newMonth = (short) (diffMonth + transactions[i].getIncreasePeriodInMonth());
                                newResMonth = transactions[i].getIncreasePeriodInMonth();
                            } else {
                                newMonth = transactions[i].getIncreasePeriodInMonth();
                                newResMonth = transactions[i].getIncreasePeriodInMonth();
                            }
                            transactions[i].setLifeInMonth(area.getUsefullLifeInMonth());
                            transactions[i].setResLifeInMonth(area.getResidualLifeInMonth());
                            transactions[i].makeSaveable();
                        }
                        area.setResidualLifeInMonth(newResMonth);
                        area.setUsefullLifeInMonth(newMonth);
                        area.setPeriodInYears((short) (newMonth / 12));
                        area.setPeriodInMonth((short) (newMonth - area.getPeriodInYears() * 12));
                        int days = FixedAssetArea.calculateLifeInDays(fixedAsset.getAcquisitionDate(), area.getDeprStartDate(), newMonth);
                        area.setUsefullLifeInDays(days);
                        if (days > 0 && area.getProcessingDate() != null) {
                            area.setResLifeInDays(FixedAssetArea.calculateResLifeInDays(DateHelper.tomorrow(area.getProcessingDate()), newResMonth));
                        } else {
                            area.setResLifeInDays(days);
                        }
                        area.makeSaveable();
                    }
                }

            // For types 3, 14, 15 and 26 that carry a calculation method, the method is switched.
            // The previous method's oid is kept in the transaction's summarized posting text, so
            // that a cancellation can load it and switch back.
            if ((transactions[i].getTransactionEnum().value() == 3 || transactions[i].getTransactionEnum().value() == 14 || transactions[i].getTransactionEnum().value() == 15 || transactions[i].getTransactionEnum().value() == 26) && transactions[i].getCalcMethod() != null) {
                if (area == null) {
                    area = FixedAssetArea.getFixedAssetArea(fixedAsset, transactions[i].getDeprArea());
                }
                CalcMethod calcMethod = transactions[i].getCalcMethod();
                if (!transactions[i].getIsCancelation()) {
                    transactions[i].setSummarizedPostingText(area.getOidDepreciationMethod());
                    area.setOidDepreciationMethod(calcMethod.getObjectid());
                } else if (!StringMapper.isNullString(transactions[i].getSummarizedPostingText())) {
                    CalcMethod oldCalcMethod = CalcMethodPersistencyManager.getCalcMethod(transactions[i].getSummarizedPostingText());
                    if (oldCalcMethod != null) {
                        area.setOidDepreciationMethod(oldCalcMethod.getObjectid());
                        calcMethod = oldCalcMethod;
                    }
                }
                // For method type 0, the method's own percentage is used. If that percentage is
                // zero or null, 1200 divided by the useful life in months is used instead, rounded
                // to 2 decimals. For example, 60 months gives 20.00 and 36 months gives 33.33.
                if (calcMethod.getMethodTypeEnum().value() == 0) {
                    BigDecimal deprPercentage = ((DepreciationMethodData) calcMethod).getPercentage();
                    if (BigDecimalMapper.isZeroOrNull(deprPercentage)) {
                        double calcBase = 100d * 12;
                        double lifeinMonth = area.getUsefullLifeInMonth();
                        double percentage = calcBase / lifeinMonth;
                        deprPercentage = new BigDecimal(percentage);
                        deprPercentage = deprPercentage.setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    }
                    area.setDepreciationPercent(deprPercentage);
                }
                area.makeSaveable();
            }
            if (unbookedCanceledTransaction != null) {
                unbookedCanceledTransaction.destroy();
            }
        }
        // These batch-level rules use the first struct as the batch's type. A non-cancelling
        // type-20 batch leaves the asset with quantity zero.
        if (transactionStruct[0].transactionType.value() == 20 && !transactionStruct[0].isCancellation) {
            fixedAsset.setQuantity(BigDecimalMapper.toString(BigDecimal.ZERO));
            fixedAsset.makeSaveable();
        }


        // A non-cancelling transfer of type 5, 25 or 6 creates one mirror transaction per struct
        // on the target asset. The mirrors carry negated amounts and go into the caller's list for
        // updateTransferToTransactions.
        if ((transactionStruct[0].transactionType.value() == 5) || (transactionStruct[0].transactionType.value() == 25) || (transactionStruct[0].transactionType.value() == 6)) {
            if (!transactionStruct[0].isCancellation) {
                FixedAssetData fixedAssetTransferTo = (FixedAssetData) FixedAssetPersistencyManager.getFixedAssetWithCache(transactionStruct[0].oidFixedAsset_TransferTo.objectId());
                FixedAssetTransaction[] transactionTransferTo = new FixedAssetTransaction[transactionStruct.length];
                Date processingDate = DateMapper.toDate(transactionStruct[0].processingDate);
                // A transfer dated before the first day of the target asset's acquisition month is
                // rejected.
                if (DateHelper.before(processingDate, DateHelper.getFirstDayOfMonth(fixedAssetTransferTo.getAcquisitionDate()))) {
                    throw FixedAssetTransactionExceptionMapper.transferTransactionNotAllowedDomainException("FixedAssetTransaction.check");
                }

                sameIdentity = false;
                for (int i = 0; i < transactionStruct.length; i++) {
                    transactionTransferTo[i] = new FixedAssetTransaction();
                    listTransactToFA.add(transactionTransferTo[i]);
                    FixedAssetTransactionMapper.fillFixedAssetTransaction(transactionTransferTo[i], transactionStruct[i], fixedAssetTransferTo);
                    if(!sameIdentity){
                        barCode = String.valueOf(transactions[i].getTransactionSeqNumber());
                        sameIdentity = true;
                    }
                    transactionTransferTo[i].setBarcodeNumber(barCode);
                    transactionTransferTo[i].setIsBooked(false);

                    // A mirror carries quantity only when the struct marks the quantity for the
                    // target asset. Its quantity and its amount are the negated source values, so
                    // the target receives what the source gives up.
                    BigDecimal transactQuantity = BigDecimal.ZERO.setScale(2);
                    if (transactionTransferTo[i].getIsQuantityFor_ToFixedAsset()) {
                        transactQuantity = BigDecimalMapper.toBigDecimalZero(transactionTransferTo[i].getQuantity()).negate();
                    }
                    transactionTransferTo[i].setQuantity(BigDecimalMapper.toString(transactQuantity));
                    transactionTransferTo[i].setAmount(transactionTransferTo[i].getAmount().negate());
                    // Only the balance-sheet mirror changes the target's quantity. The target
                    // takes the mirror's quantity unit when it has none of its own.
                    if (transactionTransferTo[i].getDeprArea().getBelongsToBalanceSheet()) {
                        if (transactQuantity.compareTo(BigDecimalMapper.ZERO) != 0) {
                                BigDecimal faQuantity = BigDecimalMapper.toBigDecimalZero(fixedAssetTransferTo.getQuantity());
                                BigDecimal newQuantity = faQuantity.add(transactQuantity);
                                fixedAssetTransferTo.setQuantity(BigDecimalMapper.toString(newQuantity));
                                if (StringMapper.isNullString(fixedAssetTransferTo.getOidQuantityUnit())) {
                                    fixedAssetTransferTo.setOidQuantityUnit(transactionTransferTo[i].getQuantityUnit().getObjectid());
                                }
                                fixedAssetTransferTo.makeSaveable();
                            }

                    }
                }
            }
        }

        // The accounting source is settled after all transactions are built, so it sees the final
        // merged and converted amounts.
        if(transactFromAccountingStruct.discriminator()){
            updateTransactionFromAccounting(transactions,fixedAsset,transactFromAccountingStruct);
        }
        
        return transactions;
    }

    /**
     * Settles a batch against its accounting source transaction. It subtracts what the batch
     * consumed from the remaining amount, quantity and foreign amount, and it sets the status,
     * journalizing the source's ledger transaction once it is no longer new. It then posts the
     * balance-sheet amount between the asset account and the source's intermediate account, or it
     * checks that the two accounts agree when no intermediate account is configured.
     */
    private static void updateTransactionFromAccounting(FixedAssetTransaction[] transactions,FixedAssetData fixedAsset,optFATransactionFromAccounting transactFromAccountingStruct) throws BusinessDomainException{
        
        FATransactionFromAccounting transactionFromAccounting = FATransactionFromAccountingPersistencyManager.getFATransactionFromAccounting(transactFromAccountingStruct.accTransaction().oidTs.objectid); 
        // All domestic amounts come from the batch's balance-sheet transaction; the other areas
        // matter only for the foreign remainder.
        FixedAssetTransaction transactionForBalanceSheetArea = FixedAssetTransaction.getTransactionForBelongsToBalanceSheetArea(transactions);
        
        BigDecimal remainingQuantity = BigDecimalMapper.toBigDecimalZero(transactionFromAccounting.getRemainingQuantity());
        BigDecimal quantity = BigDecimal.ZERO;
        
        // Disposals consume their sales amount. When the source amount is negative, the negated
        // sales amount is subtracted instead, so the remainder moves toward zero. For example, a
        // remainder of -1000 and a sale of 400 give -600.
        if(transactionForBalanceSheetArea.getTransactionEnum().value() == 20 || transactionForBalanceSheetArea.getTransactionEnum().value() == 19){
            if(BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(),BigDecimalMapper.ZERO) < 0){
                transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionForBalanceSheetArea.getSalesAmount().negate()));
            }else{
                transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionForBalanceSheetArea.getSalesAmount())); 
            }
            quantity = BigDecimalMapper.toBigDecimalZero(transactionForBalanceSheetArea.getQuantity());
            transactionFromAccounting.setRemainingQuantity(BigDecimalMapper.toString(remainingQuantity.subtract(quantity)));  
        }else{//for common transactions
            // An accounting source of type 9 consumes its whole amount and quantity, not the
            // transaction's amount. The sign is flipped when a negative source meets a positive
            // transaction.
            if(transactFromAccountingStruct.accTransaction().transactType.value() == 9){
                if(BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(),BigDecimalMapper.ZERO) < 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) > 0){
                    transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionFromAccounting.getAmount().negate()));
                }else{
                    transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionFromAccounting.getAmount()));
                }
                quantity = BigDecimalMapper.toBigDecimalZero(transactionFromAccounting.getQuantity());
            }else{          
                // A negative source with a positive transaction subtracts the negated amount. A
                // positive source with a negative type-4 transaction adds the amount. Every other
                // case subtracts it as it stands. For example, a remainder of 1000 with a type-4
                // amount of -300 gives 700.
                if(BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(),BigDecimalMapper.ZERO) < 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) > 0){
                    transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionForBalanceSheetArea.getAmount().negate()));
                }else if(BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(),BigDecimalMapper.ZERO) > 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) < 0 && transactionForBalanceSheetArea.getTransactionEnum().value() == 4){
                    transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().add(transactionForBalanceSheetArea.getAmount()));
                }else{
                    transactionFromAccounting.setRemainingAmount(transactionFromAccounting.getRemainingAmount().subtract(transactionForBalanceSheetArea.getAmount()));
                }
                quantity = BigDecimalMapper.toBigDecimalZero(transactionForBalanceSheetArea.getQuantity());
            }
                    
            transactionFromAccounting.setRemainingQuantity(BigDecimalMapper.toString(remainingQuantity.subtract(quantity)));   
        }
        
        // The foreign remainder is reduced only when it is non-zero and the source has a foreign
        // currency. It uses the transaction of the area that getTransactionForForeignArea picks;
        // if there is none, the foreign remainder is unchanged.
        if(!BigDecimalMapper.isZeroOrNull(transactionFromAccounting.getRemainingForeignAmount()) && transactionFromAccounting.getForeignCurrency() != null){
            AssetaccountingSetup aaSetup = AssetaccountingSetup.getValidAssetaccountingSetup(fixedAsset.getAccountCompany());
            if (aaSetup != null) {
                aaSetup.getBaseCurrency();
            }
            FixedAssetTransaction transactionForForeignArea = FixedAssetTransaction.getTransactionForForeignArea(transactions,transactionFromAccounting);
            if(transactionForForeignArea != null){
                if(transactionForForeignArea.getTransactionEnum().value() == 20 || transactionForForeignArea.getTransactionEnum().value() == 19){
                    if(BigDecimalMapper.compareTo(transactionFromAccounting.getForeignAmount(),BigDecimalMapper.ZERO) < 0){
                        transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionForForeignArea.getSalesAmount().negate()));
                    }else{
                         transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionForForeignArea.getSalesAmount()));
                    }
                }else{//for common transactions
                    if(transactFromAccountingStruct.accTransaction().transactType.value() == 9){
                        if(BigDecimalMapper.compareTo(transactionFromAccounting.getForeignAmount(),BigDecimalMapper.ZERO) < 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) > 0){
                            transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionFromAccounting.getForeignAmount().negate()));
                        }else{
                            transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionFromAccounting.getForeignAmount()));
                        }
                    }else{
                        if(BigDecimalMapper.compareTo(transactionFromAccounting.getForeignAmount(),BigDecimalMapper.ZERO) < 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) > 0){
                            transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionForForeignArea.getAmount().negate()));
                        }else{
                            transactionFromAccounting.setRemainingForeignAmount(transactionFromAccounting.getRemainingForeignAmount().subtract(transactionForForeignArea.getAmount()));
                        } 
                    }
                }
            }
        }
        
        // The status stays new while the remainder equals the full amount. It becomes in-process
        // when the remainder differs but is non-zero, and finished at zero. For example, an amount
        // of 1000 with 400 remaining is in process.
        TransactionStatusEnum transactionStatus = TransactionStatusEnum.TSE_NEW;
        if (transactionFromAccounting.getAmount().compareTo(transactionFromAccounting.getRemainingAmount()) != 0) {
            if (transactionFromAccounting.getRemainingAmount().compareTo(BigDecimalMapper.ZERO) != 0) {
                transactionStatus = TransactionStatusEnum.TSE_INPROCESS;
            } else {
                transactionStatus = TransactionStatusEnum.TSE_FINISHED;
            }
        }
        transactionFromAccounting.setTransactionStatus(transactionStatus);
        transactionFromAccounting.makeSaveable();       
       
        // Once any part is consumed, the source's nominal-ledger transaction is saved and
        // journalized, unless it is already journalized.
        if (transactionFromAccounting.getTransactionStatus() != TransactionStatusEnum.TSE_NEW) {
            transactionFromAccounting.getNominalLedgerEntry().getTransaction().makeSaveable();
            if (!transactionFromAccounting.getNominalLedgerEntry().getTransaction().getIsJournalized()) {
                transactionFromAccounting.getNominalLedgerEntry().getTransaction().journalize();
            }
        }       
       
       AccountingCompany company = fixedAsset.getAccountCompany();      
       AssetaccountingSetup aaSetup = AssetaccountingSetup.getValidAssetaccountingSetup(company);
       // The area's analysis-code setting is a 1-based index into the asset's analysis codes, and
       // 0 or less means none. For example, a setting of 2 takes the asset's second code.
       int postWithAnalysisCode = transactionForBalanceSheetArea.getDeprArea().getPostWithAnalysisCode(false);
       String analysisCode;
       if (postWithAnalysisCode > 0) {
           analysisCode = fixedAsset.getAnalysisCodes()[postWithAnalysisCode - 1];
       } else {
           analysisCode = "";
       }
        
       boolean offsetAccountDisExists = false;
       OffsetAccount[] offsetAccountsDis = null;
       // The offset account lists are read only when the setup enables them; otherwise they stay
       // null and the membership loops below are skipped.
       if(aaSetup.getIsDisposalOffsetAcc()){
           offsetAccountsDis = aaSetup.getDisposalOffsetAccounts();
       }
       
       
       boolean offsetAccountAddExists = false;
       OffsetAccount[] offsetAccountsAdd = null;
        if (aaSetup.getIsNewAddingOffsetAcc()) {
            offsetAccountsAdd = aaSetup.getNewAdditionOffsetAccounts();
        }

       // Accounting types other than 2 and 3 take the first path. Which postings follow is decided
       // by the first transaction of the batch, the disposal types being 20 and 19.
       if ((transactionFromAccounting.getTransactionType().value() != 2 && transactionFromAccounting.getTransactionType().value() != 3)) {
           if(!aaSetup.getIsDisposalOffsetAcc() && (transactions[0].getTransactionEnum().value() == 20 || transactions[0].getTransactionEnum().value() == 19)){
                throw FixedAssetExceptionMapper.makeNoDisposalIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");   
           }
           if (transactions[0].getTransactionEnum().value() != 20 && transactions[0].getTransactionEnum().value() != 19) {
               // With intermediate accounts for additions, the source's account must be one of the
               // configured addition offset accounts; otherwise the domain exception is thrown.
               if (aaSetup.getIsNewAddingOffsetAcc()) {
                   if(offsetAccountsAdd != null){
                       for (int i = 0; i < offsetAccountsAdd.length; i++) {
                           if (offsetAccountsAdd[i].getOffsetAccount().getObjectid().equals(transactionFromAccounting.getAssetAccount().getObjectid())) {
                               offsetAccountAddExists = true;
                           }
                       }
                   }
                   if (!offsetAccountAddExists) {
                        throw FixedAssetExceptionMapper.makeAdditionIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");
                   }
                   
                   NominalLedgerAccount account = null;
                   NominalLedgerAccount contraAccount = null;
                   BigDecimal postingAmount = BigDecimal.ZERO.setScale(2);
                   if (transactionFromAccounting.getTransactionType().value() == 9) {
                       postingAmount = transactionFromAccounting.getAmount();
                       account = fixedAsset.getAssetAccount();
                       contraAccount = transactionFromAccounting.getAssetAccount();
                   } else {
                       postingAmount = transactionForBalanceSheetArea.getAmount();
                       account = fixedAsset.getAssetAccount();
                       contraAccount = transactionFromAccounting.getAssetAccount();
                   }
                   // The posting amount is negated for a negative source with a positive
                   // transaction, and for a positive source with a negative type-4 transaction,
                   // which matches the sign rules used for the remainder above.
                   if((BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(),BigDecimalMapper.ZERO) < 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) > 0) || (BigDecimalMapper.compareTo(transactionFromAccounting.getAmount(),BigDecimalMapper.ZERO) > 0 && BigDecimalMapper.compareTo(transactionForBalanceSheetArea.getAmount(),BigDecimalMapper.ZERO) < 0 && transactionForBalanceSheetArea.getTransactionEnum().value() == 4)){
                       postingAmount = postingAmount.negate();
                   }

                   // The financial year is looked up by the code carried on the accounting struct.
                   // If no year with that code exists, the source transaction's own financial year
                   // is used.
                   FinancialYear acFinYear = FinancialYear.getFinancialYearByCode(company,transactFromAccountingStruct.accTransaction().financialYear.code);
                   if (acFinYear == null) {
                       LOGGER.debug("Financial Year = " + transactionFromAccounting.getFinancialYear().getCode());
                       acFinYear = transactionFromAccounting.getFinancialYear();
                   }
                   int postingType = 0;
                   // The posting goes from the asset account to the source's intermediate account,
                   // dated with the balance-sheet transaction's dates, and that transaction is
                   // then marked booked.
                   Accounting.singlePosting(company, transactionForBalanceSheetArea.getDeprArea(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getDocumentDate(), postingAmount, account, contraAccount, analysisCode, transactionForBalanceSheetArea.getPostingText(), acFinYear, null, transactionForBalanceSheetArea.getReferenceNumber(), transactionForBalanceSheetArea.getFixedAsset(), transactionFromAccounting.getAnalysisCodes(), postingType);
                   transactionForBalanceSheetArea.makeSaveable();
                   transactionForBalanceSheetArea.setIsBooked(true);
               } else {
                   // Without intermediate accounts for additions, no posting is made, and
                   // checkAssetAccount compares the asset account with the source's account.
                   FixedAssetData.checkAssetAccount(fixedAsset.getAssetAccount(), transactionFromAccounting.getAssetAccount());   
               } 
           } else {
              // A disposal needs the source's account to be among the disposal offset accounts. It
              // posts the negated sales amount from the asset account to that account.
              if(offsetAccountsDis != null){
                    for (int i = 0; i < offsetAccountsDis.length; i++) {
                        if(offsetAccountsDis[i].getOffsetAccount().getObjectid().equals(transactionFromAccounting.getAssetAccount().getObjectid())){
                            offsetAccountDisExists = true;
                        }
                    }
                }
              if(!offsetAccountDisExists){ 
                  throw FixedAssetExceptionMapper.makeDisposalIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");
              }
               FinancialYear acFinYear = FinancialYear.getFinancialYearByCode(company,transactFromAccountingStruct.accTransaction().financialYear.code);
               if (acFinYear == null) {
                   LOGGER.debug("Financial Year = " + transactionFromAccounting.getFinancialYear().getCode());
                   acFinYear = transactionFromAccounting.getFinancialYear();
               }         
               int postingType = 0;
               Accounting.singlePosting(company, transactionForBalanceSheetArea.getDeprArea(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getDocumentDate(), transactionForBalanceSheetArea.getSalesAmount().negate(), fixedAsset.getAssetAccount(), transactionFromAccounting.getAssetAccount(), analysisCode, transactionForBalanceSheetArea.getPostingText(), acFinYear, null, transactionForBalanceSheetArea.getReferenceNumber(), transactionForBalanceSheetArea.getFixedAsset(), transactionFromAccounting.getAnalysisCodes(), postingType);
               transactionForBalanceSheetArea.makeSaveable();              
           }
    } else {//2,3
             // Accounting types 2 and 3 post the balance-sheet amount without the sign adjustments
             // of the first path, and they do not mark the transaction as booked.
             if(transactions[0].getTransactionEnum().value() != 20 && transactions[0].getTransactionEnum().value() != 19){
                    if (aaSetup.getIsNewAddingOffsetAcc()) {
                        if(offsetAccountsAdd != null){
                            for (int i = 0; i < offsetAccountsAdd.length; i++) {
                                if(offsetAccountsAdd[i].getOffsetAccount().getObjectid().equals(transactionFromAccounting.getAssetAccount().getObjectid())){
                                    offsetAccountAddExists = true;
                                }
                            }
                        }
                        if(!offsetAccountAddExists){ 
                              throw FixedAssetExceptionMapper.makeAdditionIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");
                        }
                        int postingType = 0;
                        BigDecimal amount = BigDecimal.ZERO;
                        NominalLedgerAccount account = null;
                        NominalLedgerAccount contraAccount = null;
                        amount = transactionForBalanceSheetArea.getAmount();
                        account = fixedAsset.getAssetAccount();
                        contraAccount = transactionFromAccounting.getAssetAccount(); 
                        FinancialYear acFinYear = FinancialYear.getFinancialYearByCode(company,transactFromAccountingStruct.accTransaction().financialYear.code);
                        if (acFinYear == null) {
                            LOGGER.debug("Financial Year = " + transactionFromAccounting.getFinancialYear().getCode());
                            acFinYear = transactionFromAccounting.getFinancialYear();
                        }                              
                        Accounting.singlePosting(company, transactionForBalanceSheetArea.getDeprArea(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getDocumentDate(), amount, account, contraAccount, analysisCode, transactionForBalanceSheetArea.getPostingText(), acFinYear, null, transactionForBalanceSheetArea.getReferenceNumber(), transactionForBalanceSheetArea.getFixedAsset(), transactionFromAccounting.getAnalysisCodes(), postingType); 
                        transactionForBalanceSheetArea.makeSaveable();   
                    }else{
                        FixedAssetData.checkAssetAccount(fixedAsset.getAssetAccount(), transactionFromAccounting.getAssetAccount());
                    }
              }else if(transactions[0].getTransactionEnum().value() == 20 || transactions[0].getTransactionEnum().value() == 19){
                   if(!aaSetup.getIsDisposalOffsetAcc()){
                        throw FixedAssetExceptionMapper.makeNoDisposalIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");
                   }
                   if(offsetAccountsDis != null){
                    for (int i = 0; i < offsetAccountsDis.length; i++) {
                        if(offsetAccountsDis[i].getOffsetAccount().getObjectid().equals(transactionFromAccounting.getAssetAccount().getObjectid())){
                            offsetAccountDisExists = true;
                        }
                    }
                  }
                  if(!offsetAccountDisExists){ 
                      throw FixedAssetExceptionMapper.makeDisposalIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");
                  }
                  int postingType = 0;
                  BigDecimal amount = BigDecimal.ZERO;
                  NominalLedgerAccount account = null;
                  NominalLedgerAccount contraAccount = null;
                  amount = transactionForBalanceSheetArea.getSalesAmount();
                  account = transactionFromAccounting.getAssetAccount();
                  contraAccount = fixedAsset.getAssetAccount();
                  FinancialYear acFinYear = FinancialYear.getFinancialYearByCode(company,transactFromAccountingStruct.accTransaction().financialYear.code);
                  if (acFinYear == null) {
                      LOGGER.debug("Financial Year = " + transactionFromAccounting.getFinancialYear().getCode());
                      acFinYear = transactionFromAccounting.getFinancialYear();
                  }   
                  Accounting.singlePosting(company, transactionForBalanceSheetArea.getDeprArea(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getTransactionDate(), transactionForBalanceSheetArea.getDocumentDate(), amount, account, contraAccount, analysisCode, transactionForBalanceSheetArea.getPostingText(), acFinYear, null, transactionForBalanceSheetArea.getReferenceNumber(), transactionForBalanceSheetArea.getFixedAsset(), transactionFromAccounting.getAnalysisCodes(), postingType); 
                  transactionForBalanceSheetArea.makeSaveable();                           
              }
       }
    }

    /**
     * Consumes a whole final-settlement transaction that was merged into a fixed-asset
     * transaction: its remainder drops by its full amount and its status is recomputed. With
     * addition offset accounts enabled, it posts that amount from the asset account to the
     * settlement's account; otherwise it only compares the two accounts.
     */
    public static void updateCorrespSettlementTransactionFromAccounting(FixedAssetData fixedAsset,FixedAssetTransaction FATransaction,FATransactionFromAccounting correspTransactionFromAccounting) throws BusinessDomainException{
        
        // When the remainder still equals the amount, subtracting leaves zero and the status
        // becomes finished. A settlement that was already partly consumed goes negative and
        // becomes in-process.
        correspTransactionFromAccounting.setRemainingAmount(correspTransactionFromAccounting.getRemainingAmount().subtract(correspTransactionFromAccounting.getAmount()));
        
        TransactionStatusEnum transactionStatus = TransactionStatusEnum.TSE_NEW;
        if (correspTransactionFromAccounting.getAmount().compareTo(correspTransactionFromAccounting.getRemainingAmount()) != 0) {
            if (correspTransactionFromAccounting.getRemainingAmount().compareTo(BigDecimalMapper.ZERO) != 0) {
                transactionStatus = TransactionStatusEnum.TSE_INPROCESS;
            } else {
                transactionStatus = TransactionStatusEnum.TSE_FINISHED;
            }
        }
        correspTransactionFromAccounting.setTransactionStatus(transactionStatus);
        correspTransactionFromAccounting.makeSaveable();       
       
       AccountingCompany company = fixedAsset.getAccountCompany();      
       AssetaccountingSetup aaSetup = AssetaccountingSetup.getValidAssetaccountingSetup(company);
       
       // The settlement's account must be one of the addition offset accounts, or the addition
       // intermediate-account exception is thrown.
       if (aaSetup.getIsNewAddingOffsetAcc()) {
           OffsetAccount[] offsetAccounts = aaSetup.getNewAdditionOffsetAccounts();
           boolean offsetAccountExists = false;
           for (int i = 0; i < offsetAccounts.length; i++) {
               if(offsetAccounts[i].getOffsetAccount().getObjectid().equals(correspTransactionFromAccounting.getAssetAccount().getObjectid())){
                   offsetAccountExists = true;
               }
           }
           if(!offsetAccountExists){ 
               throw FixedAssetExceptionMapper.makeAdditionIntermediateAccountDomainException(fixedAsset.getCode(), "FixedAssetTransactionManager.updateTransactionFromAccounting");
           }      
           FinancialYear acFinYear;
          
           LOGGER.debug("Financial Year = " + (correspTransactionFromAccounting.getFinancialYear() != null ? correspTransactionFromAccounting.getFinancialYear().getCode() : null));
           // The settlement's own financial year is preferred; when it has none, the year
           // containing its transaction date is used.
           acFinYear = correspTransactionFromAccounting.getFinancialYear();
           if (acFinYear == null) {
               acFinYear = FinancialYear.getFinancialYearByDate(company,correspTransactionFromAccounting.getTransactionDate());
           }
           int postingType = 0;
           // This posting uses an empty analysis code and no analysis-code array, unlike the
           // postings in updateTransactionFromAccounting.
           Accounting.singlePosting(company,FATransaction.getDeprArea(),FATransaction.getTransactionDate(),FATransaction.getTransactionDate(),FATransaction.getDocumentDate(),correspTransactionFromAccounting.getAmount(),fixedAsset.getAssetAccount(),correspTransactionFromAccounting.getAssetAccount(),"",correspTransactionFromAccounting.getPostingText(),acFinYear,null,correspTransactionFromAccounting.getReferenceNumber(),FATransaction.getFixedAsset(),null,postingType); 
       }else{
           FixedAssetData.checkAssetAccount(fixedAsset.getAssetAccount(),correspTransactionFromAccounting.getAssetAccount());
       }
       
   }
   
    /**
     * Replaces manual depreciation entries for one financial year. An existing entry is cancelled
     * when it is being replaced, and a new transaction is created on the last day of the chosen
     * period. Only the newly created transactions are returned.
     */
    public static FixedAssetTransaction[] manualDepreciationProcessing(String oidFixedAsset, NewManualDepreciationStruct manualDepreciationsStruct, FAFinancialYear financialYear) throws BusinessDomainException {
        FixedAssetData fixedAsset = (FixedAssetData) FixedAssetPersistencyManager.getFixedAssetWithCache(oidFixedAsset);     
        ExistingDepreciationStruct[] manDeprecStruct = manualDepreciationsStruct.manualDepreciations;
        List<FixedAssetTransaction> newTransactList = new ArrayList();     
        FAFinancialPeriod[] periods = financialYear.getFinancialPeriods();

        for (int i = 0; i < manDeprecStruct.length; i++) {
            BigDecimal oldDeprAmount = BigDecimalMapper.toBigDecimalZero(manDeprecStruct[i].existingDeprAmount);
            BigDecimal newDeprAmount = BigDecimalMapper.toBigDecimalZero(manDeprecStruct[i].newDeprAmount);

            //anuluj stara transakcje
            if (!StringMapper.isNullString(manDeprecStruct[i].oidExistingTransaction)) {
                // An existing entry marked as a transaction is cancelled only when its amount
                // changes; an existing entry without that mark is always cancelled.
                if (manDeprecStruct[i].isTransaction) {
                    if (oldDeprAmount.compareTo(newDeprAmount) != 0) {
                        FixedAssetTransaction canceledTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(manDeprecStruct[i].oidExistingTransaction);
                        createCancelationTransaction(canceledTransaction);
                    }
                } else {
                    FixedAssetTransaction canceledTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(manDeprecStruct[i].oidExistingTransaction);
                    createCancelationTransaction(canceledTransaction);
                }
            }

            //tworzymy nowa transakcje
            if (manDeprecStruct[i].isTransaction) {
                // A new transaction is created when the amount changed or no transaction existed.
                // It is skipped when the asset was disposed and the period ends after the disposal
                // month.
                if ((oldDeprAmount.compareTo(newDeprAmount) != 0 || StringMapper.isNullString(manDeprecStruct[i].oidExistingTransaction))) {
                    // The entry's month value is used directly as an index into the year's
                    // periods, so it must lie within the period array.
                    if (fixedAsset.getDisposalDate() == null || DateHelper.beforeOrEqual(periods[manDeprecStruct[i].month.value()].getValidUntil(), DateHelper.getLastDayOfMonth(fixedAsset.getDisposalDate()))) {
                        FixedAssetTransaction transaction = new FixedAssetTransaction();
                        newTransactList.add(transaction);
                        // Every new entry is filled from the same template transaction struct.
                        // Only the amount and the processing date, which is the end of the period,
                        // differ.
                        FixedAssetTransactionMapper.fillFixedAssetTransaction(transaction, manualDepreciationsStruct.manualDeprTransaction, fixedAsset);
                        transaction.setAmount(newDeprAmount);
                        transaction.setProcessingDate(periods[manDeprecStruct[i].month.value()].getValidUntil());
                        transaction.makeSaveable();
                    }
                }
            }
        }
        FixedAssetTransaction[] newTransactions = new FixedAssetTransaction[newTransactList.size()];
        newTransactList.toArray(newTransactions);

        return newTransactions;
    }
    
     /**
      * A booked transaction is flagged cancelled and copied into an unbooked cancellation with the
      * negated amount. An unbooked one has its single-posting references removed and is then
      * destroyed.
      */
     private static void createCancelationTransaction(FixedAssetTransaction canceledTransaction) throws BusinessDomainException {

        canceledTransaction.makeSaveable();
        if (canceledTransaction.getIsBooked()) {
            canceledTransaction.setIsCanceled(true);
            FixedAssetTransaction cancelationTransaction = new FixedAssetTransaction(canceledTransaction);
            cancelationTransaction.setIsBooked(false);
            cancelationTransaction.setIsCanceled(false);
            cancelationTransaction.setIsCancelation(true);
            cancelationTransaction.setAmount(cancelationTransaction.getAmount().negate());
        } else {
            FASinglePostingPersistencyManager.removeOIDTransaction(canceledTransaction);
            canceledTransaction.destroy();
        }
    }
        
        
         /**
          * Re-runs depreciation for each area that a batch of transactions affects backwards in
          * time. The caller's array is sorted in place with the transaction comparator. A
          * transaction triggers a run when its date is on or before the area's last depreciation
          * or interest date, or when its type is a disposal or repost (20, 19, 6, 5, 25 or 4).
          */
         public static void updateDepreciationCalculation(FixedAssetTransaction[] transaction, FixedAssetData fixedAsset, boolean isCancellation)  throws BusinessDomainException {
        LOGGER.debug("updateDepreciationCalculation(...)"); 

            AccountingCompany company = fixedAsset.getAccountCompany();       

            DepreciationArea deprArea = null;
            FixedAssetArea faArea = null;
            boolean isTransactTypeIsDisposalOrRepost = false;
            boolean isTransactTypeIsFullDisposal = false;
            List<DepreciationCalculationHelper> transactCache = null;
            Arrays.sort(transaction, FixedAssetTransaction.getFATComparator());
            for (int i = 0; i < transaction.length; i++) {           
                deprArea = transaction[i].getDeprArea();
                FixedAssetArea faa = fixedAsset.getFixedAssetArea(deprArea);
                // The transaction cache is built once per area and reused while consecutive
                // transactions stay on the same area; it is dropped whenever the area changes.
                if (faArea == null || !faa.getObjectid().equals(faArea.getObjectid())) {
                    faArea = faa;
                    transactCache = null;
                }
                isTransactTypeIsDisposalOrRepost = false;
                isTransactTypeIsFullDisposal = false;
                if (transaction[i].getTransactionEnum().value() == 20 || transaction[i].getTransactionEnum().value() == 19 || transaction[i].getTransactionEnum().value() == 6 || transaction[i].getTransactionEnum().value() == 5 || transaction[i].getTransactionEnum().value() == 25 || transaction[i].getTransactionEnum().value() == 4) {
                    isTransactTypeIsDisposalOrRepost = true;
                }
                if (faArea.getLastDeprDate() != null && DateHelper.beforeOrEqual(transaction[i].getProcessingDate(), faArea.getLastDeprDate()) || (faArea.getLastInterestCalcDate() != null && deprArea.getImputedInterest() && DateHelper.beforeOrEqual(transaction[i].getProcessingDate(), faArea.getLastInterestCalcDate())) || isTransactTypeIsDisposalOrRepost) {
                    // The recalculation runs up to the later of the last depreciation date and the
                    // last imputed-interest date.
                    Date deprUntil = faArea.getLastDeprDate();
                    if (deprArea.getImputedInterest() && faArea.getLastInterestCalcDate() != null) {
                        if (deprUntil != null && DateHelper.after(faArea.getLastInterestCalcDate(), deprUntil)) {
                            deprUntil = faArea.getLastInterestCalcDate();
                        }
                    }
                    // For types 20 and 6, a transaction dated before a last depreciation date that
                    // is not a month end extends the recalculation to the end of that month.
                    if (transaction[i].getTransactionEnum().value() == 20 || transaction[i].getTransactionEnum().value() == 6) {
                        isTransactTypeIsFullDisposal = true;
                        if (faArea.getLastDeprDate() != null) {
                            if (DateHelper.before(transaction[i].getProcessingDate(), faArea.getLastDeprDate()) && DateHelper.before(faArea.getLastDeprDate(), DateHelper.getLastDayOfMonth(faArea.getLastDeprDate()))) {
                                deprUntil = DateHelper.getLastDayOfMonth(faArea.getLastDeprDate());
                            }
                        }
                    }
                    if (isTransactTypeIsDisposalOrRepost) {
                        if (faArea.getLastDeprDate() != null) {
                            // A disposal or repost dated after the month of the last depreciation
                            // extends the recalculation to the end of the transaction's month.
                            if (DateHelper.after(transaction[i].getProcessingDate(), DateHelper.getLastDayOfMonth(faArea.getLastDeprDate()))) {
                                deprUntil = DateHelper.getLastDayOfMonth(transaction[i].getProcessingDate());
                            }
                        }
                    }
                    // The last depreciation date is rolled back to the end of the month before the
                    // transaction, and the residual life is recomputed to match, so the
                    // calculation can redo the months from there.
                    if (faArea.getLastDeprDate() != null && DateHelper.before(transaction[i].getProcessingDate(), faArea.getLastDeprDate())) {
                        faArea.setLastDeprDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transaction[i].getProcessingDate())));
                        faArea.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(faArea.getUsefullLifeInMonth(), faArea.getDeprStartDate(), faArea.getLastDeprDate()));
                    }
                    if (faArea.getLastInterestCalcDate() != null && DateHelper.before(transaction[i].getProcessingDate(), faArea.getLastInterestCalcDate())) {
                        faArea.setLastInterestCalcDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transaction[i].getProcessingDate())));

                    }
                    DepreciationCalculation deprCalc = new DepreciationCalculation(company, fixedAsset, deprArea, faArea, company.getDefaultLanguage(), DepreciationFunctionEnum.DEFE_CALCULATION, deprUntil, null, transaction[i].getDocumentDate(), true, isTransactTypeIsDisposalOrRepost, false, null, null, false, isTransactTypeIsFullDisposal, isCancellation);
                    if (transactCache == null) {
                    transactCache = deprCalc.buildTransactionsCache(null);
                }
                    deprCalc.depreciation(null, transactCache, true);
                }
            }       
    }
         
         
     /**
      * Works like updateDepreciationCalculation for a single transaction and area, but without the
      * disposal and repost handling. It does nothing unless the transaction's date is on or before
      * the area's last depreciation date or imputed-interest date.
      */
     public static void updateDepreciations(FixedAssetTransaction transaction, FixedAssetArea faArea)  throws BusinessDomainException {
        LOGGER.debug("updateDepreciations(...)"); 

            AccountingCompany company = faArea.getFixedAsset().getAccountCompany();       

            DepreciationArea deprArea = null;
            boolean isTransactTypeIsDisposalOrRepost = false;
            List<DepreciationCalculationHelper> transactCache = null;

            deprArea = transaction.getDeprArea();

             if (faArea.getLastDeprDate() != null && DateHelper.beforeOrEqual(transaction.getProcessingDate(), faArea.getLastDeprDate()) || (faArea.getLastInterestCalcDate() != null && deprArea.getImputedInterest() && DateHelper.beforeOrEqual(transaction.getProcessingDate(), faArea.getLastInterestCalcDate()))) {
                    Date deprUntil = faArea.getLastDeprDate();
                    if (deprArea.getImputedInterest() && faArea.getLastInterestCalcDate() != null) {
                        if (deprUntil != null && DateHelper.after(faArea.getLastInterestCalcDate(), deprUntil)) {
                            deprUntil = faArea.getLastInterestCalcDate();
                        }
                    }
                    if (faArea.getLastDeprDate() != null && DateHelper.before(transaction.getProcessingDate(), faArea.getLastDeprDate())) {
                        faArea.setLastDeprDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transaction.getProcessingDate())));
                        faArea.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(faArea.getUsefullLifeInMonth(), faArea.getDeprStartDate(), faArea.getLastDeprDate()));
                    }
                    if (faArea.getLastInterestCalcDate() != null && DateHelper.before(transaction.getProcessingDate(), faArea.getLastInterestCalcDate())) {
                        faArea.setLastInterestCalcDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transaction.getProcessingDate())));

                    }
                    DepreciationCalculation deprCalc = new DepreciationCalculation(company, (FixedAssetData)faArea.getFixedAsset() , deprArea, faArea, company.getDefaultLanguage(), DepreciationFunctionEnum.DEFE_CALCULATION, deprUntil, null, transaction.getDocumentDate(), true, false, false, null, null, false, false, false);
                    if (transactCache == null) {
                    transactCache = deprCalc.buildTransactionsCache(null);
                }
                    deprCalc.depreciation(null, transactCache, true);
                }   
    }
     
     /**
      * Depreciates an area forward up to the transaction's month. Afterwards it moves the last
      * depreciation and interest dates to that month's end when they were earlier.
      */
     public static void createDepreciations(FixedAssetTransaction transaction, FixedAssetArea faArea)  throws BusinessDomainException {
        LOGGER.debug("calculateDepreciations(...)"); 

            AccountingCompany company = faArea.getFixedAsset().getAccountCompany();       

            DepreciationArea deprArea = transaction.getDeprArea();
            List<DepreciationCalculationHelper> transactCache = null;

                    // A transaction dated on the first of a month depreciates up to the end of the
                    // previous month; any later day in the month depreciates through the end of
                    // its own month.
                    Date deprUntil = DateHelper.getLastDayOfMonth(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(transaction.getProcessingDate())));   
                    if (DateHelper.after(transaction.getProcessingDate(), DateHelper.getFirstDayOfMonth(transaction.getProcessingDate()))) {   
                        deprUntil = DateHelper.getLastDayOfMonth(transaction.getProcessingDate());    
                    }
                     
                    // When no financial year covers the computed end date, the calculation runs to
                    // the end of the transaction's month instead.
                    FAFinancialYear finYear = FAFinancialYear.getFAFinancialYearForDate(faArea.getFixedAsset().getAccountCompany(), deprUntil);
                     if(finYear == null){
                         deprUntil = DateHelper.getLastDayOfMonth(transaction.getProcessingDate());    
                     }
                    
                    DepreciationCalculation deprCalc = new DepreciationCalculation(company, (FixedAssetData)faArea.getFixedAsset(), deprArea, faArea, company.getDefaultLanguage(), DepreciationFunctionEnum.DEFE_CALCULATION, deprUntil, null, transaction.getDocumentDate(), true, false, false, null, null, false, false, false);
                    if (transactCache == null) {
                    transactCache = deprCalc.buildTransactionsCache(null);
                }
                    deprCalc.depreciation(null, transactCache, true);
                    
                // Last depreciation and interest dates that fall before the transaction are pushed
                // to the end of its month, and the residual life is recomputed from the new date.
                if (faArea.getLastDeprDate() != null && DateHelper.before(faArea.getLastDeprDate(), transaction.getProcessingDate())) {
                    faArea.setLastDeprDate(DateHelper.getLastDayOfMonth(transaction.getProcessingDate()));
                    faArea.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(faArea.getUsefullLifeInMonth(), faArea.getDeprStartDate(), faArea.getLastDeprDate()));
                }
                if (faArea.getLastInterestCalcDate() != null && DateHelper.before(faArea.getLastInterestCalcDate(), transaction.getProcessingDate())) {
                    faArea.setLastInterestCalcDate(DateHelper.getLastDayOfMonth(transaction.getProcessingDate()));

                }
                
        }
     
     
        /**
         * Copies the accumulated depreciation, special depreciation, grant, write-up and
         * write-down from each transfer transaction of type 5, 25 or 6 onto its mirror in
         * listTransactToFA. It expects that list to have been filled by createTransactions. It
         * returns the last mirror updated, or null when none was updated.
         */
        public static FixedAssetTransaction updateTransferToTransactions(FixedAssetTransaction[] transaction, FixedAssetData fixedAsset, List<FixedAssetTransaction> listTransactToFA) {
            LOGGER.debug("updateTransferToTransactions(...)");
        FixedAssetTransaction transactTransferTo = null;
        if (!listTransactToFA.isEmpty()) {     
                   for (int i = 0; i < transaction.length; i++) {
                    if ((transaction[i].getTransactionEnum().value() == 5) || (transaction[i].getTransactionEnum().value() == 25) ||(transaction[i].getTransactionEnum().value() == 6)) {
                            DepreciationArea deprArea = transaction[i].getDeprArea();
                                FixedAssetArea faArea = fixedAsset.getFixedAssetArea(deprArea);
                                DepreciationCalculation deprCalc = new DepreciationCalculation(faArea, DepreciationFunctionEnum.DEFE_CALCULATION);   
                                List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null);
                                // Only transactions that the area's rebuilt cache contains are
                                // copied; any others are skipped.
                                DepreciationCalculationHelper dch = DepreciationCalculation.getDeprCalcHelperForTransactOID(transactCache, transaction[i].getObjectid());
                                if (dch != null) {
                                    String oidTransactToFa = "";                            
                                    // The mirror is matched by depreciation area; when several
                                    // mirrors share an area, the last one in the list is used.
                                    for (FixedAssetTransaction transactToFa : listTransactToFA) {
                                        String oidDeprArea = transactToFa.getDeprArea().getObjectid();
                                       if(oidDeprArea.equals(transaction[i].getDeprArea().getObjectid())){
                                           oidTransactToFa = transactToFa.getObjectid();
                                       }
                                    }
                                    if (!StringMapper.isNullString(oidTransactToFa)) {                                  
                                        transactTransferTo =  FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(oidTransactToFa);
                                        if (transactTransferTo != null) {
                                            transactTransferTo.makeSaveable();
                                            // The source transaction is reloaded first, so the
                                            // copied values are the ones that the depreciation
                                            // calculation has stored.
                                            transaction[i].reload();
                                            transactTransferTo.setAccumDepr(transaction[i].getAccumDepr());
                                            transactTransferTo.setAccumSpecDepr(transaction[i].getAccumSpecDepr());
                                            transactTransferTo.setAccumGrant(transaction[i].getAccumGrant());
                                            transactTransferTo.setAccumWriteUp(transaction[i].getAccumWriteUp());
                                            transactTransferTo.setAccumWriteDown(transaction[i].getAccumWriteDown());
                                        }
                                    }         
                                }
                            }
                    }
             }
        return transactTransferTo;
    }
        
    
}
