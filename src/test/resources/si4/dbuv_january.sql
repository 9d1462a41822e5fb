-- a correction: 2,000.00 UV remuneration for January 2024 journalized afterwards
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIVP01', 1, 'ADMIN', 'SIEE1', 'VT100200', 100200, 15, 2000, '2024-12-31', '2099-12-31', '2024-01-01', '2024-01-31');
