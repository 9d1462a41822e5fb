-- the PV children of SIEE1 are kept manually: a PUEG answer is not taken over
INSERT INTO INSURANCECHILD_T (objectid, version, lastuserid, manually, numberofchild, oidemployee, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIIC1', 1, 'ADMIN', 'T', 1, 'SIEE1', '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31');
