package com.dravodor.personnel.persistency.company.compallocfdt;

import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.persistency.designationtype.accountall.AccountallContainer;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COMPALLOCFDT_T.
 */
public class CompallocfdtContainer extends PersistencyContainer {
	public AccountallContainer oidaccount;

	public String oidnlaccountproxy;

	public AssignmentCriteriaEnum assignmentcriteria;
}
