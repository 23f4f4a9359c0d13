package ru.sh.info;

import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import framework.Game;
import framework.helper.NetworkHelper;
import framework.helper.XMLHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import ru.sh.info.common.LocalScoresInfo;
import ru.sh.security.SecurityManager;

/**
 * 
 * Global scores storage
 * 
 */
public class GlobalScoresInfo extends AbstractScoresInfo {
	
	/**
	 * Constants for determining possibility to add scores
	 * 
	 */
	public static final int
	/**
	 * Constant for determining possibility to add scores
	 * 
	 * Scores info not loaded. Can't send new scores.
	 */
	SCORES_INFO_NOT_LOADED = -2,
	
	/**
	 * Constant for determining possibility to add scores
	 * 
	 * Scores are little for adding to top scores list. Can't
	 * send new scores.
	 */
	SCORES_ARE_TOO_LITTLE = -1,
	
	/**
	 * Constant for determining possibility to add scores
	 * 
	 * Scores can be added to top scores list. Can send new scores
	 */
	CAN_ADD = 0;
	
	/**
	 * Constants for working with server scores
	 * and responses
	 */
	private static final String
	SCORES_SERVER_URL = "http://scoreboard.example/submit",
	ITEM_OUTPUT_NAME = "item",
	NAME_OUTPUT_NAME = "name",
	SCORES_OUTPUT_NAME = "scores",
	UPDATE_OUTPUT_NAME = "update",
	NAME_PARAM_NAME = "name",
	SCORES_PARAM_NAME = "scores",
	KEY_PARAM_NAME = "key",
	ID_PARAM_NAME = "id",
	TOP_OUTPUT_NAME = "top",
	ADDED_OUTPUT_NAME = "added",
	CANT_LOAD_HIGHSCORES_FROM_SERVER = "Can't load highscores info from server.";
	
	/**
	 * Constant for working with server scores responses
	 */
	private static final int
	NO_PARAMETERS_FOR_ADDITION = 1,
	INVALID_KEY = 2,
	SCORES_ADDED = 3,
	SCORES_UPDATED = 4,
	SCORES_LESS_THEN_EXISTING = 5,
	ILLEGAL_NAME = 6,
	INTERNAL_ERROR = 7,
	NAME_ALREADY_EXIST = 8,
	NEED_INTERNET_CODE = 9;
	
	/**
	 * Global top scores quantity
	 */
	private static final int TOP_SCORES_QUANT = 7;
	
	private boolean loaded = false;
	private List<TopScoresItem> list = new ArrayList<TopScoresItem>();
	
	/**
	 * Is global scores loaded
	 * 
	 * @return is global scores loaded
	 */
	public boolean isLoaded(){
		return loaded;
	}
	
	/**
	 * Gets {@link List}&lt;{@link TopScoresItem}&gt; contains items of global
	 * top scores list
	 * 
	 * @return {@link List}&lt;{@link TopScoresItem}&gt; contains items of global
	 *         top scores list
	 */
	public List<TopScoresItem> getList(){
		return list;
	}
	
