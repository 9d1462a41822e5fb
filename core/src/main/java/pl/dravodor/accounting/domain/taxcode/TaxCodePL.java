package pl.dravodor.accounting.domain.taxcode;

public class TaxCodePL {
	private Object mBaseDateTaxPLType;


	public Object getBaseDateTaxPLType() {
		return mBaseDateTaxPLType;
	}
}
