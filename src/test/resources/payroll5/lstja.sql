-- Formula test data (on payroll/valuetypes.sql and payroll/employee.sql): the annual wage-tax adjustment
-- (formula ErmittlungLStJA, value type 110700)
-- fed by the monthly summaries taxable gross 110510 (from the salary) and paid wage tax 220510 / solidarity
-- surcharge 223510 (from 600100 / 600200); refunds go to 760100 / 760110, underpayments to 760400 / 760410.
-- A calculation of December 2022 for the employee journalized until 2021-12-31 recalculates every month of
-- the year in effect December (with the balancing items 881000 / 882110 and the carried-over 99992).
-- the employee takes part in the annual adjustment by the employer (incometaxreturnyy 1)
UPDATE TAX_T SET incometaxreturnyy = 1 WHERE objectid = 'TX1';
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES
  ('VT99991', 1, 'ADMIN', 99991, 0), ('VT99992', 1, 'ADMIN', 99992, 0), ('VT881000', 1, 'ADMIN', 881000, 0), ('VT882110', 1, 'ADMIN', 882110, 0),
  ('VT110510', 1, 'ADMIN', 110510, 0), ('VT220510', 1, 'ADMIN', 220510, 0), ('VT223510', 1, 'ADMIN', 223510, 0),
  ('VT110700', 1, 'ADMIN', 110700, 0), ('VT760100', 1, 'ADMIN', 760100, 0), ('VT760110', 1, 'ADMIN', 760110, 0),
  ('VT760400', 1, 'ADMIN', 760400, 0), ('VT760410', 1, 'ADMIN', 760410, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP99991', 1, 'ADMIN', 'VT99991', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'ZVK RRDiff', 'ZVK-Rückrechnungsdifferenz', 26, 0, 0, 1, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP99992', 1, 'ADMIN', 'VT99992', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'ZVK RRVorj', 'ZVK-Rückrechnungsdiff. Vorjahr', 26, 0, 0, 1, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP881000', 1, 'ADMIN', 'VT881000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AP netto', 'Ausgleichsposten netto', 26, 0, 0, 98, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP882110', 1, 'ADMIN', 'VT882110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AP brutto', 'Ausgleichsposten brutto', 26, 0, 0, 98, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP110510', 1, 'ADMIN', 'VT110510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'StPfl lfd', 'Steuerpflichtig laufend', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP220510', 1, 'ADMIN', 'VT220510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'LSt lfd', 'Lohnsteuer laufend', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP223510', 1, 'ADMIN', 'VT223510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SolZ lfd', 'Solidaritätszuschlag laufend', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP110700', 1, 'ADMIN', 'VT110700', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'LStJA', 'Lohnsteuer-Jahresausgleich', 26, 0, 0, 80, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'ErmittlungLStJA', 0, 0, 0, 0),
  ('VTP760100', 1, 'ADMIN', 'VT760100', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'LStJA Erst.', 'LSt-Jahresausgleich Erstattung', 0, 0, 0, 85, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP760110', 1, 'ADMIN', 'VT760110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SolZJA Erst.', 'SolZ-Jahresausgleich Erstattung', 0, 0, 0, 85, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP760400', 1, 'ADMIN', 'VT760400', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'LStJA Nachf.', 'LSt-Jahresausgleich Nachforderung', 2, 0, 0, 85, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP760410', 1, 'ADMIN', 'VT760410', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SolZJA Nachf.', 'SolZ-Jahresausgleich Nachforderung', 2, 0, 0, 85, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
INSERT INTO CONSEQUENCEVT_T (objectid, version, lastuserid, oidvaluetypetp, oidconsequencevt, fororientation, forclassification,
  delivfactor1, delivfactor2, delivresult, delivpercentage, delivperformfactor, delivcostcenter, delivcostunit,
  bufferfactor1, bufferfactor2, bufferresult, bufferpercentage, bufferperforfactor, buffercostcenter, buffercostunit) VALUES
  ('CV51', 1, 'ADMIN', 'VTP110000', 'VT110510', 'T', 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV52', 1, 'ADMIN', 'VTP600100', 'VT220510', 'T', 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV53', 1, 'ADMIN', 'VTP600200', 'VT223510', 'T', 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('CV54', 1, 'ADMIN', 'VTP110000', 'VT110700', 'F', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
