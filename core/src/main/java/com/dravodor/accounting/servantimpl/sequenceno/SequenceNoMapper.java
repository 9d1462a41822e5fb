package com.dravodor.accounting.servantimpl.sequenceno;

public class SequenceNoMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("SequenceNoMapper.getInstance");
	}
}
