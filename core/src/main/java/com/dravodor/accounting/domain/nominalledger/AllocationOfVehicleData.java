package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.allocationofvehicle.AllocationOfVehicleType;

/**
 * How the vehicle of a posting on the account is found: by which data (the allocation type), and
 * which part of it (from the character, at least so many characters).
 */
public class AllocationOfVehicleData {
	private final AllocationOfVehicleType mAllocationVia;
	private final int mAsOfCharacter;
	private final int mMinimumLength;

	/**
	 * The minimum length comes before the from-character here, the other way round from the
	 * getters.
	 */
	public AllocationOfVehicleData(AllocationOfVehicleType allocationVia, int minimumLength, int asOfCharacter) {
		mAllocationVia = allocationVia;
		mMinimumLength = minimumLength;
		mAsOfCharacter = asOfCharacter;
	}

	public AllocationOfVehicleType getAllocationVia() {
		return mAllocationVia;
	}

	public int getAsOfCharacter() {
		return mAsOfCharacter;
	}

	public int getMinimumLength() {
		return mMinimumLength;
	}
}
