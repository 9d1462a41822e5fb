/*
 * Turns the rows read for the actual costing export into client structs: splits become J entries,
 * and cost centre or cost unit balances become balance structs through the shared balance helper.
 * Each object id is resolved to its code by its own lookup, and null values count as zero through
 * nz. The currency code of every row comes from the currency passed in.
 */
package com.dravodor.costing.base.domain.exportactcosting;

import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingreport.ReportBalance;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.costing.base.exportactcosting.CostingBalanceStruct;
import com.dravodor.costing.base.exportactcosting.CostingEntryJStruct;
import com.dravodor.costing.base.persistency.costingsplit.CostingsplitContainer;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

/**
 * Maps the costing splits and balances read for the export of the actual costing to the structs of
 * the client: the cost objects by their codes, the amounts in the base currency as decimal strings,
 * a credit posting's split with negative amounts.
 */
public class ExportActCostingMapper {

	/**
	 * Null splits give an empty array. Only a CostingsplitentryContainer carries dates, reference
	 * number and debit flag, so a plain split leaves those struct fields null and is exported as a
	 * debit.
	 */
	public static CostingEntryJStruct[] toCostingEntryJStructIdl(CostingsplitContainer[] splits, ICurrency baseCurrency) {
		CostingEntryJStruct[] result = new CostingEntryJStruct[splits == null ? 0 : splits.length];
		for (int i = 0; i < result.length; i++) {
			CostingsplitContainer c = splits[i];
			CostingEntryJStruct s = new CostingEntryJStruct();
			boolean credit = false;
			if (c instanceof CostingsplitentryContainer) {
				CostingsplitentryContainer e = (CostingsplitentryContainer) c;
				s.transactionDate = DateMapper.toString(e.transactiondate);
				s.documentDate = DateMapper.toString(e.documentdate);
				s.referenceNumber = StringMapper.toString(e.referencenumber);
				// Only the exact text "F" marks a credit; null or any other value counts as a
				// debit.
				credit = "F".equals(e.isdebit);
			}
			s.oidActCosting = c.oidactcosting;
			s.splitNo = c.splitno;
			// A missing cost type, centre or unit gives an empty code rather than null.
			s.costTypeCode = c.oidcosttype == null ? "" : CostTypeBasePersistencyManager.getCostTypeBase(c.oidcosttype).getCode();
			s.costCentreCode = c.oidcostcentre == null ? "" : CostCentreBasePersistencyManager.getCostCentreBase(c.oidcostcentre).getCode();
			s.costUnitCode = c.oidcostunit == null ? "" : CostUnitPersistencyManager.getCostUnit(c.oidcostunit).getCode();
			// nz keeps null values from failing in negate and subtract below.
			BigDecimal amount = nz(c.baseamount);
			BigDecimal fix = nz(c.baseamountfix);
			BigDecimal quantity = nz(c.quantity);
			// A credit flips amount, fix part and quantity together, so the variable part derived
			// below has the same sign: amount 100 with fix 30 becomes -100 and -30, giving a
			// variable part of -70.
			if (credit) {
				amount = amount.negate();
				fix = fix.negate();
				quantity = quantity.negate();
			}
			s.amount = BigDecimalMapper.toString(amount);
			s.amountFix = BigDecimalMapper.toString(fix);
			// The variable amount is derived from amount and fix here, not read from the row.
			s.amountVar = BigDecimalMapper.toString(amount.subtract(fix));
			s.quantity = BigDecimalMapper.toString(quantity);
			s.quantityUnit = StringMapper.toString(c.quantityunit);
			// A null currency gives an empty currency code on every entry.
			s.currencyCode = baseCurrency == null ? "" : baseCurrency.getCode();
			s.orderNo = StringMapper.toString(c.orderno);
			s.description = StringMapper.toString(c.description);
			// There are always ten analysis codes, ac0 to ac9, in column order.
			s.analysisCodes = new String[] { StringMapper.toString(c.ac0), StringMapper.toString(c.ac1), StringMapper.toString(c.ac2),
				StringMapper.toString(c.ac3), StringMapper.toString(c.ac4), StringMapper.toString(c.ac5), StringMapper.toString(c.ac6),
				StringMapper.toString(c.ac7), StringMapper.toString(c.ac8), StringMapper.toString(c.ac9) };
			result[i] = s;
		}
		return result;
	}

	public static CostingBalanceStruct[] toCostingCostingBalanceStructIdl(CostCentreReportBalance[] balances,
	                                                                     CostingCompany company, ICurrency currency) {
		// balances must not be null, since its length is read directly.
		CostingBalanceStruct[] result = new CostingBalanceStruct[balances.length];
		for (int i = 0; i < result.length; i++) {
			// Cost centre balances pass false for isCostUnit, together with the centre's id and
			// the code looked up for it.
			result[i] = balance(balances[i], false, balances[i].oidCostCentre,
				CostCentreBasePersistencyManager.getCostCentreBase(balances[i].oidCostCentre).getCode(), currency);
		}
		return result;
	}

	public static CostingBalanceStruct[] toCostingCostingBalanceCostUnitStructIdl(CostUnitReportBalance[] balances,
	                                                                             CostingCompany company, ICurrency currency) {
		CostingBalanceStruct[] result = new CostingBalanceStruct[balances.length];
		for (int i = 0; i < result.length; i++) {
			// Works the same way for cost units, with isCostUnit set to true.
			result[i] = balance(balances[i], true, balances[i].oidCostUnit,
				CostUnitPersistencyManager.getCostUnit(balances[i].oidCostUnit).getCode(), currency);
		}
		return result;
	}

	/**
	 * Copies the given object id and code, resolves the cost type code (empty for none) and
	 * formats the four values with null as zero. Unlike the J entries, no sign is applied, and the
	 * variable balance is taken as stored rather than derived.
	 */
	private static CostingBalanceStruct balance(ReportBalance b, boolean isCostUnit, String oid, String code, ICurrency currency) {
		CostingBalanceStruct s = new CostingBalanceStruct();
		s.isCostUnit = isCostUnit;
		s.oidCostObject = oid;
		s.costObjectCode = code;
		s.oidCostType = b.oidCostType;
		s.costTypeCode = b.oidCostType == null ? "" : CostTypeBasePersistencyManager.getCostTypeBase(b.oidCostType).getCode();
		s.balance = BigDecimalMapper.toString(nz(b.balance));
		s.balanceFix = BigDecimalMapper.toString(nz(b.balanceFix));
		s.balanceVar = BigDecimalMapper.toString(nz(b.balanceVar));
		s.quantity = BigDecimalMapper.toString(nz(b.quantity));
		s.currencyCode = currency == null ? "" : currency.getCode();
		return s;
	}

	/**
	 * Returns BigDecimal.ZERO for null so that formatting and arithmetic never see null.
	 */
	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
