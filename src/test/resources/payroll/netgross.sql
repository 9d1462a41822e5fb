-- Payroll test data: value types of the net-to-gross projection (NetWageGrossWageCalculationCase).
-- 99980 running gross and 99983 net wage (grossed up) are entered amounts; the wage tax, solidarity
-- surcharge and contributions on the grossed-up amount follow from 99983 as personal deductions
-- (category 20, added up by the projection until they no longer grow). 99980/99983 keep the amount as
-- entered (result fixed assignment 1, BewertungZuordnungFormula; 0 would be factor 1 x factor 2).
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES
  ('VT99980', 1, 'ADMIN', 99980, 0), ('VT99983', 1, 'ADMIN', 99983, 0),
  ('VT600110', 1, 'ADMIN', 600110, 0), ('VT600210', 1, 'ADMIN', 600210, 0),
  ('VT610110', 1, 'ADMIN', 610110, 0), ('VT610210', 1, 'ADMIN', 610210, 0), ('VT610310', 1, 'ADMIN', 610310, 0), ('VT610410', 1, 'ADMIN', 610410, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP99980', 1, 'ADMIN', 'VT99980', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Brutto NB', 'laufendes Brutto Nettolohnvereinbarung', 0, 0, 0, 5, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 1, 0, 0),
  ('VTP99983', 1, 'ADMIN', 'VT99983', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Netto NB', 'Nettolohn Hochrechnung', 0, 0, 0, 6, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 1, 0, 0),
  ('VTP600110', 1, 'ADMIN', 'VT600110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'LSt NB', 'Lohnsteuer Hochrechnung', 20, 0, 0, 30, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'LohnsteuerErmittlung', 0, 0, 0, 0),
  ('VTP600210', 1, 'ADMIN', 'VT600210', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SolZ NB', 'Solidaritätszuschlag Hochrechnung', 20, 0, 0, 31, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'SolidaritaetszuschlagErmittlung', 0, 0, 0, 0),
  ('VTP610110', 1, 'ADMIN', 'VT610110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-AN NB', 'KV AN-Anteil Hochrechnung', 20, 0, 0, 40, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 8.55, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP610210', 1, 'ADMIN', 'VT610210', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'RV-AN NB', 'RV AN-Anteil Hochrechnung', 20, 0, 0, 41, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 9.30, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP610310', 1, 'ADMIN', 'VT610310', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AV-AN NB', 'AV AN-Anteil Hochrechnung', 20, 0, 0, 42, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 1.30, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP610410', 1, 'ADMIN', 'VT610410', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-AN NB', 'PV AN-Anteil Hochrechnung', 20, 0, 0, 43, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 2.40, 0, 'T', 'BeitragProzent', 0, 0, 0, 0);
INSERT INTO CONSEQUENCEVT_T (objectid, version, lastuserid, oidvaluetypetp, oidconsequencevt, fororientation, forclassification,
  delivfactor1, delivfactor2, delivresult, delivpercentage, delivperformfactor, delivcostcenter, delivcostunit,
  bufferfactor1, bufferfactor2, bufferresult, bufferpercentage, bufferperforfactor, buffercostcenter, buffercostunit) VALUES
  ('CVN1', 1, 'ADMIN', 'VTP99983', 'VT600110', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CVN2', 1, 'ADMIN', 'VTP99983', 'VT600210', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CVN3', 1, 'ADMIN', 'VTP99983', 'VT610110', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CVN4', 1, 'ADMIN', 'VTP99983', 'VT610210', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CVN5', 1, 'ADMIN', 'VTP99983', 'VT610310', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CVN6', 1, 'ADMIN', 'VTP99983', 'VT610410', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
