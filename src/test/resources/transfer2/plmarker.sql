-- On posting/company.sql, allocation2/company.sql and allocation2/foreign.sql: C1 becomes a PL company whose note carries the marker of the fixed tax basis date strategy
UPDATE COMPANY_T SET jurisdiction = 10, note = 'Kurs: %UseInvRateBaseDateBasedOnTaxcode%' WHERE objectid = 'C1';
