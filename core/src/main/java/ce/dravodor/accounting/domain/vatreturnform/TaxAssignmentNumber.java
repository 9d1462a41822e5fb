package ce.dravodor.accounting.domain.vatreturnform;

public class TaxAssignmentNumber {
	private boolean mIsOutputTax;


	public boolean getIsOutputTax() {
		return mIsOutputTax;
	}
}
