/*
 * A row with a key, BigDecimal increase and net-wage amounts, a description, and a
 * limitationofdues flag. The flag reads false until set, and the int typeofcontract reads 0.
 */
package com.dravodor.personnel.persistency.global.parttimemodelall;

import java.math.BigDecimal;
import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PARTTIMEMODELALL_T.
 */
public class ParttimemodelallContainer extends PersistencyContainer {
	public String parttimemodelkey;

	public BigDecimal minimumincrease;

	public BigDecimal increasepi;

	public BigDecimal minimumnetwage;

	public boolean limitationofdues;

	public String longdescription;

	public int typeofcontract;
}
