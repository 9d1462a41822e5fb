-- the A1 application processed by the health fund
UPDATE AEINSACCOUNT_T SET advicestate = 2;
