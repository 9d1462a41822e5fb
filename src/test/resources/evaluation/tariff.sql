-- On top of wagefactor.sql: factor 2 of value type 91001 assigned by tariff (selection 3) instead, from level 2 of
-- pay-scale group T2 of pay scale TV-A (level 1 3,000.00, level 2 3,100.00).
INSERT INTO PAYSCALE_T (objectid, version, lastuserid, payscalekey) VALUES ('PS91', 1, 'ADMIN', 'TV-A');
INSERT INTO PAYSCALEGROUP_T (objectid, version, lastuserid, oidpayscale, payscalegroupkey) VALUES ('PG91', 1, 'ADMIN', 'PS91', 'T2');
INSERT INTO PAYSCALEGROUPTP_T (objectid, version, lastuserid, oidpayscalegroup, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription)
  VALUES ('PGT91', 1, 'ADMIN', 'PG91', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'T2');
INSERT INTO PAYSCALELEVEL_T (objectid, version, lastuserid, oidpayscalegrouptp, payscalelevel, shortdescription, durationinmonth, oidvaluetype, payscalevalue) VALUES
  ('PL911', 1, 'ADMIN', 'PGT91', 1, 'Stufe 1', 12, 'VT91001', 3000),
  ('PL912', 1, 'ADMIN', 'PGT91', 2, 'Stufe 2', 0, 'VT91001', 3100);
UPDATE VALUETYPETP_T SET f2selection = 3, f2oidwagefactor = NULL, f2oidpayscale = 'PS91', f2oidpayscalegroup = 'PG91', f2payscalelevel = 2
  WHERE objectid = 'VTP91001';
