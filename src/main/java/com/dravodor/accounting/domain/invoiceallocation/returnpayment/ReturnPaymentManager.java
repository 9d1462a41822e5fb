package com.dravodor.accounting.domain.invoiceallocation.returnpayment;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountFactory;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationRemainderOpenItemData;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationExceptionMapper;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceallocation.RemainderOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.utils.OpenItemAllocationHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionPresetPostingHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.dates.PaymentEffectiveDateEntriesUpdater;
import com.dravodor.accounting.domain.openitem.service.PaymentEffectiveDateService;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Domain object which contains some business logic for retour payments.
 */
public class ReturnPaymentManager {

  private static final IUserPersistencyManager userPersistencyManager;
  static {
    userPersistencyManager = UtilitiesManager.getBean(
      "userPersistencyManager", IUserPersistencyManager.class);
  }
  /**
   * Perform the actual allocation and reallocation of the return payment open
   * item.
   * @param returnPaymentOpenItem Return payment open item to be allocated.
   * @param paymentOpenItemAllocations The payment open item allocations to
   *                                   allocate the return payment against.
   * @param allocationDate The allocation date.
   * @param financialYear The financial year the allocation will take place in.
   * @param settlementAmount Settlement amount in the payment open item
   *                         allocation.
   * @param adjustmentPreset Transaction preset for the adjustment.
   * @param adjustmentAmount Adjustment amount in the payment open item
   *                         allocation.
   * @param remainderOpenItemAmount Remainder open item amount in the payment
   *                                open item allocation.
   * @param cancelData Cancellation information.
   * @throws BusinessDomainException
   */
  public static void allocateReturnPayment(
                final OpenItem returnPaymentOpenItem,
                final List<OpenItemAllocation> paymentOpenItemAllocations,
                final Date allocationDate,
                final FinancialYear financialYear,
                final BigDecimal settlementAmount,
                final TransactionPreset adjustmentPreset,
                final BigDecimal adjustmentAmount,
                final BigDecimal remainderOpenItemAmount,
                final CancellationContext cancelData)
                                     throws BusinessDomainException {

    // An empty or null list is rejected here as well as in resetAllocatedPayments, so nothing is
    // read from the finance setup without payments.
    if (paymentOpenItemAllocations == null || paymentOpenItemAllocations.isEmpty()) {
      throw OpenItemAllocationExceptionMapper.makePaymentOpenItemAllocationMissingDomainException();
    }


    // The history flag of the company's finance setup decides both how payments are reset and
    // whether statuses are set afterwards. Both steps must see the same value.
    FinanceSetup financeSetup = financialYear.getCompany().getFinanceSetup();

    //the finance setup decides whether the history of the payment allocations
    //is kept
    boolean returnPaymentWithOpenItemHistory =
            financeSetup.getReturnPaymentWithOpenItemHistory();
    //reset allocations of payment open items
    List<AllocationAmount> paymentAllocationAmounts = resetAllocatedPayments(
        returnPaymentOpenItem, paymentOpenItemAllocations, allocationDate,
        financialYear, cancelData, returnPaymentWithOpenItemHistory);
    //make allocation of the return payment open item against payment open item
    OpenItemAllocation returnPaymentAllocation = makeReturnPaymentAllocation(
        returnPaymentOpenItem, paymentAllocationAmounts, allocationDate,
        financialYear, settlementAmount, adjustmentPreset, adjustmentAmount,
        remainderOpenItemAmount);

    // The status step runs last because it needs the return payment allocation, which only exists
    // after the payments have been reset.
    setReturnPaymentStatus(returnPaymentWithOpenItemHistory, returnPaymentAllocation, paymentOpenItemAllocations);

  }

