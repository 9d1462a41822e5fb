package com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The costing splits of one posting row of the posting journal (sub report): per split its cost type, cost centre
 * and cost unit (code and text) and its base amount (negative on the credit side) and quantity. Fields F_CostType,
 * F_CostTypeDescription, F_CostCentre, F_CostCentreDescription, F_CostUnit, F_CostUnitDescription, F_Amount,
 * F_Quantity, F_Currency.
 */
public class InvoiceOrCreditNoteCostingTransactionDataSource implements JRDataSource {

	/**
	 * LEFT JOINs keep a split whose cost type, centre or unit is unset; its code and text fields
	 * are then null.
	 */
	private static final String SELECT = "SELECT t.code AS F_CostType, t.description AS F_CostTypeDescription,"
			+ " c.code AS F_CostCentre, c.shortdescription AS F_CostCentreDescription, u.code AS F_CostUnit,"
			+ " u.shortdescription AS F_CostUnitDescription, s.baseamount AS F_Amount, s.quantity AS F_Quantity"
			+ " FROM COSTINGSPLIT_T s LEFT JOIN COSTTYPEBASE_T t ON t.objectid = s.oidcosttype"
			+ " LEFT JOIN COSTCENTREBASE_T c ON c.objectid = s.oidcostcentre LEFT JOIN COSTUNITBASE_T u ON u.objectid = s.oidcostunit"
			+ " WHERE s.oidactcosting = ? ORDER BY s.splitno";

	private final List<Map<String, Object>> mRows;
	private final boolean mDebit;
	private final String mCurrencyCode;
	private final Language mLanguage;
	/**
	 * Starts at -1 because JasperReports calls next() before reading the first row's fields.
	 */
	private int mRow = -1;

	/** the splits of the costing (object id: that of its entry) of a debit or credit row, amounts in the base currency */
	public InvoiceOrCreditNoteCostingTransactionDataSource(Object object, boolean bValue, ICurrency iCurrency, Language language) {
		// Runs the query at once and holds all splits of the costing in memory.
		mRows = new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class)).queryForList(SELECT, String.valueOf(object));
		mDebit = bValue;
		mCurrencyCode = iCurrency == null ? null : iCurrency.getCode();
		mLanguage = language;
	}

	public Language getLanguage() {
		return mLanguage;
	}

	@Override
	public boolean next() {
		mRow++;
		return mRow < mRows.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		if ("F_Currency".equals(field.getName())) {
			return mCurrencyCode;
		}
		Object value = null;
		for (Map.Entry<String, Object> column : mRows.get(mRow).entrySet()) {
			// The database may return column labels in a different case, so names match ignoring
			// case. A field with no matching column yields null.
			if (column.getKey().equalsIgnoreCase(field.getName())) {
				value = column.getValue();
			}
		}
		// Credit rows report negated amounts, for example base 150 as -150. Quantity keeps its
		// sign.
		if ("F_Amount".equals(field.getName()) && value instanceof BigDecimal && !mDebit) {
			value = ((BigDecimal) value).negate();
		}
		return value;
	}
}
