package com.dravodor.costing.base.domain.costunit;

/** A cost unit. */
public interface ICostUnit {

	String getObjectid();

	/**
	 * The readable key of the cost unit, as against its object id.
	 */
	String getCode();
}
