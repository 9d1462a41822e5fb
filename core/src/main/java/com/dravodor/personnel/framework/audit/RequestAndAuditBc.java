package com.dravodor.personnel.framework.audit;

import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.serverbase.mapper.DateMapper;

/** The audit protocol of employee changes, with the pay scale level raise besides the common events. */
public class RequestAndAuditBc extends RequestAndAuditBcImpl {

	/** a pay scale level raise moved the employee's scale payment from the old period's level to the new one */
	public void auditPayScaleLevelRaise(ScalePaymentTP newScalePaymentTP, ScalePaymentTP oldScalePaymentTP) {
		// Without an old period the old level is empty, e.g. "pay scale level  -> 3 from …".
		write(newScalePaymentTP.getEmployee(), "PAYSCALELEVEL", "pay scale level "
				+ (oldScalePaymentTP == null ? "" : String.valueOf(oldScalePaymentTP.getPayScaleLevel())) + " -> "
				+ newScalePaymentTP.getPayScaleLevel() + " from " + DateMapper.toString(newScalePaymentTP.getValidFrom()));
	}
}
