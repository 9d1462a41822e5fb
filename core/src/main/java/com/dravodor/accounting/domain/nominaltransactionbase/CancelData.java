package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder;

/**
 * The older name of {@link CancellationContext}, kept for the callers that still use it: the same
 * data of a reversal. {@link #of(CancellationContext)} views any context as cancel data.
 */
public class CancelData extends CancellationContext {

	CancelData(CancellationContextBuilder builder) {
		super(builder);
	}

	private CancelData(CancellationContext context) {
		super(context);
	}

	/** the context itself when it is cancel data already, else cancel data with its values; null stays null */
	public static CancelData of(CancellationContext context) {
		// A context that is already CancelData is returned as it is; no copy is made.
		if (context == null || context instanceof CancelData) {
			return (CancelData) context;
		}
		// Any other context is copied into a new CancelData.
		return new CancelData(context);
	}
}
