/*
 * Static string helpers: a blank check treating null or whitespace-only text as empty, and a
 * generator of random characters from a digit-and-letter table.
 */
package com.bw.gamecomb.cali.util;

import java.util.Random;

public class BaseUtil {

	public static boolean checkStrNull(String str){
		if(null == str || "".equals(str.trim())){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Returns null when length is below 1; otherwise each position is drawn independently.
	 */
	public static String randomString( int length )
	{
		String generateStr = null;
		char[] baseChar = null;
		Random random = null;
		if ( length < 1 )
		{

		}
		else
		{
			random = new Random();
			baseChar = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

			char[] temBase = new char[length];
			for ( int i = 0; i < temBase.length; i++ )
			{
				temBase[i] = baseChar[random.nextInt( baseChar.length )];
			}
			generateStr = new String( temBase );
		}
		return generateStr;
	}
}
