-- DEUV start of SND1 moved to 2024-07-01, after SIEE1's entry (2024-01-01): the run builds the state at the DEUV start
-- (13.99, from 2024-01-01, the January 1st of the year before the DEUV start), no registration (the entry lies before the DEUV start)
UPDATE DEUVSENDERTP_T SET dateofadmission = '2024-07-01' WHERE objectid = 'SNDTP1';
