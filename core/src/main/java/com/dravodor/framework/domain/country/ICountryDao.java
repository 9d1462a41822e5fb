package com.dravodor.framework.domain.country;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COUNTRY_T (bean {@code countryDao}). */
public interface ICountryDao extends IDomainDao<CountryContainer> {
}
