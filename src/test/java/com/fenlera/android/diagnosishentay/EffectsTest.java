/*
 * Plain JUnit tests of Effects, which maps a point total to one of nine results. In fixed mode the
 * result whose range holds the total is picked. In random mode the result is the same object as
 * getEffectAs at its stored index. An empty result list makes getEffect throw.
 */
package com.fenlera.android.diagnosishentay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EffectsTest
{
	@Test
	public void pointsPickTheResultWhoseRangeHoldsThem()
	{
		Effects effects = new Effects(false);
		assertEquals("effect00", effects.getEffect(0).getEffectPict());
		assertEquals("effect90", effects.getEffect(9).getEffectPict());
		// No range holds 1, so the previous result stays.
		assertEquals("effect90", effects.getEffect(1).getEffectPict());
		assertEquals("effect50", effects.getEffectAs(4).getEffectPict());
	}

	@Test
	public void randomModeReturnsOneOfTheNineResults()
	{
		Effects effects = new Effects(true);
		EffectType effect = effects.getEffect(0);
		assertSame(effects.getEffectAs(effects.getEffectIndex()), effect);
	}

	@Test
	public void anEmptyResultListIsRefused()
	{
		// The empty Initialize override leaves Effects with no results at all.
		Effects effects = new Effects(false)
		{
			@Override
			protected void Initialize()
			{
			}
		};
		assertThrows(RuntimeException.class, () -> effects.getEffect(0));
	}
}
