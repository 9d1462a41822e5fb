-- February 2022 calculated; the February calculation also recalculated January: the January wage tax
-- known until the end of January (652.33) is 700.00 seen from February (a retroactive difference of 47.67)
UPDATE VALUEPOSITION_T SET effectiveuntil = '2022-01-31' WHERE objectid = 'VPLST2';
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLST2B', 1, 'ADMIN', 'EE1', 'VT220510', 220510, 700, 0, 0, '2022-02-01', '2099-12-31', '2022-01-01', '2022-01-31', 0, 0, 0, 0, 0);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLST3', 1, 'ADMIN', 'EE1', 'VT110510', 110510, 4000, 0, 0, '2022-02-01', '2099-12-31', '2022-02-01', '2022-02-28', 0, 0, 0, 0, 0);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLST4', 1, 'ADMIN', 'EE1', 'VT220510', 220510, 652.33, 0, 0, '2022-02-01', '2099-12-31', '2022-02-01', '2022-02-28', 0, 0, 0, 0, 0);
