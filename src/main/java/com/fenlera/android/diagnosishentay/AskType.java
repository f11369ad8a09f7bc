/*
 * Holds one question: its text, its answer choices and a parallel list of points. When Asks saves
 * a choice, the point at a given index scores the answer at the same index.
 */
package com.fenlera.android.diagnosishentay;

import java.util.List;

public class AskType
{
	private /*一個の提問*/String askContent;/*提問内容*/
	private List<String> answers;/*回答候補*/
	private List<Integer> points;/*ポイント候補*/

	public String getAskContent()
	{
		return askContent;
	}

	public List<String> getAnswers()
	{
		return answers;
	}

	public List<Integer> getPoints()
	{
		return points;
	}

	public AskType(String content, List<String> answers, List<Integer> points)
	{
		askContent = content;
		this.answers = answers;
		this.points = points;
	}
}
