package com.dravodor.accounting.domain.nominalledger;

public class AllocationOfVehicleData {
	private Object mAllocationVia;
	private int mAsOfCharacter;
	private int mMinimumLength;


	public AllocationOfVehicleData(Object object, Object object1, Object object2) {
		throw new UnsupportedOperationException("AllocationOfVehicleData.<init>");
	}

	public Object getAllocationVia() {
		return mAllocationVia;
	}

	public int getAsOfCharacter() {
		return mAsOfCharacter;
	}

	public int getMinimumLength() {
		return mMinimumLength;
	}
}
