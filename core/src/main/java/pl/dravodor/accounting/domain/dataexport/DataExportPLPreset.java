/*
 * Holds a from-date, an until-date and a financial year for an export; the class offers getters
 * only and assigns none of the fields itself.
 */
package pl.dravodor.accounting.domain.dataexport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;

public class DataExportPLPreset {
	private Date mDateFrom;
	private Date mDateUntil;
	private FinancialYear mFinancialYear;


	public Date getDateFrom() {
		return mDateFrom;
	}

	public Date getDateUntil() {
		return mDateUntil;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}
}
