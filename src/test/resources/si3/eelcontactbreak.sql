-- EEL: the EEL contact person of the sender SND1 was typed with a line break
UPDATE DEUVSENDERTP_T SET contactperson = 'Frau' || CHAR(10) || 'Lohn' WHERE objectid = 'SNDTP1';
