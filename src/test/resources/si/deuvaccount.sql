-- a DEUV account (registration, reason 10) sent to the DAV vdek in our file no. 41, waiting for its result
INSERT INTO DEUVACCOUNT_T (objectid, version, lastuserid, effectivefrom, validfrom, validuntil, reasonofdelivery, oiddeuvsender, oiddeuvrecipient,
  transmitted, currentfilenumber, canceled, insuranceno, persongroup, duesgroups, serialnumber, advicestate, typeofaccount)
  VALUES ('DA1', 1, 'ADMIN', '2025-01-01', '2025-01-01', '2025-01-31', 10, 'SND1', 'RCP_VDAK', 'T', 41, 'N', '12150385M012', 101, '1111', 1, 1, 0);
-- a second one, sent in file no. 43
INSERT INTO DEUVACCOUNT_T (objectid, version, lastuserid, effectivefrom, validfrom, validuntil, reasonofdelivery, oiddeuvsender, oiddeuvrecipient,
  transmitted, currentfilenumber, canceled, insuranceno, persongroup, duesgroups, serialnumber, advicestate, typeofaccount)
  VALUES ('DA2', 1, 'ADMIN', '2025-01-01', '2025-01-01', '2025-01-31', 10, 'SND1', 'RCP_VDAK', 'T', 43, 'N', '12150385M013', 101, '1111', 1, 1, 0);
