/*
 * Robolectric tests of Asks, run against one text view and four buttons built on the application
 * context. They check several things: getNextAsk puts the answers on the buttons but keeps them
 * hidden, and showAsk reveals the question text bit by bit on the main looper and then fades the
 * buttons in. They also check that twenty answers end the quiz with the summed points, that random
 * order repeats no question, and that asking for more than twenty questions throws.
 */
package com.fenlera.android.diagnosishentay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsksTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final TextView tvAsk = new TextView(context);
	private final Button[] buttons = { new Button(context), new Button(context), new Button(context), new Button(context) };

	// Idles the main looper, as a quiz screen's UI thread would run, until done holds.
	private static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		// A ten-second limit makes a stuck reveal fail the test instead of hanging the run.
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
			// The sleep lets time-driven or background work advance; idle then runs whatever has
			// been posted to the main looper by now.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void quizRevealsQuestionsInOrderAndSumsThePoints() throws InterruptedException
	{
		Asks asks = new Asks(context, 20, false, false, tvAsk, buttons);
		AskType first = asks.getNextAsk();
		for (int i = 0; i < buttons.length; i++)
		{
			assertEquals(first.getAnswers().get(i), buttons[i].getText().toString());
			assertEquals(View.INVISIBLE, buttons[i].getVisibility());
		}

		asks.showAsk();
		idleUntil(() -> tvAsk.length() > 0);
		// A partly filled question shows the text is revealed in steps, not set at once.
		assertTrue(tvAsk.length() < first.getAskContent().length());
		idleUntil(asks::IsInductionComplete);
		assertEquals(first.getAskContent(), tvAsk.getText().toString());
		for (Button button : buttons)
		{
			assertEquals(View.VISIBLE, button.getVisibility());
			assertTrue(shadowOf(button).getAnimations().get(0) instanceof AlphaAnimation);
		}

		asks.savePoint(0);
		// Questions 2 to 18 each take answer 0, so after this loop 18 of the 20 questions are
		// answered.
		for (int i = 2; i <= 18; i++)
		{
			asks.getNextAsk();
			asks.savePoint(0);
		}
		assertFalse(asks.IsFinish());
		asks.getNextAsk();
		// Only the last two answers are non-zero; with the points Asks gives answers 1 and 2 on
		// these questions, the total comes to 9.
		asks.savePoint(1);
		asks.getNextAsk();
		asks.savePoint(2);
		assertTrue(asks.IsFinish());
		assertNull(asks.getNextAsk());
		assertEquals(9, asks.getPointSum());
	}

	@Test
	public void randomQuizRepeatsNoQuestion()
	{
		Asks asks = new Asks(context, 20, true, false, tvAsk, buttons);
		Set<AskType> asked = new HashSet<AskType>();
		while (!asks.IsFinish())
		{
			// Every call counts toward the twenty; any repeat would leave the set smaller than 20.
			asked.add(asks.getNextAsk());
		}
		assertEquals(20, asked.size());
	}

	@Test
	public void moreQuestionsThanAsksHoldsAreRefused()
	{
		// Twenty is the most questions Asks holds, so 21 must throw from the constructor.
		assertThrows(RuntimeException.class, () -> new Asks(context, 21, false, false, tvAsk, buttons));
	}
}
