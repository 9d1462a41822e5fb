package it.dravodor.accounting.domain.vatreturn.report;

import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumber;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rows of the Italian VAT return report: the tax assignment numbers of the return, output tax
 * (payable) before input tax (receivable).
 */
public class VATReturnITReportDataSource {

	static final Logger LOGGER = LoggerFactory.getLogger(VATReturnITReportDataSource.class);

	private final List<TaxAssignmentNumber> mNumbers;

	/**
	 * Starts before the first row, so next() must be called before getCurrent().
	 */
	private int mIndex = -1;

	public VATReturnITReportDataSource(List<TaxAssignmentNumber> numbers) {
		// Copying leaves the caller's list unsorted. A null list throws NullPointerException here.
		mNumbers = new ArrayList<>(numbers);
		mNumbers.sort(VATReturnITReportComparator.getComparator());
	}

	/** moves to the next row; false after the last one */
	public boolean next() {
		mIndex++;
		return mIndex < mNumbers.size();
	}

	/**
	 * Valid only after next() returned true; otherwise get throws IndexOutOfBoundsException.
	 */
	public TaxAssignmentNumber getCurrent() {
		return mNumbers.get(mIndex);
	}

	/** all rows in report order */
	public List<TaxAssignmentNumber> getNumbers() {
		return mNumbers;
	}
}
