-- a payroll company whose settings name the DEUV sender SND1, and the health fund of the DAV vdek
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, jurisdiction) VALUES ('SICO1', 1, 'ADMIN', '200', 'Muster GmbH', 1);
INSERT INTO PCOMPANY_T (objectid, version, lastuserid, pcompanykey, oidcompany, issuperiorforconsolidation, ismultiple) VALUES ('SIPC1', 1, 'ADMIN', '200', 'SICO1', 'F', 'F');
INSERT INTO COMPANYSETTINGS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, assessable, useplants, oiddeuvsender)
  VALUES ('SICS1', 1, 'ADMIN', 'SIPC1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'T', 'F', 'SND1');
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF1', 1, 'ADMIN', 'TK');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, typeofhealthfund, stdcompanyno)
  VALUES ('HFTP1', 1, 'ADMIN', 'HF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'TK', 'Techniker Krankenkasse', 3, '15451439');
INSERT INTO COMPANYEMPLOYMENTOFFICE_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, employernumber, stdpaymentpointnophi)
  VALUES ('SICEO1', 1, 'ADMIN', 'SIPC1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', '12345678', '87654321');
-- the company is active (type of business 1, no insolvency)
INSERT INTO COMPANYFOUNDATIONS_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil,
  shortdescription, longdescription, street, postalcode, city, typeofemployer, legalform, holidaydemand, typeofbusiness, statusbyinsolvency)
  VALUES ('SICF1', 1, 'ADMIN', 'SIPC1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'Muster', 'Muster GmbH', 'Hauptstr. 1', '80331', 'München', 0, 0, 30, 1, 1);
