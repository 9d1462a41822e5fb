package com.dravodor.personnel.domain.reports.costingreport;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

// Nested helper beans for value types, finance accounts and results, plus a comparator
// that orders finance accounts.
public class CostingReportDataSource implements JRDataSource {

	/*
	 * Aggregat-Container für die Darstellung eines
	 * Abrechnungsbereiches/Ergebnissesatzes
	 */
	class ResultBean {
		private String oidCostCenter;
		private String oidCostUnit;
		private BigDecimal result;
		private BigDecimal factor1;

		/**
		 * The running totals start from the values given here, so result and factor1 must not be
		 * null if they will be added to.
		 */
		public ResultBean(final String oidCostCenter, final String oidCostUnit, final BigDecimal result,
				final BigDecimal factor1) {
			this.oidCostCenter = oidCostCenter;
			this.oidCostUnit = oidCostUnit;
			this.result = result;
			this.factor1 = factor1;
		}

		public void addResult(final BigDecimal result) {
			// BigDecimal is immutable, so the sum must be assigned back. Both the current result
			// and the argument must be non-null, or add throws NullPointerException.
			this.result = this.result.add(result);
		}

		public void addFactor1(final BigDecimal factor1) {
			// Same rule as addResult: factor1 must be non-null before accumulating, and the sum
			// replaces the field.
			this.factor1 = this.factor1.add(factor1);
		}

		public BigDecimal getFactor1() {
			return factor1;
		}

		public String getOidCostCenter() {
			return oidCostCenter;
		}

		public String getOidCostUnit() {
			return oidCostUnit;
		}

		public BigDecimal getResult() {
			return result;
		}

		public void setFactor1(final BigDecimal factor1) {
			this.factor1 = factor1;
		}

		public void setOidCostCenter(final String oidCostCenter) {
			this.oidCostCenter = oidCostCenter;
		}

		public void setOidCostUnit(final String oidCostUnit) {
			this.oidCostUnit = oidCostUnit;
		}

		public void setResult(final BigDecimal result) {
			this.result = result;
		}

	}

	class ValueTypeBean {
		private final String oidValueType;

		private final boolean vorzeichenUmkehr;

		public ValueTypeBean(final String oidValueType, final boolean vorzeichenUmkehr) {
			this.oidValueType = oidValueType;
			this.vorzeichenUmkehr = vorzeichenUmkehr;
		}

		public String getOidValueType() {
			return oidValueType;
		}

		public boolean isVorzeichenUmkehr() {
			return vorzeichenUmkehr;
		}
	}

	class FinanceAccountBean {
		private final String allocationKey;
		private final String accountKey;
		private final String accountDescription;
		private final String valueTypeKey;
		private final String valueTypeDescription;
		private final AssignmentCriteriaEnum assignmentcriteria;
		private final String oidAssignmentcriteria;
		private final int accountigsymbol;
		private final List<ValueTypeBean> valueTypeBeanList;

		public FinanceAccountBean(final String allocationKey, final String accountKey, final String accountDescription,
				final String valueTypeKey, final String valueTypeDescription,
				final AssignmentCriteriaEnum assignmentcriteria, final String oidAssignmentcriteria,
				final int accountigsymbol, final List<ValueTypeBean> valueTypeBeanList) {
			this.allocationKey = allocationKey;
			this.accountKey = accountKey;
			this.accountDescription = accountDescription;
			this.valueTypeKey = valueTypeKey;
			this.valueTypeDescription = valueTypeDescription;
			// The list is stored as given, not copied, so addValueTypeBean writes into the
			// caller's list. That list must be modifiable, or add throws
			// UnsupportedOperationException.
			this.valueTypeBeanList = valueTypeBeanList;
			this.assignmentcriteria = assignmentcriteria;
			this.accountigsymbol = accountigsymbol;
			this.oidAssignmentcriteria = oidAssignmentcriteria;
		}

		public void addValueTypeBean(final ValueTypeBean vtBean) {
			valueTypeBeanList.add(vtBean);
		}

		public String getAllocationKey() {
			return allocationKey;
		}

		public String getAccountKey() {
			return accountKey;
		}

		public String getAccountDescription() {
			return accountDescription;
		}

		public String getValueTypeKey() {
			return valueTypeKey;
		}

		public String getValueTypeDescription() {
			return valueTypeDescription;
		}

		public List<ValueTypeBean> getValueTypeBeanList() {
			return valueTypeBeanList;
		}

		public AssignmentCriteriaEnum getAssignmentcriteria() {
			return assignmentcriteria;
		}

		public String getOidAssignmentcriteria() {
			return oidAssignmentcriteria;
		}

		public boolean isDebit() {
			// Only 0 counts as debit; any other symbol value is treated as not debit.
			return accountigsymbol == 0;
		}
	}

	class AccountComparator implements Comparator<FinanceAccountBean> {

		public AccountComparator() {

		}

		/**
		 * Orders by allocation key, then by assignment criteria oid as tiebreak. Account key and
		 * value type are ignored, so accounts that differ only there compare as equal.
		 */
		@Override
		public int compare(final FinanceAccountBean fab1, final FinanceAccountBean fab2) {
			int comp = StringMapper.compareTo(fab1.getAllocationKey(), fab2.getAllocationKey());

			if (comp == 0) {
				comp = StringMapper.compareTo(fab1.getOidAssignmentcriteria(), fab2.getOidAssignmentcriteria());
			}

			return comp;
		}

	}

}
