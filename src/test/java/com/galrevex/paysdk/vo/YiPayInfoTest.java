/*
 * Checks how YiPayInfo fills its public fields from a JSON reply, and shows that payment entries
 * pile up across calls on the same object instead of being replaced, while the other fields are
 * overwritten.
 */
package com.galrevex.paysdk.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YiPayInfoTest {

	private static final String RESPONSE = "{\"payments\":[\"wx\",\"ali\"],\"pivot\":\"pv\",\"order\":\"o-9\","
			+ "\"subway\":\"sw\",\"setting\":{\"note\":\"hi\",\"other\":1},"
			+ "\"profile\":{\"APPKEY\":\"k\",\"APPID\":\"a\"}}";

	@Test
	public void getDataFromJsonFillsHolderAndAppendsPayments() {
		// After two parses of the same reply, payment holds four entries. The other fields just
		// receive the same values again.
		YiPayInfo info = new YiPayInfo().getDataFromJson(RESPONSE).getDataFromJson(RESPONSE);
		assertEquals(List.of("wx", "ali", "wx", "ali"), info.payment);
		assertEquals("pv", info.pivot);
		assertEquals("o-9", info.order);
		assertEquals("sw", info.subway);
		// Only the string entry of "setting" is kept, so the numeric "other" is absent.
		assertEquals(java.util.Map.of("note", "hi"), info.setting);
		assertEquals("k", info.appKey);
		assertEquals("a", info.appId);
	}

	@Test
	public void missingOrderLeavesTheRestUnset() {
		// Without "order", pivot (read before it) is still set, but subway, the profile keys and
		// setting stay empty.
		YiPayInfo info = new YiPayInfo().getDataFromJson(RESPONSE.replace("\"order\"", "\"none\""));
		assertEquals("pv", info.pivot);
		assertNull(info.subway);
		assertNull(info.appKey);
		assertEquals(0, info.setting.size());
	}

	@Test
	public void getWayPayDataFromJsonReadsGameOrder() {
		// game_order comes from "app_order_id" and stays null when that key is absent.
		assertEquals("g-1", new YiPayInfo().getWayPayDataFromJson("{\"app_order_id\":\"g-1\"}").game_order);
		assertNull(new YiPayInfo().getWayPayDataFromJson("{}").game_order);
	}
}
