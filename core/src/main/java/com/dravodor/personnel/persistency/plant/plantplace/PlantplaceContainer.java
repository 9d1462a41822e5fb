/*
 * Carries one plant-place row as public fields: an object-id reference to a plant, one to a head
 * company, and a company number.
 */
package com.dravodor.personnel.persistency.plant.plantplace;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PLANTPLACE_T. */
public class PlantplaceContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidplant;
	public String oidheadcompany;
	public String stdcompanyno;
}
