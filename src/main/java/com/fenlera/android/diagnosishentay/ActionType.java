/*
 * Lists five kinds of action, each tied to a fixed numeric id from 1 to 5 that getActionId
 * returns.
 */
package com.fenlera.android.diagnosishentay;

public enum ActionType
{
	ACCESS_URL(/*URLへアクセスする*/1),
	OPEN_INFORMATION_PAGE(/*告知ページを開く*/2),
	OPEN_APPLICATION_PAGE(/*他のアプリのページを開く*/3),
	OPEN_REVIEW_SELECTTION(/*レビュー選択を開く*/4),
	OPEN_SHARE_SELECTION(/*SNS選択を開く*/5)
	;
	private int actionId;

	ActionType(int id)
	{
		actionId = id;
	}

	public int getActionId()
	{
		return actionId;
	}
}
