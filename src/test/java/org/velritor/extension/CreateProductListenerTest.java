/*
 * Checks that CreateProductListener forwards every IPayListener callback to the game through
 * HaxeObject.call*, whose calls are logged under the "HaxeObject" tag with their arguments. It
 * also checks that the retry object passed in is kept in a static field for later use.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.galrevex.paysdk.controller.IRetryCallBack;
import com.galrevex.paysdk.listener.IPayListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.velritor.lime.HaxeObject;

@RunWith(RobolectricTestRunner.class)
public class CreateProductListenerTest {

	@Test
	public void payCallbacksReachTheGame() {
		IPayListener listener = new CreateProductListener(new HaxeObject());
		IRetryCallBack retry = new IRetryCallBack() {};
		listener.success("p1", "uuid-1");
		listener.failed(7, "no money");
		listener.cancel();
		listener.retry(retry);
		listener.detectComplete("app-2", "key-2");

		List<String> calls = new ArrayList<>();
		for (LogItem item : ShadowLog.getLogsForTag("HaxeObject")) {
			calls.add(item.msg);
		}
		// success inserts a 1 between the product id and the uuid. retry reaches the game with no
		// arguments, and the callback object stays only in retryCallBack.
		assertEquals(List.of("onSuccess[p1, 1, uuid-1]", "onFailure[7, no money]", "onCancel[]", "onRetry[]",
				"onDetectComplete[app-2, key-2]"), calls);
		assertSame(retry, CreateProductListener.retryCallBack);
	}
}
