package com.evnemex.most.framework.data.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Data encryption/decryption utility class   
 *  
 */
public class Encryption {
    private final int M_PW2 = 6;                        // for data random generation Type of password and the key value for decryption
    private final int M_PW = 20;                        // Maximum password length, the length of the random value should not be greater than
    private final int M_PW1 = 14;                       // Random values for the random starting point of the password

    /**
     * Function     : The encryption
     * @param String sPWD(Encryption object password string type)
     * @return Encrypted password string type 
     */
    public String makeEncryp(String sPWD) {
        StringBuffer sTarget = new StringBuffer();       // Name of the password string
        StringBuffer sResult = new StringBuffer();       // Encrypted password string
        int iPass3 = 0;                                  // Index random password number for sTarget
        int iPass4 = 0;                                  // the index of the real total number of passwords password generated random number for
        int[] iPass2 = new int[M_PW];                    // Encrypted character values, password characters mixed with random values
        
        try {
            // Based on the number of input passwords 
            int iPass1 = sPWD.length();                      // The length of the password
            int i1 = 0;                                      // the number of digits of a password of
            int i3 = 0;                                      // password for transposition
            String sPass2 = "";                              // the index of the random number used as Master Base

            if(iPass1 == 1) {
                i1 = 10;
                i3 = i1;
            } else {
                i1 = (M_PW-1) / iPass1;
                i3 = i1;
            }

            // Creating a random password to be inserted in the master base
            // Need to store the master index of the password
            int[] iMaster = new int[M_PW + 2 - iPass1];

            // Get the time for random key
            sPass2 = String.valueOf(getFormatString("HHmmss"));

            iMaster[0] = Integer.parseInt(sPass2.substring(sPass2.length() - 1, sPass2.length())) + M_PW1;
            iMaster[M_PW + 1 - iPass1] = Integer.parseInt(sPass2.substring(sPass2.length() - 2, sPass2.length() - 1)) + M_PW1;

            // Master Base creates a random value for
            for (int i = 1; i < iMaster.length - 1 ; i++) {
                if (i < sPass2.length()){
                    iMaster[i] = Integer.parseInt(sPass2.substring(sPass2.length() - i, sPass2.length() - (i - 1))) + i + iMaster[0];
                } else if(i <= sPass2.length() * 2) {
                    iMaster[i] = iMaster[i - sPass2.length()] + iMaster[0];
                } else {
                    iMaster[i] = iMaster[i - sPass2.length()] + iMaster[M_PW + 1 - iPass1];
                }
            }

            // the password are inserted in a random place
            for (int i = 1; i < M_PW -1; i++) {

                if(findPassword(i3, i)) {
                    if(iPass3 >= iPass1)
                        iPass2[i] =  iMaster[++iPass4 - 1];
                    else 
                        iPass2[i]  = ((byte)sPWD.charAt(++iPass3 - 1) - 20 + iMaster[0]) ;
                } else {
                   iPass2[i] = iMaster[++iPass4 - 1];
                }

            }

            // Back Room Value String
            sResult.append((char)(iPass1 + M_PW + iMaster[0] + M_PW2)); // the number of encrypted random number index + digits + M_PW2
            for(int i = 1; i < M_PW -1; i++) {
                if (iPass2[i] == 39 || iPass2[i] == 34)
                    sResult.append(" ");
                else
                    sResult.append((char)iPass2[i]);
            }

            sResult.append((char)iMaster[0]); // Index random value 
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new String(sResult);
    }
    
    /**
     * Function     : Decryption 
     * @param String sPWD(decryption object password string type)
     * @return Encrypted password string type 
     */
    public String makeDecryp(String sPWD) {
        StringBuffer sMaster = new StringBuffer(); // Master Base password string
        int iLimit = 0; // the number of the password
        int iIndex = 0; // passwords indexed for
        int iKey = 0;
        String sPass1 = null; // converted Charactor password
        
        try{
            iKey = (byte)sPWD.charAt(M_PW - 1);
            iLimit = (byte)sPWD.charAt(0) - M_PW - iKey - M_PW2 ;
            int i1 = 0;
            if(iLimit == 1)
                i1 = 10;
            else 
               i1 = (M_PW-1) / iLimit;

            int[] iPass = new int[iLimit];
            for(int i = 1; i <= M_PW; i++) {
                if(findPassword(i1, i)) {
                    iIndex++;
                    iPass[iIndex - 1] = (byte)sPWD.charAt(i1 * iIndex) + M_PW - iKey;
                    
                    if  (iIndex == iLimit) break;
                } 
            }

            for(int i = 0; i < iPass.length; i++)
                sMaster.append((char)iPass[i]);

            sPass1 = new String(sMaster);
                   
        } catch (Exception e) {
            System.out.println("CEncryption.makeDecryp(): " + e);
        }

        return sPass1;
    }

    /**
     * Function     : Returns the date / time value of the string type after formatting
     *
     * @param String sFormat(Format String for formatting)
     * @return formatted date / time format in the. 
     */
    private String getFormatString(String sFormat) {
        String sDateStr = "";

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(sFormat, Locale.KOREA); // A formatter.
            sDateStr = formatter.format(new Date()); // It formats the current date and time.
        } catch (Exception e) {
            System.out.println("CEncryption.getFormatString(): " + e);
        }

        return sDateStr;
    }    
    
    /**
     * Function     : Inserting passwords to master base determines the location that can
     *  
     *
     * @param int i1(the number of digits of a password of)
     * @param int i2(position in the loop.)
     * @return Boolean
     */
    private boolean findPassword(int i1, int i2) {
        boolean bResult = false;

        try {
            if(i1 == 1){
                if(i2 <= M_PW - 5)
                     bResult = true;
            } else {
                if((i2 % i1) == 0)
                     bResult = true;
            }

        } catch (Exception e) {
            System.out.println("CEncryption.findPassword(): " + e);
        }
        return bResult;
    }
}
