-- the sickness benefit of sickness.sql ends on 2024-04-20 instead: no calendar month in full, so no interruption
UPDATE EEABSENTTIMETP_T SET validuntil = '2024-04-20' WHERE objectid = 'DIEAKGT';
