-- DBKV (GKV monthly account, reason 58) of SIEE1, with si4/dbuv.sql (insurance reported in the DEUV, UV data): the TK asked for
-- monthly accounts from November 2024 on (health-fund answer of kind DBMM), and the journalized results of October-December 2024:
-- 30 SV days, current remuneration KV 3,000.00 / RV and AV 3,200.00 a month, in November a one-time payment of 500.00 (KV)
INSERT INTO EEDEUVDSKKTP_T (objectid, version, lastuserid, oidemployee, kennung, deleted, svtg, kennzglz, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIDBMM1', 1, 'ADMIN', 'SIEE1', 'DBMM', 'F', 0, -1, '2024-01-01', '2099-12-31', '2024-11-01', '2099-12-31');
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('SIKV10', 1, 'ADMIN', 'SIEE1', 'VTD321050', 321050, 15, 3000, '2024-10-01', '2099-12-31', '2024-10-01', '2024-10-31'),
  ('SIKV11', 1, 'ADMIN', 'SIEE1', 'VTD321050', 321050, 15, 3000, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30'),
  ('SIKV12', 1, 'ADMIN', 'SIEE1', 'VTD321050', 321050, 15, 3000, '2024-12-01', '2099-12-31', '2024-12-01', '2024-12-31'),
  ('SIRV11', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3200, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30'),
  ('SIRV12', 1, 'ADMIN', 'SIEE1', 'VTD327050', 327050, 15, 3200, '2024-12-01', '2099-12-31', '2024-12-01', '2024-12-31'),
  ('SIAV11', 1, 'ADMIN', 'SIEE1', 'VTD333050', 333050, 15, 3200, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30'),
  ('SIAV12', 1, 'ADMIN', 'SIEE1', 'VTD333050', 333050, 15, 3200, '2024-12-01', '2099-12-31', '2024-12-01', '2024-12-31'),
  ('SIEG11', 1, 'ADMIN', 'SIEE1', 'VTD321200', 321200, 15, 500, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30'),
  ('SISV11', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, '2024-11-01', '2099-12-31', '2024-11-01', '2024-11-30'),
  ('SISV12', 1, 'ADMIN', 'SIEE1', 'VT130590', 130590, 15, 30, '2024-12-01', '2099-12-31', '2024-12-01', '2024-12-31');
