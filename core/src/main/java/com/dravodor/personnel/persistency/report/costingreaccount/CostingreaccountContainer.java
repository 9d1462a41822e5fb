/*
 * Holds one row with just two String reference fields, oidaccount and oidnlaccountproxy.
 */
package com.dravodor.personnel.persistency.report.costingreaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class CostingreaccountContainer extends PersistencyContainer {
	public String oidaccount;
	public String oidnlaccountproxy;
}
