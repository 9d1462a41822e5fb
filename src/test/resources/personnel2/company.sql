-- Payroll test data: one company with its personnel company (PCompany), foundations and settings.
INSERT INTO PERSONNELBASIC_T (objectid, version, lastuserid, systemstart, calculationmonths, limitretroactivecalc, cancelretroactivecalc) VALUES ('PB1', 1, 'ADMIN', '2020-01-01', 12, 'F', 'F');
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, jurisdiction) VALUES ('CO1', 1, 'ADMIN', '100', 'Muster GmbH', 1);
INSERT INTO PCOMPANY_T (objectid, version, lastuserid, pcompanykey, oidcompany, issuperiorforconsolidation, ismultiple) VALUES ('PC1', 1, 'ADMIN', '100', 'CO1', 'F', 'F');
INSERT INTO COMPANYFOUNDATIONS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil,
  shortdescription, longdescription, street, postalcode, city, typeofemployer, legalform, holidaydemand, typeofbusiness, calculationstart, monthsofcalculation)
  VALUES ('CF1', 1, 'ADMIN', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31',
  'Muster', 'Muster GmbH', 'Hauptstr. 1', '80331', 'München', 0, 0, 30, 0, '2022-01-01', 12);
INSERT INTO COMPANYSETTINGS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, assessable, useplants)
  VALUES ('CS1', 1, 'ADMIN', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'T', 'T');
-- a second personnel company (target of migrations)
INSERT INTO PCOMPANY_T (objectid, version, lastuserid, pcompanykey, oidcompany, issuperiorforconsolidation, ismultiple) VALUES ('PC2', 1, 'ADMIN', '200', 'CO1', 'F', 'F');
INSERT INTO COMPANYFOUNDATIONS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil,
  shortdescription, longdescription, street, postalcode, city, typeofemployer, legalform, holidaydemand, typeofbusiness, calculationstart, monthsofcalculation)
  VALUES ('CF2', 1, 'ADMIN', 'PC2', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31',
  'Filiale', 'Muster Filial GmbH', 'Nebenstr. 2', '90402', 'Nürnberg', 0, 0, 30, 0, '2022-01-01', 12);
INSERT INTO COMPANYSETTINGS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, assessable, useplants)
  VALUES ('CS2', 1, 'ADMIN', 'PC2', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'T', 'F');
-- employment-office data of PC1: its employer number (Betriebsnummer)
INSERT INTO COMPANYEMPLOYMENTOFFICE_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, employernumber)
  VALUES ('CEO1', 1, 'ADMIN', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', '12345678');
