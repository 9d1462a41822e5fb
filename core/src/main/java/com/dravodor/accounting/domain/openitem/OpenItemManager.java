package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.AllocationamountContainer;
import com.dravodor.base.types.date.DateHelper;

import java.math.BigDecimal;
import java.util.Date;

/** Open amounts of open items as of a key date. */
public class OpenItemManager {

	/**
	 * The open amounts of an open item as of the key date: the original amounts less the total
	 * amounts of its allocation amounts whose allocation is dated up to the key day (a cancelled
	 * allocation counts until the date of its cancellation, whose amounts reverse it). An item
	 * completely allocated up to the key date (completed allocation date not after it) is open with
	 * zero. The financial-year list, the end-period spans and the flag of the reports' callers do not
	 * change the result: allocations are selected by their date alone.
	 *
	 * @return the open amounts; an unknown open item has its original amounts open
	 */
	public static OpenAmounts getOpenAmountForDate(BigDecimal baseOriginalAmount, BigDecimal originalAmount,
	                                               BigDecimal seccurr1OriginalAmount, BigDecimal seccurr2OriginalAmount,
	                                               BigDecimal seccurr3OriginalAmount, BigDecimal seccurr4OriginalAmount,
	                                               String oidOpenItem, Date keyDate, Object oidFinancialYears,
	                                               Date completeAllocationDate, Object periodsOfCurrentYear,
	                                               Object periodsOfPreviousYear, Boolean flag) {
		BigDecimal[] open = {nz(baseOriginalAmount), nz(originalAmount), nz(seccurr1OriginalAmount),
			nz(seccurr2OriginalAmount), nz(seccurr3OriginalAmount), nz(seccurr4OriginalAmount)};
		if (completeAllocationDate != null && keyDate != null && !DateHelper.after(completeAllocationDate, keyDate)) {
			return new OpenAmounts(BigDecimal.ZERO, BigDecimal.ZERO,
				new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
		}
		if (oidOpenItem != null) {
			for (AllocationamountContainer row : AllocationAmountPersistencyManager.getRowsOfOpenItemUpTo(oidOpenItem, keyDate)) {
				open[0] = open[0].subtract(nz(row.basetotalamount));
				open[1] = open[1].subtract(nz(row.foreigntotalamount));
				open[2] = open[2].subtract(nz(row.seccurr1totalamount));
				open[3] = open[3].subtract(nz(row.seccurr2totalamount));
				open[4] = open[4].subtract(nz(row.seccurr3totalamount));
				open[5] = open[5].subtract(nz(row.seccurr4totalamount));
			}
		}
		return new OpenAmounts(open[0], open[1], new BigDecimal[] {open[2], open[3], open[4], open[5]});
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * The open amounts an open item had when it was taken over (aged data): its original amounts less
	 * the allocations dated up to its document date.
	 */
	public static OpenAmounts getAgedDataOriginalOpenAmounts(OpenItem openItem) {
		return getOpenAmountForDate(openItem.getBaseOriginalAmount(), openItem.getOriginalAmount(),
			openItem.getSeccurr1OriginalAmount(), openItem.getSeccurr2OriginalAmount(),
			openItem.getSeccurr3OriginalAmount(), openItem.getSeccurr4OriginalAmount(),
			openItem.getObjectid(), openItem.getDocumentDate(), null, null, null, null, null);
	}

	/**
	 * The allocation history of an open item up to the key date: one row per allocation amount of an
	 * allocation dated on or before the key date (date of the allocation, allocation number of the
	 * item, debit side and base total amount of the allocation amount), in allocation date order.
	 * The financial years, the end-period flags and spans of the report do not change the rows.
	 */
	public static com.dravodor.accounting.domain.personalaccountreport.PersonalAccountOpenItemHistoryContainer[] getOpenItemHistoryData(
			OpenItem openItem, Date keyDate, java.util.Set<String> oidFinancialYears,
			com.dravodor.serverbase.domain.language.Language language, boolean keyDateWithinEndPeriod,
			Object periodsOfCurrentYear, com.dravodor.serverbase.basictypes.SimplePeriod periodsOfPreviousYear) {
		java.util.List<com.dravodor.accounting.domain.personalaccountreport.PersonalAccountOpenItemHistoryContainer> rows = new java.util.ArrayList<>();
		for (com.dravodor.accounting.domain.invoiceallocation.AllocationAmount amount : openItem.getAllocationAmounts()) {
			Date allocationDate = amount.getOpenItemAllocation() == null ? null : amount.getOpenItemAllocation().getAllocationDate();
			if (keyDate == null || allocationDate == null || !DateHelper.after(allocationDate, keyDate)) {
				rows.add(new com.dravodor.accounting.domain.personalaccountreport.PersonalAccountOpenItemHistoryContainer(
					allocationDate, openItem.getAllocationNumber(), amount.getIsDebit(), amount.getBaseTotalAmount()));
			}
		}
		rows.sort(java.util.Comparator.comparing(r -> r.mDocumentDate, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder())));
		return rows.toArray(new com.dravodor.accounting.domain.personalaccountreport.PersonalAccountOpenItemHistoryContainer[0]);
	}

	/**
	 * Spreads the open amount of an open item over the nominal ledger entries of its transaction in
	 * proportion to their base amounts, and, when cost centres or cost units are asked for, further
	 * over the costing splits of each entry. Parts whose account, centre or unit code lies outside a
	 * given range (null bound: open) are left out; parts of the same account, centre and unit (as far
	 * as asked for) are added up. Without nominal entries the whole amount is one part.
	 */
	public static java.util.List<com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution> getOpenAmountsPerNL(
			OpenItem openItem, BigDecimal openAmount, boolean withNLAccounts, boolean withCostCenters, boolean withCostUnits,
			String nlAccountFrom, String nlAccountTo, String costCenterFrom, String costCenterTo,
			String costUnitFrom, String costUnitTo) {
		BigDecimal baseOpen = nz(openItem.getBaseOpenAmount());
		java.util.Map<String, com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution> parts = new java.util.LinkedHashMap<>();
		com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry[] entries =
			openItem.getPersonalAccountEntry() == null || openItem.getPersonalAccountEntry().getTransaction() == null
				? new com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry[0]
				: openItem.getPersonalAccountEntry().getTransaction().getNominalEntries();
		BigDecimal total = BigDecimal.ZERO;
		for (com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry entry : entries) {
			total = total.add(nz(entry.getBaseAmount()).abs());
		}
		if (total.signum() == 0) {
			com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution whole = new com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution();
			whole.mOpenAmount = nz(openAmount);
			whole.mBaseAmount = baseOpen;
			java.util.List<com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution> result = new java.util.ArrayList<>();
			result.add(whole);
			return result;
		}
		for (com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry entry : entries) {
			BigDecimal entryShare = nz(entry.getBaseAmount()).abs().divide(total, 10, java.math.RoundingMode.HALF_UP);
			String nlCode = withNLAccounts && entry.getAccount() != null ? nn(entry.getAccount().getNominalLedgerItemCode()) : "";
			String nlName = withNLAccounts && entry.getAccount() != null ? nn(entry.getAccount().getShortName()) : "";
			if (withNLAccounts && !inRange(nlCode, nlAccountFrom, nlAccountTo)) {
				continue;
			}
			com.dravodor.costing.base.domain.actcostingdata.CostingSplit[] splits =
				(withCostCenters || withCostUnits) && entry.getCosting() != null ? entry.getCosting().getCostingSplits()
					: new com.dravodor.costing.base.domain.actcostingdata.CostingSplit[0];
			BigDecimal splitTotal = BigDecimal.ZERO;
			for (com.dravodor.costing.base.domain.actcostingdata.CostingSplit split : splits) {
				splitTotal = splitTotal.add(nz(split.getBaseAmount()).abs());
			}
			if (splitTotal.signum() == 0) {
				if ((withCostCenters && !inRange("", costCenterFrom, costCenterTo)) || (withCostUnits && !inRange("", costUnitFrom, costUnitTo))) {
					continue;
				}
				addPart(parts, entryShare, openAmount, baseOpen, nlCode, nlName, "", "", "", "");
				continue;
			}
			for (com.dravodor.costing.base.domain.actcostingdata.CostingSplit split : splits) {
				String ccCode = withCostCenters && split.getCostCentre() != null ? nn(split.getCostCentre().getCode()) : "";
				String ccName = withCostCenters && split.getCostCentre() != null ? nn(split.getCostCentre().getShortDescription()) : "";
				String cuCode = withCostUnits && split.getCostUnit() != null ? nn(split.getCostUnit().getCode()) : "";
				String cuName = withCostUnits && split.getCostUnit() != null ? nn(split.getCostUnit().getShortDescription()) : "";
				if ((withCostCenters && !inRange(ccCode, costCenterFrom, costCenterTo)) || (withCostUnits && !inRange(cuCode, costUnitFrom, costUnitTo))) {
					continue;
				}
				BigDecimal share = entryShare.multiply(nz(split.getBaseAmount()).abs()).divide(splitTotal, 10, java.math.RoundingMode.HALF_UP);
				addPart(parts, share, openAmount, baseOpen, nlCode, nlName, ccCode, ccName, cuCode, cuName);
			}
		}
		return new java.util.ArrayList<>(parts.values());
	}

	private static void addPart(java.util.Map<String, com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution> parts,
			BigDecimal share, BigDecimal openAmount, BigDecimal baseOpen, String nlCode, String nlName,
			String ccCode, String ccName, String cuCode, String cuName) {
		String key = nlCode + "\u0000" + ccCode + "\u0000" + cuCode;
		com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution part = parts.get(key);
		if (part == null) {
			part = new com.dravodor.accounting.domain.personalaccountreport.OpenItemDistribution();
			part.mNLAccountSortCode = nlCode;
			part.mNLAccountSortShortname = nlName;
			part.mCostCenterSortCode = ccCode;
			part.mCostCenterSortShortname = ccName;
			part.mCostUnitSortCode = cuCode;
			part.mCostUnitSortShortname = cuName;
			parts.put(key, part);
		}
		part.mOpenAmount = part.mOpenAmount.add(nz(openAmount).multiply(share).setScale(2, java.math.RoundingMode.HALF_UP));
		part.mBaseAmount = part.mBaseAmount.add(baseOpen.multiply(share).setScale(2, java.math.RoundingMode.HALF_UP));
	}

	private static boolean inRange(String code, String from, String to) {
		return (from == null || code.compareTo(from) >= 0) && (to == null || code.compareTo(to) <= 0);
	}

	private static String nn(String text) {
		return text == null ? "" : text;
	}
}
