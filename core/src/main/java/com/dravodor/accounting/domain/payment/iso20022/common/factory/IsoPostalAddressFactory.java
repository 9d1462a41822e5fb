package com.dravodor.accounting.domain.payment.iso20022.common.factory;

import java.util.List;

public interface IsoPostalAddressFactory<T> {

	T createPostalAddress();

	List<String> getAdrLine(T arg0);

	void setPstCd(T arg0, String arg1);

	void setCtry(T arg0, String arg1);

	void setTwnNm(T arg0, String arg1);
}
