-- the payslip prints the running credit balances (company setting), EE1's working-time account of credit model WK
-- (personnel2/datacredit.sql) described as "Wertkonto" from 2022 on, with an entry of 150.00 (10 hours) in January
UPDATE COMPANYSETTINGS_T SET statisticsrunningtotsoe = 'T' WHERE oidpcompany = 'PC1';
INSERT INTO CREDITMODELTP_T (objectid, version, lastuserid, oidcreditmodel, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription)
  VALUES ('CMT1', 1, 'ADMIN', 'CM1', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31', 'Wertkonto');
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT802000', 1, 'ADMIN', 802000, 0);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, factor1, results, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('VPWK1', 1, 'ADMIN', 'EE1', 'VT802000', 802000, 15, 10, 150, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31');
