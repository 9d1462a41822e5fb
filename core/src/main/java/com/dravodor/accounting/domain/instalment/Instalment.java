package com.dravodor.accounting.domain.instalment;

public class Instalment {
	private boolean mContractNumber;


	public boolean getContractNumber() {
		return mContractNumber;
	}
}
