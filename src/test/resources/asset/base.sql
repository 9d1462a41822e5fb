-- asset accounting test data: company AC1 (DE), currency EUR, depreciation area HB (balance sheet),
-- asset financial year 2026 with its 12 periods, a straight-line depreciation method LIN
INSERT INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding)
  VALUES ('CUR_EUR', 1, 'ADMIN', 'EUR', 'EUR', 'Euro', 2, 'F');
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, jurisdiction)
  VALUES ('AC1', 1, 'ADMIN', 'AC1', 'Anlagen GmbH', 4);
INSERT INTO DEPRECIATIONAREA_T (objectid, version, lastuserid, code, oidcompany, belongstobalancesheet, average, calculative,
  dayexact, decplacesnetvalue, depbelowzero, deprtoresvaluefulldisposal, depreciationfrequencies, dispinyearofacqu, imputedinterest,
  restdepreciation, roundingdep, specialdep, transferdatacost, transferdatafin, transferfaunderconstruction, addacquisitions,
  completeretirement, partitialretirement, oidcurrency, jurisdictiontype, calcremlifeforpostcapitalization, differingassetaccount, postwithanalysiscode)
  VALUES ('DA_HB', 1, 'ADMIN', 'HB', 'AC1', 'T', 'F', 'F', 'F', 'F', 'F', 'F', 0, 'F', 'F', 'F', 0, 'F', 'F', 'T', 0, 0, 0, 0,
  'CUR_EUR', '4', 'F', 'F', 0);
INSERT INTO FAFINANCIALYEAR_T (objectid, version, lastuserid, code, validfrom, validuntil, yearclosed, oidcompany)
  VALUES ('FY2026', 1, 'ADMIN', '2026', '2026-01-01', '2026-12-31', 'F', 'AC1');
INSERT INTO FAFINANCIALPERIOD_T (objectid, version, lastuserid, code, oidfinancialyear, validfrom, validuntil, yearendperiod)
  SELECT 'FP2026_' || x, 1, 'ADMIN', CAST(x AS VARCHAR), 'FY2026', DATEADD(MONTH, x - 1, DATE '2026-01-01'),
         DATEADD(DAY, -1, DATEADD(MONTH, x, DATE '2026-01-01')), 'F'
  FROM SYSTEM_RANGE(1, 12);
INSERT INTO FAFINANCIALPERIODDETAIL_T (objectid, version, lastuserid, deprareaclosed, oidfinancialperiod, oiddeprarea)
  SELECT 'FPD2026_' || x, 1, 'ADMIN', 'F', 'FP2026_' || x, 'DA_HB' FROM SYSTEM_RANGE(1, 12);
INSERT INTO CALCMETHOD_T (objectid, version, lastuserid, code, note, kind, methodtypeenum, baseforcalc, depreciationtype, percentage,
  periodinyears, periodinmonth, validfrom, validuntil)
  VALUES ('CM_LIN', 1, 'ADMIN', 'LIN', '', 'DepreciationMethodData', 0, 0, 0, 0, 0, 0, '2000-01-01', '2099-12-31');
INSERT INTO LANGUAGE_T (objectid, code, name, importcode, isusedforlocalizedstring, isdefault) VALUES ('LANG_DE', 'DE', 'Deutsch', 'DE', 'T', 'T');
INSERT INTO ASSETACCOUNTINGSETUP_T (objectid, version, lastuserid, objectts, note, oidbasecurrency, isdisposaloffsetacc, isnewaddingoffsetacc,
  oidcompany, assetcodechangable, checkcostcentres, isindirdeprwithvalacc)
  VALUES ('AAS1', 1, 'ADMIN', '2026-01-01 00:00:00', '', 'CUR_EUR', 'F', 'F', 'AC1', 'T', 0, 'F');
INSERT INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town)
  VALUES ('CADR1', 1, 'ADMIN', 'AC1', '2000-01-01', 'Anlagen', 'Anlagen GmbH', 'Hauptstr. 1', '10115', 'Berlin');
-- the company's (empty) analysis code category of the fixed assets
INSERT INTO ANALYSISCODECATEGORY_T (objectid, version, lastuserid, oidcompany, categorytype) VALUES ('ACC_FA', 1, 'ADMIN', 'AC1', 2);
