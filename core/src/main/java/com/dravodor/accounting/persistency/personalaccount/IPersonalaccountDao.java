package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.criterion.Junction;

public interface IPersonalaccountDao {

	PersonalaccountContainer[] getRows(Object object, Junction junction);
}
