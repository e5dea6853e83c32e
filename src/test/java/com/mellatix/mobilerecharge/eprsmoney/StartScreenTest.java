package com.mellatix.mobilerecharge.eprsmoney;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherOffersTheFourModes() {
		MobileRechargeActivity start = Screens.start();
		assertEquals("EPRS Money", start.getTitle().toString());
		String[] choices = new String[4];
		int[] ids = { R.id.radioButtonSMS, R.id.radioButtonGPRS, R.id.radioButtonGTALK, R.id.radioButtonNR };
		for (int i = 0; i < ids.length; i++) {
			choices[i] = ((TextView) start.findViewById(ids[i])).getText().toString();
		}
		assertEquals(Arrays.asList("SMS", "GPRS", "GTalk", "New Registration"), Arrays.asList(choices));
	}

	@Test
	public void smsAndGtalkOpenTheirHomeGrid() {
		HomeScreenActivity sms = (HomeScreenActivity) Screens.mode(R.id.radioButtonSMS);
		assertEquals(Arrays.asList(HomeScreenActivity.defaultMenuItemsSMS),
				Screens.labels((GridView) sms.findViewById(R.id.gridView1)));
		HomeScreenActivity gtalk = (HomeScreenActivity) Screens.mode(R.id.radioButtonGTALK);
		assertEquals(Arrays.asList(HomeScreenActivity.defaultMenuItemsGTALK),
				Screens.labels((GridView) gtalk.findViewById(R.id.gridView1)));
	}
}
