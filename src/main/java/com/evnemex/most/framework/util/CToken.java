package com.evnemex.most.framework.util;

import java.io.Serializable;

/**
 * Token stream object
 *
 * This class supports the conversion
 * from String token type into another type
 *
 */
public class CToken implements Serializable
{
	//unit char type
	public static final char DTM_START = (char)0x1A;       // Token start char
	public static final char DTM_END   = (char)0x1B;       // Token end char
	public static final char DTM_CHAR  = (char)0x1D;       // Token seperator char
	public static final char DTM_PLUS  = '+';              // signed convert seperator char
	public static final char DTM_SQL   = '"';              // SQL seperator char
	private char cDTM = DTM_CHAR;                    // Token seperator char
	/**
	 * cData is the unread part of the stream and is consumed by getToken, getTokenGroup, getSQL
	 * and the typed getters. cTkn holds the last token read. The char-only constructor leaves
	 * cData null, and reads throw until setData is called.
	 */
	private String cData, cTkn;
	public CToken(String cData)
	{
		this.cData = cData;
	}
	public CToken(String cData, char cDtm )
	{
		this.cData  = cData;
		this.cDTM   = cDtm;
	}
	public CToken(char cDtm)
	{
		this.cDTM   = cDtm;
	}
	
	public String getData() { return cData; }		public void setData( String str ){ cData = str; }	
	public String getTkn()  { return cTkn; }

	/**
	 * Get token string with next pointing
	 * @return          : token string
	 */
//-----------------------------------------------------------------------------------
	public String getToken() throws IndexOutOfBoundsException
//-----------------------------------------------------------------------------------
	{
		// Returns the text before the next delimiter and removes it and the delimiter from cData.
		// With "A␝B", successive calls give "A", then "B", then "" forever, so an exhausted stream
		// looks the same as an empty field.
		int pos1, len1 = cData.length();
		cTkn = "";
		if( ( pos1 = cData.indexOf( cDTM ) ) >=0 ) {
			cTkn = cData.substring(0, pos1);
			if( pos1 == len1 )     cData = "";
			else                   cData = cData.substring( pos1+1 );
		} else {
			cTkn = cData;
			cData = "";
		}
		return cTkn;
	}
	
	/**
	 * Count tokens in a token stream
	 * @param     cData : token stream buffer
	 * @param     cDTM  : token's delimeter
	 * @return          : number of tokens, 0 if empty
	 */
	//-----------------------------------------------------------------------------------
	public static int getTokenCount (String cData, char cDTM) throws IndexOutOfBoundsException
	//-----------------------------------------------------------------------------------
		{
			// The last character is never checked, so a trailing delimiter adds no token. "A␝B"
			// and "A␝B␝" both give 2, "␝" gives 1, and null or "" gives 0.
			int i = 0, cnt = 1;
			if(cData==null || cData.length()==0) return 0;
			
			while(i<cData.length()-1 ) {
				if(cData.charAt(i)==cDTM) cnt++;
				i++;
			}
			return cnt;
		}

		/*
		 *	CToken's isTokenOf()
		 *	kind of equivalent function for VBA's filter()
		 *
		 *	it finds string "UI" in "KL UI BD SS" and returns 1(true)
		 *
		 *	@param sSrc:	source string
		 *	@param sTkn:	token string wanted to find in source string
		 *	@param cDTM:	token's delimeter
		 *	
		 *	@return:	1	if sSrc is including sTkn
		 *				0	if NOT
		 */
		public static boolean isTokenOf(String sSrc, String sTkn, char cDTM) throws IndexOutOfBoundsException
		{
			boolean bMatch = false;
			String sTemp = "";

			// Indexes are 1-based. Source tokens are trimmed but sTkn is not, and empty tokens
			// never match, so an empty sTkn always gives false.
			int iCnt = CToken.getTokenCount(sSrc, cDTM);
			for (int i=1; i<=iCnt; i++)
			{
				sTemp = CToken.getIndexToken(sSrc, i, cDTM);
				sTemp = sTemp.trim();
				if (sTemp.length() > 0 && sTemp.equals(sTkn))
				{
					bMatch = true;
					break;
				}
			}
			
			return bMatch;
		}
		
