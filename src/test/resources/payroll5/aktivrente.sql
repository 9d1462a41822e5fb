-- Formula test data (on payroll/valuetypes.sql, payroll/employee.sql and si2022.sql): the tax-free allowance of an active
-- pensioner (formula ErmittlungAktivrente on value type 110720, a consequence of the salary; number invented).
-- It relieves the taxable running gross 110510 of the same salary (here a payment fed with the salary's result,
-- evaluated before 110720) by the allowance, 2,000.00 a month when none is stored.
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES
  ('VT110510', 1, 'ADMIN', 110510, 0), ('VT110720', 1, 'ADMIN', 110720, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP110510', 1, 'ADMIN', 'VT110510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'StPfl lfd', 'Steuerpflichtig laufend', 26, 0, 0, 15, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP110720', 1, 'ADMIN', 'VT110720', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Aktivrente', 'Freibetrag Aktivrente', 26, 0, 0, 16, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'ErmittlungAktivrente', 0, 0, 0, 0);
INSERT INTO CONSEQUENCEVT_T (objectid, version, lastuserid, oidvaluetypetp, oidconsequencevt, fororientation, forclassification,
  delivfactor1, delivfactor2, delivresult, delivpercentage, delivperformfactor, delivcostcenter, delivcostunit,
  bufferfactor1, bufferfactor2, bufferresult, bufferpercentage, bufferperforfactor, buffercostcenter, buffercostunit) VALUES
  ('CV61', 1, 'ADMIN', 'VTP110000', 'VT110510', 'F', 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV62', 1, 'ADMIN', 'VTP110000', 'VT110720', 'F', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
