package ce.dravodor.accounting.domain.vatreturnform;

/** A numbered line (tax assignment number) of a VAT return form, output tax or input tax. */
public class TaxAssignmentNumber {
	/**
	 * Held as text, so leading zeros stay.
	 */
	private String mNumber;
	private boolean mIsOutputTax;

	public String getNumber() {
		return mNumber;
	}

	public void setNumber(String number) {
		mNumber = number;
	}

	/**
	 * false, the field default, marks an input tax line.
	 */
	public boolean getIsOutputTax() {
		return mIsOutputTax;
	}

	public void setIsOutputTax(boolean isOutputTax) {
		mIsOutputTax = isOutputTax;
	}
}
