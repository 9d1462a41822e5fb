-- On top of payroll/global.sql, company.sql, valuetypes.sql, employee.sql: a derived value type 91000 (invented,
-- below 99999, so valued by the general specification BewertungWertposition) that the salary 110000 hands its
-- result as factor 1 (delivresult 5). Its factor 2 and result are fixed assignments (selection 0): factor 2 the
-- constant value 0.5 (fixed kind 2), the result the constant 150.00; factor 1 keeps "factor 1 x factor 2" (kind 0).
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT91000', 1, 'ADMIN', 91000, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP91000', 1, 'ADMIN', 'VT91000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Zuordnung', 'feste Zuordnung', 0, 0, 0, 12, 'F', 'F', 'F', '', 'F',
   0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 2, 0.5, 0, 'T', '', 0, 2, 150, 0);
INSERT INTO CONSEQUENCEVT_T (objectid, version, lastuserid, oidvaluetypetp, oidconsequencevt, fororientation, forclassification,
  delivfactor1, delivfactor2, delivresult, delivpercentage, delivperformfactor, delivcostcenter, delivcostunit,
  bufferfactor1, bufferfactor2, bufferresult, bufferpercentage, bufferperforfactor, buffercostcenter, buffercostunit) VALUES
  ('CV91', 1, 'ADMIN', 'VTP110000', 'VT91000', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
