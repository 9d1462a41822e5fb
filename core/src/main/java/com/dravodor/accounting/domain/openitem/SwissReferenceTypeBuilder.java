package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.interfaces.IAccountingCompany;

public class SwissReferenceTypeBuilder {

	public SwissReferenceTypeBuilder(IAccountingCompany iAccountingCompany) {
		throw new UnsupportedOperationException("SwissReferenceTypeBuilder.<init>");
	}

	public Object build() {
		throw new UnsupportedOperationException("SwissReferenceTypeBuilder.build");
	}

	public Object withPayment(GeneratePayment generatePayment) {
		throw new UnsupportedOperationException("SwissReferenceTypeBuilder.withPayment");
	}
}
