package ru.sh.security;

import android.provider.Settings;

import framework.Game;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 
 * Key and device id for sending scores to the global scores server
 * 
 */
public class SecurityManager {
	
	private SecurityManager(){
	}
	
	/**
	 * Gets key for scores, so that the server can check them against the
	 * device id: MD5 of scores followed by the device id
	 * 
	 * @param scores
	 *            scores for sending
	 * @return key for scores
	 */
	public static String generateKey(int scores){
		return getMd5(scores + getMd5(getAndroidID()));
	}
	
	/**
	 * Gets lower-case hex MD5 of the string's UTF-8 bytes
	 * 
	 * @param s
	 *            string for hashing
	 * @return lower-case hex MD5 of the string
	 */
	public static String getMd5(String s){
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}
	
	/**
	 * Gets android id of the device
	 * 
	 * @return android id of the device
	 */
	public static String getAndroidID(){
		return Settings.Secure.getString(Game.getContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
	
}
