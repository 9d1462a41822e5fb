package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStruct;
import java.util.Date;

public class HealthFundFilterStructMapper {
	public static Object toFilter(HealthFundFilterStruct[] p0) {
		throw new UnsupportedOperationException("HealthFundFilterStructMapper.toFilter is not implemented");
	}

	public static Object toFilter(HealthFundFilterStruct[] p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("HealthFundFilterStructMapper.toFilter is not implemented");
	}
}
