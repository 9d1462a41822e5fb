package com.dravodor.accounting.domain.allocationofvehicle;

/** The numbers of the allocation types as the client sends them (-1: none). */
public class AllocationOfVehicleTypeMapper {

	public static AllocationOfVehicleType toAllocationOfVehicleType(int value) {
		// The number is the constant's position: 0 is REFERENCE_NUMBER, 2 is ANALYSIS_CODE. A
		// value past the last constant throws ArrayIndexOutOfBoundsException.
		return value < 0 ? null : AllocationOfVehicleType.values()[value];
	}

	public static int toInt(AllocationOfVehicleType type) {
		// Reordering the enum constants changes these numbers.
		return type == null ? -1 : type.ordinal();
	}
}
