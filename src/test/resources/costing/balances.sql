-- costing company CO1 (EUR), costing year 2026, cost centres 1000 / 2000, cost unit P1, cost types 4000 / 4100 and
-- their actual balances (costing area 0) of January and February 2026
INSERT INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding)
  VALUES ('CUR_EUR', 1, 'ADMIN', 'EUR', 'EUR', 'Euro', 2, 'F');
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, jurisdiction) VALUES ('CO1', 1, 'ADMIN', 'CO1', 'Kosten GmbH', 4);
INSERT INTO COSTINGYEAR_T (objectid, version, lastuserid, oidcompany, code, validfrom, validuntil)
  VALUES ('CY2026', 1, 'ADMIN', 'CO1', '2026', '2026-01-01', '2026-12-31');
INSERT INTO COSTCENTREBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, validfrom, validuntil)
  VALUES ('CC1000', 1, 'ADMIN', 'CO1', '1000', 'Verwaltung', '2000-01-01', '2099-12-31'),
         ('CC2000', 1, 'ADMIN', 'CO1', '2000', 'Fertigung', '2000-01-01', '2099-12-31');
INSERT INTO COSTTYPEBASE_T (objectid, version, lastuserid, oidcompany, code, description, fixvarsplit, fixpercentage)
  VALUES ('CT4000', 1, 'ADMIN', 'CO1', '4000', 'Löhne', 'T', 40), ('CT4100', 1, 'ADMIN', 'CO1', '4100', 'Miete', 'F', 0);
INSERT INTO COSTSCTCCCU_T (objectid, version, lastuserid, oidcompany, oidcostcentre, oidcostunit, oidcosttypebase, oidcostingyear,
  oidcurrency, costingarea, currencytype, amountdebit, amountcredit, quantitydebit, quantitycredit, amountdebitfix, amountcreditfix,
  amountdebitvar, amountcreditvar, balancedate)
  VALUES ('B1', 1, 'ADMIN', 'CO1', 'CC1000', NULL, 'CT4000', 'CY2026', 'CUR_EUR', 0, 0, 1000, 0, 10, 0, 400, 0, 600, 0, '2026-01-31'),
         ('B2', 1, 'ADMIN', 'CO1', 'CC1000', NULL, 'CT4000', 'CY2026', 'CUR_EUR', 0, 0, 500, 100, 5, 1, 200, 40, 300, 60, '2026-02-28'),
         ('B3', 1, 'ADMIN', 'CO1', 'CC1000', NULL, 'CT4100', 'CY2026', 'CUR_EUR', 0, 0, 800, 0, 0, 0, 0, 0, 800, 0, '2026-01-31'),
         ('B4', 1, 'ADMIN', 'CO1', 'CC2000', NULL, 'CT4000', 'CY2026', 'CUR_EUR', 0, 0, 300, 0, 3, 0, 120, 0, 180, 0, '2026-03-31'),
         ('B5', 1, 'ADMIN', 'CO1', NULL, 'CUP1', 'CT4100', 'CY2026', 'CUR_EUR', 0, 0, 250, 0, 0, 0, 0, 0, 250, 0, '2026-02-28');
INSERT INTO COSTINGSETUP_T (objectid, version, lastuserid, oidcompany, validfrom, oidbasecurrency, fixvarsplit)
  VALUES ('CS1', 1, 'ADMIN', 'CO1', '2000-01-01', 'CUR_EUR', 'T');
INSERT INTO COSTUNITBASE_T (objectid, version, lastuserid, oidcompany, code, shortdescription, validfrom, validuntil)
  VALUES ('CUP1', 1, 'ADMIN', 'CO1', 'P1', 'Projekt 1', '2000-01-01', NULL);
