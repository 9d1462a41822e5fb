package com.dravodor.framework.domain.company;

/** where the address window of a letter sits */
public enum AddressPositionType {
	/**
	 * The only positions; there is no value for none.
	 */
	LEFT, RIGHT
}
