-- working-time account: EE1's value account of the credit model "WK" (type 1, free of tax and SI)
-- from 2022 on; the account's value types 802140/802180 in the catalogue
INSERT INTO CREDITMODEL_T (objectid, version, lastuserid, creditmodelkey, typeofcredit) VALUES ('CM1', 1, 'ADMIN', 'WK', 1);
INSERT INTO EEDATACREDIT_T (objectid, version, lastuserid, oidemployee, oidcreditmodel) VALUES ('EC1', 1, 'ADMIN', 'EE1', 'CM1');
INSERT INTO EEDATACREDITTP_T (objectid, version, lastuserid, oideedatacredit, oidemployee, amountcarriedforwardwest, hourscarriedforwardwest,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('ECT1', 1, 'ADMIN', 'EC1', 'EE1', 1200, 40, '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT802140', 1, 'ADMIN', 802140, 0), ('VT802180', 1, 'ADMIN', 802180, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP802140', 1, 'ADMIN', 'VT802140', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'WK Std', 'Wertkonto Stunden', 0, 0, 0, 95, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0),
  ('VTP802180', 1, 'ADMIN', 'VT802180', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'WK Betrag', 'Wertkonto Betrag', 0, 0, 0, 96, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0);
