-- a DE company (C1) with financial year 2026 (FY26) and its periods, batch B1, chart of accounts (1400 receivables, 8400 revenue, 1776 output tax), tax code U19 (19 %) with its tax accounts and customer 10001 (PA1)
INSERT INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes) VALUES ('CTDE', 1, 'ADMIN', 'DE', 'DE', 'Deutschland', 'T');
INSERT INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) VALUES ('CUREUR', 1, 'ADMIN', 'EUR', 'EUR', 'Euro', 2, 'F');
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, oidcountry, ectaxnumber, jurisdiction, note) VALUES ('C1', 1, 'ADMIN', '100', 'Muster GmbH', 'CTDE', '123456789', 4, '');
INSERT INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town, oidcountry) VALUES ('CA1', 1, 'ADMIN', 'C1', '2000-01-01', 'MUSTER', 'Muster GmbH', 'Hauptstraße 1', '10115', 'Berlin', 'CTDE');
INSERT INTO NOMINALLEDGER_T (objectid, version, lastuserid, code, description) VALUES ('NL1', 1, 'ADMIN', 'SKR', 'Kontenrahmen');
INSERT INTO FINANCESETUP_T (objectid, version, lastuserid, oidcompany, oidbasecurrency, oidnominalledger) VALUES ('FS1', 1, 'ADMIN', 'C1', 'CUREUR', 'NL1');
INSERT INTO FINANCIALYEAR_T (objectid, version, lastuserid, code, oidcompany, validfrom, validuntil, closemark) VALUES ('FY26', 1, 'ADMIN', '2026', 'C1', '2026-01-01', '2026-12-31', 'F');
INSERT INTO FINANCIALPERIOD_T (objectid, version, lastuserid, oidfinancialyear, code, validfrom, validuntil, iscustomersclosed, issuppliersclosed, isnominalledgerclosed, isendperiod) VALUES
 ('P01', 1, 'ADMIN', 'FY26', '01', '2026-01-01', '2026-03-31', 'F', 'F', 'F', 'F'),
 ('P02', 1, 'ADMIN', 'FY26', '02', '2026-04-01', '2026-12-31', 'F', 'F', 'F', 'F');
INSERT INTO BATCH_T (objectid, version, lastuserid, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) VALUES ('B1', 1, 'ADMIN', 'C1', 'ADMIN', 'F', 'F', 'F', 'F');
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES
 ('NA1400', 1, 'ADMIN', 'NL1', '1400', 'Forderungen', 'T'),
 ('NA8400', 1, 'ADMIN', 'NL1', '8400', 'Erlöse 19 %', 'F'),
 ('NA1776', 1, 'ADMIN', 'NL1', '1776', 'Umsatzsteuer 19 %', 'F');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AC1400', 1, 'ADMIN', 'C1', 'NA1400', '1400', 'Forderungen'),
 ('AC8400', 1, 'ADMIN', 'C1', 'NA8400', '8400', 'Erlöse 19 %'),
 ('AC1776', 1, 'ADMIN', 'C1', 'NA1776', '1776', 'Umsatzsteuer 19 %');
INSERT INTO TAXCODE_T (objectid, version, lastuserid, code, description, jurisdiction, taxcodetype, taxhandlingtype, stop) VALUES ('TC19', 1, 'ADMIN', 'U19', 'Umsatzsteuer 19 %', 4, 0, 0, 'F');
INSERT INTO TAXRATE_T (objectid, version, lastuserid, oidtaxcode, validfrom, rate, description) VALUES ('TR19', 1, 'ADMIN', 'TC19', '2000-01-01', 19, 'USt 19 %');
INSERT INTO TAXACCOUNTS_T (objectid, version, lastuserid, oidnominalledger, oidtaxrate, oidoutputtaxaccount, oidinputtaxaccount) VALUES ('TA19', 1, 'ADMIN', 'NL1', 'TR19', 'NA1776', 'NA1776');
INSERT INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) VALUES ('AD1', 1, 'ADMIN', 'C1', 'MEIER', 'Hans Meier', 'Lindenweg 3', '80331', 'München', 'CTDE');
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, oidaddress, oidnominalacc, oidcurrency) VALUES ('PA1', 1, 'ADMIN', '10001', 'MEIER', 'C1', TRUE, 'AD1', 'AC1400', 'CUREUR');
