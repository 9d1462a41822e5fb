package com.dravodor.costing.base.domain.costtypebase;

/** A cost type (base data). */
public interface ICostTypeBase {

	/**
	 * Implemented by CostTypeBase, whose getCode calls requireLoaded first.
	 */
	String getObjectid();

	String getCode();
}
