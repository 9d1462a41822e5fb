-- child allowance: EE1's child Lena, paid by the employer (do payment, full calculation), and the
-- global settings naming value type 890100 "Kindergeld" (a fixed 219.00 a month) for it
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT890100', 1, 'ADMIN', 890100, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP890100', 1, 'ADMIN', 'VT890100', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KiGeld', 'Kindergeld', 0, 0, 0, 98, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 219.00, 0);
INSERT INTO CHILDALLOWANCETP_T (objectid, version, lastuserid, oidchildallowance, effectivefrom, effectiveuntil, validfrom, validuntil, oidvaluetype)
  VALUES ('CAT1', 1, 'ADMIN', 'CA1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'VT890100');
INSERT INTO EERELATIVE_T (objectid, version, lastuserid, oidemployee) VALUES ('RE1', 1, 'ADMIN', 'EE1');
INSERT INTO EERELATIVETP_T (objectid, version, lastuserid, cacertprovided, caflagcalculation, dateofbirth, degreerelationship, dopayment, oideerelative, firstname, surname, oidemployee,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('RET1', 1, 'ADMIN', 'T', 1, '2015-03-10', 0, 'T', 'RE1', 'Lena', 'Mustermann', 'EE1', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
