/*
 * Holds one diagnosis result: the inclusive range of point totals it covers, plus a title, detail
 * text and drawable name. All fields are set once in the constructor and never changed after it.
 * Only the range, detail and picture can be read back.
 */
package com.fenlera.android.diagnosishentay;

public class EffectType
{
	private /*一個の結果*/int minPoint;/*最低得点*/
	private int maxPoint;/*最高得点*/
	private String effectTitle;/*結果タイトル*/
	private String effectDetail;/*結果内容*/
	private String effectPict;/*結果画像の名前*/

	public int getMinPoint()
	{
		return minPoint;
	}

	public int getMaxPoint()
	{
		return maxPoint;
	}

	public String getEffectDetail()
	{
		return effectDetail;
	}

	public String getEffectPict()
	{
		return effectPict;
	}

	/**
	 * The result holds for totals from minPoint to maxPoint, both included. pict names a drawable
	 * resource.
	 */
	public EffectType(int minPoint, int maxPoint, String title, String detail, String pict)
	{
		this.minPoint = minPoint;
		this.maxPoint = maxPoint;
		effectTitle = title;
		effectDetail = detail;
		effectPict = pict;
	}
}
