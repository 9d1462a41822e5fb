package com.branerix.igf.ca.mapper;


public class CountryMapper {

	public static CountryMapper getInstance() {
		throw new UnsupportedOperationException("CountryMapper.getInstance");
	}

	public static Object toShortModel(Object arg0) {
		throw new UnsupportedOperationException("CountryMapper.toShortModel");
	}
}
