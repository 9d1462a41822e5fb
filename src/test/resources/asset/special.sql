-- special depreciation (20 % in the first, 10 % in the second year from 2026-01-01) and imputed
-- interest (6 %) for area HB of asset A1000 (run after the asset is created)
INSERT INTO CALCMETHOD_T (objectid, version, lastuserid, code, note, kind, methodtypeenum, baseforcalc, percentage, percents, validfrom, validuntil)
  VALUES ('CM_SPEC', 1, 'ADMIN', 'SOND', '', 'SpecDepreciationMethodData', 1, 0, 20, '20|10', '2000-01-01', '2099-12-31');
INSERT INTO CALCMETHOD_T (objectid, version, lastuserid, code, note, kind, methodtypeenum, baseforcalc, percentage, validfrom, validuntil)
  VALUES ('CM_INT', 1, 'ADMIN', 'ZINS', '', 'ImputedInterestMethodData', 3, 0, 6, '2000-01-01', '2099-12-31');
UPDATE DEPRECIATIONAREA_T SET specialdep = 'T', imputedinterest = 'T', calculative = 'T' WHERE objectid = 'DA_HB';
UPDATE FIXEDASSETAREA_T SET oidspecdepreciationmethod = 'CM_SPEC', specdepreciationpercent = 20, specdeprstartdate = '2026-01-01',
  oidimputedinterestmethod = 'CM_INT', imputedinterestpercent = 6 WHERE oiddeprearea = 'DA_HB';
