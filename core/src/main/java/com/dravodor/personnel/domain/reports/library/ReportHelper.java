package com.dravodor.personnel.domain.reports.library;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Formatting and small lookups shared by the payroll reports (bean {@code reportHelper} for the
 * instance methods). Amounts are printed the German way: "1.234,56".
 */
public class ReportHelper {

	private static final String[] MONTHS = { "Januar", "Februar", "M\u00e4rz", "April", "Mai", "Juni", "Juli", "August",
			"September", "Oktober", "November", "Dezember" };

	private static final String[] MONTHS_SHORT = { "Jan", "Feb", "M\u00e4r", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep",
			"Okt", "Nov", "Dez" };

	/**
	 * A new instance is made on every call because DecimalFormat is not thread-safe and these
	 * methods are static.
	 */
	private static DecimalFormat currencyFormat() {
		// German symbols give '.' as the grouping and ',' as the decimal separator.
		return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY));
	}

	/** The first month the payroll of the company was calculated in. */
	public Date getCalculationStartDate(CompanyFoundations companyFoundations) {
		return companyFoundations.getCalculationStart();
	}

	/** The values in chunks of at most max elements (for IN lists of limited length). */
	public static List<String[]> createArrayListByMaxNumbers(String[] values, int max) {
		List<String[]> result = new ArrayList<String[]>();
		// The last chunk may be shorter: five values with max 2 give chunks of 2, 2 and 1. Empty
		// values give an empty list. max must be at least 1.
		for (int i = 0; i < values.length; i += max) {
			result.add(Arrays.copyOfRange(values, i, Math.min(values.length, i + max)));
		}
		return result;
	}

	/** "1.234,56"; null prints as "0,00". */
	public static String toCurrencyFormat(BigDecimal value) {
		// HALF_UP rounding is applied before formatting, so 2.345 prints as "2,35" and -1234.5
		// prints as "-1.234,50".
		return currencyFormat().format((value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP));
	}

	/** Like toCurrencyFormat, but null prints as an empty string. */
	public static String toCurrencyFormatIfNullString(BigDecimal value) {
		return value == null ? "" : toCurrencyFormat(value);
	}

	/** Euros and cents in two columns of a form: "1.234 56". */
	public static String toCurrencyFormatSeperatedCents(BigDecimal value) {
		String formatted = toCurrencyFormat(value);
		// The pattern always prints two decimals after a ',', so lastIndexOf finds it. "-0,50"
		// becomes "-0 50".
		int comma = formatted.lastIndexOf(',');
		return formatted.substring(0, comma) + " " + formatted.substring(comma + 1);
	}

	/**
	 * The logo of the company (as an image stream for the report), or null without a logo. A
	 * company whose foundations cannot be read is reported as an ApplicationException.
	 */
	public static Object getLogoOfCompany(String oidPCompany, Date effectiveDate, Date validDate) {
		byte[] logo;
		try {
			logo = PCompanyPersistencyManager.getPCompany(oidPCompany).getCompanyFoundations(effectiveDate, validDate)
					.getLogoAsPicture();
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// An empty byte array is treated like having no logo.
		return logo == null || logo.length == 0 ? null : new ByteArrayInputStream(logo);
	}

	/** Month 0 (January) to 11. */
	public static String getMonthDescription(int month) {
		// month is zero-based. A value outside 0..11 throws ArrayIndexOutOfBoundsException.
		return MONTHS[month];
	}

	public static String getMonthDescriptionShort(int month) {
		return MONTHS_SHORT[month];
	}

	/** "000123" gives "123"; "0" stays "0". */
	public static String removeZeroFromLeft(String value) {
		// "000" becomes "0", and "" stays "". A null value throws NullPointerException.
		String result = value.replaceFirst("^0+", "");
		return result.isEmpty() && !value.isEmpty() ? "0" : result;
	}

	/** The keys in their natural order. */
	public static Iterator<String> getIteratorFromHashMap(Set<String> keys) {
		// The keys are copied into a sorted set, so removing through the iterator leaves keys
		// unchanged. A null key throws NullPointerException.
		return new TreeSet<String>(keys).iterator();
	}

	/** The name of a payment session of a report: the given name and the company key. */
	public static String getPaymentSessionName(String name, String oidPCompany) {
		return name + " " + PCompanyPersistencyManager.getPCompany(oidPCompany).getPCompanyKey();
	}

	/** The IBAN in groups of four: "DE89 3704 0044 0532 0130 00". */
	public static String toIbanFormat(String iban) {
		if (iban == null) {
			return "";
		}
		// Spaces are removed and letters upper-cased before regrouping, so input that is already
		// grouped or in lower case gives the same result.
		String compact = iban.replace(" ", "").toUpperCase();
		// The (?!$) lookahead adds no space after a final full group. For 22 characters this gives
		// five groups of four and a group of two.
		return compact.replaceAll("(.{4})(?!$)", "$1 ");
	}

	/**
	 * A report shows the state valid for validDate as seen from effectiveDate; a valid date after
	 * the month of the effective date cannot have been calculated yet and is refused.
	 */
	public static void reportsCheckUserValidDate(Date effectiveDate, Date validDate, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters, ReportThirdFilterStruct thirdFilter) throws BusinessDomainException {
		if (validDate == null) {
			throw ReportExceptionMapper.makeValidTimepointIsEmptyDomainException("reportsCheckUserValidDate");
		}
		// The first day of the valid month is compared with the last day of the effective month.
		// With effectiveDate 10.3., validDate 31.3. is accepted and 1.4. is refused. The filter
		// arguments are not used.
		if (DateHelper.after(DateHelper.getFirstDayOfMonth(validDate), DateHelper.getLastDayOfMonth(effectiveDate))) {
			throw ReportExceptionMapper.makeWrongValidDateForSelfService();
		}
	}

	/**
	 * The last effective date at which the wage tax of the year may still be corrected: the end
	 * of February of the next year, when the wage tax certificates are due (§ 41b EStG).
	 */
	public Date getRueckrechnungssperre(int year) {
		return DateHelper.getLastDayOfMonth(new VDate(year + 1, 1, 1).getDate());
	}

	/** Reason for transfer of the U1 refund of the employment. */
	public String getReasonForTransferU1(Employment employment) {
		return employment.getReasonForTransferU1();
	}

	public String getReasonForTransferU2BT(Employment employment) {
		return employment.getReasonForTransferU2BT();
	}

	public String getReasonForTransferU2ZU(Employment employment) {
		return employment.getReasonForTransferU2ZU();
	}

	/** The company of a report run: the one of its first filter. */
	public static String getOidPcompany(ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
			ReportThirdFilterStruct thirdFilter) {
		// Only the first filter is read. The other arguments are ignored, and a null firstFilter
		// throws NullPointerException.
		return firstFilter.oidPCompany;
	}

	/** A number made comparable as text: right aligned to ten places ("42" -> "        42"). */
	public static String changeToCompare(String number) {
		// Padding with spaces makes "9" sort before "10" as text. Strings longer than ten
		// characters are returned unpadded.
		return String.format("%10s", number);
	}
}