	/**
	 * Loads global scores list from server
	 */
	public void loadGlobalScoresInfo(){
		try {
			loaded = false;
			list.clear();
			
			XmlPullParser xml = Xml.newPullParser();
			InputStream xmlServerInputStream = NetworkHelper
					.getInputStream(SCORES_SERVER_URL);
			xml.setInput(xmlServerInputStream, "UTF-8");
			
			while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (xml.getEventType() == XmlPullParser.START_TAG
						&& xml.getName().equals(ITEM_OUTPUT_NAME)) {
					list.add(new TopScoresItem(XMLHelper.getAttrAsString(xml,
							NAME_OUTPUT_NAME), XMLHelper.getAttrAsInt(xml,
							SCORES_OUTPUT_NAME), XMLHelper.getAttrAsLong(xml,
							UPDATE_OUTPUT_NAME)));
				}
				xml.next();
			}
			xmlServerInputStream.close();
			loaded = true;
		} catch (Exception ex) {
			Game.getContext().showToastFromNonUIThread(
					CANT_LOAD_HIGHSCORES_FROM_SERVER, Toast.LENGTH_LONG);
			Log.e("sh", "Error in loading global scores info", ex);
			loaded = false;
			list.clear();
		}
	}
	
	/**
	 * Checks possibility of adding scores to global ranking.
	 * 
	 * @param scoresForVerify
	 *            scores for verify
	 * @return value that indicates possibility of adding scores.
	 * 
	 * 
	 * @see #SCORES_ARE_TOO_LITTLE
	 * @see #SCORES_INFO_NOT_LOADED
	 * @see #CAN_ADD
	 */
	public int canAdd(int scoresForVerify){
		
		if (!loaded)
			return SCORES_INFO_NOT_LOADED;
		
		if (scoresForVerify == 0)
			return SCORES_ARE_TOO_LITTLE;
		
		if (list.size() >= TOP_SCORES_QUANT) {
			if (scoresForVerify > list.get(list.size() - 1).getScores()) {
				return CAN_ADD;
			}
		} else
			return CAN_ADD;
		return SCORES_ARE_TOO_LITTLE;
	}
	
	/**
	 * Adds scores to global ranking
	 * 
	 * @param scoresForAdding
	 *            scores for adding to global ranking
	 * @param name
	 *            name of user that added scores
	 */
	public void addGlobalScores(int scoresForAdding, String name){
		int responseCode = addScoresAndGetResponseCode(scoresForAdding, name);
		switch (responseCode) {
		case SCORES_ADDED:
			Game.getContext().showToastFromNonUIThread("Your scores added!",
					Toast.LENGTH_LONG);
			LocalScoresInfo.getInstance().clearLastAddedScores();
			loadGlobalScoresInfo();
			break;
		case SCORES_LESS_THEN_EXISTING:
			Game.getContext().showToastFromNonUIThread(
					"Your scores less than existing.", Toast.LENGTH_LONG);
			break;
		case NAME_ALREADY_EXIST:
			Game.getContext().showToastFromNonUIThread(
					"This name is already exist.", Toast.LENGTH_LONG);
			break;
		case SCORES_UPDATED:
			Game.getContext().showToastFromNonUIThread("Your scores updated!",
					Toast.LENGTH_LONG);
			LocalScoresInfo.getInstance().clearLastAddedScores();
			loadGlobalScoresInfo();
			break;
		case NEED_INTERNET_CODE:
			Game.getContext().showToastFromNonUIThread(
					"Need internet connection.", Toast.LENGTH_LONG);
			break;
		case ILLEGAL_NAME:
			Game.getContext().showToastFromNonUIThread("Illegal name.", Toast.LENGTH_LONG);
			break;
		case NO_PARAMETERS_FOR_ADDITION:
			Log.e("sh", "no or illegal params");
			break;
		case INVALID_KEY:
			Log.e("sh", "invalid key");
			break;
		case INTERNAL_ERROR:
			Log.e("sh", "internal error");
			break;
		default:
			Log.e("sh", "illegal response code");
		}
	}
	
	/**
	 * Adds scores to global scores and parse response code from server
	 * 
	 * @param scoresForAdding
	 *            scores for adding to global scores
	 * @param name
	 *            name of user who wants to add scores to global scores
	 * @return responseCode from server
	 */
	private int addScoresAndGetResponseCode(int scoresForAdding, String name){
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put(NAME_PARAM_NAME, name);
			params.put(SCORES_PARAM_NAME, String.valueOf(scoresForAdding));
			params.put(KEY_PARAM_NAME,
					SecurityManager.generateKey(scoresForAdding));
			params.put(ID_PARAM_NAME,
					SecurityManager.getMd5(SecurityManager.getAndroidID()));
			
			InputStream response = NetworkHelper.getInputStream(
					SCORES_SERVER_URL, params);
			XmlPullParser xml = Xml.newPullParser();
			xml.setInput(response, "UTF-8");
			while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (xml.getEventType() == XmlPullParser.START_TAG
						&& xml.getName().equals(TOP_OUTPUT_NAME))
					return XMLHelper.getAttrAsInt(xml, ADDED_OUTPUT_NAME);
				xml.next();
			}
			throw new RuntimeException();
		} catch (Exception ex) {
			Log.e("sh", "Error in adding scores", ex);
			return NEED_INTERNET_CODE;
		}
	}
	
	@Override
	public TopScoresItem[] getTopScoresItems(){
		return list.toArray(new TopScoresItem[list.size()]);
	}
	
}
