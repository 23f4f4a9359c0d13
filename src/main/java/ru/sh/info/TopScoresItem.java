package ru.sh.info;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 
 * Element of local or global top scores
 * 
 */
public class TopScoresItem implements Serializable {
	
	private static final long serialVersionUID = 1l;
	
	private String name;
	private int scores;
	private Calendar addDate = new GregorianCalendar();
	
	/**
	 * The constructor
	 * 
	 * @param name
	 *            name of element of top scores (player name)
	 * @param scores
	 *            scores of current element of top scores
	 * @param addTimestamp
	 *            timestamp of adding scores in top scores
	 */
	public TopScoresItem(String name, int scores, long addTimestamp){
		this.name = name;
		this.scores = scores;
		addDate.setTimeInMillis(addTimestamp);
	}
	
	/**
	 * Gets current element of top scores
	 * 
	 * @return name of current element of top scores
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * Gets scores of current element of top scores
	 * 
	 * @return scores of current element of top scores
	 */
	public int getScores(){
		return scores;
	}
	
	/**
	 * Gets add date of current element of top scores
	 * 
	 * @return add date of current element of top scores
	 */
	public Calendar getAddDate(){
		return addDate;
	}
	
	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		
		builder.append(scores).append(" (").append(name.toLowerCase())
				.append(")");
		
		return builder.toString();
	}
	
}
