package com.dravodor.personnel.persistency.employee.insurancedues;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of INSURANCEDUES_T.
 */
public class InsuranceduesContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
