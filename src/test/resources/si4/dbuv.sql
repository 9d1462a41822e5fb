-- DBUV (UV annual account, reason 92) of SIEE1 for 2024: insured with the BG (AIF1) in class of risk 0100,
-- value type 100200 counts as UV remuneration of the company's assignment, 3,000.00 a month in October-December 2024
-- the insurance of SIEE1 is reported in the DEUV
UPDATE INSURANCE_T SET deuvadviceable = 'T' WHERE objectid = 'SIIN1';
INSERT INTO EEACCIDENTINSURANCEFUND_T (objectid, version, lastuserid, aifpercent, oidaccidentinsurancefund, differentaccidentinsurancefund, specialchecks,
  specialuvreason, classofrisk, oidemployee, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEEAIF1', 1, 'ADMIN', '100', 'AIF1', NULL, 'F', 2, '0100', 'SIEE1', '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31');
INSERT INTO COMPACCINSVT_T (objectid, version, lastuserid, oidcompaccinstp, oidvaluetype, inclusioncontributorypayment)
  VALUES ('CAIVT1', 1, 'ADMIN', 'CAITP1', 'VT100200', 1);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, category, results, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('SIVP10', 1, 'ADMIN', 'SIEE1', 'VT100200', 100200, 15, 3000, '2024-10-31', '2099-12-31', '2024-10-01', '2024-10-31'),
  ('SIVP11', 1, 'ADMIN', 'SIEE1', 'VT100200', 100200, 15, 3000, '2024-11-30', '2099-12-31', '2024-11-01', '2024-11-30'),
  ('SIVP12', 1, 'ADMIN', 'SIEE1', 'VT100200', 100200, 15, 3000, '2024-12-31', '2099-12-31', '2024-12-01', '2024-12-31');
-- German nationality (state key 000) of the insurance
INSERT INTO STATE_T (objectid, version, lastuserid, state) VALUES ('ST000', 1, 'ADMIN', '000');
UPDATE INSURANCE_T SET oidnationality = 'ST000' WHERE objectid = 'SIIN1';