		//-----------------------------------------------------------------------------------
		public String getIndexToken( int iDx ) throws IndexOutOfBoundsException
		//-----------------------------------------------------------------------------------
			{
				// Returns the iDx-th field, counting from 1, and sets cTkn without consuming
				// cData. Index 0, a negative index or one past the last field gives "".
				int i = 0, cnt = 1, pos1, len1 = cData.length();
				cTkn = "";
				while( true )
				{
					if( ( pos1 = cData.indexOf( cDTM , i ) ) >=0 )
					{
						if(cnt == iDx)
						{
							cTkn  = cData.substring(i, pos1);
							break;
						}
						i = pos1 + 1;
						cnt++;
						if (pos1 > len1) break;
					} else {
						if(cnt == iDx && iDx >= 1) 
						{
							cTkn = cData.substring(i);
						}
						break;
					}
				}
				return cTkn;
			}
	/**
	 * Same rules as the instance version, applied to str instead of cData; a null str throws.
	 */
	public static String getIndexToken(String str, int iDx, char cDTM) throws IndexOutOfBoundsException
	{
		int i = 0, cnt = 1, pos1, len1 = str.length();
		String rst = "";
		while( true )
		{
			pos1 = str.indexOf(cDTM , i);
			
			if(pos1 < 0) {
				if(cnt == iDx && iDx >= 1)
					rst = str.substring(i);

				break;
			}
				
			if(cnt == iDx)
			{
				rst  = str.substring(i, pos1);
				break;
			}
			
			i = pos1 + 1;
			cnt++;
			if (pos1 > len1) break;
		}
		return rst;
	}
	/**
	 * Get token group with group's index
	 * @param     iNos  : number of each group token
	 * @return          : groupped tokens string
	 */
	//-----------------------------------------------------------------------------------
	public String getTokenGroup( int iNos ) throws IndexOutOfBoundsException
	//-----------------------------------------------------------------------------------
	{
		// Consumes iNos fields at once and returns them with the delimiters between them. If the
		// stream runs short, delimiters are appended so the result still has iNos fields: "A␝B"
		// with 3 gives "A␝B␝" and leaves cData empty. iNos below 1 returns "" and consumes
		// nothing.
		int i, pos1;
		cTkn = "";
		pos1 = -1;
		if(iNos < 1) return cTkn;
		for(i=0; i<iNos; i++)
		{
			pos1 = cData.indexOf(cDTM, pos1+1);
			if(pos1 == -1) {
				cData += cDTM;
				pos1  = cData.length()-1;
			}
		}
		if (pos1 >= 0) {
			cTkn = cData.substring(0, pos1);
			cData = cData.substring( pos1+1 );
		} else {
			cTkn = cData;
			cData = "";
		}
		return cTkn;
	}


	/**
	 * Get tokens in one token stream as a String array
	 * @return          : token string array
	 */
//-----------------------------------------------------------------------------------
	public String[] getArray() throws IndexOutOfBoundsException
//-----------------------------------------------------------------------------------
	{
		return getArray(0);
	}

	/**
	 * Get tokens in one token stream as a String array
	 * @param     iNos  : number of tokens to get
	 * @return          : token string array
	 */
//-----------------------------------------------------------------------------------
	public String[] getArray( int iNos ) throws IndexOutOfBoundsException
//-----------------------------------------------------------------------------------
	{
		// The result is 1-based: slot 0 is always "", and fields go in slots 1 to iNos. "A␝B"
		// gives ["", "A", "B"]. Asking for fewer fields than exist drops the rest, and asking for
		// more leaves the extra slots "". cData is not consumed.
		int i = 0, cnt = 1, pos1, len1 = cData.length();
		String[] rst = null;
		if(iNos<=0) iNos = countOfDtm();
		rst = new String[iNos+1];
		for(int j=0; j<=iNos; j++) rst[j] = "";
		while( true )
		{
			if( ( pos1 = cData.indexOf(cDTM, i) ) < 0 ) {
				rst[cnt] = cData.substring(i);
				break;
			}
			rst[cnt] = cData.substring(i, pos1);
			i = pos1 + 1;
			cnt++;
			if ( cnt > iNos || pos1 > len1 ) break;
		}
		return rst;
	}
	private int countOfDtm()
	{
		// Counts every delimiter, including a trailing one, so "A␝" gives 2 here but 1 from
		// getTokenCount.
		int cnt = 1;
		for(int i=0; i<cData.length(); i++)
			if(cData.charAt(i)==cDTM) cnt++;
		return cnt;
	}

	//-----------------------------------------------------------------------------------
	public String getSQL() throws IndexOutOfBoundsException
	//-----------------------------------------------------------------------------------
	{
		// Returns the text between the first two double quotes and consumes cData through the
		// second quote, dropping whatever came before the first. With fewer than two quotes it
		// returns "" and leaves cData unchanged. For example, x "select 1" y gives select 1 and
		// leaves " y".
		cTkn = "";
		int pos1 = cData.indexOf(DTM_SQL );
		int pos2 = cData.indexOf(DTM_SQL, pos1+1);
		if (pos1 >= 0 && pos2 > 0) {
			cTkn =  cData.substring(pos1+1, pos2);
			cData = cData.substring( pos2+1 );
		}
		return cTkn;
	}
	
	/**
	 * Same extraction as the instance version, without changing any state.
	 */
	public static String getSQL(String str) throws IndexOutOfBoundsException
	{
		String rst = "";
		int pos1 = str.indexOf(DTM_SQL);
		int pos2 = str.indexOf(DTM_SQL, pos1+1);
		if (pos1 >= 0 && pos2 > 0) {
			rst =  str.substring(pos1+1, pos2);
		}
		return rst;
	}
	/**
	 * Get signed string token with converting to byte type
	 * @return          : byte value
	 */
//-----------------------------------------------------------------------------------
	public byte getByte() throws NumberFormatException
//-----------------------------------------------------------------------------------
	{
		// Each typed getter consumes one token, and a blank token gives 0. Byte, short, int and
		// long parse the token untrimmed, so a token with surrounding spaces throws
		// NumberFormatException.
		String str = getToken();
		if( str == null ) return (byte)0;
		if ( str.trim().length() == 0 ) return (byte)0;
		return Byte.parseByte( str );
	}