  /**
   * Set correct status to the return payment and reversal payment allocations
   * and references between the two allocations.
   * @param returnPaymentWithOpenItemHistory true if return payment allocations
   *        have been saved.
   * @param returnPaymentAllocation The return payment allocation.
   * @param paymentOpenItemAllocations List of payment allocation.
   */
  public static void setReturnPaymentStatus(boolean returnPaymentWithOpenItemHistory, OpenItemAllocation returnPaymentAllocation, List<OpenItemAllocation> paymentOpenItemAllocations) {
    // status is only set when the open item allocation history is kept
    if (returnPaymentWithOpenItemHistory) {
      //set status of return payment allocation for Transaction List
      returnPaymentAllocation.setReturnPaymentStatus(ReturnPaymentStatusEnum.RPSE_RETURN_PAYMENT);
      //lower the sub priority of the return payment allocation
      int subPriority = returnPaymentAllocation.getSubPriority() - 1;
      returnPaymentAllocation.setSubPriority(subPriority);

      // Each kept payment allocation is linked back to the return payment allocation. This only
      // makes sense in the history mode, where the allocations were not destroyed.
      for (OpenItemAllocation openItemAllocation : paymentOpenItemAllocations) {
        openItemAllocation.setReturnPaymentOpenItemAllocation(returnPaymentAllocation);
      }
    }
  }

  /**
   * Makes a reversal payment allocation from the saved payment allocation provided
   * @param paymentOpenItemAllocation payment allocation
   * @param allocationDate allocation date
   * @param financialYear allocation financial year
   * @param returnPaymentOpenItem return payment open item (used for cancellation context)
   * @return allocation used to reverse the previous payment allocation
   */
  private static OpenItemAllocation makeReversalPaymentAllocation(
                final OpenItemAllocation paymentOpenItemAllocation,
                final Date allocationDate,
                final FinancialYear financialYear,
                OpenItem returnPaymentOpenItem) throws BusinessDomainException {
    OpenItemAllocation result = new OpenItemAllocation(financialYear, allocationDate, InvoiceAllocationType.REVERSAL_PAYMENT, paymentOpenItemAllocation.getPersonalAccount());

    //lower the sub priority of the reversal payment allocation
    int subPriority = result.getSubPriority() - 1;
    result.setSubPriority(subPriority);
    result.setAssociation(paymentOpenItemAllocation.getAssociation());
    result.setWithSubAccounts(paymentOpenItemAllocation.getWithSubAccounts());

    // A separate batch is opened under the current session user for the reversal postings. It is
    // marked true, and the cancellation context below posts into it with inverted debit.
    Batch batch = new Batch(result.getCompany(), userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode()), true);

    // Document and tax date both come from the document date of the return payment, so the
    // reversal postings are dated like the return payment, not like the original payment.
    CancellationContext cancelData = new CancellationContextBuilder(financialYear, allocationDate)
            .withDocumentDate(returnPaymentOpenItem.getDocumentDate())
            .withTaxDate(returnPaymentOpenItem.getDocumentDate())
            .withReferenceNumber(returnPaymentOpenItem.getReferenceNumber())
            .withBatch(batch)
            .withInverseDebit(true)
            .build();
    
    //copy payment allocation amount from original payment open item allocation
    AllocationAmount reversalPaymentAllocationAmount = new
            AllocationAmount(paymentOpenItemAllocation.getPaymentReceipt(),
                    result, cancelData);
    result.setPaymentReceipt(reversalPaymentAllocationAmount);

    //copy residue transaction from original payment open item allocation
    if (paymentOpenItemAllocation.getResidueAdjustment() != null) {
      PersonalAccountAdjustmentTransaction residueAdjustment = new
              PersonalAccountAdjustmentTransaction(paymentOpenItemAllocation.getResidueAdjustment(), cancelData);
      result.setResidueAdjustment(residueAdjustment);
    }

    //copy foreign currency conversion transaction from original payment open item allocation
    if (paymentOpenItemAllocation.getForeignCurrencyAdjustment() != null) {
      PersonalAccountAdjustmentTransaction foreignCurrencyAdjustment = new
              PersonalAccountAdjustmentTransaction(paymentOpenItemAllocation.getForeignCurrencyAdjustment(), cancelData);
      result.setForeignCurrencyAdjustment(foreignCurrencyAdjustment);
    }

    //copy remainder open item from original payment open item allocation
    RemainderOpenItem[] paymentRemainderOpenItems = paymentOpenItemAllocation.getRemainderOpenItems();
    // Every remainder open item and every allocated amount is copied one to one, so the reversal
    // mirrors the original arrays in length and order. A null array from the original would fail
    // here.
    RemainderOpenItem[] reversalRemainderOpenItems = new RemainderOpenItem[paymentRemainderOpenItems.length];
    for (int i = 0; i < reversalRemainderOpenItems.length; i++) {
      reversalRemainderOpenItems[i] = new RemainderOpenItem(paymentRemainderOpenItems[i], result, cancelData);
    }
    result.setRemainderOpenItems(reversalRemainderOpenItems);

