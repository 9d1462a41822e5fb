-- Multiple employment with contribution sharing (MEE_BEITRAGSTEILUNG_OHNE_BV; with freiwillig.sql): EE1 also works for another employer (KV group there 1);
-- the fund's DBBG of January 2022 reports the other employer's running pay 2,000.00 with the KV ceiling exceeded (KVLBBG J)
UPDATE INSURANCE_T SET multiplyemployment = 4, duesgrouphiofother = 1 WHERE objectid = 'IN1';
INSERT INTO EEDEUVDSKKTP_T (objectid, version, lastuserid, oidemployee, kennung, deleted, gaegkv, kennzlfdkv, kennzglz, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('DBBG1', 1, 'ADMIN', 'EE1', 'DBBG', 'F', 2000.00, 'J', -1, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31');
-- the PV pay of the other employer (written by the PV formula like 321595 by the KV formula)
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT339595', 1, 'ADMIN', 339595, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP339595', 1, 'ADMIN', 'VT339595', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-Entgelt and. AG', 'PV-Entgelt anderer Arbeitgeber', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
