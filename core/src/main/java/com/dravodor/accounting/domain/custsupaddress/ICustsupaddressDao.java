package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to CUSTSUPADDRESS_T (bean {@code custsupaddressDao}). */
public interface ICustsupaddressDao extends IDomainDao<CustsupaddressContainer> {
}
