-- Payroll test data: pay scale TV-M with group E5 (levels 1 to 3), employee EE1 paid by it in level 1
-- since 2021-03-01, and a level raise of group E5 for 2022.
INSERT INTO PAYSCALE_T (objectid, version, lastuserid, payscalekey) VALUES ('PS1', 1, 'ADMIN', 'TV-M');
INSERT INTO PAYSCALETP_T (objectid, version, lastuserid, oidpayscale, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription)
  VALUES ('PST1', 1, 'ADMIN', 'PS1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Tarifvertrag Muster');
INSERT INTO PAYSCALEGROUP_T (objectid, version, lastuserid, oidpayscale, payscalegroupkey) VALUES ('PG1', 1, 'ADMIN', 'PS1', 'E5');
INSERT INTO PAYSCALEGROUPTP_T (objectid, version, lastuserid, oidpayscalegroup, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription)
  VALUES ('PGT1', 1, 'ADMIN', 'PG1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'E5');
INSERT INTO PAYSCALELEVEL_T (objectid, version, lastuserid, oidpayscalegrouptp, payscalelevel, shortdescription, durationinmonth, oidvaluetype, payscalevalue) VALUES
  ('PL1', 1, 'ADMIN', 'PGT1', 1, 'Stufe 1', 12, 'VT110000', 3000),
  ('PL2', 1, 'ADMIN', 'PGT1', 2, 'Stufe 2', 24, 'VT110000', 3200),
  ('PL3', 1, 'ADMIN', 'PGT1', 3, 'Stufe 3', 0, 'VT110000', 3400);
INSERT INTO SCALEPAYMENT_T (objectid, version, lastuserid, oidpayscale, oidemployee) VALUES ('SP1', 1, 'ADMIN', 'PS1', 'EE1');
INSERT INTO SCALEPAYMENTTP_T (objectid, version, lastuserid, oidscalepayment, oidemployee, oidpayscalegroup, payscalelevel, lastupgrading, nextupgrading,
  noautomaticincrease, percentage, performancefactor, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SPT1', 1, 'ADMIN', 'SP1', 'EE1', 'PG1', 1, '2021-03-01', '2022-03-01', 'F', 100, 0, '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
INSERT INTO PAYSCALELEVELRAISE_T (objectid, version, lastuserid, oidpayscale, oidpayscalegroup, validfrom, validuntil, description)
  VALUES ('PR1', 1, 'ADMIN', 'PS1', 'PG1', '2022-01-01', '2022-12-31', 'Stufenaufstieg E5 2022');
