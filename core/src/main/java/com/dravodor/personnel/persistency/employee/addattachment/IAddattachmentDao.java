package com.dravodor.personnel.persistency.employee.addattachment;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IAddattachmentDao {

	String delete(String pString0, SimpleExpression pSimpleExpression1);
}
