package com.dravodor.framework.domain.company;

/** the country whose accounting and tax law a company follows */
public enum JurisdictionType {
	AT, BE, CH, CZ, DE, ES, FR, HU, IT, NL, PL, RO, RUS, UK, US
}
