package com.branerix.igf.ca.model.basictypes;

/** A yes/no choice of a selection; a null value means "either". */
public enum YesNoType {

	/**
	 * Declaration order counts where SimpleMapper.matchEnum falls back to position.
	 */
	YES, NO;
}
