-- an employer's UV annual account (reason 92) of PC1 built but not transmitted: the check run names it
INSERT INTO DEUVACCOUNT_T (objectid, version, lastuserid, oidpcompanyofdeuvaccount, effectivefrom, validfrom, validuntil, reasonofdelivery,
  transmitted, canceled, persongroup, duesgroups, serialnumber, advicestate, typeofaccount)
  VALUES ('DAU1', 1, 'ADMIN', 'PC1', '2024-01-01', '2024-01-01', '2024-12-31', 92, 'F', 'N', 0, '0000', 1, 0, 0);
