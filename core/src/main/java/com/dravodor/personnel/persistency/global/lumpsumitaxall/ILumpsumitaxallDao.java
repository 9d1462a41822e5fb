package com.dravodor.personnel.persistency.global.lumpsumitaxall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads the rates of the lump-sum income taxation periods (view LUMPSUMITAXALL_V, bean {@code lumpsumitaxallDao}). */
public interface ILumpsumitaxallDao {
	/**
	 * Reads only; there are no writes in this interface.
	 */
	LumpsumitaxallContainer[] getRows(Order[] order, Criterion criterion);
}
