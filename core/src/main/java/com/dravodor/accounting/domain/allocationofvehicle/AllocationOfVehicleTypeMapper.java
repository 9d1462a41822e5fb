package com.dravodor.accounting.domain.allocationofvehicle;

public class AllocationOfVehicleTypeMapper {

	public static Object toAllocationOfVehicleType(Object object) {
		throw new UnsupportedOperationException("AllocationOfVehicleTypeMapper.toAllocationOfVehicleType");
	}

	public static int toInt(Object object) {
		throw new UnsupportedOperationException("AllocationOfVehicleTypeMapper.toInt");
	}
}
