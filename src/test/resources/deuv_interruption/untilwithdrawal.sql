-- the sickness benefit of sickness.sql runs from 2024-09-11 to 2024-12-31 instead, over the withdrawal on 2024-11-30
UPDATE EEABSENTTIMETP_T SET validfrom = '2024-09-11', validuntil = '2024-12-31' WHERE objectid = 'DIEAKGT';
