/*
 * Runs a quiz over a fixed list of twenty questions and reveals each one on screen as a timed
 * animation. getNextAsk picks the next question, either in order or at random without repeats,
 * fills and hides the answer views, and clears the question text. showAsk then starts a worker
 * thread that posts a tick every 50 ms while the text is still growing and every 300 ms after
 * that. Each tick is handled on the thread that built the object: it adds one character, or, once
 * the text is complete, reveals one hidden answer view with a fade-in. savePoint records the score
 * of the chosen answer and getPointSum adds the saved scores together.
 */
package com.fenlera.android.diagnosishentay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Asks implements Runnable, Handler.Callback
{
	// 提問文字列を一文字ずつ表示するのに待つ時間
	private static final long WAIT_QUESTION_STRING = 50;/*ms*/
	// 提問文字列を出しきってから、回答候補を一個ずつ出すのに待つ時間
	private static final long WAIT_ANSWER_FADE = 300;/*ms*/
	// 前回の提問表示スレッドの終了を待つ最長時間
	private static final long WAIT_BEFORE_JOIN = 1000/*ms*/;
	
	private Context context;
	private List<View> btAnswers;
	private TextView tvAsk;
	private int answerCount;/*回答候補の数*/
	private char[] contentSequence;/*提問文字列を一文字ずつ格納*/
	private int showLength;/*表示するの提問文字列の長さ*/
	private Handler hdInterface;/*UIスレッドを操作するのハンドラー*/
	private Thread tdInduction;
	private boolean isAsksAllOut;/*文字列を全部出しきったの状態*/
	private boolean isAnswerAllOut;/*回答候補を全部飛び出したの状態*/
	private int nowCount;/*現在何問目*/
	private int maxCount;/*質問数の上限*/
	private boolean isRandom;/*提問の順番を随機*/
	private AskType nowAsk;/*現在の提問*/
	private int testCount;/*テスト質問個数*/
	private boolean isUseImageButton;/*回答ボタンは画像ボタンを使う*/
	private List<AskType> myAsks=new ArrayList<AskType>();/*提問一覧*/
	private List<Integer> testHistory=new ArrayList<Integer>();/*テストの順番履歴*/
	private List<Integer> pointHistory=new ArrayList<Integer>();/*ポイント計算*/
	
	public boolean getIsAskAllOut()
	{
		return isAsksAllOut;
	}

	public boolean getIsAnswerAllOut()
	{
		return isAnswerAllOut;
	}

	public boolean getIsRandom()
	{
		return isRandom;
	}

	/**
	 * initialize runs first because it sets maxCount, which the last check needs: asking for more
	 * questions than the list holds throws at once. The Handler binds to the calling thread's
	 * Looper, and handleMessage touches views, so the constructor must run on the UI thread. The
	 * given views become answer slots 0, 1, 2 and so on, in the order passed.
	 */
	public Asks(Context context, int testCount, boolean isRandom, boolean isUseImageButton,TextView textView, View ... views)
	{
		this.context=context;
		this.testCount = testCount;
		this.isUseImageButton = isUseImageButton;
		this.isRandom=isRandom;
		initialize();
		
		tvAsk = textView;
		btAnswers = Arrays.asList(views);
		answerCount = btAnswers.size();

		hdInterface = new Handler(this);
		if (this.testCount > maxCount)
		{
			throw new RuntimeException("请回答以下问题");
		}
	}

	public int getTestCount()
	{
		return testCount;
	}

	public int getNowCount()
	{
		return this.nowCount;
	}

	/**
	 * Every entry has four answers and four points, and only the last two questions score
	 * anything, so a total can range from 0 to 4+5=9.
	 */
	private void initialize()
	{
		// 提問一覧を作成
		myAsks.add(new AskType("睡觉前最不想干什么？",
				Arrays.asList(new String[] { "吃饭", "学习读书", "运动", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你在森林里散步的时候看到了一只松鼠。你觉得松鼠应该抓着什么东西？",
				Arrays.asList(new String[] { "松果", "花", "钥匙", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("一般吃饭时你最先干什么？",
				Arrays.asList(new String[] { "喝水", "吃菜", "吃米饭", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你不小心杀人了。杀害之后会做什么？",
				Arrays.asList(new String[] { "自首", "逃亡", "忏悔然后自杀", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你最不喜欢恋人干什么（首先你要有个...）？",
				Arrays.asList(new String[] { "说别人坏话", "花心", "吃东西发出声音", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("在敌国的战场上。你眼前是一个拿着武器的少年兵、你会怎么做？",
				Arrays.asList(new String[] { "夺走他的武器让他逃跑", "捕获当俘虏", "必须杀掉", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你经常和朋友谈些什么（首先你要有个...）？",
				Arrays.asList(new String[] { "黄段子", "爱好和游戏", "恋♂爱话题", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("说道【床】你首先会联想到什么？",
				Arrays.asList(new String[] { "你懂的", "睡觉", "形状及大小", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你相信占卜和诊断吗？",
				Arrays.asList(new String[] { "我信", "我信春哥", "结果好我就信", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你一天能收到多少条短信(说起来都是眼泪...)？",
				Arrays.asList(new String[] { "0-10条", "11-20条", "21-50条", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("就算失去了也无所谓的有什么？",
				Arrays.asList(new String[] { "手机", "钱包", "西服", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("在公园里看见一个妹子的裙子脏了。你觉得具体是什么地方脏了？",
				Arrays.asList(new String[] { "绝对领域", "大腿", "屁股", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("由于恶魔的恶作剧、你变成了动物。你觉得你会是哪种动物？",
				Arrays.asList(new String[] { "爱干净的猪", "温柔的藏獒", "不会织网的蜘蛛", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("和恋人的初次约会想去什么地方？",
				Arrays.asList(new String[] { "电影院、美术馆", "游乐场、水族馆", "家", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("如果条件允许，你最想去下列哪个地方玩？",
				Arrays.asList(new String[] { "拉斯维加斯豪赌", "夏威夷钓鱼", "山上去狩猎", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你觉得花心一般是怎么开始的？",
				Arrays.asList(new String[] { "亲吻", "你懂的", "说讨好的话", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("在无人岛上你最想带什么？",
				Arrays.asList(new String[] { "小刀", "调味料", "打火机", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("你选择恋人的第一条件是什么？第二条件呢？",
				Arrays.asList(new String[] { "脸、身材", "性格", "兴趣", "没我想选的" }),
				Arrays.asList(new Integer[] { 0, 0, 0, 0 })));
		myAsks.add(new AskType("试着想象一下。一个非常富有魅力的异性对着你微笑。你觉得对方年纪多大？",
				Arrays.asList(new String[] { "同龄", "萝莉", "御姐", "没我想选的" }),
				Arrays.asList(new Integer[] { 2, 4, 3, 0 })));
		myAsks.add(new AskType("最想要的宠物是什么？",
				Arrays.asList(new String[] { "可爱的狮子", "可以养在水槽里的海豚", "能说人话的狗", "没我想选的" }),
				Arrays.asList(new Integer[] { 2, 3, 5, 0 })));

		nowCount = 0;
		maxCount = myAsks.size();
	}

	// 指定する回答ボタンの文字列を設定
	private void setAnswers(AskType nextData)
	{
		// nextData needs at least answerCount answers. Each view is hidden so that handleMessage
		// can later find it INVISIBLE and reveal it, and text is set only when the views are plain
		// Buttons. Clearing the question text matters because handleMessage reads its length as
		// the next character position.
		for (int i = 0; i < answerCount; i++)
		{
			if (!isUseImageButton)
			{
				((Button)btAnswers.get(i)).setText(nextData.getAnswers().get(i));
			}
			btAnswers.get(i).setVisibility(View.INVISIBLE);
		}
		tvAsk.setText("");
	}

	// 提問を全部表示した後、回答候補もすべて出たの状態
	public boolean IsInductionComplete()
	{
		return isAsksAllOut && isAnswerAllOut;
	}

	// テスト終わるの状態
	public boolean IsFinish()
	{
		// With testCount 5, for example, the sixth call to getNextAsk returns null.
		return nowCount >= testCount;
	}

	// 次の提問を取る
	public AskType getNextAsk()
	{
		if (IsFinish())
		{
			return null;
		}
		// 提問順随機に設定する場合、
		int nextCount=-1;
		if (isRandom)
		{
			// 前回の順番を使い尽くした場合、新たな順番
			if (testHistory.size() == maxCount)
			{
				testHistory.clear();
			}
			// まだ使っていない順番から、次の提問を選ぶ
			List<Integer> unTestHistory = new ArrayList<Integer>();
			for (int i = 0; i < maxCount; i++)
			{
				if (!testHistory.contains(i))
				{
					unTestHistory.add(i);
				}
			}
			// 未使用の順番により、次の提問のIDを取得
			if (unTestHistory.size() > 0)
			{
				Random rand = new Random();
				// Picks evenly among the unused indices; for example, if 0 and 3 are used out of
				// 20, it picks one of the other 18.
				nextCount=unTestHistory.get(rand.nextInt(unTestHistory.size()));
			}
		}
		else
		{
			// In order mode the index equals the number already asked, so the list is walked from
			// index 0.
			nextCount=nowCount;
		}
		
		// No index is left only when the list itself is empty, and that case ends in this
		// exception.
		if (nextCount==-1)
		{
			throw new RuntimeException("所有提问列表");
		}
		// 提問を表示
		nowCount++;
		// The index is recorded in both modes, though only random mode reads the history.
		testHistory.add(nextCount);
		
		nowAsk = myAsks.get(nextCount);
		setAnswers(nowAsk);
		return nowAsk;
	}

	// 提問表示処理
	public void showAsk()
	{
		// 提問表示処理が終わるまで待つ
		if (tdInduction != null && tdInduction.isAlive())
		{
			// A reveal thread that is still running gets up to one second to end. An interrupt
			// just cuts the wait short, and the old thread is dropped whether it ended or not.
			try
			{
				tdInduction.join(WAIT_BEFORE_JOIN);
			}
			catch (InterruptedException e)
			{
			}
			tdInduction = null;
		}
		// 回答部分を飛び出すスレッド開始
		tdInduction = new Thread(this);
		// The worker runs run(), which reads nowAsk, so getNextAsk must come before each showAsk.
		tdInduction.start();
	}
	
	// 回答による得点を保存
	public void savePoint(int index)
	{
		// index is the position of the chosen answer in the current question; nowAsk must already
		// be set by getNextAsk.
		pointHistory.add(nowAsk.getPoints().get(index));
	}
	
	// 得点計算
	public int getPointSum()
	{
		// Adds the saved points in the order they were saved. For example, choosing answer 1 on
		// the question scored 2,4,3,0 and answer 2 on the one scored 2,3,5,0 gives 4+5=9.
		int pointSum=0;
		for (int point:pointHistory)
		{
			pointSum+=point;
		}
		return pointSum;
	}

	// 提問表示処理
	@Override
	public void run()
	{
		// 提問を全部表示フラグ設定
		isAsksAllOut = false;
		// 回答候補を全部飛び出すフラグ設定
		isAnswerAllOut = false;
		// Both flags are reset before the loop starts. The full text is copied to a char array so
		// handleMessage can show a growing prefix of it.
		contentSequence = nowAsk.getAskContent().toCharArray();
		showLength = contentSequence.length;
		// Each pass sleeps and then posts one tick. A 10-character question with four answers
		// takes 10 text ticks at 50 ms (0.5 s), then five answer ticks at 300 ms (1.5 s): four
		// that reveal a view and one that finds none hidden.
		while (!IsInductionComplete())
		{
			long waitTime;
			if (!isAsksAllOut)
			{
				// 提問出す処理のウェイト時間
				waitTime=WAIT_QUESTION_STRING;
			}
			else
			{
				// 回答出す処理のウェイト時間
				waitTime = WAIT_ANSWER_FADE;
			}
			try
			{
				Thread.sleep(waitTime);
			}
			catch (InterruptedException e)
			{
			}
			// Interrupts during the sleep are ignored, so the loop stops only when handleMessage
			// has set both flags.
			hdInterface.sendEmptyMessage(0x00);
		}
	}

	/**
	 * Returning false also lets the Handler's own handleMessage receive the message.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		// 提問全部出た後、
		if (isAsksAllOut)
		{
			// まだ飛び出してない回答ボタンがあるかどうか
			boolean isAnimationFinish = true;
			// A fresh animation is loaded on every tick, and at most one hidden view is revealed
			// per tick, in list order. A tick that finds none hidden marks the answers as all out.
			Animation anim= AnimationUtils.loadAnimation(context, R.anim.answer_fadein);
			for (int i = 0; i < answerCount; i++)
			{
				// この回答ボタンはまだ出てないです
				if (btAnswers.get(i).getVisibility() == View.INVISIBLE)
				{
					btAnswers.get(i).setVisibility(View.VISIBLE);
					btAnswers.get(i).startAnimation(anim);
					// まだ飛び出してない回答ボタンがあるみたい
					isAnimationFinish = false;
					break;
				}
			}
			// すべてボタンは飛び出し状態
			isAnswerAllOut = isAnimationFinish;
		}
		// 提問表示中
		else
		{
			// 提問文字列を一文字ずつ表示
			int position = tvAsk.getText().length();
			// The shown length is read back from the view, so each tick shows one more character.
			// For "ABC" the ticks show "A", "AB" and "ABC", and the third sets the flag because 3
			// >= 3.
			tvAsk.setText(contentSequence, 0, 1+position);
			// 表示すべき提問文字列を全部出しきった
			if (1+position >= showLength)
			{
				isAsksAllOut = true;
			}
		}
		return false;
	}
}
