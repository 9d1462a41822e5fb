-- UV: the company belongs to the BG with UV company number 11111111 with
-- membership number and company numbers of the wage office and the employer for 2025
INSERT INTO ACCIDENTINSURANCEFUND_T (objectid, version, lastuserid, accidentinsurancefundkey) VALUES ('AIF1', 1, 'ADMIN', 'BGHM');
INSERT INTO ACCIDENTINSURANCEFUNDTP_T (objectid, version, lastuserid, oidaccidentinsurancefund, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, stdcompanynoofaccins)
  VALUES ('AIFTP1', 1, 'ADMIN', 'AIF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'BG Holz und Metall', '11111111');
INSERT INTO COMPACCINS_T (objectid, version, lastuserid, oidpcompany, oidplant, oidaccidentinsurancefund) VALUES ('CAI1', 1, 'ADMIN', 'SIPC1', NULL, 'AIF1');
INSERT INTO COMPACCINSTP_T (objectid, version, lastuserid, oidcompaccins, oidpcompany, oidplant, oidaccidentinsurancefund, effectivefrom, effectiveuntil, validfrom, validuntil,
  membershipnumber, participationonuv, pin, serialnumber, bbnrlb, bbnras, membershipnotvalid, unrs)
  VALUES ('CAITP1', 1, 'ADMIN', 'CAI1', 'SIPC1', NULL, 'AIF1', '2000-01-01', '2099-12-31', '2020-01-01', '2099-12-31',
  '4711000815', 'T', 'PIN123', 0, '12345678', '12345678', 'F', '123456789012345');
