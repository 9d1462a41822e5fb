package com.dravodor.personnel.domain.elo2;

/**
 * How important a protocol entry of the ELStAM procedure is: DUTY entries are always protocolled,
 * OPTIONAL ones only for employees who have not left more than six months ago.
 */
public enum ProtocolPriority {
	/**
	 * Declaration order gives the ordinals, so DUTY sorts before OPTIONAL in enum comparisons.
	 */
	DUTY,
	OPTIONAL;
}
