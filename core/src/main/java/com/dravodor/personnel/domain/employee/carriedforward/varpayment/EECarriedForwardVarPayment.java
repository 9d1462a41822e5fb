package com.dravodor.personnel.domain.employee.carriedforward.varpayment;

import com.dravodor.personnel.domain.employee.Employee;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A carried-forward variable payment (movement from before the system start) that enters the
 * averages: value type, amount and quantity of a period.
 */
public class EECarriedForwardVarPayment {

	private Date mValidFrom;
	private Date mValidUntil;
	private String mValueType;
	private BigDecimal mAmount;
	private BigDecimal mQuantity;

	/**
	 * Package-private: instances come from this package's persistency manager, and the values are
	 * kept as given.
	 */
	EECarriedForwardVarPayment(Date validFrom, Date validUntil, String valueType, BigDecimal amount, BigDecimal quantity) {
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mValueType = valueType;
		mAmount = amount;
		mQuantity = quantity;
	}

	/** The payments of the employee whose period overlaps from..until, ordered by valid-from date. */
	public static EECarriedForwardVarPayment[] getEECarriedForwardVarPayments(Employee employee, Date from, Date until) {
		// This only delegates, so the selection and the order come entirely from the persistency
		// manager.
		return EECarriedForwardVarPaymentPersistencyManager.getEECarriedForwardVarPayments(employee, from, until);
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public String getValueType() {
		return mValueType;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}
}
