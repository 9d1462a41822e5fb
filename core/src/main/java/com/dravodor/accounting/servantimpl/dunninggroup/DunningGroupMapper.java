package com.dravodor.accounting.servantimpl.dunninggroup;


public class DunningGroupMapper {

	public static DunningGroupMapper getInstance() {
		throw new UnsupportedOperationException("DunningGroupMapper.getInstance");
	}

	public static Object toOptionalShortModel(Object arg0) {
		throw new UnsupportedOperationException("DunningGroupMapper.toOptionalShortModel");
	}
}