	/**
	 * Get string token with converting to char type
	 * @return          : char value
	 */
//-----------------------------------------------------------------------------------
	public char getChar()
//-----------------------------------------------------------------------------------
	{
		// Returns the first character untrimmed, so " x" gives a space.
		String str = getToken();
		if( str == null ) return 0;
		if ( str.trim().length() == 0 ) return 0;
		return str.charAt(0);
	}

	/**
	 * Get signed string token with converting to short type
	 * @return          : short value
	 */
//-----------------------------------------------------------------------------------
	public short getShort() throws NumberFormatException
//-----------------------------------------------------------------------------------
	{
		String str = getToken();
		if( str == null ) return (short)0;
		if ( str.trim().length() == 0 ) return (short)0;
		return Short.parseShort( str );
	}

	/**
	 * Get signed string token with converting to int type
	 * @return          : int value
	 */
//-----------------------------------------------------------------------------------
	public int getInt() throws NumberFormatException
//-----------------------------------------------------------------------------------
	{
		String str = getToken();
		if( str == null ) return 0;
		if ( str.trim().length() == 0 ) return 0;
		return Integer.parseInt(str);
	}

	/**
	 * Get signed string token with converting to long type
	 * @return          : long value
	 */
//-----------------------------------------------------------------------------------
	public long getLong() throws NumberFormatException
//-----------------------------------------------------------------------------------
	{
		String str = getToken();
		if( str == null ) return 0L;
		if ( str.trim().length() == 0 ) return 0L;
		return Long.parseLong( str );
	}

	 /**
	 * Get signed string token with converting to float type
	 * @return          : float value
	 */
//-----------------------------------------------------------------------------------
   public float getFloat() throws NumberFormatException
//-----------------------------------------------------------------------------------
   {
      String str = getToken();
      if( str == null ) return (float)0.0;
      if ( str.trim().length() == 0 ) return (float) 0.0;
      return Float.parseFloat(  str );
   }

   /**
    * Get signed string token with converting to double type
    * @return          : double value
    */
//--------------------------------------------------------------------------------------
   public double getDouble() throws NumberFormatException
//--------------------------------------------------------------------------------------
   {
       String str = getToken();
       if( str == null ) return 0;
       if ( str.trim().length() == 0 ) return 0;
       return Double.parseDouble( str );
    }

	/**
	 * Replace token string with input index
	 * @param     sMsg	= original msg string
	 * @param     sToken= replace string
	 * @param     iIndex= token index for relace
	 * @return 			:	new msg
	 */
	public static String replaceToken(String sMsg, String sToken, int iIndex) throws IndexOutOfBoundsException
	{
		return replaceToken(sMsg, sToken, iIndex, DTM_CHAR);
	}
	
	/**
	 * Replace token string with input index & delimeter 
	 * @param     sMsg	= original msg string
	 * @param     sToken= replace string
	 * @param     iIndex= token index for relace
	 * @param     cDTM	= token's delimeter
	 * @return 			:	new msg
	 */
	public static String replaceToken(String sMsg, String sToken, int iIndex, char cDTM) throws IndexOutOfBoundsException
	{
		// An empty message or an index of 0 or below returns the message unchanged.
		if( sMsg.length() == 0   ) return sMsg;		if (( iIndex <= 0 ) )          return sMsg;
 		int i=0;
 		String sRet = sMsg, sHead,sTail;
 		int iDTM = cDTM;
 		int iP = 0;
 		sHead = "";
 		if (iIndex == 1)
 		{
 			sHead = "";
 			iP = -1;
 		}
 		else
 		{
	 		// Leaves iP on the delimiter just before field iIndex, counting fields from 1.
	 		// A message with fewer fields than iIndex is returned unchanged.
	 		for (i=1 ; i<iIndex ; i++)
	 		{
	 			iP = sMsg.indexOf(iDTM, iP+1);
	 			if (iP < 0) return sMsg;
	 		}
	 		if (iP >= 0)
	 		{
	 			if (sMsg.length() == iP)	{sHead = sMsg;}
	 			else						{sHead = sMsg.substring(0, iP+1);}
	 		}
 		}
 		// The tail starts at the delimiter after the field, so the other fields stay intact:
 		// "A␝B␝C" with index 2 and "X" gives "A␝X␝C".
 		int iP2 = sMsg.indexOf(iDTM, iP+1);
 		sTail = "";
 		if (iP2 < 0) {
 			sRet = sHead + sToken;
 		}
 		else
 		{
 			sTail = sMsg.substring(iP2);
 			sRet = sHead + sToken + sTail;
 		}
		return sRet;
	}
}
