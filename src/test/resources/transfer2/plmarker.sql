-- On posting/company.sql, allocation2/company.sql and allocation2/foreign.sql: C1 becomes a PL company whose note carries the marker of the fixed tax basis date strategy
UPDATE COMPANY_T SET jurisdiction = 10, note = 'Kurs: %UseInvRateBaseDateBasedOnTaxcode%' WHERE objectid = 'C1';
-- the PL tax code S23 (23 %, tax arising on the tax date) with its tax account 1776, for invoices imported in USD
INSERT INTO TAXCODE_T (objectid, version, lastuserid, code, description, jurisdiction, taxcodetype, taxhandlingtype, stop, basedatetaxpl) VALUES ('TCPL23', 1, 'ADMIN', 'S23', 'VAT 23 %', 10, 0, 0, 'F', 2);
INSERT INTO TAXRATE_T (objectid, version, lastuserid, oidtaxcode, validfrom, rate, description) VALUES ('TRPL23', 1, 'ADMIN', 'TCPL23', '2000-01-01', 23, 'VAT 23 %');
INSERT INTO TAXACCOUNTS_T (objectid, version, lastuserid, oidnominalledger, oidtaxrate, oidoutputtaxaccount, oidinputtaxaccount) VALUES ('TAPL23', 1, 'ADMIN', 'NL1', 'TRPL23', 'NA1776', 'NA1776');
