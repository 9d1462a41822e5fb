package com.dravodor.accounting.servantimpl.custsupaddress;

import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import java.util.Optional;

public class CustSupAddressMapper {

	public static CustSupAddressMapper getInstance() {
		throw new UnsupportedOperationException("CustSupAddressMapper.getInstance");
	}

	public static Optional<Object> toOptionalModel(ICustSupAddress arg0) {
		throw new UnsupportedOperationException("CustSupAddressMapper.toOptionalModel");
	}
}