-- actual costing of three postings: wages 1,000 on centre 1000 (split 600 / 400 on centre 2000),
-- rent 800 on centre 1000 and cost unit P1 (credit 200 in February)
INSERT INTO ACTCOSTING_T (objectid, version, lastuserid, transpersisttype, oidcompany, oidcostingyear, transactiondate, documentdate,
  referencenumber, sequencenumber, description, isdebit, isunfinished, oidenteredcurrency, conversionrate, costingsplittype, costingareatype, actcostingtype)
  VALUES ('AC1', 1, 'ADMIN', 0, 'CO1', 'CY2026', '2026-01-20', '2026-01-20', 'R-100', '1', 'Löhne Januar', 'T', 'F', 'CUR_EUR', 1, 0, 0, 0),
         ('AC2', 1, 'ADMIN', 0, 'CO1', 'CY2026', '2026-01-31', '2026-01-31', 'R-101', '2', 'Miete Januar', 'T', 'F', 'CUR_EUR', 1, 0, 0, 0),
         ('AC3', 1, 'ADMIN', 0, 'CO1', 'CY2026', '2026-02-15', '2026-02-15', 'R-102', '3', 'Gutschrift Miete', 'F', 'F', 'CUR_EUR', 1, 0, 0, 0);
INSERT INTO COSTINGSPLIT_T (objectid, version, lastuserid, oidactcosting, splitno, oidcosttype, oidcostcentre, oidcostunit, enteredamount,
  enteredamountfix, enteredamountvar, baseamount, baseamountfix, quantity, quantityunit, description, isfromendperiod, endperiodnumber)
  VALUES ('S1', 1, 'ADMIN', 'AC1', 1, 'CT4000', 'CC1000', NULL, 600, 240, 360, 600, 240, 6, 'h', 'Löhne', 'F', 0),
         ('S2', 1, 'ADMIN', 'AC1', 2, 'CT4000', 'CC2000', NULL, 400, 160, 240, 400, 160, 4, 'h', 'Löhne', 'F', 0),
         ('S3', 1, 'ADMIN', 'AC2', 1, 'CT4100', 'CC1000', 'CUP1', 800, 0, 800, 800, 0, 0, '', 'Miete', 'F', 0),
         ('S4', 1, 'ADMIN', 'AC3', 1, 'CT4100', 'CC1000', 'CUP1', 200, 0, 200, 200, 0, 0, '', 'Gutschrift', 'F', 0);
-- costing quantity "Stunden" with its actual distribution key of 2026: monthly hours of centres 1000 and 2000
INSERT INTO COSTINGQUANTITY_T (objectid, version, lastuserid, oidcompany, code, description) VALUES ('CQ_H', 1, 'ADMIN', 'CO1', 'STD', 'Stunden');
INSERT INTO DISTRIBUTIONKEY_T (objectid, version, lastuserid, oidcostingquantity, oidcostingyear, code, isaveragevalue, keytype, costingarea)
  VALUES ('DK1', 1, 'ADMIN', 'CQ_H', 'CY2026', 'STD2026', 'F', 0, '');
INSERT INTO COSTCENTREDISTRIBUTION_T (objectid, version, lastuserid, oiddistributionkey, oidcostcentre)
  VALUES ('CD1', 1, 'ADMIN', 'DK1', 'CC1000'), ('CD2', 1, 'ADMIN', 'DK1', 'CC2000');
INSERT INTO QUANTITYELEMENT_T (objectid, version, lastuserid, oiddistribution, perioddate, quantity)
  SELECT 'QE1_' || x, 1, 'ADMIN', 'CD1', DATEADD(DAY, -1, DATEADD(MONTH, x, DATE '2026-01-01')), 100 + x FROM SYSTEM_RANGE(1, 12);
INSERT INTO QUANTITYELEMENT_T (objectid, version, lastuserid, oiddistribution, perioddate, quantity)
  SELECT 'QE2_' || x, 1, 'ADMIN', 'CD2', DATEADD(DAY, -1, DATEADD(MONTH, x, DATE '2026-01-01')), 10 * x FROM SYSTEM_RANGE(1, 12);
