package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;

public interface ISequenceNo {

	String getNextNumber(FinancialYear financialYear, Date date, boolean bValue);
}
