package com.dravodor.interfaces.factory;

import com.dravodor.interfaces.ITaxCodeDE;
import com.dravodor.base.UtilitiesManager;

/**
 * Lets payroll reach German tax codes without depending on that module: the module registers its
 * implementation as Spring bean "taxCodeDEFactory".
 */
public abstract class TaxCodeDEFactory {

	public static TaxCodeDEFactory getFactory() {
		// The bean is looked up on every call; nothing is cached here.
		return UtilitiesManager.getBean("taxCodeDEFactory", TaxCodeDEFactory.class);
	}

	public abstract ITaxCodeDE getTaxCodeDE(String oidTaxCode);
}
