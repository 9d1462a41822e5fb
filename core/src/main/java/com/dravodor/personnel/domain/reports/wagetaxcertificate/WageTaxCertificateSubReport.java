package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The block "Steuerklasse / Faktor, Kinderfreibeträge, Kirchensteuermerkmale, gültig ab / bis" of a
 * wage tax certificate: one row per period of equal tax attributes. Each period is also handed to
 * the certificate's months ({@link LStBMonate}) for the transfer record.
 */
public class WageTaxCertificateSubReport {

	private final List<Row> mRows = new ArrayList<Row>();

	/**
	 * The relevant tax rows of the employee, cut to the certified period from employeeBegin to
	 * employeeEnd (the data source has already narrowed it to the month of the valid date when the
	 * employment ended before the list period); adjoining rows with equal attributes make one
	 * period.
	 */
	public void add(List<TaxContainer> taxContainers, Date employeeBegin, Date employeeEnd, Date validDate, boolean vorjahr, Date listFirstDate, LStBMonate lStBMonate) {
		for (TaxContainer tax : taxContainers) {
			// Clips the row to the employment: the later of the two starts and the earlier of the
			// two ends.
			Date from = DateHelper.max(tax.validfrom, employeeBegin);
			Date until = DateHelper.min(tax.validuntil, employeeEnd);
			// A row wholly outside the employment yields neither a printed row nor a month.
			if (DateHelper.after(from, until)) {
				continue;
			}
			Row row = new Row(from, until, getSteuerklasse(tax.taxbracket, tax.percentagesplit), format(tax.childrelief, 1),
					getKirchensteuer(tax.churchtaxee, tax.churchtaxspouse));
			Row last = mRows.isEmpty() ? null : mRows.get(mRows.size() - 1);
			// Merging needs equal printed attributes and a start on the day after the last row's
			// end. A gap or a change starts a new row. The input must therefore be in valid-from
			// order.
			if (last != null && last.sameAttributes(row) && DateHelper.equal(DateHelper.tomorrow(last.mUntil), from)) {
				last.mUntil = until;
			} else {
				mRows.add(row);
			}
			// Passed on even when merged here. LStBMonate compares more attributes, such as
			// allowances, so it may hold more months than there are rows.
			lStBMonate.add(tax, from);
		}
	}

	/** The tax attributes carried forward from an earlier employment of the same year. */
	public void add(EECarriedForwardOfEntry eECarriedForwardOfEntry) {
		// Added as is: not clipped, not merged, with empty child allowances and church tax.
		mRows.add(new Row(eECarriedForwardOfEntry.getEmploymentFrom(), eECarriedForwardOfEntry.getEmploymentUntil(),
				getSteuerklasse(eECarriedForwardOfEntry.getTaxBracket(), null), "", ""));
	}

	/** The rows for the sub-report (a bean collection). */
	public Object getSubReportList() {
		// A copy, so later adds do not change a list already handed to the report.
		return new ArrayList<Row>(mRows);
	}

	private static String getSteuerklasse(int taxBracket, BigDecimal factor) {
		// the factor of tax class IV (§ 39f EStG) is printed with it, e.g. "4 / 0,950"
		if (taxBracket == 4 && factor != null && factor.signum() != 0) {
			return taxBracket + " / " + format(factor, 3);
		}
		return Integer.toString(taxBracket);
	}

	private static String getKirchensteuer(int churchTaxEE, int churchTaxSpouse) {
		String employee = LStBMonate.getKonfession(churchTaxEE);
		// A spouse key of 0, or an unknown spouse key (""), prints the employee's code alone.
		String spouse = churchTaxSpouse == 0 ? "" : LStBMonate.getKonfession(churchTaxSpouse);
		return spouse.isEmpty() ? employee : employee + " / " + spouse;
	}

	private static String format(BigDecimal value, int scale) {
		// The plain string avoids an exponent form, and the comma is the decimal separator. 1.5 at
		// scale 1 gives "1,5"; null gives "0,0".
		return LStBHelper.toScale(scale, value).toPlainString().replace('.', ',');
	}

	/** One row of the block; the report reads the getters. */
	public static class Row {
		private final Date mFrom;
		/**
		 * Not final, because merging a following period moves the end.
		 */
		private Date mUntil;
		private final String mSteuerklasse;
		private final String mKinderfreibetraege;
		private final String mKirchensteuer;

		Row(Date from, Date until, String steuerklasse, String kinderfreibetraege, String kirchensteuer) {
			mFrom = from;
			mUntil = until;
			mSteuerklasse = steuerklasse;
			mKinderfreibetraege = kinderfreibetraege;
			mKirchensteuer = kirchensteuer;
		}

		boolean sameAttributes(Row other) {
			return mSteuerklasse.equals(other.mSteuerklasse) && mKinderfreibetraege.equals(other.mKinderfreibetraege)
					&& mKirchensteuer.equals(other.mKirchensteuer);
		}

		/** valid from as dd.MM. */
		public String getGueltigAb() {
			return DateMapper.toDDMMPointSeparationString(mFrom) + ".";
		}

		/** valid until as dd.MM. */
		public String getGueltigBis() {
			return DateMapper.toDDMMPointSeparationString(mUntil) + ".";
		}

		public String getSteuerklasse() {
			return mSteuerklasse;
		}

		public String getKinderfreibetraege() {
			return mKinderfreibetraege;
		}

		public String getKirchensteuer() {
			return mKirchensteuer;
		}
	}
}
