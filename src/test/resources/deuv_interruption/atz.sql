-- SIEE1 in partial retirement (ATZ, person group 103) with a difference amount (327680) of 500.00 in April 2024, in the sickness of sickness.sql
UPDATE INSURANCE_T SET persongroup = 103 WHERE objectid = 'SIIN1';
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('DIDF04', 1, 'ADMIN', 'SIEE1', 'VTD327680', 327680, 15, 500, '2024-04-01', '2099-12-31', '2024-04-01', '2024-04-30');
