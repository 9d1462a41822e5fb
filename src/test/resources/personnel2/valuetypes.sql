-- Payroll test data: a small value-type catalogue (Lohnarten) for a monthly salary calculation.
-- category: 0 payment, 2 statutory deduction before net, 15 summary, 26 genesis of the month.
-- Consequences (CONSEQUENCEVT_T) are applied in the order of their object ids; delivresult 4
-- adds the parent's result to the result, 5 to factor 1.
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES
  ('VT99993', 1, 'ADMIN', 99993, 0), ('VT99997', 1, 'ADMIN', 99997, 0), ('VT99998', 1, 'ADMIN', 99998, 0),
  ('VT110000', 1, 'ADMIN', 110000, 0), ('VT110595', 1, 'ADMIN', 110595, 0), ('VT100200', 1, 'ADMIN', 100200, 0),
  ('VT600100', 1, 'ADMIN', 600100, 0), ('VT600200', 1, 'ADMIN', 600200, 0),
  ('VT610100', 1, 'ADMIN', 610100, 0), ('VT610200', 1, 'ADMIN', 610200, 0), ('VT610300', 1, 'ADMIN', 610300, 0), ('VT610400', 1, 'ADMIN', 610400, 0),
  ('VT700100', 1, 'ADMIN', 700100, 0), ('VT890000', 1, 'ADMIN', 890000, 0),
  ('VT130510', 1, 'ADMIN', 130510, 0), ('VT130520', 1, 'ADMIN', 130520, 0), ('VT130590', 1, 'ADMIN', 130590, 0),
  ('VT230510', 1, 'ADMIN', 230510, 0), ('VT230520', 1, 'ADMIN', 230520, 0), ('VT321590', 1, 'ADMIN', 321590, 0),
  ('VT327590', 1, 'ADMIN', 327590, 0), ('VT333590', 1, 'ADMIN', 333590, 0), ('VT339590', 1, 'ADMIN', 339590, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP99993', 1, 'ADMIN', 'VT99993', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Monat', 'Abrechnungsmonat', 26, 0, 0, 1, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP99997', 1, 'ADMIN', 'VT99997', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'StRRDiff', 'Steuerl. Rückrechnungsdifferenz', 26, 0, 0, 1, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP99998', 1, 'ADMIN', 'VT99998', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'StRRVorj', 'Steuerl. Rückrechnungsdiff. Vorjahr', 26, 0, 0, 1, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP110000', 1, 'ADMIN', 'VT110000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Gehalt', 'Gehalt', 0, 0, 0, 10, 'F', 'F', 'F', '', 'F', 0, 'T', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP110595', 1, 'ADMIN', 'VT110595', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Std.Basis', 'Stundenbasis', 0, 0, 0, 11, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0),
  ('VTP100200', 1, 'ADMIN', 'VT100200', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Basis Netto', 'Basisentgelt für Netto', 0, 0, 0, 20, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP600100', 1, 'ADMIN', 'VT600100', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'LSt', 'Lohnsteuer', 2, 0, 0, 30, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'LohnsteuerErmittlung', 0, 0, 0, 0),
  ('VTP600200', 1, 'ADMIN', 'VT600200', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SolZ', 'Solidaritätszuschlag', 2, 0, 0, 31, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'SolidaritaetszuschlagErmittlung', 0, 0, 0, 0),
  ('VTP610100', 1, 'ADMIN', 'VT610100', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-AN', 'Krankenversicherung AN-Anteil', 2, 0, 0, 40, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 8.55, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP610200', 1, 'ADMIN', 'VT610200', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'RV-AN', 'Rentenversicherung AN-Anteil', 2, 0, 0, 41, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 9.30, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP610300', 1, 'ADMIN', 'VT610300', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AV-AN', 'Arbeitslosenversicherung AN-Anteil', 2, 0, 0, 42, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 1.30, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP610400', 1, 'ADMIN', 'VT610400', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-AN', 'Pflegeversicherung AN-Anteil', 2, 0, 0, 43, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 1, 2.40, 0, 'T', 'BeitragProzent', 0, 0, 0, 0),
  ('VTP700100', 1, 'ADMIN', 'VT700100', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Netto', 'Nettolohn', 0, 0, 0, 90, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'ErmittlungNettolohn', 0, 0, 0, 0),
  ('VTP890000', 1, 'ADMIN', 'VT890000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Auszahlung', 'Auszahlungsbetrag', 0, 0, 0, 99, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP130510', 1, 'ADMIN', 'VT130510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SV-Brutto lfd', 'SV-Brutto laufend', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP130520', 1, 'ADMIN', 'VT130520', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SV-Brutto EGA', 'SV-Brutto einmalig', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP130590', 1, 'ADMIN', 'VT130590', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SV-Brutto Gleitz.', 'SV-Brutto Übergangsbereich', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP230510', 1, 'ADMIN', 'VT230510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SV-Brutto lfd RK', 'SV-Brutto laufend anderer Rechtskreis', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP230520', 1, 'ADMIN', 'VT230520', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SV-Brutto EGA RK', 'SV-Brutto einmalig anderer Rechtskreis', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP321590', 1, 'ADMIN', 'VT321590', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-Brutto', 'KV-Brutto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP327590', 1, 'ADMIN', 'VT327590', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'RV-Brutto', 'RV-Brutto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP333590', 1, 'ADMIN', 'VT333590', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AV-Brutto', 'AV-Brutto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP339590', 1, 'ADMIN', 'VT339590', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-Brutto', 'PV-Brutto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
-- salary: base for net, wage tax and solidarity surcharge, contributions (the salary in factor 1), net wage,
-- and the running social-insurance gross (a summary)
INSERT INTO CONSEQUENCEVT_T (objectid, version, lastuserid, oidvaluetypetp, oidconsequencevt, fororientation, forclassification,
  delivfactor1, delivfactor2, delivresult, delivpercentage, delivperformfactor, delivcostcenter, delivcostunit,
  bufferfactor1, bufferfactor2, bufferresult, bufferpercentage, bufferperforfactor, buffercostcenter, buffercostunit) VALUES
  ('CV01', 1, 'ADMIN', 'VTP110000', 'VT100200', 'F', 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV02', 1, 'ADMIN', 'VTP110000', 'VT600100', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV03', 1, 'ADMIN', 'VTP110000', 'VT600200', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV04', 1, 'ADMIN', 'VTP110000', 'VT610100', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV05', 1, 'ADMIN', 'VTP110000', 'VT610200', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV06', 1, 'ADMIN', 'VTP110000', 'VT610300', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV07', 1, 'ADMIN', 'VTP110000', 'VT610400', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV08', 1, 'ADMIN', 'VTP110000', 'VT700100', 'F', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV09', 1, 'ADMIN', 'VTP110000', 'VT130510', 'T', 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
