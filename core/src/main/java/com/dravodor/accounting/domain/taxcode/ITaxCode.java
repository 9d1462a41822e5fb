package com.dravodor.accounting.domain.taxcode;

public interface ITaxCode {

	String getCode();
}