    //copy allocated amounts (open items) from original payment open item allocation
    AllocationAmount[] paymentAllocationAmounts = paymentOpenItemAllocation.getAllocationAmounts();
    AllocationAmount[] reversalPaymentAllocationAmounts = new AllocationAmount[paymentAllocationAmounts.length];
    for (int i = 0; i < reversalPaymentAllocationAmounts.length; i++) {
      reversalPaymentAllocationAmounts[i] = new AllocationAmount(paymentAllocationAmounts[i], result, cancelData);
    }
    result.setAllocationAmounts(reversalPaymentAllocationAmounts);

    // A batch that received postings is closed. An unused batch is made read-only instead of being
    // closed.
    if (!batch.isEmpty()) {
      batch.close();
    } else {
      batch.makeReadOnly();
    }

    return result;
  }

  /**
   * Make a allocation object for the return payment of the return payment open
   * item against the allocated payment open items.
   * @param returnPaymentOpenItem The return payment open item.
   * @param paymentAllocationAmounts The return amounts that the return payment
   *                                 open item will be allocated against.
   * @param allocationDate The date during which the allocation takes place.
   * @param financialYear The financial year in which the allocation takes place.
   * @param settlementAmount The settlement amount of the return payment.
   * @param adjustmentPreset The preset for the adjustment transaction.
   * @param adjustmentAmount The adjustment amount of the return payment.
   * @param remainderOpenItemAmount The remainder amount of this return payment.
   * @return The allocation object.
   * @throws BusinessDomainException
   */
  private static OpenItemAllocation makeReturnPaymentAllocation(
                final OpenItem returnPaymentOpenItem,
                final List<AllocationAmount> paymentAllocationAmounts,
                final Date allocationDate,
                final FinancialYear financialYear,
                final BigDecimal settlementAmount,
                final TransactionPreset adjustmentPreset,
                final BigDecimal adjustmentAmount,
                final BigDecimal remainderOpenItemAmount)
                                    throws BusinessDomainException {

    OpenItemAllocation result = new OpenItemAllocation(financialYear, allocationDate, InvoiceAllocationType.DONE, returnPaymentOpenItem.getPersonalAccount());
    // The secondary currency rates are taken from the return payment open item, and the allocation
    // uses its second conversion rate throughout.
    result.setSeccurrConversionRates(returnPaymentOpenItem);
    ConversionRate conversionRate = returnPaymentOpenItem.getConversionRate();
    ICurrency currency = returnPaymentOpenItem.getEnteredCurrency();

    AllocationAmount returnPaymentAllocationAmount =
                      AllocationAmountFactory.createAllocationAmount(
                          returnPaymentOpenItem,
                          result,
                          settlementAmount.abs(), //positive settlement is expected
                          null,
                          conversionRate,
                          null);
    result.setPaymentReceipt(returnPaymentAllocationAmount);

    // A zero or null adjustment creates no adjustment transaction, so no preset is needed then. A
    // non-zero amount without a preset throws.
    if (!BigDecimalMapper.isZeroOrNull(adjustmentAmount)) {
      PersonalAccountAdjustmentTransaction adjustmentTransaction = createAdjustmentTransaction(
          adjustmentPreset,
          adjustmentAmount,
          currency,
          conversionRate,
          result,
          returnPaymentOpenItem.getPersonalAccount(),
          returnPaymentOpenItem.getOneOffAccountAddress(),
          returnPaymentOpenItem.getReferenceNumber(),
          null, false);
      result.setResidueAdjustment(adjustmentTransaction);
    }

    // A zero or null remainder creates no remainder open item, and the base amount is computed
    // only for a non-zero remainder.
    if (!BigDecimalMapper.isZeroOrNull(remainderOpenItemAmount)) {
      BigDecimal baseAmount = getBaseAmount(remainderOpenItemAmount, currency,
                                            result.getFinanceSetup().getBaseCurrency(), conversionRate);
      OpenItem remainderOpenItem
              = createRemainderOpenItem(
                      remainderOpenItemAmount,
                      conversionRate,
                      currency,
                      result,
                      returnPaymentOpenItem.getPersonalAccount(),
                      returnPaymentOpenItem.getOneOffAccountAddress(),
                      returnPaymentOpenItem.getReferenceNumber(),
                      returnPaymentOpenItem.getSequenceNumber(), baseAmount);
      result.setRemainderOpenItems(
          new OpenItem[] {remainderOpenItem});
    }

    // Each payment open item is settled with the magnitude of its foreign settlement amount and
    // the return payment's conversion rate, not its own rate.
    AllocationAmount[] allocationAmounts =
                          new AllocationAmount[paymentAllocationAmounts.size()];
    for (int i = 0; i < allocationAmounts.length; i++) {
      AllocationAmount paymentReceipt = paymentAllocationAmounts.get(i);
      OpenItem openItem = paymentReceipt.getOpenItem();
      allocationAmounts[i] = AllocationAmountFactory.createAllocationAmount(
              openItem, result,
              paymentReceipt.getForeignSettlementAmount().abs(), //positive settlement is expected
              null, conversionRate, null);
    }
    result.setAllocationAmounts(allocationAmounts);

    // The allocation is reworked only after receipt, adjustment, remainder and allocated amounts
    // are all set.
    result.rework();

    return result;
  }

  /**
   * Creates an adjustment transaction object.
   * @param adjustmentPreset The preset for the adjustment transaction.
   * @param adjustmentAmount The adjustment amount for the adjustment transaction.
   * @param currency The currency of the transaction.
   * @param conversionRate The conversion rate between the target and the base
   *                       currency of the transaction.
   * @param openItemAllocation The open item allocation object which handles the
   *                           creation of the transaction object.
   * @param personalAccount The personal account transaction.
   * @param oneOffAddress The one off address for the transaction.
   * @param referenceNumber The reference number for the transaction.
   * @param baseAdjustmentAmount The base adjustment amount.
   * @param setBaseAdjustmentAmount True sets baseAdjustmentAmount to transaction.
   * @return The adjustment transaction.
   * @throws BusinessDomainException
   */
  public static PersonalAccountAdjustmentTransaction createAdjustmentTransaction(
                final TransactionPreset adjustmentPreset,
                final BigDecimal adjustmentAmount,
                final ICurrency currency,
                final ConversionRate conversionRate,
                final OpenItemAllocation openItemAllocation,
                final PersonalAccount personalAccount,
                final CustSupAddress oneOffAddress,
                final String referenceNumber,
                final BigDecimal baseAdjustmentAmount,
                final boolean setBaseAdjustmentAmount)
                                              throws BusinessDomainException {

    if (adjustmentPreset == null) {
      throw OpenItemAllocationExceptionMapper
          .makeAdjustmentPresetMissingDomainException();
    }

    BigDecimal amount = adjustmentAmount.abs();
    // The sign carries the posting side: a negative adjustment is posted as a debit, while zero or
    // a positive amount is posted as a credit. The amount itself is always passed as a magnitude.
    boolean isDebit = adjustmentAmount.signum() < 0;

    BigDecimal baseAmount = baseAdjustmentAmount;
    // A null base amount is passed on as null. Only a given value is made positive.
    if (baseAmount != null) baseAmount = baseAmount.abs();

    PersonalAccountAdjustmentTransaction result = null;
    try {
      result
      = TransactionPresetPostingHelper.createPersonalAccountAdjustmentTransaction(
          openItemAllocation.getBatch(),
          adjustmentPreset,
          openItemAllocation.getAllocationDate(),
          openItemAllocation.getFinancialYear(),
          currency,
          amount,
          conversionRate,
          isDebit,
          referenceNumber,
          personalAccount,
          oneOffAddress,
          openItemAllocation.getFinanceSetup(),
          openItemAllocation.getSequenceNoMappingManager(),
          baseAmount,
          setBaseAdjustmentAmount);
    } catch (BusinessDomainException e) {
      BusinessDomainException de = e;

      // Error 310 from the "Transaction" domain is replaced by a message that names the expected
      // side. A debit adjustment (negative amount) leads to the "incorrect credit" message and a
      // credit adjustment to the "incorrect debit" message. Any other error is rethrown unchanged.
      if (de.getErrorNumber() == 310 && StringMapper.equal(de.getDomain(),
          "Transaction")) {
        if (isDebit) {
          de = OpenItemAllocationExceptionMapper
              .makeAdjustmentAmountPresetIncorrectCreditDomainException();
        } else {
          de = OpenItemAllocationExceptionMapper
              .makeAdjustmentAmountPresetIncorrectDebitDomainException();
        }
      }
      throw de;
    }

    return result;
  }

  /**
   * Make a RemainderOpenItem object.
   * @param amount The amount of the remainder.
   * @param conversionRate The conversion rate between the entered currency and
   *                      the company's base currency.
   * @param currency The entered currency.
   * @param openItemAllocation The open item allocation for this remainder.
   * @param personalAccount The personal account for this remainder.
   * @param oneOffAddress The one off address for this remainder..
   * @param referenceNumber The reference number for this remainder.
   * @param sequenceNumber The sequence number for this remainder.
   * @param baseAmount The base amount of the remainder.
   * @return The remainder open item.
   * @throws BusinessDomainException
   */
  public static OpenItem createRemainderOpenItem(
                final BigDecimal amount,
                final ConversionRate conversionRate,
                final ICurrency currency,
                final OpenItemAllocation openItemAllocation,
                final PersonalAccount personalAccount,
                final CustSupAddress oneOffAddress,
                final String referenceNumber,
                final String sequenceNumber,
                final BigDecimal baseAmount
                                          )
                                      throws BusinessDomainException {

    // The sign rule here is the reverse of the one for adjustments: a positive remainder amount
    // gives a debit open item, and zero or a negative amount gives a credit. Amount and base
    // amount are stored as magnitudes.
    boolean isDebit = amount.signum() > 0;

    InvoiceAllocationRemainderOpenItemData remainderOpenItemData
            = new InvoiceAllocationRemainderOpenItemData();
    remainderOpenItemData.setTransactionDate(openItemAllocation.getAllocationDate());
    remainderOpenItemData.setFinancialYear(openItemAllocation.getFinancialYear());
    remainderOpenItemData.setAmount(amount.abs());
    remainderOpenItemData.setConversionRate(conversionRate);
    // baseAmount must not be null here; it is dereferenced without a check, unlike in
    // createAdjustmentTransaction.
    remainderOpenItemData.setBaseAmount(baseAmount.abs());
    remainderOpenItemData.setCurrency(currency);
    remainderOpenItemData.setPersonalAccount(personalAccount);
    remainderOpenItemData.setOneOffAccountAddress(oneOffAddress);
    remainderOpenItemData.setReferenceNumber(referenceNumber);
    remainderOpenItemData.setProcessId("");
    remainderOpenItemData.setDebit(isDebit);
    remainderOpenItemData.setDocumentDate(openItemAllocation.getAllocationDate());
    remainderOpenItemData.setValueDate(openItemAllocation.getAllocationDate());

    //the due date of the remainder is the allocation date
    remainderOpenItemData.setDueDate(openItemAllocation.getAllocationDate());

    remainderOpenItemData.setTermOfPayment(null);
    remainderOpenItemData.setPaymentType(personalAccount.getPaymentType());
    remainderOpenItemData.setBankAddress(null);
    remainderOpenItemData.setTaxDate(openItemAllocation.getAllocationDate());
    remainderOpenItemData.setTaxCode(null);
    remainderOpenItemData.setAnalysisCodes(null);
    remainderOpenItemData.setInstalment(false);
    remainderOpenItemData.setOpenItemAllocation(openItemAllocation);
    remainderOpenItemData.setInputTax(personalAccount.isSupplier());
    remainderOpenItemData.setSequenceNumber(sequenceNumber);

    return OpenItemAllocationHelper.createRemainderOpenItem(remainderOpenItemData);
  }

  /**
   * Takes away the the link between all allocated payment open items and their
   * allocations and also between all allocations and their awailable receipts,
   * so that return payment open item is not separately allocated to its paid
   * open items upon reallocating.
   * @param returnPaymentOpenItem The return payment open item.
   * @param paymentOpenItemAllocations Allocations whose payment open item need
   *                                   to be cut off from the allocation.
   * @param allocationDate The date during which the allocation should be seen
   *                       as done.
   * @param year The financial year of the allocation.
   * @param cancelData Cancellation information
   * @param returnPaymentWithOpenItemHistory true if the payment allocations
   *                                         are kept as history.
   * @return List of the payment objects without the allocations.
   * @throws BusinessDomainException
   */
  public static List<AllocationAmount> resetAllocatedPayments(
                OpenItem returnPaymentOpenItem,
                List<OpenItemAllocation> paymentOpenItemAllocations,
                Date allocationDate,
                FinancialYear year, CancellationContext cancelData,
                boolean returnPaymentWithOpenItemHistory)
                                      throws BusinessDomainException {

    if (paymentOpenItemAllocations == null
        || paymentOpenItemAllocations.size() == 0) {
      throw OpenItemAllocationExceptionMapper.makePaymentOpenItemAllocationMissingDomainException();
    }

    ICurrency currency = returnPaymentOpenItem.getEnteredCurrency();

    List<AllocationAmount> result = new ArrayList<AllocationAmount>();
    // The result keeps the order of the input list, one entry per allocation.
    for (OpenItemAllocation oia : paymentOpenItemAllocations) {
      AllocationAmount paymentReceipt = oia.getPaymentReceipt();
      // The receipt is collected before the allocation may be destroyed below, so the caller still
      // gets the payment amounts to allocate the return payment against.
      result.add(paymentReceipt);
      OpenItem paymentOpenItem = paymentReceipt.getOpenItem();
      // All payment open items must share the entered currency of the return payment. The check
      // runs before the allocation is touched, so a mismatch throws before this allocation is made
      // saveable or altered. Allocations earlier in the list have already been changed by then.
      if (!currency.equals(paymentOpenItem.getEnteredCurrency())) {
        throw OpenItemAllocationExceptionMapper
                .makeReturnPaymentDifferentCurrenciesDomainException();
      }

      // The allocation is made saveable before it is either marked as posted back or destroyed,
      // because both branches change it.
      oia.makeSaveable();

      // The cancellation context is set in both modes, so destroying the allocation and posting it
      // back both use the same dates and batch.
      oia.setCancellationContext(cancelData);
      if (returnPaymentWithOpenItemHistory) {
        //validate date of return payment so that it must be after allocation
        //date of payment
        if (TransactionHelper.transactionDateBefore(
                                        allocationDate, year,
                                        oia.getAllocationDate(), oia.getFinancialYear()
                                       )
           ) {
          throw OpenItemAllocationExceptionMapper.
              makeAllocationDateOfPaymentbeforeAllocationDateOfReturnPaymentDomainException();
        }
        //keep the payment allocation and link a reversal allocation to it
        oia.setReturnPaymentStatus(ReturnPaymentStatusEnum.RPSE_POSTED_BACK);
        // The reversal is created from the still intact payment allocation, so it copies receipt,
        // adjustments, remainders and allocated amounts as they stand before the effective dates
        // are cleared.
        OpenItemAllocation reversalPaymentOpenItemAllocation = makeReversalPaymentAllocation(oia, allocationDate, year, returnPaymentOpenItem);
        oia.setReversalPaymentOpenItemAllocation(reversalPaymentOpenItemAllocation);

        PaymentEffectiveDateService paymentLifecycleService =
              new PaymentEffectiveDateService(new PaymentEffectiveDateEntriesUpdater());
        // Effective dates are cleared only in the history mode. A destroyed allocation needs no
        // such step.
        paymentLifecycleService.clearEffectiveDates(oia);

      } else {
        //we can destroy allocation because no historic storage is needed
        oia.destroy();
      }
    }

    return result;

  }

  private static BigDecimal getBaseAmount(final BigDecimal amount,
                                          final ICurrency currency,
                                          final ICurrency baseCurrency,
                                          final ConversionRate conversionRate) {
    // Only the magnitude is converted, so the result is never negative whatever the sign of the
    // remainder.
    BigDecimal baseAmount = amount.abs();
    if (!baseCurrency.equals(currency)) {
      // The entered amount is converted by multiplying with the rate and is then rounded in the
      // base currency, e.g. 100.00 at rate 1.23456 gives 123.456000, which rounds to base
      // precision. When both currencies are equal, the magnitude is returned unrounded and the
      // rate is ignored.
      baseAmount = baseAmount.multiply(conversionRate.getRate());
      baseAmount = baseCurrency.round(baseAmount);
    }
    return baseAmount;
  }
}
