-- the standard bank account of PC1 from which the wage tax is paid
INSERT INTO BANK_T (objectid, version, lastuserid) VALUES ('BK1', 1, 'ADMIN');
INSERT INTO BANKTP_T (objectid, version, lastuserid, oidbank, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, bankcodenumber, biccode)
  VALUES ('BKTP1', 1, 'ADMIN', 'BK1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'Stadtsparkasse', 'Stadtsparkasse München', '70150000', 'SSKMDEMMXXX');
INSERT INTO COMPANYACCOUNT_T (objectid, version, lastuserid, oidpcompany, oidbank) VALUES ('CA1', 1, 'ADMIN', 'PC1', 'BK1');
INSERT INTO COMPANYACCOUNTTP_T (objectid, version, lastuserid, oidcompanyaccount, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, standardaccount, transfertype, iban, accountholder)
  VALUES ('CATP1', 1, 'ADMIN', 'CA1', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'T', 0, 'DE02701500000000123456', 'Muster GmbH');
