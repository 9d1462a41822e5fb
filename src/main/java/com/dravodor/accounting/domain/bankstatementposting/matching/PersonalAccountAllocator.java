/*
 * Allocates a bank statement entry to the open items of a customer or supplier account and chooses
 * the status message for the result. setCustomerWithOpenItems releases the entry's earlier picks
 * in the shared MatchingContext, merges the open items through the resolver and hands off to
 * allocatePersonalAccount. That method builds one statement item per open item that is not held by
 * another posting session and sums the settlement, open, discount and base amounts. It then
 * classifies the payment against those sums, may rewrite a single item so it fits the payment, and
 * passes the result to the allocation applier.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalAccountAllocator {

  private final BankStatementPostingSession session;
  private final ICurrency baseCurrency;
  private final BankStatementAllocationApplier allocationApplier;
  private final BankStatementOpenItemResolver openItemResolver;
  private final BankStatementOpenItemFactory itemFactory;

  public PersonalAccountAllocator(BankStatementPostingSession session, ICurrency baseCurrency,
                                  BankStatementAllocationApplier allocationApplier,
                                  BankStatementOpenItemResolver openItemResolver,
                                  BankStatementOpenItemFactory itemFactory) {
    this.session = session;
    this.baseCurrency = baseCurrency;
    this.allocationApplier = allocationApplier;
    this.openItemResolver = openItemResolver;
    this.itemFactory = itemFactory;
  }

  public void setCustomerWithOpenItems(BankStatementEntry entry,
                                       PersonalAccount customer,
                                       OpenitemContainer[] customerOpenItems,
                                       MatchingContext context)
      throws BusinessDomainException {
    // Releasing first means the entry's own earlier picks are not treated as taken when items are
    // built with the same context.
    context.releaseAlreadyAllocatedItems(entry);
    OpenItem[] openItems = openItemResolver.buildAndMergeOpenItems(customerOpenItems, entry);
    CustSupAddress oneOffAddress = null;
    // Only one-off accounts take an address, and it comes from the first merged open item; in
    // every other case the address stays null.
    if (customer != null && customer.getOneOffAccount() && openItems != null && openItems.length > 0) {
      oneOffAddress = openItems[0].getOneOffAccountAddress();
    }
    allocatePersonalAccount(entry, customer, oneOffAddress, null, openItems, context);
  }

  public void allocatePersonalAccount(BankStatementEntry entry,
                                      PersonalAccount account,
                                      CustSupAddress oneOffAddress,
                                      PersonalAccountAssociation association,
                                      OpenItem[] openItems,
                                      MatchingContext context)
      throws BusinessDomainException {

    // An entry with no open items is still applied, with no items or amounts and the "no open item
    // found" message.
    if (hasNoOpenItems(openItems)) {
      applyNoOpenItems(entry, account, oneOffAddress, association);
      return;
    }

    // The computation skips open items held by another posting session, so its item list can be
    // shorter than openItems.
    AllocationComputation comp = buildOpenItemAllocations(entry, openItems, context);
    List<BankStatementOpenItem> items = comp.items;
    BigDecimal calculatedSettlementTotal = comp.settlementTotal;
    BigDecimal calculatedBaseSettlementTotal = comp.baseSettlementTotal;
    BigDecimal openTotal = comp.openTotal;
    BigDecimal discountTotal = comp.discountTotal;
    boolean sameCurrency = comp.sameCurrency;

    BigDecimal finalSettlementTotal = calculatedSettlementTotal;
    BigDecimal finalBaseSettlementTotal = calculatedBaseSettlementTotal;
    BankStatementErrorMessageEnum message;

    // A shorter item list means at least one open item was skipped; that message wins, and the
    // amounts are not checked.
    if (openItems.length != items.size()) {
      message = BankStatementErrorMessageEnum.BSME_OPEN_ITEM_ALREADY_PROCESSED_IN_A_BSI_SESSION;
    } else if (!sameCurrency) {
      message = determineMessageForDifferentCurrency(entry, calculatedBaseSettlementTotal);
      finalSettlementTotal = BigDecimal.ZERO;
    } else {
      BigDecimal paymentAmount = entry.getPaymentAmount();

      message = checkPaymentAmount(
          paymentAmount,
          BankStatementMatchingUtils.isCustomerReceipt(entry, account),
          calculatedSettlementTotal,
          discountTotal,
          openTotal,
          entry.getPaymentBaseAmount(),
          calculatedBaseSettlementTotal);

      // Only a lone item is adjusted; with several items the message from checkPaymentAmount
      // stands as computed.
      if (items.size() == 1 && paymentAmount.compareTo(calculatedSettlementTotal) != 0) {
        AdjustmentResult adjustment = adjustSingleItemIfNecessary(
            entry,
            items.get(0),
            paymentAmount,
            calculatedSettlementTotal,
            openTotal);

        // A null result means no adjustment applies, so the computed totals and message are kept.
        if (adjustment != null) {
          finalSettlementTotal = adjustment.settlementTotal;
          finalBaseSettlementTotal = adjustment.baseSettlementTotal;
          message = adjustment.message;
        }
      }
    }

    // Items are passed in the order they were built, which matches their sort numbers.
    allocationApplier.apply(
        entry,
        account,
        oneOffAddress,
        null,
        items.toArray(new BankStatementOpenItem[0]),
        finalSettlementTotal,
        resolveAllocationType(account),
        message,
        finalBaseSettlementTotal,
        null,
        association,
        false);
  }

  /**
   * Returns null when the payment already equals the settlement or when no rule fits; otherwise it
   * changes the item in place and returns the new totals with a no-error message.
   */
  private AdjustmentResult adjustSingleItemIfNecessary(BankStatementEntry entry,
                                                       BankStatementOpenItem item,
                                                       BigDecimal paymentAmount,
                                                       BigDecimal settlementAmount,
                                                       BigDecimal openAmount) {
    if (paymentAmount.compareTo(settlementAmount) == 0) {
      return null;
    }
    // A payment of exactly the open amount drops the discount and settles the full amount, for
    // example open 100 at rate 1.1 gives a base settlement of 110 after base-currency rounding.
    if (paymentAmount.compareTo(openAmount) == 0) {
      item.setDiscountPercent(null);
      item.setForeignDiscount(null);
      item.setForeignSettlement(openAmount);

      item.setBaseDiscount(null);
      BigDecimal baseSettlement = baseCurrency.round(openAmount.multiply(entry.getConversionRate().getRate()));
      item.setBaseSettlement(baseSettlement);
      return new AdjustmentResult(openAmount, baseSettlement, BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE);
    }
    // A payment between the settlement and the open amount is absorbed by a larger discount, but
    // only when a tolerance is configured.
    if (hasDiscountTolerance() && paymentAmount.compareTo(openAmount) < 0) {
      // Example: settlement 98 with discount 2 and payment 97 gives diff -1, so the new discount
      // is 2 - (-1) = 3.
      BigDecimal diff = paymentAmount.subtract(settlementAmount);
      BigDecimal newDiscountAmount;
      if (BigDecimalMapper.isZeroOrNull(item.getForeignDiscount())) {
        newDiscountAmount = BigDecimal.ZERO.subtract(diff);
      } else {
        newDiscountAmount = item.getForeignDiscount().subtract(diff);
      }
      // The session decides whether moving from the old discount to the new one stays within
      // tolerance; if not, the method falls through and returns null.
      if (session.checkDiscountTolerance(newDiscountAmount, item.getForeignDiscount())) {
        BigDecimal newPercentDiscount = BigDecimal.ZERO;
        if (!BigDecimalMapper.isZeroOrNull(newDiscountAmount)) {
          newPercentDiscount = BigDecimal.valueOf(100).multiply(newDiscountAmount);
          // The percentage is taken of the gross amount, payment plus discount: 100 × 3 / (97 + 3)
          // = 3.000, divided to 9 places and then rounded to 3.
          newPercentDiscount = newPercentDiscount.divide(paymentAmount.add(newDiscountAmount), 9, RoundingMode.HALF_UP);
          newPercentDiscount = newPercentDiscount.setScale(3, RoundingMode.HALF_UP);
        }
        item.setDiscountPercent(newPercentDiscount);
        item.setForeignDiscount(newDiscountAmount);
        item.setForeignSettlement(paymentAmount);

        BigDecimal newBaseDiscount = BankStatementMatchingUtils.calculateBaseDiscountAmount(item.getOpenItem(), newDiscountAmount, baseCurrency);
        item.setBaseDiscount(newBaseDiscount);
        // The base settlement is taken directly from the entry's base payment amount instead of
        // being converted at the rate.
        BigDecimal basePaymentAmount = entry.getPaymentBaseAmount();
        item.setBaseSettlement(basePaymentAmount);
        return new AdjustmentResult(paymentAmount, basePaymentAmount, BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE);
      }
    }
    return null;
  }

  private BankStatementErrorMessageEnum determineMessageForDifferentCurrency(BankStatementEntry entry,
                                                                             BigDecimal baseSettlementTotal) {
    // compareTo ignores scale, so 10.0 and 10.00 count as equal here.
    if (entry.getPaymentBaseAmount().compareTo(baseSettlementTotal) == 0) {
      return BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE;
    }
    return BankStatementErrorMessageEnum.BSME_AMOUNT_UNCLEAR;
  }

  private AllocationComputation buildOpenItemAllocations(BankStatementEntry entry,
                                                         OpenItem[] openItems,
                                                         MatchingContext context)
      throws BusinessDomainException {
    AllocationComputation result = new AllocationComputation();
    ICurrency paymentCurrency = entry.getPaymentCurrency();
    // The entry's value date serves as the discount date for every item.
    Date discountDate = entry.getValueDate();
    // sortNo advances only for kept items, so sort numbers run 0, 1, 2… with no gaps from skipped
    // items.
    int sortNo = 0;

    for (int i = 0; i < openItems.length; i++) {
      // An open item is kept when it is not tied to any posting session or is tied to this
      // allocator's session.
      if (openItems[i].getBankStatementPostingSession() == null
          || PersistentObjectUtils.haveEqualObjectids(openItems[i].getBankStatementPostingSession(), session)) {
        BankStatementAllocationAmount allocationAmount =
            itemFactory.createBankStatementAllocationAmount(openItems[i], discountDate, entry);
        BankStatementOpenItem item =
            itemFactory.createBankStatementOpenItem(entry, allocationAmount, sortNo, context);
        sortNo++;

        result.items.add(item);
        // Each total is the running sum of the per-item amounts produced by the factory.
        result.settlementTotal = result.settlementTotal.add(allocationAmount.settlementWithSign);
        result.openTotal = result.openTotal.add(allocationAmount.totalWithSign);
        // An item without a discount amount adds nothing to the discount total.
        if (allocationAmount.discountAmountWithSign != null) {
          result.discountTotal = result.discountTotal.add(allocationAmount.discountAmountWithSign);
        }
        result.baseSettlementTotal = result.baseSettlementTotal.add(allocationAmount.baseSettlementWithSign);
        result.baseOpenTotal = result.baseOpenTotal.add(allocationAmount.baseTotalWithSign);
        // The flag only ever goes from true to false, so one item whose entered currency differs
        // is enough to mark the whole set as mixed.
        if (result.sameCurrency && !paymentCurrency.equals(openItems[i].getEnteredCurrency())) {
          result.sameCurrency = false;
        }
      }
    }
    return result;
  }

  private void applyNoOpenItems(BankStatementEntry entry,
                                PersonalAccount account,
                                CustSupAddress oneOffAddress,
                                PersonalAccountAssociation association)
      throws BusinessDomainException {
    allocationApplier.apply(
        entry,
        account,
        oneOffAddress,
        null,
        null,
        null,
        resolveAllocationType(account),
        BankStatementErrorMessageEnum.BSME_NO_OPEN_ITEM_FOUND,
        null,
        null,
        association,
        false);
  }

  private boolean hasNoOpenItems(OpenItem[] openItems) {
    return openItems == null || openItems.length == 0;
  }

  private BankStatementAllocationTypeEnum resolveAllocationType(PersonalAccount account) {
    // A null account is treated as a customer.
    return (account != null && account.isSupplier())
        ? BankStatementAllocationTypeEnum.BSATE_SUPPLIER
        : BankStatementAllocationTypeEnum.BSATE_CUSTOMER;
  }

  /**
   * Mutable accumulator filled by buildOpenItemAllocations; all totals start at zero and the flag
   * starts true, so a set with every item skipped yields an empty list and zero totals.
   */
  private static class AllocationComputation {
    List<BankStatementOpenItem> items = new ArrayList<>();
    BigDecimal settlementTotal = BigDecimal.ZERO;
    BigDecimal baseSettlementTotal = BigDecimal.ZERO;
    BigDecimal openTotal = BigDecimal.ZERO;
    BigDecimal discountTotal = BigDecimal.ZERO;
    BigDecimal baseOpenTotal = BigDecimal.ZERO;
    boolean sameCurrency = true;
  }

  /**
   * Immutable carrier for the settlement totals and message that replace the computed ones after a
   * single-item adjustment.
   */
  private static class AdjustmentResult {
    final BigDecimal settlementTotal;
    final BigDecimal baseSettlementTotal;
    final BankStatementErrorMessageEnum message;

    public AdjustmentResult(BigDecimal settlementTotal, BigDecimal baseSettlementTotal, BankStatementErrorMessageEnum message) {
      this.settlementTotal = settlementTotal;
      this.baseSettlementTotal = baseSettlementTotal;
      this.message = message;
    }
  }

  /**
   * Classifies the payment and maps the resulting
   * {@link BankStatementPaymentDifferenceType} to a
   * {@link BankStatementErrorMessageEnum}.
   */
  private BankStatementErrorMessageEnum checkPaymentAmount(BigDecimal paymentAmount,
                                                           boolean isCustomerReceipt,
                                                           BigDecimal settlementTotal,
                                                           BigDecimal discountTotal,
                                                           BigDecimal openTotal,
                                                           BigDecimal basePaymentAmount,
                                                           BigDecimal baseSettlementTotal) {
    BankStatementPaymentDifferenceType diff = determineDifference(
        paymentAmount, isCustomerReceipt, settlementTotal, discountTotal, openTotal,
        basePaymentAmount, baseSettlementTotal);
    return mapToMessage(diff);
  }

  private BankStatementErrorMessageEnum mapToMessage(BankStatementPaymentDifferenceType type) {
    // Each difference type maps to exactly one message; a constant not listed here reaches the
    // default branch and throws.
    switch (type) {
      case EXACT_MATCH:
        return BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE;
      case UNDERPAYMENT:
        return BankStatementErrorMessageEnum.BSME_UNDERPAYMENT;
      case OVERPAYMENT:
        return BankStatementErrorMessageEnum.BSME_OVERPAYMENT;
      case DISCOUNT_CASE:
        return BankStatementErrorMessageEnum.BSME_DISCOUNT_TAKEN_UNCLEAR;
      case UNCLEAR:
        return BankStatementErrorMessageEnum.BSME_AMOUNT_UNCLEAR;
      default:
        throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(type));
    }
  }

  /**
   * Classifies a payment against the sum of selected open items.
   *
   * <ul>
   *   <li>payment equals settlement total and base payment equals base settlement total
   *       → {@link BankStatementPaymentDifferenceType#EXACT_MATCH}</li>
   *   <li>payment equals settlement total but base amounts differ, or not a customer receipt
   *       → {@link BankStatementPaymentDifferenceType#UNCLEAR}</li>
   *   <li>customer receipt, payment below settlement total
   *       → {@link BankStatementPaymentDifferenceType#UNDERPAYMENT}</li>
   *   <li>customer receipt, discount present and payment not above open total
   *       → {@link BankStatementPaymentDifferenceType#DISCOUNT_CASE}</li>
   *   <li>otherwise → {@link BankStatementPaymentDifferenceType#OVERPAYMENT}</li>
   * </ul>
   */
  private BankStatementPaymentDifferenceType determineDifference(
      BigDecimal paymentAmount,
      boolean isCustomerReceipt,
      BigDecimal settlementTotal,
      BigDecimal discountTotal,
      BigDecimal openTotal,
      BigDecimal basePaymentAmount,
      BigDecimal baseSettlementTotal) {

    if (paymentAmount.compareTo(settlementTotal) == 0) {
      if (basePaymentAmount.compareTo(baseSettlementTotal) == 0) {
        return BankStatementPaymentDifferenceType.EXACT_MATCH;
      }
      return BankStatementPaymentDifferenceType.UNCLEAR;
    }

    if (!isCustomerReceipt) {
      return BankStatementPaymentDifferenceType.UNCLEAR;
    }

    // For customer receipts, any payment below the settlement total is an underpayment, even when
    // a discount exists.
    if (paymentAmount.compareTo(settlementTotal) < 0) {
      return BankStatementPaymentDifferenceType.UNDERPAYMENT;
    }
    // Example: settlement 98, discount 2, open 100: a payment of 99 is a discount case, while 101
    // falls through to overpayment.
    if (!BigDecimalMapper.isZeroOrNull(discountTotal)) {
      if (paymentAmount.compareTo(openTotal) <= 0) {
        return BankStatementPaymentDifferenceType.DISCOUNT_CASE;
      }
    }
    return BankStatementPaymentDifferenceType.OVERPAYMENT;
  }

  private boolean hasDiscountTolerance() {
    // A tolerance counts as configured when either the amount or the percentage is non-zero; a
    // null value counts as zero.
    return !BigDecimalMapper.isZeroOrNull(session.getDiscountToleranceAmount())
        || !BigDecimalMapper.isZeroOrNull(session.getDiscountTolerancePercent());
  }
}
