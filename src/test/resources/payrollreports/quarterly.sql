-- wage tax of 2021: 3,000.00 in all (more than 1,080, at most 5,000: the employer returns quarterly)
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLST2021', 1, 'ADMIN', 'EE1', 'VT220510', 220510, 3000, 0, 0, '2021-12-01', '2099-12-31', '2021-12-01', '2021-12-31', 0, 0, 0, 0, 0);
